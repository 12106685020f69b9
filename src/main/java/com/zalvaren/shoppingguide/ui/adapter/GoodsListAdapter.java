/*
 * Binds GoodsBean items into item_goods rows and opens the goods detail screen when a row is
 * tapped. setData swaps the whole list and redraws every row. onGoodsClick copies the id, picture
 * and title, together with the page-source stat, into an IntentGoodsDetailBean for
 * GoodsDetailIntent. Subclasses can reach activity and list and can override onGoodsClick.
 */
package com.zalvaren.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.util.intent.GoodsDetailIntent;
import com.zalvaren.shoppingguide.util.picload.ImageLoader;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表(图片、标题、价格), 点击打开商品详情
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsVH> {

    protected final Activity activity;
    private final PageFromStat fromStat;
    /**
     * Starts empty, so getItemCount returns 0 before any setData call.
     */
    protected List<GoodsBean> list = new ArrayList<>();

    public GoodsListAdapter(Activity activity, PageFromStat fromStat) {
        this.activity = activity;
        this.fromStat = fromStat;
    }

    public void setData(List<GoodsBean> list) {
        this.list = list;
        // notifyDataSetChanged redraws all rows, because the whole list may differ from the last
        // one.
        notifyDataSetChanged();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        // goods is final so that the click listener captures this row's item; a recycled holder
        // gets a fresh listener on its next bind.
        final GoodsBean goods = list.get(position);
        ImageLoader.loadImage(activity, goods.getPic(), holder.pic);
        holder.title.setText(goods.getTitle());
        // The price is shown after ¥, e.g. 9.9 becomes ¥9.9.
        holder.price.setText("¥" + goods.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodsClick(goods);
            }
        });
    }

    protected void onGoodsClick(GoodsBean goods) {
        IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
        goodsDetailBean.setId(goods.getId());
        goodsDetailBean.setImage(goods.getPic());
        goodsDetailBean.setGoodsName(goods.getTitle());
        // The adapter's fromStat goes with every detail request this adapter makes.
        goodsDetailBean.setIntentFromStat(fromStat);
        GoodsDetailIntent.openGoodsDetail(activity, goodsDetailBean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GoodsVH extends RecyclerView.ViewHolder {
        public final ImageView pic;
        public final TextView title, price;

        GoodsVH(View itemView) {
            super(itemView);
            // Looked up once per holder, so binds avoid repeated findViewById calls.
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
