/*
 * Declares a mutable option store on top of the CameraX Config interface: reading one option's
 * value, writing a value under an explicit priority, and writing a value without one.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Config;

@RequiresApi(21)
public interface KeyValueStore extends Config {
    @Nullable
    <ValueT> ValueT getValue(@NonNull Config.Option<ValueT> key);

    <ValueT> void putValueIn(@NonNull Config.Option<ValueT> key, @NonNull Config.OptionPriority priority, @Nullable ValueT value);

    <ValueT> void setValue(@NonNull Config.Option<ValueT> key, @Nullable ValueT value);
}
