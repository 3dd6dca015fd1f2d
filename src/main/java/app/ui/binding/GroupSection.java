/*
 * Binds the groups header row in the contact list, which has no data of its own to show.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The groups header. */
public class GroupSection extends SectionItem<GroupSectionBinder> {
    public GroupSection(Fragment fragment, SimpleContactAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void bind(GroupSectionBinder value) {
    }
}
