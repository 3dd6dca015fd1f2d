/*
 * Static data binding adapters. "enabled" calls View.setEnabled, and "onClick" wraps a Kotlin
 * no-argument function in a click listener; a null function clears the listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The enabled state and click action the receive-file layout binds. */
public final class ViewBindingAdapter {

    @BindingAdapter("enabled")
    public static void setEnabled(@NonNull View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter("onClick")
    public static void setOnClick(@NonNull View view, Function0<Unit> action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }
}
