/*
 * Contract for the favorites screen: init sets up the views once, and loadData fetches by type.
 */
package com.zalvaren.shoppingguide.page.favorite.presenter;

/**
 * 收藏页: 70002首次加载, 70001刷新
 */
public interface FavoritePresenter {
    void init();

    void loadData(int type);
}
