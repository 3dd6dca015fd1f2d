/*
 * Edits the user's remark for the group, starting from groupInfo.remark and saving through
 * GroupViewModel.setGroupRemark.
 */
package com.ixlatro.base.kit.group;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.GroupViewModel;

/** The user's own remark for the group ("groupInfo"), kept by the IM server. */
public class SetGroupRemarkActivity extends GroupTextEditActivity {
    @Override
    protected String currentText() {
        return groupInfo.remark;
    }

    @Override
    protected void save(String text) {
        // Empty text is sent too, unlike the name screen.
        new ViewModelProvider(this).get(GroupViewModel.class).setGroupRemark(groupInfo.target, text).observe(this, this::onSaved);
    }
}
