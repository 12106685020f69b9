package com.zalvaren.shoppingguide.page.personal.msg;

import com.zalvaren.shoppingguide.ui.activity.base.StandInActivity;

/**
 * Stand-in for the message screen (outside this slice).
 */
public class MessageActivity extends StandInActivity {
}
