/*
 * Runs the home page: a fragment that holds the top bar with search, sign-in and message entries,
 * a tab strip over a paging view, a category pop-up grid and floating buttons, and hands data
 * loading to an IndexHomePresenter through the HomeView interface. initView inflates the layout
 * and keeps many of its views in static fields, which the static getters and static helpers such
 * as toggleCategoryPop and handleBackKey use without needing an instance. onCreateView binds the
 * annotated fields with ButterKnife, and initViews then sets up the tabs, asks the presenter to
 * load, and attaches the click and page listeners. The category pop-up is tracked by
 * categoryPopState, 1 for open and 0 for closed, and by isCategoryOpen. onDestroyView unbinds and
 * clears the static references.
 */
package com.zalvaren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.aapush.bean.IntentDataBean;
import com.zalvaren.shoppingguide.data.session.SessionStore;
import com.zalvaren.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalvaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalvaren.shoppingguide.page.personal.msg.MessageActivity;
import com.zalvaren.shoppingguide.page.point.SignInActivity;
import com.zalvaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.MyGridView;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalvaren.shoppingguide.util.common.DensityUtil;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.common.UserUtil;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;
import com.zalvaren.shoppingguide.util.statistics.event.track.EventCodec;
import com.zalvaren.shoppingguide.util.statistics.event.track.EventTracker;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;

import java.util.Properties;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, HomeView {

    /**
     * Public static flag, reset to false in onDestroyView; it is never set to true in this class.
     */
    public static boolean isHomeVisible = false;

    /**
     * Notified of visibility changes in onVisible and onInvisible, but only when it is non-null.
     */
    private HomeVisibilityCallback visibilityCallback;

    private LinearLayout topBase; //top布局根容器

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;

    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    /**
     * The static view fields point into the most recently inflated layout, so every instance and
     * every static helper shares them.
     */
    private static View allBacBanner;

    private static View allBacNor;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    private static View allBacNor1;
    private static View allBacNor2;
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;

    private static View lineSnapTop;
    private static View lineSnapBottom;
    private static LinearLayout strategyBase; //选品攻略布局根容器

    private static LinearLayout categoryPopBase; //分类悬浮窗根容器

    private static MyGridView categoryGrid;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    /**
     * Changed only in toggleCategoryPop and initViews, and read by the open button to decide
     * whether to open or close.
     */
    private static int categoryPopState; //1-打开，0-关闭

    public static HackyViewPager viewPager;

    private static View categoryPopClose; //关闭窗口
    private CustomTabLayout tabLayout;

    /**
     * Static, so static helpers such as reloadData and toggleCategoryPop can reach it; it is
     * created in initPresenter and cleared in onDestroyView.
     */
    private static IndexHomePresenter presenter;

    /**
     * Set by every call to toggleCategoryPop, even a close call that finds the pop-up already
     * hidden.
     */
    public static boolean isCategoryOpen = false;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    private static Animation categoryAnimation;

    private static TextView floatNumCurrentView,floatNumTotalView;
    private static LinearLayout floatBtnNum,floatBtnToTop;
    private static RelativeLayout floatBtn;

    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;

    static LinearLayout dragFloatView;

    /** 选中某个TAB */
    private void selectPage(int position) {
        // Closes the category pop-up first, so picking a tab from the grid or the fixed "pick"
        // entry also dismisses it.
        toggleCategoryPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the back key only closed a visible category pop-up, and false when the
     * back key should go on to the host. Any other key code returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                toggleCategoryPop(false);
                return true;
            }
            return false;
        }
        return true;
    }

    private void setupCategoryGrid() {
        // The grid is reloaded through the presenter each time the pop-up is about to open,
        // because this runs from the open button and not once at setup.
        presenter.loadCategoryGrid();

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager page index, so grid items must
                // be in the same order as the pages.
                selectPage(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        toggleCategoryPop(false);
        presenter.openSearch();
    }

    private void onMsgClick() {
        toggleCategoryPop(false);
        // Users who are not logged in are sent to the login screen instead of the message list.
        if (UserUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    private void onSignClick() {
        toggleCategoryPop(false);
        // Records a "CmsAppSign" click event with an empty "desc" property, and does so before the
        // login check, so it is sent whether or not the user is logged in.
        PageFromStat pageFromStat = new PageFromStat();
        pageFromStat.setEventType("click");
        pageFromStat.setEventName("CmsAppSign");
        Properties properties = new Properties();
        properties.put("desc", "");
        pageFromStat.setProperties(properties);
        // The event name goes through EventCodec.encode, while the event type and the properties
        // are sent unchanged.
        EventTracker.track(getActivity().getApplicationContext(), pageFromStat.getEventType(), EventCodec.encode(pageFromStat.getEventName()), pageFromStat.getProperties());
        if (UserUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(),UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The static getters expose views from the current layout to code outside this class, and they
     * return null before initView runs or after onDestroyView clears them.
     */
    public static View getBannerBac(){
        return allBacBanner;
    }

    public static View getNorBac(){
        return allBacNor;
    }

    public static View getPickFixationBase1(){
        return pickFixationBase1;
    }

    public static View getPickFixationBase2(){
        return pickFixationBase2;
    }


    public static View getLineSnapTop(){
        return lineSnapTop;
    }

    public static View getLineSnapBottom(){
        return lineSnapBottom;
    }


    public static View getStrategyBase(){
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrentView;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotalView;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Static entry point for reloading, which depends on presenter having been created.
     */
    public static void reloadData(){
        presenter.loadData();
    }

    /**
     * Stores the tag under the argument key "tag"; this class itself never reads it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexHomeNewFragment f = new IndexHomeNewFragment();
        f.setArguments(b);
        return f;
    }

    public interface HomeVisibilityCallback {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is assigned here and is later used by onDestroyView to check whether the
        // static fields still belong to this instance.
        contentView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) contentView.findViewById(R.id.index_home_new_top_base);
        int height = DensityUtil.getStatusBarHeight();
        // Adds top padding equal to the status bar height so the top bar sits below the status
        // bar.
        topBase.setPadding(0, height, 0, 0);

        allBacBanner = contentView.findViewById(R.id.v_home_all_bac_banner);
        allBacNor = contentView.findViewById(R.id.v_home_all_bac_nor);
        allBacNor1 = contentView.findViewById(R.id.v_home_all_bac_nor1);
        allBacNor2 = contentView.findViewById(R.id.v_home_all_bac_nor2);

        pickFixationBase1 = (LinearLayout) contentView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) contentView.findViewById(R.id.linear_index_home_pick_fixation_base2);

        pickFixationBase3 = (LinearLayout) contentView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) contentView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both extra background layers and their fixed "pick" bars start hidden, with alpha 0 and
        // visibility GONE.
        setNor1Alpha(0);
        setNor2Alpha(0);

        lineSnapTop = contentView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = contentView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) contentView.findViewById(R.id.index_home_strategy_base);

        categoryPopBase = (LinearLayout) contentView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) contentView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = contentView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) contentView.findViewById(R.id.viewpager);

        categoryPickRemind = (LinearLayout) contentView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) contentView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrentView = (TextView) contentView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalView = (TextView) contentView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) contentView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) contentView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) contentView.findViewById(R.id.relative_float_btn);


        dragFloatView = (LinearLayout) contentView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view, through initView, before ButterKnife binds the annotated
        // fields, so those fields are null while initView is running.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //1.绑定
        ButterKnife.bind(this, rootView);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }

    @Override
    protected void initViews() {
        // The indicator tab layout is added into the frame before the presenter calls below, so
        // getTabLayout already returns it when initTabs runs.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0f, 14.0f);
        // With a 28dp offset the tab strip keeps the selected tab slightly in from the left edge
        // when it scrolls; dip2px converts the dp value to pixels for the current screen.
        int offset = -DensityUtil.dip2px(28d);
        tabLayout.setScrollOffset(offset);
        // These presenter calls rely on presenter already existing from initPresenter.
        presenter.loadData();

        presenter.initTabs();

        presenter.initSign();

        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        //分类悬浮窗
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // The pop-up always starts out closed with the closed icon, even when the views are set up
        // again after a rebuild.
        categoryPopState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        // A tap on the pop-up background closes it, in the same way as the close view.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPopState == 0) {
                    setupCategoryGrid();

                    toggleCategoryPop(true);
                } else if(categoryPopState == 1){

                    toggleCategoryPop(false);

                    // viewPager.setFocusable(false) runs only on the close branch, after
                    // toggleCategoryPop has started the close animation.
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the fixed "pick" label turns full white and the first overlay is
                // hidden. On any other page the label turns 70% white and the overlay is shown at
                // full alpha.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNor1Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNor1Alpha(1);
                }
            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before moving to page 0, so the first
                // tab comes into view.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setupNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    /** 设置网络配置点击事件 */
    public void setupNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetworkSettings(getActivity()); /*去配置网络*/
            }
        });
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatistics.recordPageVisit(getContext(), "");
        // Any exception thrown while refreshing or showing the float ad is caught and dropped, so
        // the visibility callback below still runs.
        try {
            presenter.refreshData();
            presenter.showFloatAd();
        } catch (Exception e) {

        }
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(true);
        }
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false);
        }
        // Any exception from hiding the float ad is dropped here as well.
        try {
            presenter.hideFloatAd();
        } catch (Exception e) {

        }
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 静态字段不再持有已销毁的视图和Activity
        if (viewPager == contentView.findViewById(R.id.viewpager)) {
            allBacBanner = allBacNor = allBacNor1 = allBacNor2 = lineSnapTop = lineSnapBottom = categoryPopClose = null;
            pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = strategyBase = categoryPopBase = null;
            categoryPickRemind = floatBtnNum = floatBtnToTop = dragFloatView = null;
            floatNumCurrentView = floatNumTotalView = null;
            categoryGrid = null;
            viewPager = null;
            categoryPickPic = null;
            floatBtn = null;
            presenter = null;
        }
        // Saves "-1" to the session store and lowers the visibility flag whether or not the static
        // fields were cleared.
        SessionStore.save("-1");
        isHomeVisible = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // The same listener serves the search box, the sign-in entry and the message entry, and it
        // dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base: /*搜索框*/
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base: /*去签到*/
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base: /*消息*/
                onMsgClick();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getDragFloatLayout() {
        return dragFloatView;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public TextView getSearchRecommendView() {
        return  tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }


    /** 处理推送 */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // Nothing happens unless the intent carries both an INTENT_FROM_TYPE string and an
        // intentBean.
        if (intentFromType != null && intentBean != null) {
            switch (intentBean.getType()) {
                // Type 6 closes the category pop-up and asks the presenter to open the URL from
                // the bean.
                case 6: {
                    String url = intentBean.getUrl();

                    toggleCategoryPop(false);
                    presenter.openUrl(url);
                }
                break;
                case 13: {
                    // Type 13 jumps to page 0 without animation, then hands the same intent to the
                    // presenter's first page fragment.
                    viewPager.setCurrentItem(0, false);

                    presenter.getFragment(0).onNewIntent(intent);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The visibility changes only at exactly 0 or 1; any other value, such as 0.5, changes only
     * the alpha and leaves the current visibility as it is. Any exception, for example from a view
     * that has not been found yet, is caught and dropped.
     */
    private static void setNor1Alpha(float alpha){
        try{
            if(alpha == 1.0f){
                allBacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            }else if(alpha == 0.0f){
                allBacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            allBacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        }catch (Exception e){

        }
    }

    /**
     * Works like setNor1Alpha, but for the second overlay layer and the fourth fixed "pick" bar;
     * it is used while the category pop-up is open.
     */
    private static void setNor2Alpha(float alpha){
        try{
            if(alpha == 1.0f){
                allBacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            }else if(alpha == 0.0f){
                allBacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            allBacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        }catch (Exception e){

        }
    }

    /** 展开和收起分类悬浮窗 */
    private static void toggleCategoryPop(boolean isOpen) {
        isCategoryOpen = isOpen;
        // Opening shows the second overlay, switches to the close icon, plays the show animation
        // on the grid, and hides the floating button and the draggable ad view.
        if (isOpen) {
            setNor2Alpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.GONE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // Closing does more than reset the icon only while the pop-up is on screen. The pop-up
            // base is set to GONE when the dismiss animation ends, so it stays visible until then,
            // and categoryPopState becomes 0 straight away.
            if (categoryPopBase.isShown()) {
                setNor2Alpha(0);
                // The float ad is shown again here, since opening the pop-up hid the draggable ad
                // view.
                presenter.showFloatAd();
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                categoryPopState = 0;
            }
        }
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseView() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }
}
