/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories beside a
 * vertical pager that holds one page of sub-items per category. Once the view is created and the
 * user can see it, `lazyLoad` fills the search bar with a hot keyword. If the pager has no adapter
 * yet, `loadCategories` installs an empty adapter and fetches the category tree on an io thread.
 * Back on the main thread, the callback turns each response entry into one tab and one page.
 * Listeners keep tab and page selection in step. The tab layout, pager, pager adapter and activity
 * sit in static fields so the static helpers can reach them, and `onDestroyView` releases them.
 */
package com.zalvaren.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.net.ApiClient;
import com.zalvaren.shoppingguide.net.ApiParams;
import com.zalvaren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.zalvaren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.zalvaren.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.zalvaren.shoppingguide.page.index.category1.adapter.CategoryLevel2PagerAdapter;
import com.zalvaren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.zalvaren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.zalvaren.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.zalvaren.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.zalvaren.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.zalvaren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.zalvaren.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalvaren.shoppingguide.util.common.DensityUtil;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * These are filled by the fragment's `ViewBinder` and set back to null when `onDestroyView`
     * unbinds.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Shared by every instance of the class. `initView` assigns the activity, tab layout and
     * pager, and `loadCategories` assigns the adapter. `showLevel1Tabs` and
     * `updateCategoryContent` are static, so they can only reach the views through these fields.
     */
    static FragmentActivity activity;
    static CategoryLevel2PagerAdapter adapter;
    static VerticalTabLayout tabLayout;
    static XVerticalViewPager viewPager;

    /**
     * The keyword handed to the search screen when the title bar is tapped. It stays null until
     * `showHotSearch` has run.
     */
    Goods_Search_Hot_New searchKeyword;

    /**
     * Replaces the whole tab adapter on each call, with a fixed tab height of 45 dp converted to
     * pixels. It needs `tabLayout` and `activity` from `initView` to be set.
     */
    public static void showLevel1Tabs(List<CategoryLevel1> list) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        tabLayout.setTabAdapter(new CategoryLevel1TabAdapter(activity, list));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (dataLoaded) {
        }

    }

    /**
     * Depends on `initView` having run first, because `bindTabListeners` dereferences the static
     * tab layout and pager assigned there.
     */
    @Override
    protected void initViews() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startSearch(activity, "intent_search_from_normal_start", searchKeyword);
            }
        });
        bindTabListeners();
        tvNetErrorGoNetSetting.setOnClickListener(this);
    }

    @Override
    public void onInvisible() {
    }

    @Override
    protected void lazyLoad() {
        // `lazyLoad` is also called at the end of `initView`, so the fetch starts as soon as the
        // view exists while the user can see the fragment. The adapter check stops repeat
        // requests: `loadCategories` sets an adapter before its request returns, so later visits
        // only refresh the keyword. Any exception is logged, not thrown.
        if (isUserVisible && viewCreated) {
            showHotSearch();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Picks the keyword to show. It starts from an empty `Goods_Search_Hot_New` and then takes
     * each entry whose assign is 1. The loop never breaks, so the last such entry wins: for
     * assigns [0, 1, 1] the third entry is used. With no match, the empty object's name is tested
     * and the text is cleared.
     */
    private void showHotSearch() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            searchKeyword = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    searchKeyword = gshn;
                }
            }
            String key = searchKeyword.getName();
            if (!TextUtils.isEmpty(key)) {
                tvSearch.setText(key);
            } else {
                tvSearch.setText("");
            }
        }
    }

    /**
     * Links the two widgets both ways by index. Tapping tab n moves the pager to page n, and
     * landing on page n selects tab n. This relies on the response mapping making exactly one tab
     * and one page per response entry, in the same order.
     */
    private void bindTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The tab layout and pager are looked up here by hand rather than bound. `viewCreated` must be
     * set before `lazyLoad`, because `lazyLoad` does nothing while it is false.
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (XVerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        viewCreated = true;
        lazyLoad();
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        PageStatistics.onPageEnd(getContext(), "");
    }


    private void loadCategories() {
        // The loading view is shown and the content hidden until the response arrives.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        final List<CategoryLevel2Base> listLevel2Base = new ArrayList<>();
        // A fresh empty adapter is installed at once, before the request. This makes `lazyLoad`'s
        // null-adapter check false from now on, and lets the success callback fill the pager in
        // place through `updateCategoryContent`. A reload through the error button or `onRefresh`
        // replaces it with another empty adapter.
        adapter = new CategoryLevel2PagerAdapter(activity.getSupportFragmentManager(), listLevel2Base);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> mapUrl = new HashMap<>();
        // the request path goes under the empty key
        mapUrl.put("", ApiParams.encode("home/agg-class"));
        mapUrl.put("type", ApiParams.encode("0"));
        // The request runs on an io thread, and both callbacks run on the main thread because they
        // change views.
        addSubscription(ApiClient
                .create("http://mapi.guide.example/")
                .getCategoryPro(ApiParams.build(mapUrl, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro category) {
                        // A null response is treated like a network failure and shows the reload
                        // view.
                        if (category != null) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + category.getStatus());
                            List<ResponseCategoryPro.DataBean> respList = category.getData();

                            List<CategoryLevel1> listLevel1 = new ArrayList<>();
                            List<CategoryLevel2Base> listCategoryLevel2Base = new ArrayList<>();
                            // Each entry i yields one tab and one page, in this order: a title
                            // item (type 4) if the name is non-empty, a banner item (type 2) if
                            // the banner is non-empty, then one type-1 item per sub-class. For
                            // example, an entry with a name, a banner and three sub-classes gives
                            // a page of five items. Every item records i as its parent position.
                            for (int i = 0; i < respList.size(); i++) {
                                ResponseCategoryPro.DataBean bean = respList.get(i);

                                CategoryLevel1 level1Item = new CategoryLevel1();
                                level1Item.setC_id(bean.getCid());
                                level1Item.setTitle(bean.getName());
                                listLevel1.add(level1Item);


                                String cName = bean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> listCategoryLevel2 = new ArrayList<>();
                                // When the name is empty, the page base keeps no id or name and
                                // gets no title item, but it is still added so page indices stay
                                // aligned with tab indices.
                                if (!TextUtils.isEmpty(cName)) {
                                    categoryLevel2Base.setC_id(bean.getCid());
                                    categoryLevel2Base.setC_name(cName);

                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(bean.getCid());
                                    categoryLevel2.setItem_type(4);
                                    categoryLevel2.setTitle(bean.getName());
                                    categoryLevel2.setJump_type(bean.getJump_type());
                                    categoryLevel2.setJump_value(bean.getJump_value());
                                    listCategoryLevel2.add(categoryLevel2);
                                }

                                String banner = bean.getBanner();
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(bean.getCid());
                                    categoryLevel2.setItem_type(2);
                                    categoryLevel2.setTitle(bean.getName());
                                    categoryLevel2.setPic(banner);
                                    categoryLevel2.setJump_type(bean.getJump_type());
                                    categoryLevel2.setJump_value(bean.getJump_value());
                                    listCategoryLevel2.add(categoryLevel2);
                                }

                                List<CategoryLevel2> children = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean> respChildren = bean.getSub_class();
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : respChildren) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(bean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    children.add(categoryLevel2);
                                }
                                listCategoryLevel2.addAll(children);
                                categoryLevel2Base.setCategoryLevel2(listCategoryLevel2);
                                listCategoryLevel2Base.add(categoryLevel2Base);
                            }

                            // Tabs are set before the pages are pushed into the adapter created at
                            // the start of this method.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            showLevel1Tabs(listLevel1);
                            updateCategoryContent(listCategoryLevel2Base);


                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * The null check skips the work once the views are unbound after `onDestroyView`. A fresh
     * click listener is attached on each failure, and it simply reruns the whole load.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }


    /**
     * Does nothing when no adapter exists, for example before the first load or after
     * `onDestroyView` has cleared the static fields.
     */
    public static void updateCategoryContent(List<CategoryLevel2Base> list) {
        if (adapter != null) {
            adapter.updateData(list);
        }
    }

    /**
     * A pull to refresh discards the current pages by installing a new empty adapter and fetching
     * again.
     */
    @Override
    public void onRefresh() {
        loadCategories();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 静态字段不再持有已销毁的视图和Activity
        if (viewPager == rootView.findViewById(R.id.vertical_viewpager_category_level1)) {
            activity = null;
            adapter = null;
            tabLayout = null;
            viewPager = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the network-settings text registers this fragment as its listener (in `initViews`),
        // so other ids are ignored.
        if (v.getId() == R.id.tv_net_error_go_net_setting) {
            IntentUtil.openNetworkSettings(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
