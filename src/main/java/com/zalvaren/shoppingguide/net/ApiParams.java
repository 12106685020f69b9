/*
 * Builds the query map sent with every request. Callers Base64-encode each value themselves
 * through encode, then pass the map to build, which turns the values into strings and adds the
 * user entry.
 */
package com.zalvaren.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import com.zalvaren.shoppingguide.util.common.UserUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数: 每个值按协议Base64编码; 登录后带上用户(user)
 */
public class ApiParams {

    /**
     * Encodes the UTF-8 bytes without line breaks, so a long value stays in one query value. value
     * must not be null, because getBytes is called on it.
     */
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static Map<String, String> build(Map<String, Object> map, Context context) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Values are converted to text as given and are not encoded here. A null value becomes
            // the text "null".
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (UserUtil.isLogin(context)) {
            // Put in last, so it replaces any "user" entry the caller supplied.
            params.put("user", encode(UserUtil.getUserId(context)));
        }
        return params;
    }
}
