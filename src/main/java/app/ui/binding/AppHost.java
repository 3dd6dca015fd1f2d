/*
 * Interface the application implements so shared code can reach app-level state and navigation
 * without depending on app classes. Its members are queries, such as company, current user,
 * contact, block and mute state, and actions that open app screens, log in or out, restart or
 * check for upgrades. It extends SdkDelegate, so an implementation must also provide those
 * methods.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;

/**
 * The application as the chat UI and AppSdk see it: the company, the current user, and the pages
 * only the app itself can open.
 */
public interface AppHost extends SdkDelegate {
    Context getAppContext();

    String getVersionName();

    void setPersistentServiceEnabled(boolean enabled);

    String getCompanyCode();

    String getCompanyName();

    boolean isGroupMemberMuted(String userId, String groupId);

    boolean isGroupMemberActive(String userId, String groupId);

    void checkAppUpgrade();

    String buildDebugInfo();

    String getPushDeviceInfo();

    boolean isContactExists(String id);

    boolean isPrivacyAgreed();

    boolean isBlockedUser(String id);

    void openSelectCompany(Context context);

    void openCompanyInfo();

    void openStickerManage(Activity activity);

    void openChat(Activity activity, String userId, String groupId);

    void openConversation(Activity activity, String userId, String groupId);

    void openConversationInfo(Context context, String userId, String groupId);

    void restartApp();

    void logout(Context context);

    void login(Context context, String userId, String token);

    String getCurrentUserId();

    void setCompanySelecting(boolean selecting);
}
