/*
 * Drives the brand list screen. init creates the adapter, attaches it with a vertical layout
 * manager, and makes the reload button retry. init must run before loadData, because adapter is
 * null until then. loadData requests brand/list for the view's page id on an IO thread and handles
 * the result on the main thread. Success and failure both go through loadEnd to reset the loading,
 * refresh and error views. Only success replaces the adapter data, so a failed refresh keeps the
 * old rows. Each request's Subscription goes to view.addSubscription.
 */
package com.zalvaren.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.brand.BrandListView;
import com.zalvaren.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.zalvaren.shoppingguide.page.brand.model.BrandPageState;
import com.zalvaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;
    private BrandListAdapter adapter;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new BrandListAdapter(view.getHostActivity(), view.getPageFromStat());
        view.getRecyclerList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerList().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the first-load type so the loading layout shows again while
                // reloading.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // 70004首次加载显示加载中, 70001下拉刷新
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides an error left from an earlier attempt before the new request starts.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // The empty key carries the encoded path. Every ApiService call goes to the same base URL,
        // so this entry alone selects the endpoint.
        map.put("", ApiParams.encode("brand/list"));
        // The page id is turned into text by concatenating it with an empty string, then encoded
        // like every other value.
        map.put("page_id", ApiParams.encode("" + view.getPageId()));
        view.addSubscription(ApiClient.create("http://mapi.guide.example/")
                .getBrandList(ApiParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<BrandPageState>>>() {
                    @Override
                    public void call(ApiResponse<List<BrandPageState>> response) {
                        // A non-zero status or null data is handled exactly like a network error.
                        if (response.isSuccess()) {
                            loadEnd(false);
                            adapter.setData(response.getData());
                        } else {
                            loadEnd(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("BrandListPresenterImpl--HTTP_ERROR->" + throwable.toString());
                        loadEnd(true);
                    }
                }));
    }

    private void loadEnd(boolean error) {
        // 请求结束: 隐藏加载中, 结束刷新, 失败时显示重新加载
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
