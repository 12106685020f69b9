/*
 * Lets vertical drags drive ViewPager's horizontal paging: touch events are rescaled with x and y
 * swapped before the parent class reads them.
 */
package com.zalvaren.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that pages vertically: touch events have their x and y swapped (scaled to the view
 * size) before the horizontal ViewPager sees them. Pair it with {@link VerticalPageTransformer}.
 */
public class XVerticalViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public XVerticalViewPager(Context context) {
        super(context);
    }

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Swaps x and y in place; calling it twice gives back the original event. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // With width 1000 and height 2000, a touch at (100, 400) becomes (200, 200), and swapping
        // that again gives back (100, 400).
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // children get the event as it was
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the swapped event goes straight to the pager's own dragging logic.
        return super.onTouchEvent(swapXY(ev));
    }
}
