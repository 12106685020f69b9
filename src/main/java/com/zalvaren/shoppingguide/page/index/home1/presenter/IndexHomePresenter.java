package com.zalvaren.shoppingguide.page.index.home1.presenter;

import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.page.brand.BrandPickListFragment;
import com.zalvaren.shoppingguide.page.index.home1.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class IndexHomePresenter {

    /** 热搜词, 分类页也读取 */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final HomeView view;
    private final List<BrandPickListFragment> fragments = new ArrayList<>();

    public IndexHomePresenter(HomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void refreshData() {
    }

    public void initTabs() {
    }

    public void loadCategoryGrid() {
    }

    public void initSign() {
    }

    public void initFloatAd() {
    }

    public void showFloatAd() {
    }

    public void hideFloatAd() {
    }

    public void openSearch() {
    }

    public void openUrl(String url) {
    }

    public BrandPickListFragment getFragment(int position) {
        return fragments.get(position);
    }
}
