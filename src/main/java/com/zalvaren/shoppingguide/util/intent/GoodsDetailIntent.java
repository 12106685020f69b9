/*
 * Opens the goods detail screen and hands it the goods description under the "intent_goods" extra,
 * which tests read back with getSerializableExtra.
 */
package com.zalvaren.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailIntent {

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean goodsDetailBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intent_goods", goodsDetailBean);
        activity.startActivity(intent);
    }
}
