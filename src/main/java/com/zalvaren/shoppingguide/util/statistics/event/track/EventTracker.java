/*
 * Records a tracked event by writing its type, name and properties as one debug line through
 * LogUtil.
 */
package com.zalvaren.shoppingguide.util.statistics.event.track;

import android.content.Context;

import com.zalvaren.shoppingguide.util.common.LogUtil;

import java.util.Properties;

/**
 * Stand-in for the event tracking service (not rebuilt here): events are only logged.
 */
public class EventTracker {

    public static void track(Context context, String eventType, String eventName, Properties properties) {
        // Properties prints in its Hashtable form, such as {key=value}, and a null prints as
        // "null".
        LogUtil.debug("EventTracker-track-->" + eventType + "," + eventName + "," + properties);
    }
}
