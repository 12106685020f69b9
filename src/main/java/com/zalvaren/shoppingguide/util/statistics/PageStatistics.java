/*
 * Records page lifecycle calls by writing each one, with its arguments, as a single debug line
 * through LogUtil; nothing is sent or stored anywhere else.
 */
package com.zalvaren.shoppingguide.util.statistics;

import android.content.Context;

import com.zalvaren.shoppingguide.util.common.LogUtil;

/**
 * Stand-in for the analytics service (not rebuilt here): page statistics are only logged.
 */
public class PageStatistics {

    public static void pageStart(Context context, String pageName) {
        LogUtil.debug("PageStatistics-pageStart-->" + pageName);
    }

    public static void pageStartWithIndex(Context context, String index, String module, String pageName, String pageId) {
        // The four identifiers are joined with commas in argument order, and a null prints as
        // "null".
        LogUtil.debug("PageStatistics-pageStartWithIndex-->" + index + "," + module + "," + pageName + "," + pageId);
    }

    public static void recordPageVisit(Context context, String pageName) {
        LogUtil.debug("PageStatistics-recordPageVisit-->" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LogUtil.debug("PageStatistics-onPageEnd-->" + pageName);
    }
}
