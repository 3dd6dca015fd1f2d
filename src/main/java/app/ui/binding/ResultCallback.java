/*
 * Reports success with no data, or failure with an optional code and reason.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onSuccess();
    void onFailure(@Nullable Integer code, @Nullable String reason);
}
