/*
 * Receives the users a load returned, or an error code instead.
 */
package app.ui.binding;

import com.valrenex.chatim.model.UserInfo;

import java.util.List;

public interface UserListLoadCallback {
    void onSuccess(List<UserInfo> users);

    void onFailure(int errorCode);
}
