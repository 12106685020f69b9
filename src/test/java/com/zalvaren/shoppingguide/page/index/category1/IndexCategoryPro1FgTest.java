/*
 * Robolectric tests of the category tab inside IndexActivity, fed "home/agg-class" by
 * ApiTestServer. They check the level-2 grid for each level-1 category and the link between tabs
 * and pages. They also check the hot keyword in the search bar and the error and reload path. The
 * last test checks that the fragment's static view fields are cleared when the activity is
 * destroyed. Pages and tabs are reached through IndexCategoryPro1Fg's static viewPager and
 * tabLayout.
 */
package com.zalvaren.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvaren.shoppingguide.ApiTestServer;
import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.page.index.IndexActivity;
import com.zalvaren.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.zalvaren.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalvaren.shoppingguide.page.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    /**
     * Two level-1 categories: Women, with a banner and two subcategories, the first linking to a
     * web page with jump type 1; and Home, with one subcategory. Single quotes keep the JSON
     * readable and are swapped for double quotes.
     */
    private static final String CATS = ("[{'cid':1,'name':'Women','banner':'http://i/b.png','sub_class':"
            + "[{'name':'Dresses','icon':'http://i/d.png','jump_type':1,'jump_value':'http://w/d'},{'name':'Tops'}]},"
            + "{'cid':2,'name':'Home','sub_class':[{'name':'Kitchen'}]}]").replace('\'', '"');

    @Rule
    public final ApiTestServer api = new ApiTestServer();
    private IndexActivity activity;
    private View root;

    @After
    public void tearDown() {
        // hotSearchList is static, so a test that sets it would otherwise leave its keywords for
        // the next test.
        IndexHomePresenter.hotSearchList = new ArrayList<>();
    }

    private void openCategory() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last IndexCategoryPro1Fg found; other fragments leave root
            // unchanged.
            root = f instanceof IndexCategoryPro1Fg ? f.getView() : root;
        }
    }

    private RecyclerView page() {
        // The always-true condition just idles the main looper once, so pending layout runs.
        ApiTestServer.waitUntil(() -> true);
        ViewPager pager = IndexCategoryPro1Fg.viewPager;
        // The fragment for the current position is looked up through the adapter, and its view is
        // the page's RecyclerView.
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The current page's items: names, "banner" for a banner. */
    private String items() {
        RecyclerView page = page();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < page.getChildCount(); i++) {
            TextView name = (TextView) page.getChildAt(i).findViewById(R.id.tv_category_level2_name);
            // Example: Women's page reads "Women,banner,Dresses,Tops", that is the title row, the
            // banner with no name view, then the subcategories.
            s.append(name == null ? "banner" : name.getText()).append(i + 1 < page.getChildCount() ? "," : "");
        }
        return s.toString();
    }

    private View tab(int i) {
        // Child 0 of the tab layout is its strip of tab views.
        return ((ViewGroup) IndexCategoryPro1Fg.tabLayout.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void showsLevel2PagesFollowingTabsAndSearchesHotKeyword() {
        // Of the two hot keywords, the one with assign 1 is expected in the search bar.
        IndexHomePresenter.hotSearchList = new Gson().fromJson("[{name:'tv',assign:0},{name:'dress',assign:1}]",
                new TypeToken<List<Goods_Search_Hot_New>>() { }.getType());
        api.answer("home/agg-class", CATS);
        openCategory();
        ApiTestServer.waitUntil(() -> root.findViewById(R.id.linear_category_base).isShown());
        assertEquals("dress", ((TextView) root.findViewById(R.id.tv_search_keyword)).getText().toString());
        assertEquals("Women,banner,Dresses,Tops", items());

        RecyclerView page = page();
        // Dresses and Tops share a top, meaning they sit side by side in one grid row.
        assertEquals(page.getChildAt(2).getTop(), page.getChildAt(3).getTop());
        page.getChildAt(2).performClick();
        // The jump type 1 on Dresses opens its link as a view intent on the URL.
        assertEquals("http://w/d", shadowOf(activity).getNextStartedActivity().getDataString());

        ViewPager pager = IndexCategoryPro1Fg.viewPager;
        // Tapping the second tab moves the pager to it.
        tab(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Home,Kitchen", items());

        // The opposite direction: moving the pager back selects the first tab.
        pager.setCurrentItem(0);
        assertTrue(tab(0).isSelected());

        root.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the same keyword that the bar shows.
        assertEquals("dress", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_keyword")).getName());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        // No answer is registered, so the load fails with HTTP 500.
        openCategory();
        ApiTestServer.waitUntil(() -> root.findViewById(R.id.linear_net_error_reload).isShown());
        // With nothing loaded, the search bar shows no keyword.
        assertEquals("", ((TextView) root.findViewById(R.id.tv_search_keyword)).getText().toString());
        root.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        // The settings link opens the system wireless settings.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        api.answer("home/agg-class", CATS);
        root.findViewById(R.id.btn_net_error_reload).performClick();
        ApiTestServer.waitUntil(() -> root.findViewById(R.id.linear_category_base).isShown());
        assertFalse(root.findViewById(R.id.linear_net_error_reload).isShown());
        assertEquals("Women,banner,Dresses,Tops", items());
    }

    /** The app is left: its pages let go of their views. */
    @Test
    public void leftAppReleasesPageViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tv_index_tab_category).performClick();
        // Destroy must null the static fields, or they would hold views of a dead activity.
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro1Fg.viewPager);
        assertNull(IndexCategoryPro1Fg.activity);
        assertNull(IndexHomeNewFragment.viewPager);
    }
}
