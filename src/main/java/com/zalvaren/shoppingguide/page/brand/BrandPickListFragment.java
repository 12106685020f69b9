/*
 * Shows a brand list page as a fragment that gives data loading to a BrandListPresenterImpl and
 * hands it its views and page data through BrandListView. newInstance stores the page id, name,
 * index and source stat in the arguments. initData reads them back, marks the fragment prepared,
 * makes a first load attempt through lazyLoad, and then wires pull-to-refresh and the
 * network-settings link. lazyLoad starts a load only while the fragment is visible and prepared,
 * the list has no adapter yet and a host activity is set. onRefresh reloads on each pull.
 */
package com.zalvaren.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.zalvaren.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;

/**
 * 品牌列表
 */
public class BrandPickListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        BrandListView {

    /**
     * Static, so all instances share one flag. It is 1 after onResume() and 0 after onPause(), so it tracks
     * the last of those calls on any instance.
     */
    public static  int visibleFlag = 0;

    /**获取实例*/
    public static BrandPickListFragment newInstance(int pageId, String pageName, int pageIndex, PageFromStat
            pageFromStat) {
        // These keys must match the ones initData and onVisible read back, or the fragment falls
        // back to their defaults.
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**变量相关*/
    private int currentPage = 0;
    /**
     * Null until initData or onVisible copies it from the arguments, and onVisible treats that
     * null as its cue to read them.
     */
    private String pageName;
    private int pageId, pageIndex;
    private PageFromStat pageFromStat;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    /**视图相关*/
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**Presenter相关*/
    private BrandListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //实例化
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this binds them against the view the base class
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isCreated) {
            LogUtil.log("BrandPickListFragment--onVisible--pageName-->" + pageName);
            // Reads the id, name and index only once the fragment is created and pageName is still
            // unset. A missing id becomes -1 and a missing index becomes 1, and pageFromStat is
            // left to initData.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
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
        LogUtil.log("BrandPickListFragment-lazyLoad-isVisible-->" + isVisible);
        // Both flags must be set. initData sets isPrepared just before its own call, so a load
        // from there still depends on isVisible.
        if (isVisible && isPrepared) {

            try {
                // Once the list holds an adapter, repeated calls skip init and the load. The
                // mActivity check keeps the presenter from starting without a host.
                if (recyclerList.getAdapter() == null&&mActivity!=null) {
                    presenter.init();
                    // This value differs from the one onRefresh passes, so the presenter receives
                    // a different code for this load than for a pull.
                    presenter.loadData(70004);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its BrandListView and can reach the views and page
        // data through the getters below.
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // May be null, which is why lazyLoad checks it before starting a load.
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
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
    public ImageView getBackImage() {
        // Returns the image bound to img_brand_bac.
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        // Returns the RecyclerView bound to recycler_brand_bac, which is separate from the
        // swipe-target list that getRecyclerList returns.
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setupErrorClick() {
        // Only the text link gets a listener here. The reload button is handed to the presenter
        // through getErrorReloadButton.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openNetworkSettings(BrandPickListFragment.this.getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is kept in rootView without being added to the
        // container at this point.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initData() {
        // Reads all four arguments, including pageFromStat, which onVisible never reads.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");

        // Must be set before the lazyLoad call below, or its isPrepared check would block this
        // first attempt.
        isPrepared = true;

        lazyLoad();

        // Registered after the first load attempt, so only later pulls reach onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setupErrorClick();

    }

    @Override
    public void onRefresh() {
        // Runs on every pull without the visibility and adapter checks that lazyLoad applies.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after super.onDestroyView() returns, and the @Bind fields become null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag=1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag=0;
    }
}
