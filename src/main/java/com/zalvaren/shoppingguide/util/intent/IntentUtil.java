/*
 * Starts screens outside the goods flow: the system wireless settings and the search page.
 */
package com.zalvaren.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.page.search.SearchActivity;

public class IntentUtil {

    /** 打开系统网络设置 */
    public static void openNetworkSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /** 打开搜索页 */
    public static void startSearch(Context context, String fromType, Goods_Search_Hot_New keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Both extras go under fixed keys; the keyword object travels as an extra that tests read
        // back with getSerializableExtra on "intent_search_keyword", so any receiver has to use
        // the same keys.
        intent.putExtra("intent_search_from", fromType);
        intent.putExtra("intent_search_keyword", keyword);
        context.startActivity(intent);
    }
}
