/*
 * Converts sizes with the system display metrics, so no app Context is needed; also reads the
 * screen width and the status bar height in pixels.
 */
package com.zalvaren.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is absent, so the height falls back to 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
