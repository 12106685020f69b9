/*
 * Runs the favorites screen. init wires the list, the manage bar and the panels to this presenter
 * as the single click listener. loadData shows the not-logged-in panel and stops if there is no
 * user, otherwise it requests user/collect. Manage mode toggles the adapter's edit state and the
 * select and delete rows. The two select rows check all items or only invalid ones and show how
 * many they affected in brackets. Delete sends the checked ids to user/collect-del. Loads and
 * deletes share request. Both reply with a goods list that replaces the adapter data and resets
 * every check and count.
 */
package com.zalvaren.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.net.ApiResponse;
import com.zalvaren.shoppingguide.page.favorite.FavoriteView;
import com.zalvaren.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.common.UserUtil;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavoritePresenterImpl implements FavoritePresenter, View.OnClickListener {

    private final FavoriteView view;
    private FavoriteGoodsAdapter adapter;
    /**
     * Each holds bracket, number, bracket in that order, because showCount writes the count into
     * index 1.
     */
    private TextView[] allNum, invalidNum;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FavoriteGoodsAdapter(activity, new PageFromStat());
        view.getRecyclerGoodsList().setAdapter(adapter);
        allNum = new TextView[]{view.getTvCollectAllBracket1(), view.getTvCollectAllNum(), view.getTvCollectAllBracket2()};
        invalidNum = new TextView[]{view.getTvCollectInvalidBracket1(), view.getTvCollectInvalidNum(),
                view.getTvCollectInvalidBracket2()};
        view.getLinearCollectManage().setOnClickListener(this);
        view.getLinearAllCbx().setOnClickListener(this);
        view.getLinearInvalidCbx().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
        view.getLinearNotLogin().setOnClickListener(this);
    }

    @Override
    public void loadData(int type) {
        boolean login = UserUtil.isLogin(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        // Without a user, no request is made, and any pull-to-refresh spinner is stopped here.
        if (!login) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only the first-load type clears the error panel and shows loading. Refresh relies on the
        // swipe spinner.
        if (type == 70002) {
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encode("user/collect"));
        request(map);
    }

    @Override
    public void onClick(View v) {
        if (v == view.getLinearCollectManage()) {
            // setEditMode also clears the adapter's selection, so resetChecks below keeps the
            // checkboxes and counts consistent with it.
            boolean edit = !adapter.isEditMode();
            adapter.setEditMode(edit);
            view.getTvCollectManage().setText(edit ? "Done" : "Manage");
            int visibility = edit ? View.VISIBLE : View.GONE;
            view.getLinearAllBase().setVisibility(visibility);
            view.getLinearInvalidBase().setVisibility(visibility);
            view.getLinearCollectDelete().setVisibility(visibility);
            resetChecks();
        } else if (v == view.getLinearAllCbx()) {
            toggle(false, view.getCheckboxCollectAll(), allNum);
        } else if (v == view.getLinearInvalidCbx()) {
            toggle(true, view.getCheckboxCollectInvalid(), invalidNum);
        } else if (v == view.getLinearCollectDelete()) {
            String ids = adapter.getCheckedIds();
            // An empty string means nothing is selected, so no request is sent.
            if (ids.isEmpty()) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("", ApiParams.encode("user/collect-del"));
            map.put("ids", ApiParams.encode(ids));
            // The reply is parsed as a goods list and shown like a load. The list then reflects
            // the deletion and all selections reset.
            request(map);
        } else if (v == view.getLinearNotLogin()) {
            Activity activity = view.getHostActivity();
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
        } else {
            // The only remaining registered view is the error reload button.
            loadData(70002);
        }
    }

    // 全选/选失效: 切换勾选, 括号里显示数量
    private void toggle(boolean invalidOnly, CheckBox checkBox, TextView[] num) {
        // Flips the checkbox first, so the adapter receives the new state. For example, with 4
        // items of which 1 is invalid, checking the invalid row returns 1 and shows "(1)".
        // Unchecking forces the count to 0, which hides the brackets.
        checkBox.setChecked(!checkBox.isChecked());
        int count = adapter.check(invalidOnly, checkBox.isChecked());
        showCount(num, checkBox.isChecked() ? count : 0);
    }

    private void showCount(TextView[] num, int count) {
        // Sets the number even when it is 0, but then the whole trio is hidden.
        num[1].setText("" + count);
        for (TextView textView : num) {
            textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void resetChecks() {
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        showCount(allNum, 0);
        showCount(invalidNum, 0);
    }

    /**
     * Shared by loading and deleting. The request runs on an IO thread and the result is handled
     * on the main thread. A failed status and a thrown error both end in showError.
     */
    private void request(Map<String, Object> map) {
        view.addSubscription(ApiClient
                .create("http://mapi.guide.example/")
                .getGoodsList(ApiParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsBean>> response) {
                        if (response.isSuccess()) {
                            showList(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("FavoritePresenter-HTTP_ERROR->" + throwable.toString());
                        showError();
                    }
                }));
    }

    private void showList(List<GoodsBean> list) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        adapter.setData(list);
        // New data holds new objects and the selection was cleared, so the select checkboxes and
        // counts go back to empty.
        resetChecks();
    }

    /**
     * Keeps the current list. It only swaps the loading panel for the error panel and stops
     * refreshing.
     */
    private void showError() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
