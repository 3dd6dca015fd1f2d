package app.ui.binding;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.DateSelector;

import java.util.LinkedHashSet;

/**
 * Base {@link Fragment} holding selection listeners.
 *
 * @param <S> The type of selection, as defined by the associated {@link DateSelector}.
 */
public abstract class DateSelectorFragment<S> extends Fragment {
    /**
     * Insertion order is kept and duplicates are rejected, so each listener is registered once and
     * notified in the order added.
     */
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    /**
     * Returns false when the listener was already present.
     */
    public boolean addListener(OnSelectionChangedListener<S> onSelectionChangedListener) {
        return listeners.add(onSelectionChangedListener);
    }

    public boolean removeListener(OnSelectionChangedListener<S> onSelectionChangedListener) {
        return listeners.remove(onSelectionChangedListener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public abstract DateSelector<S> getDateSelector();
}
