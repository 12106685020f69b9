package com.zalvaren.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;
import com.zalvaren.shoppingguide.page.index.IndexActivity;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.util.common.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Rule
    public final ApiTestServer api = new ApiTestServer();
    private IndexActivity activity;
    private RecyclerView list;
    private View page;

    private static String goods(String... rows) {
        return ("[" + String.join(",", rows) + "]").replace('\'', '"');
    }

    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        page = (View) activity.findViewById(R.id.index_collect_top_base).getParent();
        list = (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    private void login() {
        UserUtil.saveUserId(RuntimeEnvironment.getApplication(), "1001");
    }

    private void waitForItems(int count) {
        ApiTestServer.waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private boolean shown(int index, int id) {
        return list.getChildAt(index).findViewById(id).isShown();
    }

    @Test
    public void loggedOutOpensLoginThenListsAfterLogin() {
        api.answer("user/collect", goods("{'id':'1'}"));
        openTab();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.linear_not_login).isShown());

        login();
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        waitForItems(1);
        assertFalse(page.findViewById(R.id.linear_not_login).isShown());
    }

    @Test
    public void manageSelectInvalidAndDelete() {
        login();
        api.answer("user/collect", goods("{'id':'1'}", "{'id':'2','invalid':1}", "{'id':'3'}"));
        api.answer("user/collect-del", goods("{'id':'1'}", "{'id':'3'}"));
        openTab();
        waitForItems(3);
        assertEquals("1001", api.lastParam("user/collect", "user"));
        assertTrue(shown(1, R.id.tv_goods_invalid));
        assertFalse(shown(0, R.id.tv_goods_invalid));

        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("Done", ((TextView) activity.findViewById(R.id.tv_collect_manage)).getText().toString());
        list.getChildAt(0).performClick();
        ApiTestServer.waitUntil(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox_goods)).isChecked());
        list.getChildAt(0).performClick();

        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        activity.findViewById(R.id.linear_collect_delete).performClick();
        waitForItems(2);
        assertEquals("2", api.lastParam("user/collect-del", "ids"));
        assertTrue(shown(0, R.id.checkbox_goods));
    }

    @Test
    public void errorShowsReloadThatLoadsAgain() {
        login();
        openTab();
        ApiTestServer.waitUntil(() -> page.findViewById(R.id.linear_net_error_reload).isShown());

        api.answer("user/collect", goods("{'id':'1'}"));
        page.findViewById(R.id.btn_net_error_reload).performClick();
        waitForItems(1);
        assertFalse(page.findViewById(R.id.linear_net_error_reload).isShown());
    }
}
