/*
 * Shows the mobile number that arrives in the "mobile_key" extra under the deletion title, in one
 * plain text view.
 */
package com.ixviria.qxda.im.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviria.qixunda.im.R;

/** Account deletion for the number LoginActivity passes ("mobile_key"); the app server has no deletion call yet. */
public class DeleteAccountActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.delete_account_title);
        TextView text = new TextView(this);
        // An intent without that extra gives null, and the text view then shows nothing.
        text.setText(getIntent().getStringExtra("mobile_key"));
        setContentView(text);
    }
}
