/*
 * The contract through which the activity presenter reaches the tabbed screen: the host activity,
 * its view pager and tab layout, and the network-error layout with its reload button.
 */
package com.zalvaren.shoppingguide.page.rank;

import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpNewView {

    BaseFgActivity getBaseActivity();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    LinearLayout getErrorLayout();
    Button getErrorReloadButton();

}
