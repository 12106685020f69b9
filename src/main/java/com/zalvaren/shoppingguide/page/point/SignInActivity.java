package com.zalvaren.shoppingguide.page.point;

import com.zalvaren.shoppingguide.ui.activity.base.StandInActivity;

/**
 * Stand-in for the daily sign-in (points) screen (outside this slice).
 */
public class SignInActivity extends StandInActivity {
}
