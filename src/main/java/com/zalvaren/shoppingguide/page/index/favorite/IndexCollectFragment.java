/*
 * Shows the user's favourite goods page as a child fragment and hands itself to a
 * FavoritePresenterImpl, serving the FavoriteView interface by returning its bound views from the
 * getters here. initView inflates the layout and pads the top bar below the status bar, and
 * onCreateView binds the annotated fields to the root view the base class returns. initViews wires
 * the pull-to-refresh and network-settings listeners and starts a first presenter load. Each time
 * the page becomes visible to the user it reloads, opens the login screen once per instance if
 * nobody is logged in, and records a page visit.
 */
package com.zalvaren.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.favorite.FavoriteView;
import com.zalvaren.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.zalvaren.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalvaren.shoppingguide.util.common.DensityUtil;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.common.UserUtil;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;

import lib.helper.FragmentHelper;

/**
 * 收藏商品页
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    protected FragmentHelper helper;
    /**
     * Set only by initPresenter; initViews, onVisible and onRefresh all call through it, so
     * initPresenter must have run before any of them.
     */
    private FavoritePresenter presenter;
    /**
     * The top bar container, given top padding in initView equal to the status bar height so its
     * content starts below the status bar.
     */
    private LinearLayout topBase;
    /**
     * Replaced with an empty string in initViews before it is written to the title view, so the
     * default text never reaches the screen through this class.
     */
    private String title = "Title";
    /**
     * Set true once checkLogin has run, whatever the login state was, so the login screen is
     * launched at most once per fragment instance even if the page becomes visible many times.
     */
    private boolean loginChecked = false;//检测登录

    private void checkLogin() {
        if (loginChecked) {
            return;
        }
        // Not logged in: starts UserLoginActivity from the host activity without waiting for a
        // result, and because the flag is set either way, a later visit does not check again.
        if (!UserUtil.isLogin(getContext())) {
            Intent intentUserLogin = new Intent(getActivity(), UserLoginActivity.class);
            getActivity().startActivity(intentUserLogin);
            loginChecked = true;
        } else {
            loginChecked = true;
        }
    }

    /**
     * Stores the given tag in the fragment's arguments under the key "tag"; building through this
     * method rather than the constructor is what puts that argument in place.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment collectFragment = new IndexCollectFragment();
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    /**
     * These getters hand bound views to the presenter through FavoriteView; they return null
     * before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, since the @Bind fields are looked up inside
        // the root view it returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isUserVisible) LogUtil.debug("IndexPersonalFragment-onInvisible->");
    }

    @Override
    protected void initViews() {
        // Marked prepared before lazyLoad is called at the end, because lazyLoad returns at once
        // unless isPrepared is set.
        isPrepared = true;

        mSwipeToLoadLayout.setOnRefreshListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // init runs before the first load, and both need presenter from initPresenter; this first
        // load passes 70002, while onVisible and onRefresh pass 70001.
        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Does nothing unless both isLoadEnabled and isPrepared are true, and in that case only
        // sets isLoadEnabled to true again.
        if (isLoadEnabled && isPrepared) {
            try {

                isLoadEnabled = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        } else {
            return;
        }
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_index_collect without attaching it to container; the status bar height
        // read next becomes the top bar's top padding.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new FragmentHelper();
        topBase = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Acts only when isUserVisible; the load is requested before the login check, so it is
        // sent even when the login screen is about to open, and the page visit is recorded last.
        if (isUserVisible) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageStatistics.recordPageVisit(getContext(), "");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh from mSwipeToLoadLayout, registered in initViews, lands here and
        // requests the same 70001 load as onVisible.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every @Bind field, so any presenter callback arriving later
        // gets null views from the getters.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // Only tv_net_error_go_net_setting has this listener, set in initViews; any other id falls
        // through the switch with no action.
        switch (v.getId()) {
            case R.id.tv_net_error_go_net_setting:
                IntentUtil.openNetworkSettings(getActivity());
                break;
        }
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisible) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");

    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
}
