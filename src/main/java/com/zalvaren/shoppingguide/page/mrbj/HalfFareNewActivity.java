/*
 * Shows the half-fare rounds as tabs. initData starts loadRounds, which requests the round list
 * and shows a loading view meanwhile. On success it makes one HalfFareNewGoodsListFragment per
 * round in a TabPagerAdapter bound to the tab layout; failure shows the error layout instead. The
 * round header, content and loading views sit in static fields with static getters, so other
 * classes can reach them without a reference to the activity. onDestroy clears those fields only
 * when they still belong to this instance. Clicks on back, reload and network settings all come
 * through onClick.
 */
package com.zalvaren.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.RushBuyRoundBean;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.adapter.TabPagerAdapter;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 半价页: 每个轮次一个标签
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityView {

    /**
     * Shared by every instance: each initView overwrites them with its own views, so they point at
     * the page set up most recently.
     */
    private static RelativeLayout roundInfoLayout;
    private static LinearLayout contentLayout, loadingLayout;
    private static TextView roundTitleView, roundHintView;

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    // 在标签页加入前找到, 以免找到标签页中同id的控件
    private LinearLayout errorLayout;
    private Button reloadButton;

    public static RelativeLayout getRoundInfoLayout() {
        return roundInfoLayout;
    }

    public static LinearLayout getContentLayout() {
        return contentLayout;
    }

    public static TextView getTitleView() {
        return roundTitleView;
    }

    public static TextView getHintView() {
        return roundHintView;
    }

    public static LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These views must be found before initData runs, because loadRounds uses the loading and
        // error layouts at once.
        roundInfoLayout = (RelativeLayout) findViewById(R.id.relative_half_fare_round_info);
        contentLayout = (LinearLayout) findViewById(R.id.linear_half_fare_content);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        roundTitleView = (TextView) findViewById(R.id.tv_half_fare_round_title);
        roundHintView = (TextView) findViewById(R.id.tv_half_fare_round_hint);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.half_fare_custom_tab);
        errorLayout = (LinearLayout) findViewById(R.id.linear_net_error_reload);
        reloadButton = (Button) findViewById(R.id.btn_net_error_reload);
        // The activity is the listener for all three views, and onClick tells them apart by id.
        findViewById(R.id.linear_half_fare_back).setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadRounds();
    }

    // 加载轮次, 每个轮次一个标签页
    private void loadRounds() {
        // Hides any earlier error while a new request runs.
        getErrorLayout().setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("half/rounds"));
        addSubscription(ApiClient.create("http://mapi.guide.example/").getRoundList(ApiParams.build(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // Loading is hidden before the result is judged, as it is on the error
                        // path.
                        loadingLayout.setVisibility(View.GONE);
                        if (response.isSuccess()) {
                            showRounds(response.getData());
                        } else {
                            getErrorLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        getErrorLayout().setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<HalfFareNewGoodsListFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tab i shows the getRound_show text of round i, so three rounds give three tabs in list
        // order; an empty list gives a pager with no pages.
        for (int i = 0; i < rounds.size(); i++) {
            fragments.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, null));
            titles.add(rounds.get(i).getRound_show());
        }
        // The pages belong directly to the activity, hence the support FragmentManager.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_half_fare_back) {
            finish();
        } else if (v.getId() == R.id.btn_net_error_reload) {
            loadRounds();
        } else if (v.getId() == R.id.tv_net_error_go_net_setting) {
            IntentUtil.openNetworkSettings(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭后不再持有本页的控件; 之后打开的页面已换上自己的控件时不动
        if (contentLayout == findViewById(R.id.linear_half_fare_content)) {
            roundInfoLayout = null;
            contentLayout = loadingLayout = null;
            roundTitleView = roundHintView = null;
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    @Override
    public LinearLayout getRoundsLoadingLayout() {
        // Returns the shared static, which is null once this page's onDestroy has cleared it.
        return loadingLayout;
    }

    @Override
    public Button getReloadButton() {
        return reloadButton;
    }

    @Override
    public RelativeLayout getTitleBarLayout() {
        // Looked up on every call rather than cached.
        return (RelativeLayout) findViewById(R.id.relative_half_fare_top);
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
