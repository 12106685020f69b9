/*
 * Declares the views a screen with a view pager and tab strip must expose, namely its title bar,
 * round-loading and error layouts and reload button, plus its base activity, so code holding only
 * this type can drive them.
 */
package com.zalvaren.shoppingguide.page.mrbj;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView {

    HackyViewPager getViewPager();

    BaseFgActivity getBaseActivity();

    LinearLayout getErrorLayout();

    LinearLayout getRoundsLoadingLayout();

    Button getReloadButton();

    RelativeLayout getTitleBarLayout();

    CustomTabLayout getTabLayout();

}
