/*
 * RecyclerView adapter over BrandPageState rows that picks one of two holder layouts for each row.
 * Rows with a non-null getItem get the recommend card, which also receives the page-source stat
 * for its clicks. All other rows get the two-info holder. The presenter swaps the whole list
 * through setData, which redraws every row.
 */
package com.zalvaren.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.brand.adapter.vh.BrandItemRecommendVH;
import com.zalvaren.shoppingguide.page.brand.adapter.vh.BrandItemTwoInfoVH;
import com.zalvaren.shoppingguide.page.brand.model.BrandPageState;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表: 说明文字行(fragmentView)和品牌卡片(item)
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TWO_INFO = 0;
    private static final int TYPE_RECOMMEND = 1;

    private final Activity activity;
    private final PageFromStat fromStat;
    /**
     * Starts empty, so getItemCount is 0 before the first response arrives.
     */
    private List<BrandPageState> list = new ArrayList<>();

    public BrandListAdapter(Activity activity, PageFromStat fromStat) {
        this.activity = activity;
        this.fromStat = fromStat;
    }

    public void setData(List<BrandPageState> list) {
        // Holds the caller's list by reference. It must not be null, because getItemCount calls
        // size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A row with getItem set uses the recommend layout. For example, a row with item == null
        // renders as two-info.
        return list.get(position).getItem() != null ? TYPE_RECOMMEND : TYPE_TWO_INFO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_RECOMMEND) {
            return new BrandItemRecommendVH(inflater.inflate(R.layout.item_brand_recommend, parent, false), activity, fromStat);
        }
        return new BrandItemTwoInfoVH(inflater.inflate(R.layout.item_brand_two_info, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on viewType. The two agree because
        // onCreateViewHolder creates BrandItemRecommendVH only for TYPE_RECOMMEND. The recommend
        // holder also gets the row position.
        if (holder instanceof BrandItemRecommendVH) {
            ((BrandItemRecommendVH) holder).bindItem(list.get(position), position);
        } else {
            ((BrandItemTwoInfoVH) holder).bindItem(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
