/*
 * Reports one IM request: success, or failure with an error code.
 */
package app.ui.binding;

/** The outcome of one IM request. */
public interface ChatCallback {
    void onSuccess();

    void onError(int errorCode);
}
