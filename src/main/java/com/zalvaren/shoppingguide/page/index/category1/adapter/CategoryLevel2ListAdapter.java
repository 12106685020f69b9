/*
 * Binds a flat list of CategoryLevel2 rows to one RecyclerView, where each row's item_type picks
 * its layout: 4 is a title, 2 is a banner and every other value is a child cell. Binding fills
 * whichever name and picture views the chosen layout has. A tap on any row passes that row's
 * jump_type and jump_value to GlobalJumpHelper. CategoryLevel2Fragment reads getItemViewType to
 * size grid spans, so the types must stay in step with it.
 */
package com.zalvaren.shoppingguide.page.index.category1.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.zalvaren.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.zalvaren.shoppingguide.util.intent.global.JumpBean;
import com.zalvaren.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 二级分类项: 4标题 2banner 1子分类(图标和名称), 点击跳转
 */
public class CategoryLevel2ListAdapter extends RecyclerView.Adapter<CategoryLevel2ListAdapter.ItemVH> {

    private final Activity activity;
    private final List<CategoryLevel2> list;

    public CategoryLevel2ListAdapter(Activity activity, List<CategoryLevel2> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns item_type unchanged, so the same number picks the layout here and the span count
        // in the fragment.
        return list.get(position).getItem_type();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 4 or 2 falls to the child layout; a row of type 3 is drawn as a
        // child.
        int layout = viewType == 4 ? R.layout.item_category_level2_title
                : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_child;
        return new ItemVH(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemVH holder, int position) {
        final CategoryLevel2 item = list.get(position);
        // A layout may lack one of the two ids, and then the holder field is null and this step is
        // skipped.
        if (holder.name != null) {
            holder.name.setText(item.getTitle());
        }
        if (holder.pic != null) {
            ImageLoader.loadImage(activity, item.getPic(), holder.pic);
        }
        // Setting a new listener on every bind makes a recycled holder jump to the row it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalJumpHelper.handleJump(new JumpBean(item.getJump_type(), item.getJump_value()), null, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView pic;

        ItemVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_category_level2_name);
            pic = (ImageView) itemView.findViewById(R.id.img_category_level2_pic);
        }
    }
}
