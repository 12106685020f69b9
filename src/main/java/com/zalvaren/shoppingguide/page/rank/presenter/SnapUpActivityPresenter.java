/*
 * One-method contract: the view calls initTabs to fetch and show the tabs.
 */
package com.zalvaren.shoppingguide.page.rank.presenter;

/**
 * 抢购页的标签
 */
public interface SnapUpActivityPresenter {
    void initTabs();
}
