/*
 * Fills the eight view fields of a BrandPickListFragment by looking up each resource id in the
 * source and casting the result to the field's type, and nulls the same eight fields on unbind.
 * The quoted field names are the descriptions Butter Knife reports when a required view is
 * missing. The list field is found under the swipe_target id rather than an id named after it.
 */
package com.zalvaren.shoppingguide.page.brand;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;

public class BrandPickListFragment$$ViewBinder<T extends BrandPickListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so an id missing from the source layout makes binding
     * fail with that field's description instead of leaving the field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.img_brand_bac = finder.castView(finder.findRequiredView(source, R.id
                .img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'");
        target.recycler_brand_bac = finder.castView(finder.findRequiredView(source, R.id
                .recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac,
                "field 'recycler_brand_bac'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id
                .swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field " +
                "'mSwipeToLoadLayout'");
        target.recyclerList = finder.castView(finder.findRequiredView(source, R.id
                .swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id
                .linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field " +
                "'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id
                .tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting,
                "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id
                .btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id
                .linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Clears exactly the fields bind set, so the fragment stops referring to views from a
     * destroyed layout.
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
