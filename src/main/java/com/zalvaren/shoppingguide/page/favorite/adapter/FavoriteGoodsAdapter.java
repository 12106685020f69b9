/*
 * Adds the favorites manage mode to the shared goods list adapter. checked holds the selected
 * GoodsBean objects. GoodsBean defines no equals, so membership is by object identity, and the set
 * is emptied whenever the list is replaced or the mode changes. check, getCheckedIds and item
 * clicks change or read that set. Each bind shows the checkbox only in edit mode, and shows the
 * invalid marker for a nonzero invalid value.
 */
package com.zalvaren.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表: 失效商品带标记; 管理模式下每项带勾选框, 点击切换勾选
 */
public class FavoriteGoodsAdapter extends GoodsListAdapter {

    private final Set<GoodsBean> checked = new HashSet<>();
    private boolean editMode;

    public FavoriteGoodsAdapter(Activity activity, PageFromStat fromStat) {
        super(activity, fromStat);
    }

    @Override
    public void setData(List<GoodsBean> list) {
        checked.clear();
        super.setData(list);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        checked.clear();
        notifyDataSetChanged();
    }

    /** 勾选或取消全部(invalidOnly: 只是失效的), 返回涉及的数量 */
    public int check(boolean invalidOnly, boolean check) {
        int count = 0;
        // Walks the list inherited from GoodsListAdapter. With 5 items of which 2 are invalid,
        // check(true, true) selects those 2 and returns 2, and check(false, true) selects all and
        // returns 5.
        for (GoodsBean goods : list) {
            if (!invalidOnly || goods.getInvalid() != 0) {
                if (check) {
                    checked.add(goods);
                } else {
                    // Unchecking with invalidOnly removes only invalid items and leaves other
                    // selections in place.
                    checked.remove(goods);
                }
                count++;
            }
        }
        notifyDataSetChanged();
        return count;
    }

    public String getCheckedIds() {
        List<String> ids = new ArrayList<>();
        // Iterates the list, not the set, so the ids come out in list order.
        for (GoodsBean goods : list) {
            if (checked.contains(goods)) {
                ids.add(goods.getId());
            }
        }
        // Comma-joined. The result is an empty string when nothing is checked, which the presenter
        // treats as nothing to delete.
        return TextUtils.join(",", ids);
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsBean goods = list.get(position);
        CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox_goods);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checked.contains(goods));
        holder.itemView.findViewById(R.id.tv_goods_invalid)
                .setVisibility(goods.getInvalid() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onGoodsClick(GoodsBean goods) {
        if (!editMode) {
            super.onGoodsClick(goods);
            return;
        }
        // remove returns false when the item was not selected, so this toggles the item.
        if (!checked.remove(goods)) {
            checked.add(goods);
        }
        notifyDataSetChanged();
    }
}
