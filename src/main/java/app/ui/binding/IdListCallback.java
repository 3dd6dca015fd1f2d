/*
 * Receives a list of ids on success, or an error code on failure, from an asynchronous call.
 */
package app.ui.binding;

import java.util.List;

public interface IdListCallback {
    void onSuccess(List<String> ids);

    void onFailure(int errorCode);
}
