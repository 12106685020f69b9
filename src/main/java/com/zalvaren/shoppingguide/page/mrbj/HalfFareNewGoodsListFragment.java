/*
 * Shows one round's goods list in a swipe-to-refresh recycler and leaves loading to a
 * GoodsListPresenterImpl that sees the fragment as a HalfFareGoodsListView. Round data, page index
 * and source stat come from the argument bundle built by newInstance. initData sets up the layout
 * manager, marks the fragment prepared and calls lazyLoad. lazyLoad runs the first load only when
 * the fragment is visible and the list has no adapter; on later visits it only reports the scroll
 * position.
 */
package com.zalvaren.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.RushBuyRoundBean;
import com.zalvaren.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.zalvaren.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

/**
 * 新半价商品列表
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener,
        HalfFareGoodsListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //列表加载动画
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * This field is static and shared by every instance, so any instance's onResume sets it to 1
     * and any instance's onPause sets it back to 0.
     */
    public static int resumedFlag = 0;
    private LinearLayoutManager layoutManager;

    private GoodsListPresenter presenter;

    private String roundShow;//轮次
    /**
     * Starts as an empty bean so getRoundBean is non-null before the arguments are read.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();//活动信息
    private PageFromStat fromStat;
    private int pageIndex;//活动页面序号
    private int pageNumber = 0;


    /**
     * pageIndex is stored boxed through putSerializable; Bundle keeps it as an Integer, so getInt
     * can read it back. RushBuyRoundBean and PageFromStat must be Serializable for these puts to
     * compile.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, PageFromStat fromStat) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("page_obj", roundBean);
        arguments.putSerializable("page_index", pageIndex);
        arguments.putSerializable("page_from_stat", fromStat);
        HalfFareNewGoodsListFragment instance = new HalfFareNewGoodsListFragment();
        instance.setArguments(arguments);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the view the base class returned; they stay null
        // before this and again after onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reads the arguments only while roundShow is unset, for example if this runs before
        // inflateView has filled the fields.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            fromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
        }
        //页面统计
        PageStatistics.pageStart(getContext(), roundShow + "");
        // The reported index is one-based, so pageIndex 0 is sent as "1". Appending "" yields a
        // String even when roundShow is null.
        PageStatistics.pageStartWithIndex(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirst) {

        }
    }


    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        // isPrepared is set only in initData, after the layout manager that the else branch
        // queries has been created, so this guard keeps early calls away from it.
        if (!isVisible || !isPrepared || recyclerGoodsList == null) {
            return;
        }
        presenter.updatePosition(1);
        // A missing adapter marks the first load. If still attached to an activity, the presenter
        // initialises and then loads with code 70004. Otherwise the list already exists and only
        // the first visible row position is passed on, replacing the 1 set just above.
        if (recyclerGoodsList.getAdapter() == null) {
            if (getActivity() != null) {
                presenter.initData();
                //首次加载
                presenter.loadData(70004);
            }
        } else {
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view so the presenter reads widgets and round data through
        // the getters below; lazyLoad needs this presenter to exist.
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public PageFromStat getFromStat() {
        return fromStat;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getActivityRoundInfoLayout() {
        // These header views come from HalfFareNewActivity's static getters, not from this
        // fragment's layout.
        return HalfFareNewActivity.getRoundInfoLayout();
    }

    @Override
    public LinearLayout getActivityContentLayout() {
        return HalfFareNewActivity.getContentLayout();
    }

    @Override
    public TextView getActivityTitleView() {
        return HalfFareNewActivity.getTitleView();
    }

    @Override
    public TextView getActivityHintView() {
        return HalfFareNewActivity.getHintView();
    }

    @Override
    public LinearLayout getActivityLoadingLayout() {
        return HalfFareNewActivity.getLoadingLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setNetSettingListener() {
        // Must run after binding, since tvNetErrorGoNetSetting is null before that.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetworkSettings(getActivity());//跳转到网络设置界面
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // The cast assumes newInstance stored a RushBuyRoundBean under page_obj; if it is absent,
        // getRound_show throws a NullPointerException.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        fromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
    }


    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(), 10016,
                5));

        // isPrepared must be set before lazyLoad or its guard returns early, and layoutManager
        // must already exist because lazyLoad's else branch queries it.
        isPrepared = true;
        lazyLoad();


        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingListener();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same presenter call as the first load, but with code
        // 70001 instead of 70004.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; lazyLoad's null check on
        // recyclerGoodsList then stops loads against the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFlag = 0;
    }
}
