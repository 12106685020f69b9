package com.zalvaren.shoppingguide.page.rank.presenter;

import com.zalvaren.shoppingguide.page.rank.SnapUpNewView;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    private final SnapUpNewView view;

    public SnapUpActivityPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
    }
}
