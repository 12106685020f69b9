/*
 * Contract for the brand list screen: init sets up the views once, and loadData fetches by type.
 */
package com.zalvaren.shoppingguide.page.brand.presenter;

/**
 * 品牌列表: 70004首次加载, 70001下拉刷新
 */
public interface BrandListPresenter {
    void init();

    void loadData(int type);
}
