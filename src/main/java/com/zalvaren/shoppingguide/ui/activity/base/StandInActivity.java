/*
 * Builds a TextView holding the concrete class's simple name followed by describe() and makes it
 * the whole screen; subclasses override describe to show their own details.
 */
package com.zalvaren.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Base of the stand-in screens that lie outside this app's slice: each shows its name and what it
 * was opened with, nothing more.
 */
public abstract class StandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getClass().getSimpleName() + "\n" + describe());
        setContentView(text);
    }

    protected String describe() {
        Bundle extras = getIntent().getExtras();
        StringBuilder builder = new StringBuilder();
        // With no extras only the class name shows; otherwise each extra becomes one "key: value"
        // line, e.g. "id: 7".
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        return builder.toString();
    }
}
