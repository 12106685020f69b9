/*
 * Makes a ViewPager page move up and down instead of sideways.
 */
package com.zalvaren.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Cancels the horizontal slide of a ViewPager page and slides it vertically instead. */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page away are made invisible.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            // For position 0.5 the page is pulled back half its width, undoing the pager's
            // sideways offset, and pushed down half its height.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }
}
