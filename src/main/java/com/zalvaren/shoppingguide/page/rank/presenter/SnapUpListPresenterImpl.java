/*
 * Drives one page of the snap-up goods list. initList creates and attaches the GoodsListAdapter,
 * adds a scroll listener and wires the reload button; loadGoodsList then fetches goods for the
 * page id and fills the adapter. initList must run first, because the success callback writes into
 * adapter. Scrolling and finished loads both call updateCurrentPosition, which refreshes the
 * floating counter the activity shares.
 */
package com.zalvaren.shoppingguide.page.rank.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.rank.SnapUpListView;
import com.zalvaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.zalvaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    /**
     * Created in initList and null until then, which updateCurrentPosition treats as zero items.
     */
    private GoodsListAdapter adapter;
    private boolean scrolling;
    // 浮动按钮是Activity共用的, 点击时回到当前可见列表的顶部
    private final View.OnClickListener backToTop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view.getRecyclerView().scrollToPosition(0);
        }
    };

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity(), view.getPageFromStat());
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle counts as scrolling, so the counter shows during a
                // fling and the back-to-top view appears only once the list stops.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // Recomputed on the state change as well, because no onScrolled call follows when
                // the list comes to rest, and the button must switch to back-to-top then.
                updateCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70004);
            }
        });
    }

    @Override
    public void loadGoodsList(int type) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getEmptyBaseLayout().setVisibility(View.GONE);
        // Error and empty layouts are hidden and loading is shown before the request, so only one
        // state layout is visible; both callbacks hide loading again.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("snap/goods"));
        // The page id is made a string before encoding, so page id 3 is sent as "3" under tab_id.
        map.put("tab_id", ApiParams.encode("" + view.getPageId()));
        view.addSubscription(ApiClient.create("http://mapi.guide.example/")
                .getGoodsList(ApiParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsBean>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        if (!response.isSuccess()) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter.setData(response.getData());
                        view.getEmptyBaseLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // Reset to position 0 so the counter reads 1 / total for the new data,
                        // e.g. 1 / 20 after twenty goods arrive.
                        updateCurrentPosition(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpListPresenter--goods-->" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * 浮动按钮: position是第一个可见商品的下标, 显示position+1/总数;
     * 列表停在非首个商品时显示回到顶部, 否则显示数字; 浮动按钮只跟随显示中的页面
     */
    @Override
    public void updateCurrentPosition(int position) {
        // While the hint is false, a finished load or scroll on this page leaves the shared
        // counter views untouched.
        if (!view.getUserVisibleHint()) {
            return;
        }
        // A null adapter means initList has not run; it counts as zero goods, so the float button
        // stays hidden.
        int total = adapter == null ? 0 : adapter.getItemCount();
        view.getFloatBtnLayout().setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        view.getCurrentNumView().setText("" + (position + 1));
        view.getTotalNumView().setText("" + total);
        // Example: at rest with item 5 first (position 4), toTop is true and back-to-top replaces
        // "5 / total"; while scrolling, or at position 0, the numbers show.
        boolean toTop = !scrolling && position > 0;
        view.getNumLayout().setVisibility(toTop ? View.GONE : View.VISIBLE);
        view.getToTopLayout().setVisibility(toTop ? View.VISIBLE : View.GONE);
        // Reassigned on every update, so the shared button acts on whichever page updated it last.
        view.getFloatBtnLayout().setOnClickListener(backToTop);
    }
}
