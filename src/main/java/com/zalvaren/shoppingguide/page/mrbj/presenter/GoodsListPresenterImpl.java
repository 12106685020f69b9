package com.zalvaren.shoppingguide.page.mrbj.presenter;

import com.zalvaren.shoppingguide.page.mrbj.HalfFareGoodsListView;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final HalfFareGoodsListView view;

    public GoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
