package com.zalvaren.shoppingguide.page.rank.presenter;

/**
 * 抢购页的标签
 */
public interface SnapUpActivityPresenter {
    void initTabs();

    /** 页面关闭: 取消未返回的请求 */
    void onDestroy();
}
