package app.ui.binding;

import com.valrenex.chatim.model.UserInfo;

import java.util.List;

/**
 * 用户列表加载回调接口
 */
public interface UserListCallback {
    /**
     * 用户列表加载完成
     * @param userList 用户列表
     */
    void onUsersLoaded(List<UserInfo> userList);

    /**
     * 用户数量变化回调
     * @param count 新的用户数量
     */
    void onCountChanged(int count);
}
