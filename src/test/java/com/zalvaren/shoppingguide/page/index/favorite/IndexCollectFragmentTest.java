/*
 * Robolectric tests of the favorites tab inside IndexActivity, fed "user/collect" and
 * "user/collect-del" by ApiTestServer. Login state comes from UserUtil's preferences: when logged
 * out, opening the tab starts the login screen. When logged in, the tab lists favorites and
 * supports manage mode with selection, select-invalid and delete. It also recovers from a failed
 * load through reload.
 */
package com.zalvaren.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;
import com.zalvaren.shoppingguide.page.index.IndexActivity;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.util.common.UserUtil;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Rule
    public final ApiTestServer api = new ApiTestServer();
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private RecyclerView list;
    private View page;

    private static String goods(String... rows) {
        // Rows are written with single quotes, joined into a JSON array, then swapped to double
        // quotes.
        return ("[" + String.join(",", rows) + "]").replace('\'', '"');
    }

    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        // The page root is taken as the parent of the tab's top bar.
        page = (View) activity.findViewById(R.id.index_collect_top_base).getParent();
        list = (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    private void login() {
        // Any non-empty id counts as logged in, and the same id is expected back as the user
        // parameter.
        UserUtil.saveUserId(RuntimeEnvironment.getApplication(), "1001");
    }

    private void waitForItems(int count) {
        // Both counts must match: the adapter has the data, and the RecyclerView has laid out that
        // many rows.
        ApiTestServer.waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private boolean shown(int index, int id) {
        return list.getChildAt(index).findViewById(id).isShown();
    }

    /** A finger's tap at the middle of the view, as the screen delivers it. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the page out
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The center of the view in window coordinates, which is the space the root view expects
        // touch points in.
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same spot and time make a tap routed through the whole hierarchy, so
        // whichever view is on top at that point receives it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers that the touch posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutOpensLoginThenListsAfterLogin() {
        api.answer("user/collect", goods("{'id':'1'}"));
        openTab();
        // Opening the tab while logged out starts the login screen at once.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.linear_not_login).isShown());
        tap(page.findViewById(R.id.btn_to_login));
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // signed in on the login screen, then back to the favorites page
        controller.pause().stop();
        login();
        // Resuming after the id was saved must load the list.
        controller.restart().resume();
        waitForItems(1);
        assertFalse(page.findViewById(R.id.linear_not_login).isShown());
    }

    @Test
    public void manageSelectInvalidAndDelete() {
        login();
        api.answer("user/collect", goods("{'id':'1'}", "{'id':'2','invalid':1}", "{'id':'3'}"));
        // The delete answer lists the two goods that remain.
        api.answer("user/collect-del", goods("{'id':'1'}", "{'id':'3'}"));
        openTab();
        waitForItems(3);
        assertEquals("1001", api.lastParam("user/collect", "user"));
        // Only the good marked invalid shows the invalid label.
        assertTrue(shown(1, R.id.tv_goods_invalid));
        assertFalse(shown(0, R.id.tv_goods_invalid));

        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("Done", ((TextView) activity.findViewById(R.id.tv_collect_manage)).getText().toString());
        // In manage mode a row click toggles its checkbox; the second click unchecks it and leaves
        // nothing selected.
        list.getChildAt(0).performClick();
        ApiTestServer.waitUntil(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox_goods)).isChecked());
        list.getChildAt(0).performClick();

        // Selecting invalid goods picks only good 2, counted as 1.
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        activity.findViewById(R.id.linear_collect_delete).performClick();
        waitForItems(2);
        // Only the invalid good's id is sent; the list then shows the two returned goods, still in
        // manage mode with checkboxes.
        assertEquals("2", api.lastParam("user/collect-del", "ids"));
        assertTrue(shown(0, R.id.checkbox_goods));
    }

    @Test
    public void errorShowsReloadThatLoadsAgain() {
        login();
        openTab();
        // No "user/collect" answer is registered yet, so the first load fails with HTTP 500.
        ApiTestServer.waitUntil(() -> page.findViewById(R.id.linear_net_error_reload).isShown());
        page.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        api.answer("user/collect", goods("{'id':'1'}"));
        // With the answer now registered, reload lists one good and hides the error panel.
        page.findViewById(R.id.btn_net_error_reload).performClick();
        waitForItems(1);
        assertFalse(page.findViewById(R.id.linear_net_error_reload).isShown());
    }
}
