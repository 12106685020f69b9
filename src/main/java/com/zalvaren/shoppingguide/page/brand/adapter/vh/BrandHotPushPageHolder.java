/*
 * One page of a ConvenientBanner that shows brand hot-push goods side by side. createView makes an
 * empty horizontal LinearLayout and keeps it in pageView, so UpdateUI only works after createView.
 * Each UpdateUI call rebuilds one card per bean: picture, short title, optional selling-point
 * text, and price with a ¥ sign. Every card forwards its click, with its bean, to the listener set
 * through setOnGoodsClickListener.
 */
package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.zalvaren.shoppingguide.util.picload.ImageLoader;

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
        // 不满三个时保持三等分的宽度
        pageView.setWeightSum(3);
        return pageView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<BrandHotPushBean> data) {
        // Clears the cards from any earlier bind so repeated calls don't stack cards.
        pageView.removeAllViews();
        for (final BrandHotPushBean bean : data) {
            View goodsView = LayoutInflater.from(context).inflate(R.layout.item_brand_hot_push, pageView, false);
            ImageLoader.loadImage(context, bean.getPic(), (ImageView) goodsView.findViewById(R.id.img_brand_hot_push_pic));
            ((TextView) goodsView.findViewById(R.id.tv_brand_hot_push_title)).setText(bean.getDtitle());
            TextView sellDear = (TextView) goodsView.findViewById(R.id.tv_brand_hot_push_sell_dear);
            sellDear.setText(bean.getSellDear());
            // GONE rather than INVISIBLE, so a hidden selling point takes no space inside the
            // card.
            sellDear.setVisibility(bean.isShowSellPoint() ? View.VISIBLE : View.GONE);
            ((TextView) goodsView.findViewById(R.id.tv_brand_hot_push_price)).setText("¥" + bean.getPrice());
            goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so it must be set before any
                    // card is tapped.
                    onGoodsClickListener.onGoodsClick(v, bean);
                }
            });
            pageView.addView(goodsView);
        }
    }
}
