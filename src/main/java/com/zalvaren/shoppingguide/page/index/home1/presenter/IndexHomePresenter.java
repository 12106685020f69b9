/*
 * Drives the home screen. loadData fetches the home data on an IO thread and, back on the main
 * thread, stores it, publishes the hot search words and picks the recommended search word. It then
 * builds the tabs, the sign state and the floating ad. homeData stays null until a request
 * succeeds, and most other methods return early until then. Tabs and their fragments are made once
 * per presenter, while the sign state, message dot and floating ad are redone on every successful
 * load. Failures show the error layout, whose reload button calls loadData again.
 */
package com.zalvaren.shoppingguide.page.index.home1.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.TabBean;
import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.brand.BrandPickListFragment;
import com.zalvaren.shoppingguide.page.index.home1.HomeView;
import com.zalvaren.shoppingguide.page.index.home1.bean.HomeData;
import com.zalvaren.shoppingguide.ui.adapter.TabPagerAdapter;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;
import com.zalvaren.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.zalvaren.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class IndexHomePresenter {

    /** 热搜词, 分类页也读取 */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final HomeView view;
    /**
     * Built once by initTabs; tabNames holds the titles at the same indexes.
     */
    private final List<BrandPickListFragment> fragments = new ArrayList<>();
    private final List<String> tabNames = new ArrayList<>();
    /**
     * Replaced only on a successful response, so a failed reload keeps the previous data.
     */
    private HomeData homeData;
    private Goods_Search_Hot_New recommend; //推荐搜索词
    /**
     * Outlives reloads: once the ad is closed, showFloatAd keeps it hidden for this presenter.
     */
    private boolean floatClosed; //悬浮广告已关闭

    public IndexHomePresenter(HomeView view) {
        this.view = view;
    }

    public void loadData() {
        // Hides any earlier error before the retry.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("home/index"));
        view.addSubscription(ApiClient.create("http://mapi.guide.example/")
                .getHomeData(ApiParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomeData>>() {
                    @Override
                    public void call(ApiResponse<HomeData> response) {
                        if (!response.isSuccess()) {
                            showError();
                            return;
                        }
                        homeData = response.getData();
                        // A response without hot words keeps the previous shared list rather than
                        // clearing it.
                        if (homeData.getHot_search() != null) {
                            hotSearchList = homeData.getHot_search();
                        }
                        // Every word with assign 1 overwrites the one before, so the last wins:
                        // for A (0), B (1), C (1) the hint shows C. With no such word, recommend
                        // keeps its previous value.
                        for (Goods_Search_Hot_New word : hotSearchList) {
                            if (word.getAssign() == 1) {
                                recommend = word;
                                view.getSearchRecommendView().setText(word.getName());
                            }
                        }
                        view.getMsgPointView().setVisibility(homeData.getMsg_unread() > 0 ? View.VISIBLE : View.GONE);
                        initTabs();
                        initSign();
                        initFloatAd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                }));
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each error; a tap simply restarts loadData.
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /** 回到首页时刷新(消息、签到等) */
    public void refreshData() {
        // Before any successful load there is nothing to refresh, and the error layout's button
        // handles retries.
        if (homeData != null) {
            loadData();
        }
    }

    /** 每个TAB一个品牌页; 数据到达后建立一次 */
    public void initTabs() {
        // Later responses never rebuild or add tabs, even if their tab list differs.
        if (homeData == null || !fragments.isEmpty()) {
            return;
        }
        List<TabBean> tabs = homeData.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            tabNames.add(tabs.get(i).getName());
            fragments.add(BrandPickListFragment.newInstance(tabs.get(i).getId(), tabs.get(i).getName(), i, null));
        }
        // The pages are nested in the home fragment, hence its child FragmentManager.
        view.getViewPager().setAdapter(new TabPagerAdapter(view.asFragment().getChildFragmentManager(), fragments, tabNames));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void loadCategoryGrid() {
        // Shows tabNames, which stays empty until initTabs has run.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, tabNames));
    }

    public void initSign() {
        if (homeData == null) {
            return;
        }
        boolean signed = homeData.getSigned() > 0;
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void initFloatAd() {
        // With no picture, the float layout is left as it was.
        if (homeData == null || TextUtils.isEmpty(homeData.getFloat_pic())) {
            return;
        }
        ImageLoader.loadImage(view.getHostActivity(), homeData.getFloat_pic(), view.getFloatContentImage());
        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeData is read at tap time, so the jump from the newest load is used.
                GlobalJumpHelper.handleJump(homeData.getFloat_jump(), null, view.getHostActivity());
            }
        });
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatClosed = true;
                hideFloatAd();
            }
        });
        showFloatAd();
    }

    public void showFloatAd() {
        boolean hasAd = homeData != null && !TextUtils.isEmpty(homeData.getFloat_pic());
        view.getDragFloatLayout().setVisibility(hasAd && !floatClosed ? View.VISIBLE : View.GONE);
    }

    public void hideFloatAd() {
        view.getDragFloatLayout().setVisibility(View.GONE);
    }

    public void openSearch() {
        // recommend may still be null when no word was marked.
        IntentUtil.startSearch(view.getHostActivity(), "intent_search_from_normal_start", recommend);
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BrandPickListFragment getFragment(int position) {
        // Valid only for positions below the tab count once initTabs has run.
        return fragments.get(position);
    }
}
