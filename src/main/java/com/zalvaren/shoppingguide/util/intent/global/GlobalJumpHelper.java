/*
 * Turns a server-given jump into a started screen. The jump type picks the target, and the jump
 * value supplies its argument: a URL, a goods id or a title. The page source statistics are passed
 * on only for goods details. Unknown types start nothing and are only logged.
 */
package com.zalvaren.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.zalvaren.shoppingguide.page.rank.SnapUpNewActivity;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.intent.GoodsDetailIntent;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

/**
 * 全局跳转: 1网页 2商品详情 3抢购 4半价
 */
public class GlobalJumpHelper {

    public static void handleJump(JumpBean jump, PageFromStat pageFromStat, Activity activity) {
        // A null jump starts nothing and logs nothing.
        if (jump == null) {
            return;
        }
        switch (jump.getJump_type()) {
            case 1:
                // Type 1 leaves the app: the value is parsed as a URI and handed to whatever
                // handles ACTION_VIEW for it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getJump_value())));
                break;
            // The braces limit goodsDetailBean to this case.
            case 2: {
                IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                // The value becomes the goods id as a string, without parsing.
                goodsDetailBean.setId(jump.getJump_value());
                goodsDetailBean.setIntentFromStat(pageFromStat);
                GoodsDetailIntent.openGoodsDetail(activity, goodsDetailBean);
            }
            break;
            case 3:
                activity.startActivity(new Intent(activity, SnapUpNewActivity.class).putExtra("intent_title", jump.getJump_value()));
                break;
            case 4:
                // Type 4 ignores the jump value.
                activity.startActivity(new Intent(activity, HalfFareNewActivity.class));
                break;
            default:
                LogUtil.error("GlobalJumpHelper-unknown jump type-->" + jump.getJump_type());
                break;
        }
    }
}
