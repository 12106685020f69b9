/*
 * Shows a two-line text block, a title and a subtitle, as one row of the brand page list. bindItem
 * takes the BrandTexts returned by the page state's getFragmentView and hands it to bindTitles,
 * which writes both texts. The views are attached by ButterKnife in the constructor, before any
 * bind.
 */
package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.brand.model.BrandPageState;
import com.zalvaren.shoppingguide.page.brand.model.BrandTexts;

/**
 * 两行说明文字
 *
 */
public final class BrandItemTwoInfoVH extends RecyclerView.ViewHolder {

    /**
     * 标题
     */
    @Bind(R.id.tv_brand_item_info_two_title)
    TextView tv_brand_item_info_two_title;

    /**
     * 次标题
     */
    @Bind(R.id.tv_brand_item_info_two_sub_title)
    TextView tv_brand_item_info_two_sub_title;

    private BrandPageState dataItem;
    private BrandTexts brandTwoInfo;
    private Context context;
    private Activity activity;

    public BrandItemTwoInfoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Writes an empty string where a text is null or empty, so a recycled row never keeps the
     * previous row's title or subtitle.
     */
    private void bindTitles() {
        String titleText = brandTwoInfo.getTitleText();
        if (!TextUtils.isEmpty(titleText)) {
            tv_brand_item_info_two_title.setText(titleText);
        } else {
            tv_brand_item_info_two_title.setText("");
        }

        String subText = brandTwoInfo.getSubText();
        if (!TextUtils.isEmpty(subText)) {
            tv_brand_item_info_two_sub_title.setText(subText);
        } else {
            tv_brand_item_info_two_sub_title.setText("");
        }
    }

    /**
     * Returns without touching the views when the state or its BrandTexts is null; in that case
     * the row keeps the texts it showed before.
     */
    public void bindItem(BrandPageState dataItem) {
        this.dataItem = dataItem;
        if (null != this.dataItem) {
            this.brandTwoInfo = this.dataItem.getFragmentView();
            if (null != brandTwoInfo) {
                bindTitles();
            }
        }
    }
}
