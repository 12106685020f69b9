/*
 * Declares what a goods-list page must expose to the presenter built over it. That covers the host
 * activity, the list widgets and layout manager, the round data and source statistics the page was
 * opened with, and its empty, loading and error views. addSubscription receives Rx subscriptions
 * from the caller.
 */
package com.zalvaren.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalvaren.shoppingguide.model.RushBuyRoundBean;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import rx.Subscription;

public interface HalfFareGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    PageFromStat getFromStat();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * The getActivity* views belong to the host activity, not to the page's own layout; the
     * fragment implementation fetches them through that activity's static getters.
     */
    RelativeLayout getActivityRoundInfoLayout();

    LinearLayout getActivityContentLayout();

    TextView getActivityTitleView();

    TextView getActivityHintView();

    LinearLayout getActivityLoadingLayout();


    /* 没网络重载界面 开始*/
    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
    /* 没网络重载界面 结束*/

    void addSubscription(Subscription subscription);
}
