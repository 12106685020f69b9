/*
 * Drives the home page inside IndexActivity under Robolectric, with "home/index" answers
 * registered on the ApiTestServer rule, and checks what the page builds from them. It covers the
 * tabs, the hot word in the search bar, the category pop that switches the pager and closes on
 * back, a push intent, the message entry that needs a signed-in user, and the error view with its
 * reload button. Each test registers its answer before the activity is set up, because the first
 * request goes out during setup. It then reads the pager through the static
 * IndexHomeNewFragment.viewPager field.
 */
package com.zalvaren.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.google.gson.Gson;
import com.zalvaren.shoppingguide.ApiTestServer;
import com.zalvaren.shoppingguide.aapush.bean.IntentDataBean;
import com.zalvaren.shoppingguide.page.index.IndexActivity;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.page.personal.msg.MessageActivity;
import com.zalvaren.shoppingguide.util.common.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    /**
     * Two hot words, of which only "mug" carries "assign":1; the search bar is expected to show
     * "mug", so the assigned word wins over the first one. The two tabs give the count of 2
     * checked on both the adapter and the tab strip.
     */
    private static final String HOME = "{\"hot_search\":[{\"name\":\"cup\"},{\"name\":\"mug\",\"assign\":1}],"
            + "\"tabs\":[{\"id\":1,\"name\":\"Picks\"},{\"id\":2,\"name\":\"Women\"}]}";
    @Rule
    public final ApiTestServer api = new ApiTestServer();

    /**
     * setup() runs create, start and resume, but the answer arrives asynchronously, so every pager
     * lookup after this relies on waiting for the adapter first.
     */
    private ActivityController<IndexActivity> start() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ApiTestServer.waitUntil(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        return controller;
    }

    /**
     * Advances the main looper's clock by one second and runs the tasks that fall due, so delayed
     * hides of the pop have finished before visibility is asserted.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTabsHotWordCategoryPopAndPush() {
        api.answer("home/index", HOME);
        ActivityController<IndexActivity> controller = start();
        IndexActivity activity = controller.get();
        assertEquals(2, IndexHomeNewFragment.viewPager.getAdapter().getCount());
        // The custom tab view's first child is the strip holding one view per tab, so 2 matches
        // the two entries in "tabs".
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals("mug", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());

        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        // Opening the pop lists the tab names in tab order, so grid item 1 is "Women"; picking it
        // must move the pager to page 1 and hide the pop.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(pop.isShown());
        assertEquals("Women", grid.getAdapter().getItem(1));
        // The arguments are a null row view, position 1 and id 1.
        grid.performItemClick(null, 1, 1);
        idle();
        assertEquals(1, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        // no float ad: closing the pop keeps it hidden
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // Back with the pop open must return true: the key is used up by closing the pop, and the
        // activity stays.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(View.GONE, pop.getVisibility());

        // Leaves the home page through the bottom bar's category tab, so the push below has to
        // bring the home pager back into view.
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        // Builds the push payload from JSON the way the app parses it; type 13 is expected to land
        // on the home pager, back at item 0 after the earlier move to item 1.
        IntentDataBean bean = new Gson().fromJson("{\"type\":13}", IntentDataBean.class);
        // as Android delivers it to the singleTask activity: paused, then resumed
        controller.pause().newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean)).resume();
        // The pause, newIntent and resume above imitate a singleTask delivery, so this check runs
        // after onResume.
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertTrue(IndexHomeNewFragment.viewPager.isShown());
    }

    @Test
    public void messagesNeedLoginAndShowAfterComingBack() {
        api.answer("home/index", HOME);
        ActivityController<IndexActivity> controller = start();
        IndexActivity activity = controller.get();
        // No user id is saved yet, so the message entry sends the user to the login screen
        // instead.
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // signed in on the login screen, then back to the home page
        controller.pause().stop();
        // Saving the id between stop and restart stands for a login that succeeded on the other
        // screen.
        UserUtil.saveUserId(activity, "1001");
        // The replace puts the unread count first, giving
        // {"msg_unread":2,"hot_search":[...],"tabs":[...]}.
        api.answer("home/index", HOME.replace("{\"hot", "{\"msg_unread\":2,\"hot"));
        controller.restart().resume();
        // Coming back is expected to reload "home/index" with the saved id as "user" and to show
        // the unread dot once the count is above zero.
        ApiTestServer.waitUntil(() -> activity.findViewById(R.id.v_index_home_msg_point).isShown());
        assertEquals("1001", api.lastParam("home/index", "user"));
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        // With a user saved, the same entry now opens the message list.
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsErrorAndReloads() {
        // No answer is registered yet, so the first load fails and the error view must appear.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // findViewById returns the first match in the tree, so the search starts at the top base
        // to pick that area's copy of the shared error layout.
        View error = activity.findViewById(R.id.index_home_new_top_base).findViewById(R.id.linear_net_error_reload);
        ApiTestServer.waitUntil(error::isShown);

        // Registering the answer before the click makes the reload succeed, which must hide the
        // error view again.
        api.answer("home/index", HOME);
        error.findViewById(R.id.btn_net_error_reload).performClick();
        ApiTestServer.waitUntil(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
    }
}
