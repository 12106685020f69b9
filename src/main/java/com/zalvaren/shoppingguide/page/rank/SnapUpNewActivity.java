/*
 * An activity that hosts the tabbed snap-up pages. Its presenter builds the tabs from the view
 * pager and tab layout handed out through SnapUpNewView. onCreate also saves the view pager and
 * the floating-button views in static fields. SnapUpListFragment reads those fields through the
 * static getters, and onDestroy clears them only while they still belong to this activity.
 * initView inflates a custom tab layout into the bound tab frame, reads the title extra and asks
 * the presenter to build the tabs. presenter must therefore be set by initPresenter before
 * initView runs.
 */
package com.zalvaren.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.zalvaren.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalvaren.shoppingguide.util.statistics.PageStatistics;
import com.zalvaren.shoppingguide.util.intent.IntentUtil;

public class SnapUpNewActivity extends BaseFgActivity implements
        SnapUpNewView{

    private CustomTabLayout tabLayout;
    private SnapUpActivityPresenter presenter;

    /**
     * Public and static, so every instance shares it. Each onCreate overwrites it, and onDestroy
     * clears it only if it still holds this activity's view.
     */
    public static HackyViewPager viewPager;

    /**
     * These follow the same rule as viewPager. They stay null until an activity has run onCreate,
     * and fragments read them through the static getters below.
     */
    private static TextView currentNumText, totalNumText;
    private static LinearLayout numLayout, toTopLayout;
    private static RelativeLayout floatBtnLayout;

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.tab)
    FrameLayout tab;

    public static RelativeLayout getFloatBtnLayout(){
        return floatBtnLayout;
    }

    public static LinearLayout getNumLayout(){
        return numLayout;
    }

    public static TextView getCurrentNumView(){
        return currentNumText;
    }

    public static TextView getTotalNumView(){
        return totalNumText;
    }

    public static LinearLayout getToTopLayout(){
        return toTopLayout;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //自定义Tab标题文字的布局
        tab.addView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // The cast expects custom_smart_text_tab in the inflated layout to be a CustomTabLayout.
        tabLayout = (CustomTabLayout)tab.findViewById(R.id.custom_smart_text_tab);
        //Tab标题文字的属性设置
        tabLayout.setTabTextSize(15.0F, 15.0F);

        // This replaces the default "Title" with the intent extra, and becomes null when the extra
        // is missing.
        title = intent.getStringExtra("intent_title");

        presenter.initTabs();

        // This activity is the click listener, and onClick acts only on the back area's id.
        linear_snap_up_back.setOnClickListener(this);

        setNetErrorClickListener();
    }

    @Override
    public LinearLayout getErrorLayout(){
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton(){
        return btnErrorReload;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    private String title = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks with any other id fall through and do nothing.
        switch (v.getId()){
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null unless super.onCreate has already set a content view that
        // contains these ids.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭后不再持有本页的控件; 之后打开的页面已换上自己的控件时不动
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            currentNumText = totalNumText = null;
            numLayout = toTopLayout = null;
            floatBtnLayout = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*页面统计*/
        PageStatistics.pageStart(getApplicationContext(), "");
    }

    @Override
    protected void initListener() {

    }

    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetworkSettings(SnapUpNewActivity.this);
            }
        });
    }

    /**
     * finish() ends the activity, and onDestroy then clears the static views if this activity
     * still owns them.
     */
    public void closeActivity() {
        finish();
    }
}
