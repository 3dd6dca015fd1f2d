/*
 * Shows a dialog fragment with one call, tagged with its class's simple name so findFragmentByTag
 * can find it; two dialogs of one class share that tag.
 */
package app.ui.binding;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The base of the app's dialog fragments that build their own dialog and view. */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Shows the dialog under its class name as tag. */
    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
