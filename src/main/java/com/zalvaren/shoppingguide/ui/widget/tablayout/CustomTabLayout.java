/*
 * Builds one single-line TextView per page of the attached ViewPager inside a horizontally
 * scrolling LinearLayout. Tapping a tab sets the pager's current item; the pager's page-selected
 * callback then calls selectTab, which restyles every tab and scrolls the strip. Colour comes from
 * one ColorStateList keyed on the selected state, while text sizes are switched per tab.
 * setViewPager must follow the pager getting its adapter, because tabs are built only then.
 */
package com.zalvaren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Horizontally scrolling strip of text tabs, one per page of a ViewPager. */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFFFF4B4B;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final LinearLayout tabsContainer;
    private final int tabPadding;
    private final ColorStateList tabTextColors;
    private ViewPager viewPager;
    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    private int scrollOffset;
    private int selectedPosition;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // 布局里的android:textColor(选中/未选中)可换掉默认颜色, 例如红色顶栏上的标签
        int colors = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0);
        // Without that attribute, the default list maps the selected state to COLOR_SELECTED and
        // every other state to COLOR_NORMAL.
        tabTextColors = colors != 0 ? ContextCompat.getColorStateList(context, colors) : new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{COLOR_SELECTED, COLOR_NORMAL});
        // 12dp converted to pixels and rounded, e.g. 36 px at density 3.0 (36.5 truncated).
        tabPadding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks the previous pager, so two pagers never both drive this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Highlights the page already shown at once, since no page-selected event fires for it.
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabStyles();
    }

    public void setScrollOffset(int offsetPx) {
        // Takes effect on the next selection; the current scroll is left as it is.
        scrollOffset = offsetPx;
    }

    private void selectTab(int position) {
        selectedPosition = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls to the tab's left edge plus scrollOffset; e.g. a tab at 300 px with offset
            // -100 ends 100 px from the strip's left. With no tab at that position, the tabs are
            // only restyled.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            // Every tab gets the same state list; the setSelected call above decides which colour
            // each one shows.
            tab.setTextColor(tabTextColors);
        }
    }
}
