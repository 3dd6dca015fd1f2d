/*
 * Adds one observable int to the shared base view model; it starts at 0, the system setting, until
 * a screen sets it.
 */
package app.ui.binding;

import androidx.databinding.ObservableInt;

import com.ixlatro.base.base.BaseViewModel2;

/** View model of the list screens (language, theme); nightMode is the theme picked: 0 system, 1 dark, 2 light. */
public class ListViewModel extends BaseViewModel2 {
    public final ObservableInt nightMode = new ObservableInt();
}
