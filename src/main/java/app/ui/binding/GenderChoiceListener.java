/*
 * Passes the row picked in the gender dialog to the owning profile fragment as a numeric gender
 * code.
 */
package app.ui.binding;

import android.view.View;

public class GenderChoiceListener implements ChoiceDialog.OnItemSelectListener {
    public final UserProfileFragment fragment;


    public GenderChoiceListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemSelect(ChoiceDialog dialog, View itemView, int index, CharSequence text) {
        // Row 0 becomes code 2 and any other row 1, the reverse of how onGenderClick preselects a
        // row.
        fragment.updateGender(index == 0 ? 2 : 1);
        return true;
    }
}
