/*
 * Checks how GlobalJumpHelper.handleJump turns a JumpBean's type and value into the next started
 * activity. Type 1 views the value as a URL, type 2 opens goods detail with the value as id, type
 * 3 opens the snap-up page with the value as title, type 4 opens the half-fare page, and type 9
 * starts nothing.
 */
package com.zalvaren.shoppingguide.util.intent.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.page.detail.GoodsDetailActivity;
import com.zalvaren.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.zalvaren.shoppingguide.page.rank.SnapUpNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalJumpHelperTest {

    /**
     * A plain Activity serves as the context; its Robolectric shadow records the intents it
     * starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * sees only what this jump started.
     */
    private Intent jump(int type, String value) {
        GlobalJumpHelper.handleJump(new JumpBean(type, value), null, activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachJumpTypeOpensItsPage() {
        Intent web = jump(1, "https://guide.example/a");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://guide.example/a", web.getDataString());

        Intent detail = jump(2, "42");
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", ((IntentGoodsDetailBean) detail.getSerializableExtra("intent_goods")).getId());

        Intent snapUp = jump(3, "Deals");
        assertEquals(SnapUpNewActivity.class.getName(), snapUp.getComponent().getClassName());
        assertEquals("Deals", snapUp.getStringExtra("intent_title"));

        assertEquals(HalfFareNewActivity.class.getName(), jump(4, "").getComponent().getClassName());
        // The queue is empty after the earlier calls, so null here means type 9 started no
        // activity.
        assertNull(jump(9, ""));
    }
}
