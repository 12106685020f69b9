/*
 * View contract the favorites presenter uses to reach its widgets: the list, the pull-to-refresh
 * layout, the loading, error and not-logged-in panels, and the manage bar. The select-all and
 * select-invalid rows have the same parts: a base row, a clickable checkbox area, the checkbox, a
 * reminder label, and a bracket, number, bracket trio the presenter shows or hides together.
 */
package com.zalvaren.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import rx.Subscription;

/**
 * 收藏页提供给FavoritePresenter的视图, 包括管理栏
 */
public interface FavoriteView {

    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    /**
     * Receives the Subscription of each network request the presenter starts.
     */
    void addSubscription(Subscription subscription);
}
