package com.zalvaren.shoppingguide.page.rank.presenter;

import com.zalvaren.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadGoodsList(int type) {
    }

    @Override
    public void updateCurrentPosition(int position) {
    }
}
