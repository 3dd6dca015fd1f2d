package app.ui.binding;

/** The outcome of one IM operation. */
public interface OperationCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
