/*
 * Callback interface a sender calls once the outcome of one send is known.
 */
package app.binding;

/**
 * The outcome of one send: success, or failure with the IM error code.
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
