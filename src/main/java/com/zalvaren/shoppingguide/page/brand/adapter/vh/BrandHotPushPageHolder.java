package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zalvaren.shoppingguide.page.brand.bean.BrandHotPushBean;

import java.util.List;

/**
 * 品牌热推banner的一页(三个商品)
 */
public class BrandHotPushPageHolder implements Holder<List<BrandHotPushBean>> {

    public interface OnGoodsClickListener {
        void onGoodsClick(View view, BrandHotPushBean item);
    }

    private OnGoodsClickListener onGoodsClickListener;
    private LinearLayout pageView;

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    @Override
    public View createView(Context context) {
        pageView = new LinearLayout(context);
        return pageView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<BrandHotPushBean> data) {
    }
}
