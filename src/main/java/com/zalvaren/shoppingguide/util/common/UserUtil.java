/*
 * Keeps the logged-in user's id in the private "user" preferences; the user counts as logged in
 * when a non-empty id is stored.
 */
package com.zalvaren.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * 登录用户(保存在SharedPreferences)
 */
public class UserUtil {
    private static final String PREFS = "user";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        // Returns null until saveUserId has run.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user_id", null);
    }

    public static void saveUserId(Context context, String userId) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isLogin call right after sees the new id.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
    }
}
