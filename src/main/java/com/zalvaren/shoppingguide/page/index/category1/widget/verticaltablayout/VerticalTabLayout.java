/*
 * Builds one TabView per adapter entry in a vertical LinearLayout inside the scroll view and
 * tracks which tab is selected. A tap on a tab, or a call to setTabSelected, marks that tab and
 * scrolls until it fully shows. It then tells listeners whether the tab was newly selected or
 * selected again. setTabAdapter rebuilds all tabs and selects the first one without notifying
 * anyone.
 */
package com.zalvaren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** Vertically scrolling column of {@link TabView}s, one per entry of a {@link TabAdapter}. */
public class VerticalTabLayout extends ScrollView {

    public interface TabAdapter {
        int getCount();

        String getTitle(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<OnTabSelectedListener>();
    /**
     * Pixel height given to each tab when it is created; changing it later leaves existing tabs
     * alone.
     */
    private int tabHeight;
    /**
     * -1 means no tab is selected, so the first selection never counts as a reselect.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 45 dp rounded to pixels: density 2.0 gives 90.
        tabHeight = (int) (45 * getResources().getDisplayMetrics().density + 0.5f);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so every tab goes into this container.
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Height of the tabs that setTabAdapter makes. */
    public void setTabHeight(int px) {
        tabHeight = px;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabContainer.removeAllViews();
        selectedPosition = -1;
        // A null adapter leaves an empty column.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Marks the first tab silently; with no tabs, the range check in selectTab makes this do
        // nothing.
        selectTab(0, false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        selectTab(position, true);
    }

    private void selectTab(int position, boolean notify) {
        // Out-of-range positions, including any call while there are no tabs, are ignored and the
        // selection stays unchanged.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        boolean reselected = position == selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == position);
        }
        TabView tab = (TabView) tabContainer.getChildAt(position);
        scrollToTab(tab);
        if (!notify) {
            return;
        }
        // Iterates over a copy, so a listener may add another listener during the callback without
        // breaking the loop.
        for (OnTabSelectedListener listener : new ArrayList<OnTabSelectedListener>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    /** Scrolls just enough for the whole tab to show. */
    private void scrollToTab(View tab) {
        int top = tab.getTop();
        int bottom = tab.getBottom();
        // Example: a tab spans 180 to 270 with scroll at 0 and height 200; its bottom is hidden,
        // so the view scrolls to 70 and lines the tab's bottom up with its own.
        if (top < getScrollY()) {
            smoothScrollTo(0, top);
        } else if (bottom > getScrollY() + getHeight()) {
            smoothScrollTo(0, bottom - getHeight());
        }
    }
}
