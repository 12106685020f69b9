/*
 * Encodes event names by calling ApiParams.encode, so they match the request parameter encoding.
 */
package com.zalvaren.shoppingguide.util.statistics.event.track;

import com.zalvaren.shoppingguide.net.ApiParams;

/**
 * 事件名编码(与接口参数同一编码)
 */
public class EventCodec {

    public static String encode(String eventName) {
        return ApiParams.encode(eventName);
    }
}
