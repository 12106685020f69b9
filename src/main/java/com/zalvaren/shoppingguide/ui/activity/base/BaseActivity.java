package com.zalvaren.shoppingguide.ui.activity.base;

import android.app.Activity;

/**
 * Activity基类(仅作类型)
 */
public abstract class BaseActivity extends Activity {
}
