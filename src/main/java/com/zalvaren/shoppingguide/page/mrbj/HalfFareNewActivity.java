package com.zalvaren.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.zalvaren.shoppingguide.ui.widget.HackyViewPager;
import com.zalvaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 半价页: 每个轮次一个标签
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityView {

    private static RelativeLayout roundInfoLayout;
    private static LinearLayout contentLayout, loadingLayout;
    private static TextView roundTitleView, roundHintView;

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;

    public static RelativeLayout getRelativeLayout() {
        return roundInfoLayout;
    }

    public static LinearLayout getLinearLayout() {
        return contentLayout;
    }

    public static TextView getTitleView() {
        return roundTitleView;
    }

    public static TextView getHintView() {
        return roundHintView;
    }

    public static LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        roundInfoLayout = (RelativeLayout) findViewById(R.id.relative_half_fare_round_info);
        contentLayout = (LinearLayout) findViewById(R.id.linear_half_fare_content);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        roundTitleView = (TextView) findViewById(R.id.tv_half_fare_round_title);
        roundHintView = (TextView) findViewById(R.id.tv_half_fare_round_hint);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.half_fare_custom_tab);
        findViewById(R.id.linear_half_fare_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_half_fare_back) {
            finish();
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getFirstLinearLayout() {
        return (LinearLayout) findViewById(R.id.linear_net_error_reload);
    }

    @Override
    public LinearLayout getSecondLinearLayout() {
        return loadingLayout;
    }

    @Override
    public Button getSecondaryButton() {
        return (Button) findViewById(R.id.btn_net_error_reload);
    }

    @Override
    public RelativeLayout getTopRelativeLayout() {
        return (RelativeLayout) findViewById(R.id.relative_half_fare_top);
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
