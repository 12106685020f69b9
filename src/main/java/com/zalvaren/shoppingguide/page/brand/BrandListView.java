/*
 * Declares what the brand list fragment exposes to its presenter: the host activity, the page id,
 * name and source stat, the bound views, and a hook for registering an Rx Subscription.
 */
package com.zalvaren.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import rx.Subscription;

/**
 * BrandListView接口
 * 提供相关View方法
 */

public interface BrandListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    PageFromStat getPageFromStat();

    ImageView getBackImage();

    RecyclerView getBrandRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    /**
     * Receives each Subscription the caller creates while this view is in use.
     */
    void addSubscription(Subscription subscription);

}
