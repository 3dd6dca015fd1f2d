/*
 * Builds an edit box prefilled with the signed-in user's display name and a save button that sends
 * a single display-name change through FriendRequestLiveData.modifyMyInfo. A successful result
 * closes the screen; a failure shows a toast with the result code and leaves it open.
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
import com.valrenex.chatim.model.ModifyMyInfoEntry;
import com.valrenex.chatim.model.ModifyMyInfoType;
import com.valrenex.chatim.remote.ChatManager;

import java.util.Collections;

import app.ui.binding.FriendRequestLiveData;
import app.ui.binding.UiUtils;

/** Changes the signed-in user's display name; saved, it closes. */
public class ChangeMyNameActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText nameInput = new EditText(this);
        // The box starts from the display name ChatManager holds locally for the signed-in user.
        nameInput.setText(ChatManager.getInstance().getUserInfo(ChatManager.getInstance().getUserId(), false).displayName);
        nameInput.setHint(R.string.my_name_hint);
        Button saveButton = new Button(this);
        saveButton.setText(ResourcesKit.Strings.save);
        // Each tap makes a fresh request and observer; the text is trimmed, but an empty name is
        // still sent.
        saveButton.setOnClickListener(v -> new ViewModelProvider(this).get(FriendRequestLiveData.class)
            .modifyMyInfo(Collections.singletonList(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, nameInput.getText().toString().trim())))
            .observe(this, result -> {
                if (result.isSuccess()) {
                    finish();
                } else {
                    // The failure toast appends the numeric result code after a colon, not the
                    // result message.
                    UiUtils.INSTANCE.showToast(this, getString(ResourcesKit.Strings.saveFailed) + ": " + result.getCode());
                }
            }));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameInput);
        layout.addView(saveButton);
        setContentView(layout);
    }
}
