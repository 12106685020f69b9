package com.zalvaren.shoppingguide.page.brand.presenter;

import com.zalvaren.shoppingguide.page.brand.BrandListView;

public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
