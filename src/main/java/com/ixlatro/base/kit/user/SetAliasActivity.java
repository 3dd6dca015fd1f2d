/*
 * Prefills an edit box with the friend alias of the "userId" user and saves the trimmed text
 * through ProfileViewModel.saveAlias. Success closes the screen; failure shows a toast with the
 * result message and leaves the screen open.
 */
package com.ixlatro.base.kit.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.ResourcesKit;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.ProfileViewModel;
import app.ui.binding.UiUtils;

/** Sets the alias the signed-in user gives another user ("userId"); saved, it closes. */
public class SetAliasActivity extends FragmentActivity {
    public EditText aliasInput;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        UserInfo userInfo = ChatManager.getInstance().getUserInfo(userId, false);
        aliasInput = new EditText(this);
        // A user with no known info starts with an empty box instead of failing.
        aliasInput.setText(userInfo == null ? null : userInfo.friendAlias);
        aliasInput.setHint(R.string.alias_hint);
        saveButton = new Button(this);
        saveButton.setText(ResourcesKit.Strings.save);
        saveButton.setOnClickListener(v -> new ViewModelProvider(this).get(ProfileViewModel.class)
            .saveAlias(userId, aliasInput.getText().toString().trim()).observe(this, result -> {
                if (result.isSuccess()) {
                    finish();
                } else {
                    // Unlike the name screen, the toast appends the result message, which may be
                    // null.
                    UiUtils.INSTANCE.showToast(this, getString(ResourcesKit.Strings.saveFailed) + ": " + result.getMessage());
                }
            }));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(aliasInput);
        layout.addView(saveButton);
        setContentView(layout);
    }
}
