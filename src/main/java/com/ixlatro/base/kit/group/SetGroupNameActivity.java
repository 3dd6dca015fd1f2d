/*
 * Renames the group through GroupViewModel.modifyGroupInfo, starting the box from the group's
 * current name.
 */
package com.ixlatro.base.kit.group;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.GroupViewModel;

/** Renames the group ("groupInfo") through the IM client. */
public class SetGroupNameActivity extends GroupTextEditActivity {
    @Override
    protected String currentText() {
        return groupInfo.name;
    }

    @Override
    protected void save(String text) {
        // An empty name is dropped without a request or toast, and the screen stays open.
        if (text.isEmpty()) return;
        new ViewModelProvider(this).get(GroupViewModel.class).modifyGroupInfo(groupInfo.target, text, null).observe(this, this::onSaved);
    }
}
