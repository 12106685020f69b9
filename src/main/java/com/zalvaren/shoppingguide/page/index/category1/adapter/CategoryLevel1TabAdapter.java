/*
 * Presents a list of CategoryLevel1 to VerticalTabLayout: the tab count is the list size, and each
 * tab's text is the title of the entry at the same index. The list is kept by reference and is
 * read when setTabAdapter builds the tabs.
 */
package com.zalvaren.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.zalvaren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.zalvaren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * 一级分类标签
 */
public class CategoryLevel1TabAdapter implements VerticalTabLayout.TabAdapter {

    private final List<CategoryLevel1> list;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getTitle(int position) {
        return list.get(position).getTitle();
    }
}
