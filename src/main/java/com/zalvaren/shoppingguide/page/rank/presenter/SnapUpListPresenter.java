/*
 * List-page contract: set up the list, load the goods, refresh the floating position counter.
 */
package com.zalvaren.shoppingguide.page.rank.presenter;

/**
 * 抢购商品列表: 70004首次加载
 */
public interface SnapUpListPresenter {
    void initList();

    void loadGoodsList(int type);

    void updateCurrentPosition(int position);
}
