/*
 * Robolectric tests of BrandPickListFragment against ApiTestServer's "brand/list" answer. The
 * first test checks the header and brand rows, then opens goods detail from a hot-goods banner.
 * The second rebinds one row to brands of differing shapes, and the third recovers from a failed
 * load. Each test adds the fragment with page id 7 to a bare FragmentActivity, so only the list
 * and its own layouts are exercised.
 */
package com.zalvaren.shoppingguide.page.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ApiTestServer;
import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.page.detail.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandPickListFragmentTest {

    /**
     * One hot good; the two %d take its id and the number in its title.
     */
    private static final String GOODS = "{\"id\":%d,\"dtitle\":\"G%d\",\"sellDear\":\"s\",\"price\":\"9.9\"}";
    /**
     * A header entry carrying the page title, then North with four goods plus a label, coupon
     * value and discount, then Kettle with one good and an empty label.
     */
    private static final String DATA = "[{\"pageId\":7,\"fragmentView\":{\"titleText\":\"Picks\"}},"
            + "{\"pageId\":7,\"item\":{\"brandName\":\"North\",\"label\":\"Top\",\"maxQuanJia\":20.0,\"discount\":7.50,\"hotPush\":["
            + String.format(GOODS + "," + GOODS + "," + GOODS + "," + GOODS, 1, 1, 2, 2, 3, 3, 4, 4) + "]}},"
            + "{\"pageId\":7,\"item\":{\"brandName\":\"Kettle\",\"label\":\"\",\"hotPush\":[" + String.format(GOODS, 5, 5) + "]}}]";

    @Rule
    public final ApiTestServer api = new ApiTestServer();
    private FragmentActivity activity;
    private BrandPickListFragment fragment;

    /** 如首页的ViewPager: 先设为可见, 再添加 */
    private void showPage() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Page id 7 is expected back as the request's page_id parameter.
        fragment = BrandPickListFragment.newInstance(7, "Picks", 0, null);
        fragment.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so its view exists when showPage returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private RecyclerView list() {
        return fragment.getRecyclerList();
    }

    @Test
    public void showsBrandsAndOpensGoods() {
        api.answer("brand/list", DATA);
        showPage();
        // Checked before any wait, while the answer is still on its way.
        assertEquals(View.VISIBLE, fragment.getLoadingLayout().getVisibility());
        // Three rows: the header and the two brands.
        ApiTestServer.waitUntil(() -> list().getChildCount() == 3);
        assertEquals("7", api.lastParam("brand/list", "page_id"));
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
        assertEquals("Picks", ((TextView) list().getChildAt(0).findViewById(R.id.tv_brand_item_info_two_title)).getText().toString());

        View north = list().getChildAt(1);
        assertEquals("North", ((TextView) north.findViewById(R.id.tv_brand_recommend_title)).getText().toString());
        // The values 20.0 and 7.50 are expected without trailing zeros.
        assertEquals("20", ((TextView) north.findViewById(R.id.tv_brand_recommend_left_words)).getText().toString());
        assertEquals("7.5", ((TextView) north.findViewById(R.id.tv_brand_recommend_right_words)).getText().toString());
        // Four goods are expected as two banner pages, shown as two indicator dots.
        assertEquals(2, ((ViewGroup) north.findViewById(R.id.linear_brand_banner_indicator_base)).getChildCount());
        View kettle = list().getChildAt(2);
        // The empty label hides the tag but keeps its space, hence INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, kettle.findViewById(R.id.linear_brand_recommend_tag_bac).getVisibility());

        // The banner's first child is its ViewPager, whose pages appear only after layout; hence
        // the wait that follows.
        ViewGroup pager = (ViewGroup) ((ViewGroup) north.findViewById(R.id.banner_brand_recommend_goods)).getChildAt(0);
        ApiTestServer.waitUntil(() -> pager.getChildCount() > 0);
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        ViewGroup goods = (ViewGroup) page.getChildAt(0);
        // The first good on North's first page has a sell point, so its sell-point label shows.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_brand_hot_push_sell_dear).getVisibility());
        goods.performClick();
        // The click starts the detail screen and carries the good's id in the serialized extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((IntentGoodsDetailBean) intent.getSerializableExtra("intent_goods")).getId());
    }

    private static String brand(String name, String goods) {
        // A brand entry with only a name and the given hot goods, which may be none.
        return "{\"pageId\":7,\"item\":{\"brandName\":\"" + name + "\",\"hotPush\":[" + goods + "]}}";
    }

    /** A row that the list reuses for other brands shows each brand's own goods. */
    @Test
    public void reusedRowShowsEachBrandsOwnGoods() {
        // North has a good with a sell point, Kettle a good with only an id, and Lamp no goods at
        // all.
        api.answer("brand/list", "[" + brand("North", String.format(GOODS, 1, 1)) + "," + brand("Kettle", "{\"id\":5}")
                + "," + brand("Lamp", "") + "]");
        showPage();
        ApiTestServer.waitUntil(() -> list().getChildCount() > 0);
        RecyclerView.ViewHolder row = list().getChildViewHolder(list().getChildAt(0));
        ViewGroup banner = (ViewGroup) row.itemView.findViewById(R.id.banner_brand_recommend_goods);
        // The banner height while it shows a good with a sell point, which is the state to return
        // to.
        int sellPointHeight = banner.getLayoutParams().height;
        list().getAdapter().bindViewHolder(row, 1); // Kettle: a good without a sell point
        list().getAdapter().bindViewHolder(row, 2); // Lamp: no hot goods
        // Lamp's banner pager has no pages.
        assertEquals(0, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        list().getAdapter().bindViewHolder(row, 0);
        // Rebinding North must bring back this height, whatever the binds for Kettle and Lamp set.
        assertEquals(sellPointHeight, banner.getLayoutParams().height);
    }

    @Test
    public void errorThenReloadShowsList() {
        // No answer is registered, so the first load gets HTTP 500.
        showPage();
        ApiTestServer.waitUntil(() -> fragment.getErrorLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
        // Registering the answer before the click is what makes the reload succeed.
        api.answer("brand/list", DATA);
        fragment.getErrorReloadButton().performClick();
        ApiTestServer.waitUntil(() -> list().getChildCount() == 3);
        assertEquals(View.GONE, fragment.getErrorLayout().getVisibility());
    }
}
