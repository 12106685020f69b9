/*
 * Lists what IndexHomePresenter needs from the home screen: the host activity and fragment, and
 * the widgets it shows, hides or fills. addSubscription receives each request subscription the
 * presenter starts. The presenter reaches the screen through these methods, so any screen that
 * implements them can host it.
 */
package com.zalvaren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.MyGridView;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import rx.Subscription;

/**
 * 首页提供给IndexHomePresenter的视图
 */
public interface HomeView {

    Activity getHostActivity();

    /**
     * Its child FragmentManager holds the tab pages the presenter creates.
     */
    Fragment asFragment();

    RelativeLayout getSignBaseLayout();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    LinearLayout getStrategyBtn();

    LinearLayout getStrategyBaseView();

    LinearLayout getDragFloatLayout();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();

    TextView getSearchRecommendView();

    View getPlaceholderView();

    View getMsgPointView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    void addSubscription(Subscription subscription);
}
