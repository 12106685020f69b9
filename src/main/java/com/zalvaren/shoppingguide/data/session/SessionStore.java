/*
 * Holds one static string; each save call overwrites the previous value.
 */
package com.zalvaren.shoppingguide.data.session;

/**
 * 当前会话的页面标记, "-1"表示首页已销毁
 */
public class SessionStore {
    private static String current;

    public static void save(String value) {
        current = value;
    }
}
