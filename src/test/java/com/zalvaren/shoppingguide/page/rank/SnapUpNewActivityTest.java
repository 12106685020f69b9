/*
 * Checks SnapUpNewActivity, which loads its tabs from "snap/tabs", builds one pager page per tab
 * and loads each tab's goods from "snap/goods" with tab_id. The pager and the float views are
 * reached through static members of the activity. The tests therefore check that destroying a page
 * clears them, and that destroying an older page leaves a newer page's views in place. The float
 * area shows a current and a total count and a back-to-top control, and the tests check that the
 * counts follow the shown tab even when answers for other tabs arrive late.
 */
package com.zalvaren.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h300dp") // a short screen, so three goods need a scroll
public class SnapUpNewActivityTest {

    @Rule
    public final ApiTestServer api = new ApiTestServer();

    private SnapUpNewActivity start() {
        return open().get();
    }

    /**
     * Each call builds and sets up a fresh instance; the "intent_title" extra is the one
     * GlobalJumpHelper puts on the jump to this page.
     */
    private ActivityController<SnapUpNewActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "Snap");
        return Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
    }

    /** A closed page lets go of its views, and a newer page keeps its own. */
    @Test
    public void closedPageReleasesItsViewsButNotANewerOnes() {
        // With no answers registered, the first page is opened and fully destroyed, and both
        // static views must then be null.
        open().pause().stop().destroy();
        assertNull(SnapUpNewActivity.viewPager);
        assertNull(SnapUpNewActivity.getFloatBtnLayout());

        // The older page is opened first and the newer second, so the statics point at the newer
        // one. Destroying the older one must not clear them, which means the release has to check
        // that the views are its own.
        ActivityController<SnapUpNewActivity> older = open();
        SnapUpNewActivity newer = start();
        older.pause().stop().destroy();
        assertSame(newer.findViewById(R.id.viewpager), SnapUpNewActivity.viewPager);
    }

    @Test
    public void listsFirstTabGoodsWithFloatNumbersAndBackToTop() {
        // Two tabs and three goods; only the first good has a title.
        api.answer("snap/tabs", "[{\"id\":1,\"name\":\"Now\"},{\"id\":2,\"name\":\"Next\"}]")
                .answer("snap/goods", "[{\"id\":\"a\",\"title\":\"A\"},{\"id\":\"b\"},{\"id\":\"c\"}]");
        start();
        ApiTestServer.waitUntil(() -> SnapUpNewActivity.getFloatBtnLayout().isShown());
        assertEquals(2, SnapUpNewActivity.viewPager.getAdapter().getCount());
        // The first tab's goods are requested with its id 1.
        assertEquals("1", api.lastParam("snap/goods", "tab_id"));
        TextView current = SnapUpNewActivity.getCurrentNumView();
        assertEquals("1", current.getText().toString());
        // The current count starts at 1, and the total equals the three goods.
        assertEquals("3", SnapUpNewActivity.getTotalNumView().getText().toString());

        RecyclerView list = (RecyclerView) SnapUpNewActivity.viewPager.getChildAt(0).findViewById(R.id.swipe_target);
        // Scrolls to the last of the three goods; on the 300dp screen this passes the first row.
        // Idling the looper runs the scroll callbacks, after which back-to-top shows and the
        // current count is above 1. The exact value depends on the row height, hence the > 1
        // check.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SnapUpNewActivity.getToTopLayout().isShown());
        assertTrue(Integer.parseInt(current.getText().toString()) > 1);

        // The float button returns the list to position 0, resets the current count to "1" and
        // brings the number layout back.
        SnapUpNewActivity.getFloatBtnLayout().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("1", current.getText().toString());
        assertTrue(SnapUpNewActivity.getNumLayout().isShown());
    }

    /** A tab goes to the third tab and back, and slow answers come after the tab changed. */
    @Test
    public void quickSwitchesAndLateAnswersKeepTheShownTabsNumbers() throws InterruptedException {
        // Three tabs, with the first tab's three-item goods answer held back for 1000 ms.
        api.answer("snap/tabs", "[{\"id\":1,\"name\":\"A\"},{\"id\":2,\"name\":\"B\"},{\"id\":3,\"name\":\"C\"}]")
                .answer("snap/goods", "[{\"id\":\"a\"},{\"id\":\"b\"},{\"id\":\"c\"}]").delayNext("snap/goods", 1000);
        start();
        ApiTestServer.waitUntil(() -> "1".equals(api.lastParam("snap/goods", "tab_id")));
        ViewPager pager = SnapUpNewActivity.viewPager;
        RecyclerView first = (RecyclerView) pager.getChildAt(0).findViewById(R.id.swipe_target);
        TextView total = SnapUpNewActivity.getTotalNumView();
        // The next answer holds one good, for the second tab. The first list still fills with its
        // late three items, but the total must keep showing the second tab's "1".
        api.answer("snap/goods", "[{\"id\":\"d\"}]");
        pager.setCurrentItem(1);
        ApiTestServer.waitUntil(() -> first.getAdapter().getItemCount() == 3);
        assertEquals("1", total.getText().toString());

        api.delayNext("snap/goods", 1000);
        // Jumps straight to the third tab without animation, waits for its request with tab_id
        // "3", then registers a two-item answer and jumps back to the first tab while tab 3's
        // answer is still delayed.
        pager.setCurrentItem(2, false);
        ApiTestServer.waitUntil(() -> "3".equals(api.lastParam("snap/goods", "tab_id")));
        api.answer("snap/goods", "[{\"id\":\"e\"},{\"id\":\"f\"}]");
        pager.setCurrentItem(0, false);
        ApiTestServer.waitUntil(() -> "2".equals(total.getText().toString()));
        // Sleeping past the 1000 ms delay and running the looper delivers tab 3's late answer, and
        // the total must still read "2".
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", total.getText().toString());
    }

    @Test
    public void failedTabsShowErrorAndReloadWorks() {
        // No tabs answer is registered, so the activity's error view shows.
        SnapUpNewActivity activity = start();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        ApiTestServer.waitUntil(error::isShown);

        // A single tab with id 7. After the reload its page has no goods answer yet, so the page
        // shows its own error view and the activity's error view is hidden.
        api.answer("snap/tabs", "[{\"id\":7,\"name\":\"Now\"}]");
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        ApiTestServer.waitUntil(() -> SnapUpNewActivity.viewPager.getChildCount() > 0
                && SnapUpNewActivity.viewPager.findViewById(R.id.linear_net_error_reload).isShown());
        assertFalse(error.isShown());
        assertEquals("7", api.lastParam("snap/goods", "tab_id"));

        // An empty goods list shows the empty view, and the float button must stay hidden because
        // there is nothing to count.
        api.answer("snap/goods", "[]");
        SnapUpNewActivity.viewPager.findViewById(R.id.btn_net_error_reload).performClick();
        ApiTestServer.waitUntil(() -> SnapUpNewActivity.viewPager.findViewById(R.id.relative_empty_base).isShown());
        assertFalse(SnapUpNewActivity.getFloatBtnLayout().isShown());
    }
}
