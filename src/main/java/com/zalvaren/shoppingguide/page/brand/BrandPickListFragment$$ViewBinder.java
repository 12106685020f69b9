package com.zalvaren.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Each field's view is looked up by id. findRequiredView throws if the layout lacks that id, and
 * castView throws on a type mismatch. The quoted text names the field in the error.
 */
public class BrandPickListFragment$$ViewBinder<T extends BrandPickListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.img_brand_bac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id
                .img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'");
        target.recycler_brand_bac = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id
                .recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac,
                "field 'recycler_brand_bac'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field " +
                "'mSwipeToLoadLayout'");
        // SwipeToLoadLayout looks for its content child under swipe_target, so the list keeps that
        // id.
        target.recyclerList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id
                .swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field " +
                "'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting,
                "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id
                .btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Every field set in bind is nulled here. The two lists must stay in step when fields are
     * added or removed.
     */
    @Override
    public void unbind(T target) {
        target.img_brand_bac = null;
        target.recycler_brand_bac = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerList = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
    }
}
