/*
 * Binds the seven views that SnapUpNewActivity declares with @Bind: the back area, the title text
 * and image, the network-error layout, its settings text, its reload button and the tab frame.
 * Each one is found in the source by id and cast to the field's type. unbind sets the same seven
 * fields to null. findRequiredView fails with the quoted field name when an id is missing.
 */
package com.zalvaren.shoppingguide.page.rank;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // These fields use the same underscore names as their ids, while the error views keep the
        // fragment's field names.
        target.linear_snap_up_back =
                finder.castView(finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'"), R.id.linear_snap_up_back,
                        "field 'linear_snap_up_back'");
        target.tv_snap_up_new_title =
                finder.castView(finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'"), R.id.tv_snap_up_new_title,
                        "field 'tv_snap_up_new_title'");
        target.img_snap_up_new_title =
                finder.castView(finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'"), R.id.img_snap_up_new_title,
                        "field 'img_snap_up_new_title'");

        target.linearErrorReload =
                finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload,
                        "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting =
                finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"),
                        R.id.tv_net_error_go_net_setting,
                        "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload =
                finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload,
                        "field 'btnErrorReload'");
        // The tab frame is bound as an empty container. initView inflates the custom tab layout
        // into it later, so that inner layout is not bound here.
        target.tab =
                finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab,
                        "field 'tab'");
    }

    /**
     * The static view pager and floating-button fields are looked up in onCreate, not here, so
     * unbind leaves them alone.
     */
    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;

        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.tab = null;
    }
}
