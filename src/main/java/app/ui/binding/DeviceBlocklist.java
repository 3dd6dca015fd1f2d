/*
 * Flags a fixed set of devices as a camera quirk: the check lowercases Build.DEVICE and looks it
 * up in a three-name set, without reading the characteristics argument.
 */
package app.ui.binding;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class DeviceBlocklist implements Quirk {

    public static final Set<String> BLOCKED_DEVICES = new HashSet<>(Arrays.asList(
            "heroqltevzw", "heroqltetmo", "k61v1_basic_ref"
    ));

    public static boolean isBlockedDevice(@NonNull CameraCharacteristicsCompat characteristics) {
        // Locale.US keeps the lowercasing the same whatever the device's default locale is, so
        // every entry in the set must be stored lowercase to match.
        return BLOCKED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
