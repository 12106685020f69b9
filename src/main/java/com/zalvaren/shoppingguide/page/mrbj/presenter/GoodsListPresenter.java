/*
 * Contract for a half-fare goods list presenter, which is set up with initData.
 */
package com.zalvaren.shoppingguide.page.mrbj.presenter;

/**
 * 半价商品列表: 70004首次加载, 70001下拉刷新
 */
public interface GoodsListPresenter {
    void initData();

    void loadData(int type);

    void updatePosition(int position);
}
