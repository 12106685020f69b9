/*
 * Shows one full-screen button; tapping it saves STAND_IN_USER as the user id through UserUtil and
 * closes the screen, so the screen that opened it resumes with a saved user.
 */
package com.zalvaren.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalvaren.shoppingguide.util.common.UserUtil;

/**
 * Stand-in for the sign-in service (not rebuilt here): one tap stores a user, so that the
 * login-gated pages can run.
 */
public class UserLoginActivity extends Activity {

    public static final String STAND_IN_USER = "1001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("Sign in");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtil.saveUserId(UserLoginActivity.this, STAND_IN_USER);
                // Finishing right after the save returns control to whichever screen started this
                // one.
                finish();
            }
        });
        setContentView(button);
    }
}
