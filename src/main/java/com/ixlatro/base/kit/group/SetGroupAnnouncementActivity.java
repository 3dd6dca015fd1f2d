/*
 * Edits a group announcement stored on the app server through GroupApi. The box starts empty and
 * is filled when the fetch answers; save posts the text with the signed-in user as author and
 * reports the answer through onSaved.
 */
package com.ixlatro.base.kit.group;

import com.ixlatro.base.kit.ChatUIKit;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.GroupApi;

/** The group's ("groupInfo") announcement, read from and saved on the app server. */
public class SetGroupAnnouncementActivity extends GroupTextEditActivity {
    @Override
    protected String currentText() {
        // The fetch is asynchronous, so currentText returns an empty string at once and the
        // callback fills the box later.
        ChatUIKit.getInstance().getGroupApi().fetchAnnouncement(groupInfo.target, new GroupApi.ResponseCallback() {
            @Override
            public void onSuccess(GroupAnnouncement value) {
                // A late answer is dropped once the screen is finishing, and a null text leaves
                // whatever the box holds.
                if (!isFinishing() && value.text != null) editText.setText(value.text);
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
        return "";
    }

    @Override
    protected void save(String text) {
        // Text is posted as is, including an empty string, since this screen has no empty check.
        ChatUIKit.getInstance().getGroupApi().postAnnouncement(groupInfo.target, ChatManager.getInstance().getUserId(), text, new GroupApi.ResponseCallback() {
            @Override
            public void onSuccess(GroupAnnouncement value) {
                onSaved(true);
            }

            @Override
            public void onFail(int errorCode, String message) {
                onSaved(false);
            }
        });
    }
}
