/*
 * Shows the search source and the name of the chosen keyword it was opened with, in place of the
 * default listing of extras.
 */
package com.zalvaren.shoppingguide.page.search;

import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.ui.activity.base.StandInActivity;

/**
 * Stand-in for the search screen (outside this slice): shows the keyword it was opened with.
 */
public class SearchActivity extends StandInActivity {

    @Override
    protected String describe() {
        Goods_Search_Hot_New keyword = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_keyword");
        // A missing keyword extra leaves the second line empty instead of failing.
        return getIntent().getStringExtra("intent_search_from") + "\n" + (keyword == null ? "" : keyword.getName());
    }
}
