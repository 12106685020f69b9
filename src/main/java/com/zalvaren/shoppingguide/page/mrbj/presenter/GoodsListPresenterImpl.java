/*
 * Loads the goods of one half-fare round into a GoodsListAdapter and drives the list's loading,
 * refresh, empty and error views. initData must run before loadData, because the success path
 * writes to the adapter it creates. Type 70004 shows the full loading layout, while other types
 * leave it alone and rely on the swipe indicator; either path ends by hiding loading and stopping
 * the refresh. Errors show a reload button that retries as 70004.
 */
package com.zalvaren.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.model.RushBuyRoundBean;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.zalvaren.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final HalfFareGoodsListView view;
    /**
     * Null until initData runs.
     */
    private GoodsListAdapter adapter;

    public GoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        adapter = new GoodsListAdapter(view.getHostActivity(), view.getFromStat());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadData(int type) {
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("half/goods"));
        // The round id is sent as text, built from the view's round bean at request time.
        map.put("round_id", ApiParams.encode("" + view.getRoundBean().getId()));
        view.addSubscription(ApiClient.create("http://mapi.guide.example/").getGoodsList(ApiParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsBean>> response) {
                        if (!response.isSuccess()) {
                            // A failed response takes the same path as a thrown error.
                            showError();
                            return;
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setData(response.getData());
                        // An empty list still replaces the old data and then shows the empty
                        // layout.
                        view.getEmptyLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                }));
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(View.VISIBLE);
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries as a first load so the full loading layout shows again.
                loadData(70004);
            }
        });
    }

    /** 本列表成为当前页: 活动栏显示本轮次的标题和提示 */
    @Override
    public void updatePosition(int position) {
        RushBuyRoundBean round = view.getRoundBean();
        // The header views belong to the activity and are shared, so whichever list calls this
        // last decides the title and hint shown.
        view.getActivityRoundInfoLayout().setVisibility(View.VISIBLE);
        view.getActivityTitleView().setText(round.getTitle());
        view.getActivityHintView().setText(round.getHint());
    }
}
