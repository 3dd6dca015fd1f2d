/*
 * Sets a Toolbar's title and navigation icon from resource ids and wires its navigation click in
 * one adapter. The click listener forwards to invokeAction, which runs the bound action and
 * ignores the clicked view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarAdapters {

    @BindingAdapter(value = {"title", "icon", "navigationClick"}, requireAll = false)
    public static final void bindToolbar(@NonNull Toolbar toolbar, int title, int icon, @NonNull Function0<Unit> action) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(icon);
        // This replaces any navigation listener set before.
        toolbar.setNavigationOnClickListener(
                view -> invokeAction(action, view)
        );
    }

    public static final void invokeAction(Function0 action, View view) {
        action.invoke();
    }
}
