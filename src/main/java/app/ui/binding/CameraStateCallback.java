package app.ui.binding;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跟踪状态变更的回调。
 *
 * Applications can implement this callback to listen to various
 * state event
 *
 * @see #onStateChanged(SessionState)
 */
@RequiresApi(21)
@Keep
public interface CameraStateCallback {

    /**
     * Six consecutive int codes from 0 to 5. They are compile-time constants, so code compiled
     * against them keeps the old values if these numbers change.
     */
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;

    /**
     * 回调状态更改。
     *
     * @param state 最新的状态
     */
    void onStateChanged(@NonNull SessionState state);

    /**
     * 回调错误。
     *
     *  @param error          错误码。
     *  @param message        错误描述消息。
     *  @param throwable      if any exception occurs, please set it here。
     */
    void onError(int error, @NonNull String message,
        @Nullable Throwable throwable);

    /**
     * 仅在库内部使用的源码级注解。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    @interface LibraryRequirement {

    }
}
