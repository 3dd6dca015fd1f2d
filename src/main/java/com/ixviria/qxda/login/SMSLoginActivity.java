/*
 * Shows the SMS login title as both the screen title and its only text, in a view built in code.
 */
package com.ixviria.qxda.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviria.qixunda.im.R;

/** Login with an SMS code (LoginActivity's other way in); the app server has no SMS code calls yet. */
public class SMSLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sms_login_title);
        TextView text = new TextView(this);
        text.setText(R.string.sms_login_title);
        setContentView(text);
    }
}
