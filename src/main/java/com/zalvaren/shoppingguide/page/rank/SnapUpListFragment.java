/*
 * A fragment that shows one page of goods as a vertical list inside a SwipeToLoadLayout. Through
 * SnapUpListView it hands its own views to a SnapUpListPresenterImpl. It also hands over the
 * floating-button views, which it takes from SnapUpNewActivity's static getters. newInstance
 * stores the page arguments, onCreateView binds the views, and initData reads the arguments, sets
 * up the list, marks the fragment prepared and calls lazyLoad. lazyLoad loads goods only once the
 * fragment is both visible and prepared. onVisible reports page statistics, and onResume and
 * onPause switch the static pageVisible flag.
 */
package com.zalvaren.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.zalvaren.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;
import com.zalvaren.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        SnapUpListView {
    /**
     * This is static, so every instance shares it. onResume sets it to 1 and onPause sets it to 0,
     * whichever fragment ran them last.
     */
    public static int pageVisible = 0;
    /**
     * 页面参数
     **/
    private int pageId, pageIndex;
    private String pageName;
    private PageFromStat pageFromStat;

    private SnapUpListPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * This instance is built with new and is not the host activity. It is used only to call
     * SnapUpNewActivity's static getters. Their values come from the static fields set by the last
     * SnapUpNewActivity to run onCreate.
     */
    SnapUpNewActivity activity = new SnapUpNewActivity();

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private int loadCount = 0;

    /**
     * The arguments go in under the same keys that initData and onVisible read back. Only initData
     * reads pageFromStat.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, PageFromStat pageFromStat){
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", pageFromStat);

        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by BaseFragment, and it fails if any of the seven
        // bound ids is missing from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent args) {

    }


    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing is reported until the base class has set isCreated.
        if (isCreated) {
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);

            // If pageName has not been filled yet, the arguments are read here too. pageFromStat
            // is not reread. A missing page_name keeps this branch running on every onVisible.
            if (pageName == null){
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }

            // The "" + prefix sends the text "null" rather than a null reference when pageName is
            // null.
            PageStatistics.pageStart(getContext(), "" + pageName);
            // The index is sent one-based. A page_index of 0 is sent as "1", and the default of 1
            // is sent as "2".
            PageStatistics.pageStartWithIndex(getContext(),
                    "" + (pageIndex+1),
                    "",
                    pageName,
                    "" + pageId
            );

            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Both flags must be true. isPrepared is set in initData just before it calls this method,
        // so a visibility change before initData does nothing here.
        if (isVisible && isPrepared) {

            // The position is first reset to 1. If the list already has an adapter, it is then
            // replaced by the first visible item.
            presenter.updateCurrentPosition(1);

            //新加载当前页商品
            if (recyclerGoodsList.getAdapter() == null) {
                // Having no adapter means the list was never filled. It is built and goods are
                // requested with code 70004, but only while mActivity is non-null. Otherwise the
                // next lazyLoad tries again.
                if (mActivity != null){
                    presenter.initList();
                    presenter.loadGoodsList(70004);
                }
            } else {
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION, which is -1, when
                // no item is on screen.
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // This must run before lazyLoad, because lazyLoad calls presenter without a null check.
        presenter = new SnapUpListPresenterImpl(this);
    }

    /**
     * Only the network-settings text gets a listener here. btnErrorReload is only handed out
     * through getErrorReloadButton.
     */
    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    public TextView getCurrentNumView() {
        // This returns the static view of the last SnapUpNewActivity to run onCreate. It is null
        // once that activity's onDestroy has cleared it.
        return activity.getCurrentNumView();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout stored in rootView must contain all seven ids that ButterKnife.bind looks up.
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void initData() {
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // The cast expects the Serializable that newInstance stored. With no such key,
        // pageFromStat is null.
        pageFromStat = (PageFromStat)getArguments().getSerializable("page_from_stat");

        // The list is vertical and not reversed, and its spacing is added once per initData call.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // isPrepared is set before lazyLoad so that this first call can load if the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Refresh is turned off right after the listener is set, so a user pull does not reach
        // onRefresh while it stays off.
        mSwipeToLoadLayout.setRefreshEnabled(false);

        setNetErrorClickListener();

    }
    @Override
    public void onRefresh() {
        // This reloads with code 70001, while the first fill in lazyLoad uses 70004.
        presenter.loadGoodsList(70001);
    }
    @Override
    public int getPageId() {
        return pageId;
    }
    @Override
    public String getPageName() {
        return pageName;
    }
    @Override
    public PageFromStat getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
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
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // This and the three getters below forward to SnapUpNewActivity's static fields, not to
        // this fragment's layout.
        return activity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getNumLayout() {
        return activity.getNumLayout();
    }

    @Override
    public TextView getTotalNumView() {
        return activity.getTotalNumView();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 1;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 0;
    }
}
