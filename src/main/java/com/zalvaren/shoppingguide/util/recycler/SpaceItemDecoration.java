/*
 * Adds a fixed gap below every RecyclerView item; the gap is converted from dp to pixels once,
 * when the decoration is constructed.
 */
package com.zalvaren.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvaren.shoppingguide.util.common.DensityUtil;

/**
 * 列表项之间的间距(dp)
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the gap also follows the last item and there is none
        // above the first.
        outRect.bottom = space;
    }
}
