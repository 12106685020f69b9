/*
 * Robolectric tests of IndexActivity's bottom bar. Each tab shows its page and hides the previous
 * one. The home tabs still load, and switching still works, after the activity is recreated while
 * a home request is in flight.
 */
package com.zalvaren.shoppingguide.page.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public final ApiTestServer api = new ApiTestServer();

    @Test
    public void opensOnHomeAndBottomBarSwitchesPages() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The home search bar stands for the home page; isShown checks that it and every ancestor
        // are visible.
        View home = activity.findViewById(R.id.linear_index_home_search_base);
        assertTrue(home.isShown());
        assertNotNull(activity.findViewById(R.id.index_home_custom_tab));
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());

        activity.findViewById(R.id.tv_index_tab_category).performClick();
        assertTrue(activity.findViewById(R.id.linear_title_search_bac).isShown());
        assertFalse(home.isShown());

        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        assertTrue(activity.findViewById(R.id.index_collect_top_base).isShown());
        assertFalse(activity.findViewById(R.id.linear_title_search_bac).isShown());
        assertTrue(activity.findViewById(R.id.tv_index_tab_collect).isSelected());

        activity.findViewById(R.id.tv_index_tab_home).performClick();
        assertTrue(home.isShown());
    }

    /** Turning the device (or the system dropping the app) recreates the activity from its saved state. */
    @Test
    public void recreatedShowsHomeTabsAndSwitchesToCategory() throws InterruptedException {
        // Two home tabs, with the first answer held back 300 ms so that it arrives after
        // recreation.
        api.answer("home/index", "{\"tabs\":[{\"id\":1,\"name\":\"Picks\"},{\"id\":2,\"name\":\"Women\"}]}")
                .delayNext("home/index", 300);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // A recorded request whose decoded path is "home/index" proves the first home request has
        // reached the server.
        ApiTestServer.waitUntil(() -> api.lastParam("home/index", "") != null);
        controller.recreate(); // the first home page's answer comes after its view is gone
        IndexActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.index_home_custom_tab);
        // Child 0 of the tab layout holds one view per tab, so a count of 2 means the recreated
        // page got its answer.
        ApiTestServer.waitUntil(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        // Waits past the 300 ms delay so the old page's late answer gets delivered; if that
        // crashes the app, the rule's handler fails the test.
        Thread.sleep(400);
        ApiTestServer.waitUntil(tabs::isShown);

        activity.findViewById(R.id.tv_index_tab_category).performClick();
        assertTrue(activity.findViewById(R.id.linear_title_search_bac).isShown());
        assertFalse(tabs.isShown());
    }
}
