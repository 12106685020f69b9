/*
 * Declares what a brand tab screen exposes: its host BaseFgActivity, a container layout, the tab
 * layout, the view pager and a retry button.
 */
package com.zalvaren.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface BrandTabHost {
    BaseFgActivity getFgActivity();
    LinearLayout getContainerLayout();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    Button getRetryButton();
}
