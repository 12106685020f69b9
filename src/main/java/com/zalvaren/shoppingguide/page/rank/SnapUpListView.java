/*
 * The contract through which the list presenter reaches a goods-list page. It covers the page's
 * identity, its list, loading, error and empty views, and the host screen's floating-button views.
 * SnapUpListFragment does not declare the last two methods itself, so it inherits them from
 * Fragment and BaseFragment.
 */
package com.zalvaren.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import rx.Subscription;

public interface SnapUpListView {
    Activity getHostActivity();
    int getPageId();
    String getPageName();
    PageFromStat getPageFromStat();

    BetterRecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    LinearLayout getLoadingLayout();
    LinearLayout getErrorReloadLayout();
    RelativeLayout getEmptyBaseLayout();

    /**
     * In SnapUpListFragment these five come from SnapUpNewActivity's static fields.
     */
    RelativeLayout getFloatBtnLayout();
    LinearLayout getNumLayout();
    TextView getCurrentNumView();
    TextView getTotalNumView();
    LinearLayout getToTopLayout();

    Button getErrorReloadButton();

    /**
     * The presenter registers its Rx subscriptions here, so their lifetime is whatever the
     * implementing screen gives them.
     */
    void addSubscription(Subscription subscription);
    boolean getUserVisibleHint();
}
