/*
 * Declares the views a brand activity exposes: its host BaseActivity, the network-error, loading
 * and empty layouts, the reload button, the swipe layout and the list it wraps.
 */
package com.zalvaren.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalvaren.shoppingguide.ui.activity.base.BaseActivity;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandActivityView {
    BaseActivity getActivity();

    LinearLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    LinearLayout getEmptyLayout();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();
}
