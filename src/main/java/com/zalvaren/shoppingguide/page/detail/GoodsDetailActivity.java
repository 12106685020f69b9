/*
 * Screen whose text is the id, name and image of the goods it was opened with, one value per line.
 */
package com.zalvaren.shoppingguide.page.detail;

import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.ui.activity.base.StandInActivity;

/**
 * Stand-in for the goods detail screen (outside this slice): shows the goods it was opened with.
 */
public class GoodsDetailActivity extends StandInActivity {

    @Override
    protected String describe() {
        // Expects an IntentGoodsDetailBean under "intent_goods". If the extra is missing, goods is
        // null and the next line throws.
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intent_goods");
        return goods.getId() + "\n" + goods.getGoodsName() + "\n" + goods.getImage();
    }
}
