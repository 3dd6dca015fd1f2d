package app.ui.binding;

/**
 * Either callback may be called, and both values in a failure may be null.
 */
public interface ResultCallback {
    void onSuccess();
    void onFailure(@Nullable2 Integer code, @Nullable2 String reason);
}
