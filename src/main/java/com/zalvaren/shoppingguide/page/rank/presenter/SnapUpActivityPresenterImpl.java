/*
 * Fetches the tab list for a SnapUpNewView screen and turns it into ViewPager pages of
 * SnapUpListFragment. The request runs on the IO scheduler and reports on the main thread. A
 * success goes to showTabs, while a failure response or a thrown error goes to showError.
 * showError points the reload button back at initTabs, so each retry repeats the whole cycle.
 */
package com.zalvaren.shoppingguide.page.rank.presenter;

import android.view.View;

import com.zalvaren.shoppingguide.model.TabBean;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.rank.SnapUpListFragment;
import com.zalvaren.shoppingguide.page.rank.SnapUpNewView;
import com.zalvaren.shoppingguide.ui.adapter.TabPagerAdapter;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    private final SnapUpNewView view;

    public SnapUpActivityPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        // Hidden first so that a retry after an earlier failure starts clean; showError makes it
        // visible again if this attempt fails too.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("snap/tabs"));
        // The subscription is registered with the host activity rather than kept here, so the
        // presenter holds no request state of its own.
        view.getBaseActivity().addSubscription(ApiClient.create("http://mapi.guide.example/")
                .getTabList(ApiParams.build(map, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<TabBean>>>() {
                    @Override
                    public void call(ApiResponse<List<TabBean>> response) {
                        if (response.isSuccess()) {
                            showTabs(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpActivityPresenter--tabs-->" + throwable);
                        showError();
                    }
                }));
    }

    // 请求是异步的: viewPager在Activity的onCreate之后才有, 这里才取
    private void showTabs(List<TabBean> tabs) {
        List<SnapUpListFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each page gets the tab's id, its name and its index i, so tab 0 becomes page 0 and
            // the titles list stays aligned with the fragments list.
            fragments.add(SnapUpListFragment.newInstance(tabs.get(i).getId(), tabs.get(i).getName(), i, null));
            titles.add(tabs.get(i).getName());
        }
        HackyViewPager viewPager = view.getViewPager();
        // The adapter is installed before the pager goes to the tab layout, so the pager already
        // holds every page when the tab layout receives it.
        viewPager.setAdapter(new TabPagerAdapter(view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        view.getTabLayout().setViewPager(viewPager);
    }

    private void showError() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // setOnClickListener replaces the previous listener, so repeated failures never stack
        // retry handlers; a tap simply reruns initTabs.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTabs();
            }
        });
    }
}
