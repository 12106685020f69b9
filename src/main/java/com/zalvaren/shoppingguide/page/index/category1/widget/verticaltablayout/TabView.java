/*
 * Builds a centred text tab with side padding, whose text and background colours switch with its
 * selected state.
 */
package com.zalvaren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** One tab of {@link VerticalTabLayout}: its colours follow its selected state. */
public class TabView extends TextView {

    private static final int TEXT_SELECTED = 0xFFFF4B4B;
    private static final int TEXT_NORMAL = 0xFF666666;
    private static final int BACKGROUND_SELECTED = Color.WHITE;
    private static final int BACKGROUND_NORMAL = 0xFFF5F5F5;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Eight density-independent pixels rounded to the nearest pixel: density 2.0 gives 16 and
        // density 1.5 gives 12.
        int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        // Applies the unselected colours at once, since the override below is the only place that
        // sets them.
        setSelected(false);
    }

    public TabView setTitle(String title) {
        setText(title);
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
        setBackgroundColor(selected ? BACKGROUND_SELECTED : BACKGROUND_NORMAL);
    }
}
