/*
 * Checks HalfFareNewActivity, which loads its rounds from "half/rounds", shows one tab and one
 * fragment per round, and loads each round's goods from "half/goods" with that round's id as
 * round_id. The tests cover the header that follows the selected round, the empty and error states
 * at both the activity and the page level, and a page closed while its rounds request is still
 * pending.
 */
package com.zalvaren.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    /**
     * Two rounds with ids 1 and 2 give two tabs; the first round's title and hint fill the header,
     * and its id goes out as round_id "1".
     */
    private static final String ROUNDS = "[{\"id\":1,\"round_show\":\"10:00\",\"title\":\"Morning\",\"hint\":\"On now\"},"
            + "{\"id\":2,\"round_show\":\"20:00\",\"title\":\"Evening\",\"hint\":\"Soon\"}]";
    /**
     * A single good whose title "Pan" is what firstTitle reads back.
     */
    private static final String GOODS = "[{\"id\":\"7\",\"title\":\"Pan\",\"pic\":\"\",\"price\":\"9.50\"}]";

    @Rule
    public final ApiTestServer api = new ApiTestServer();
    private HalfFareNewActivity activity;

    /**
     * Relies on the fragment manager listing the round pages in tab order, so index i is the page
     * of round i.
     */
    private View page(int i) {
        return activity.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private String firstTitle() {
        // The list is looked up on the first page only, and rows are laid out after the answer
        // arrives, so the wait is needed before reading row 0.
        RecyclerView list = (RecyclerView) page(0).findViewById(R.id.swipe_target);
        ApiTestServer.waitUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString();
    }

    private ViewGroup tabs() {
        // The tab layout's first child is the strip with one view per round.
        return (ViewGroup) activity.getTabLayout().getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Closed before its rounds come: the page lets go of its views and drops the late answer. */
    @Test
    public void closedBeforeRoundsReleasesViewsAndDropsTheAnswer() throws InterruptedException {
        // Holds the rounds answer back for 300 ms so that the activity can be destroyed while the
        // request is still pending.
        api.answer("half/rounds", ROUNDS).delayNext("half/rounds", 300);
        ActivityController<HalfFareNewActivity> controller = Robolectric.buildActivity(HalfFareNewActivity.class).setup();
        // A non-null lastParam is used as the sign that the rounds request has been received.
        ApiTestServer.waitUntil(() -> api.lastParam("half/rounds", "") != null);
        controller.pause().stop().destroy();
        assertNull(HalfFareNewActivity.getContentLayout());
        // Sleeping past the 300 ms delay and then running the main looper hands the late answer to
        // the destroyed page; the test passes only if that handling throws nothing.
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void roundsShowAsTabsEachWithItsGoods() {
        api.answer("half/rounds", ROUNDS).answer("half/goods", GOODS);
        activity = Robolectric.buildActivity(HalfFareNewActivity.class).setup().get();
        ApiTestServer.waitUntil(() -> tabs().getChildCount() == 2);
        assertEquals("Pan", firstTitle());
        assertEquals("1", api.lastParam("half/goods", "round_id"));
        assertEquals("Morning", text(R.id.tv_half_fare_round_title));
        assertEquals("On now", text(R.id.tv_half_fare_round_hint));

        // Switching to the second tab requests round_id "2"; its empty list must show the empty
        // view on page 1, while the header follows the tab.
        api.answer("half/goods", "[]");
        tabs().getChildAt(1).performClick();
        ApiTestServer.waitUntil(() -> page(1).findViewById(R.id.relative_empty_base).isShown());
        assertEquals("2", api.lastParam("half/goods", "round_id"));
        assertEquals("Evening", text(R.id.tv_half_fare_round_title));
    }

    @Test
    public void failedLoadsShowErrorAndReload() {
        // No answers are registered, so the rounds load fails at the activity level.
        activity = Robolectric.buildActivity(HalfFareNewActivity.class).setup().get();
        ApiTestServer.waitUntil(() -> activity.getErrorLayout().isShown());

        api.answer("half/rounds", ROUNDS);
        activity.getReloadButton().performClick();
        // After the reload the tabs appear, but goods still have no answer, so page 0 shows its
        // own error view while the activity's error view is hidden.
        ApiTestServer.waitUntil(() -> tabs().getChildCount() == 2 && page(0).findViewById(R.id.linear_net_error_reload).isShown());
        assertFalse(activity.getErrorLayout().isShown());

        api.answer("half/goods", GOODS);
        // The page's reload button retries only the goods, which now come back with "Pan".
        page(0).findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals("Pan", firstTitle());
    }
}
