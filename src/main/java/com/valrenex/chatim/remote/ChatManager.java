/*
 * Turns app requests into calls on the in-process ImServer for the one user that connect set, and
 * turns the server's callbacks into listener calls. The session object is handed to
 * server.connect. Its callbacks, like every reply and listener call here, go through mainHandler,
 * so listeners always hear on the main thread, in posting order. Nearly every method passes the
 * shared userId to the server, so connect must come first. Sending goes from sendMessage, through
 * an upload on the work thread for media with only a local file, to send. send hands a
 * SendCallback to the server and delivers the message once the server accepts it.
 */
package com.valrenex.chatim.remote;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;

import com.valrenex.chatim.message.MediaMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.message.notification.NotificationMessageContent;
import com.valrenex.chatim.model.ChannelInfo;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.ConversationSearchResult;
import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.GroupSearchResult;
import com.valrenex.chatim.model.ModifyMyInfoEntry;
import com.valrenex.chatim.model.PCOnlineInfo;
import com.valrenex.chatim.model.Socks5ProxyInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.push.PushService;
import com.valrenex.chatim.server.ImServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.binding.ChatCallback;
import app.ui.binding.ChatStatusListener;
import app.ui.binding.ConnectToServerListener;
import app.ui.binding.ConnectionStatusListener;
import app.ui.binding.ConversationListCallback;
import app.ui.binding.FriendUpdateListener;
import app.ui.binding.GroupUpdateListener;
import app.ui.binding.IdListCallback;
import app.ui.binding.MessageListener;
import app.ui.binding.OperationCallback;
import app.ui.binding.UserListCallback;
import app.ui.binding.UserListLoadCallback;

/**
 * The IM client. It connects as one user to the IM server, answers for that user's profile,
 * friends, groups and conversations, and calls its listeners on the main thread when the
 * connection changes, messages arrive or the friend list changes.
 */
public class ChatManager {
    public enum Result {Success, Failure}

    /**
     * General passes true for both of searchUsers' flags. Name clears the second flag and Mobile
     * clears the first, as searchUser builds them.
     */
    public enum SearchType {General, Name, Mobile}

    /** A media message's file could not be uploaded, so it was not sent. */
    public static final int ERROR_UPLOAD = 252;

    /**
     * Created eagerly with the class. The constructor is package-private, so other code reaches
     * the manager through getInstance.
     */
    private static final ChatManager instance = new ChatManager();

    private final ImServer server = ImServer.get();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until getWorkHandler first runs. From then on it runs on its own HandlerThread, where
     * media uploads are done.
     */
    private Handler workHandler;
    /** Messages being sent, until the server confirms them. */
    private final LruCache<String, Message> cache = new LruCache<>(100);
    /**
     * Copy-on-write lists let add and remove run on any thread while a posted runnable iterates
     * over a snapshot on the main thread.
     */
    private final List<ChatStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectToServerListener> serverListeners = new CopyOnWriteArrayList<>();
    private final List<FriendUpdateListener> friendListeners = new CopyOnWriteArrayList<>();
    private final List<GroupUpdateListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String userId;
    private String serverHost;
    /**
     * -1 means offline, 0 connecting and 1 connected, as setStatus stores them; it starts offline.
     */
    private int connectionStatus = -1;
    private boolean syncEnabled = true;
    /**
     * Local counter for messageId. sendMessage pre-increments it, so the first message gets 1.
     * Nothing here resets it between users or connections.
     */
    private long lastMessageId;
    private Socks5ProxyInfo proxyInfo;
    /**
     * Always replaced whole, never edited in place; updateConversation builds a new list. So a
     * list once returned by getConversationList does not change under its holder.
     */
    private List<ConversationInfo> cachedConversations = new ArrayList<>();

    /**
     * Handed to server.connect, which reports arrivals and friend changes through it;
     * syncFriendList also calls onFriendUpdate directly.
     */
    private final ImServer.Session session = new ImServer.Session() {
        @Override
        public void onReceive(List<Message> messages) {
            // Only delivery waits on syncEnabled; the group-tip loop below runs even while sync is
            // off.
            if (syncEnabled) deliver(messages);
            // A group's tip tells of another member's change to it: the group's listeners hear it (the
            // user's own changes they hear from the operation).
            for (Message message : messages) {
                // userId must be set here, and connect sets it before calling server.connect. A
                // tip whose operator is null counts as another member's change, since
                // userId.equals(null) is false.
                if (message.content instanceof NotificationMessageContent && message.conversation.type == Conversation.ConversationType.Group
                        && !userId.equals(((NotificationMessageContent) message.content).operator)) {
                    // The null callback makes groupChanged's reply do nothing, and error 0 makes
                    // it post the group refresh.
                    groupChanged(null, message.conversation.target, 0);
                }
            }
        }

        @Override
        public void onFriendUpdate(List<String> requests, List<String> friends) {
            // One post covers every listener. A null list skips that listener method, which lets
            // syncFriendList report friends without requests.
            mainHandler.post(() -> {
                for (FriendUpdateListener listener : friendListeners) {
                    if (requests != null) listener.onFriendRequestUpdate(requests);
                    if (friends != null) listener.onFriendListUpdate(friends);
                }
            });
        }
    };

    ChatManager() {
    }

    /**
     * Posts one runnable that sums unreadCount over the server's conversations when it runs on the
     * main thread, not when it is posted. For example, conversations with 2 and 3 unread give 5.
     * An empty list skips onMessagesLoaded and only reports the count, which is how
     * updateConversation uses it.
     */
    private void deliver(List<Message> messages) {
        mainHandler.post(() -> {
            int unread = 0;
            for (ConversationInfo info : server.conversations(userId)) unread += info.unreadCount;
            for (MessageListener listener : messageListeners) {
                if (!messages.isEmpty()) listener.onMessagesLoaded(messages);
                listener.onCountChanged(unread);
            }
        });
    }

    public static ChatManager getInstance() {
        return instance;
    }

    /**
     * These static accessors take the manager as an argument and expose its handler, cache, key
     * form and user to other classes in the package.
     */
    static Handler getHandler(ChatManager manager) {
        return manager.mainHandler;
    }

    static LruCache getCache(ChatManager manager) {
        return manager.cache;
    }

    /**
     * manager is not read. userId "u1" and key "7" give "u1/7", the form sendMessage uses in the
     * cache.
     */
    static String makeKey(ChatManager manager, String key, String userId) {
        return userId + "/" + key;
    }

    static String getUserId(ChatManager manager) {
        return manager.userId;
    }

    // Connection

    public void setServerHost(String host) {
        // Read only by connect, which passes it to the ConnectToServerListeners.
        serverHost = host;
    }

    /** Kept for the connection; the server here is reached in-process, so no socket goes through it. */
    public void setProxyInfo(Socks5ProxyInfo proxyInfo) {
        this.proxyInfo = proxyInfo;
    }

    /** Connects as the user with the token the login gave; the status listeners hear the outcome. */
    public void connect(String userId, String token) {
        // Drops the previous user's connection first. userId is set before server.connect, so the
        // session can compare tip operators as soon as messages arrive. All three notices are
        // posted to the main looper in order, so listeners see status 0, then the server notice,
        // then 1 or -1.
        server.disconnect(this.userId);
        this.userId = userId;
        setStatus(0);
        for (ConnectToServerListener listener : serverListeners) {
            // Posts once per listener, each time with the host, an empty string and 0.
            mainHandler.post(() -> listener.onConnectToServer(serverHost, "", 0));
        }
        // connectionStatus itself changes at once; only the listener calls wait for the main
        // thread.
        setStatus(server.connect(userId, token, session) ? 1 : -1);
    }

    /** No push channel outlives the connection here, so disablePush changes nothing more. */
    public void disconnect(boolean disablePush, boolean clearSession) {
        // With clearSession false, userId and the cached list are kept, so getConversationList
        // keeps returning the cache while offline.
        server.disconnect(userId);
        if (clearSession) {
            userId = null;
            cachedConversations = new ArrayList<>();
        }
        setStatus(-1);
    }

    private void setStatus(int status) {
        connectionStatus = status;
        // Status 0 reaches only the ConnectionStatusListeners. ChatStatusListeners hear only 1, as
        // onOnline, and -1, as onOffline.
        mainHandler.post(() -> {
            for (ConnectionStatusListener listener : connectionListeners) listener.onConnectionChanged(status);
            for (ChatStatusListener listener : statusListeners) {
                if (status == 1) listener.onOnline();
                else if (status == -1) listener.onOffline();
            }
        });
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public boolean isConnected() {
        return connectionStatus == 1;
    }

    public void addListener(ChatStatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeListener(ChatStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void addOnConnectionStatusChangeListener(ConnectionStatusListener listener) {
        connectionListeners.add(listener);
    }

    public void removeOnConnectionStatusChangeListener(ConnectionStatusListener listener) {
        connectionListeners.remove(listener);
    }

    public void addConnectToServerListener(ConnectToServerListener listener) {
        serverListeners.add(listener);
    }

    public void addFriendUpdateListener(FriendUpdateListener listener) {
        friendListeners.add(listener);
    }

    public void removeFriendUpdateListener(FriendUpdateListener listener) {
        friendListeners.remove(listener);
    }

    public void addGroupUpdateListener(GroupUpdateListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupUpdateListener(GroupUpdateListener listener) {
        groupListeners.remove(listener);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * synchronized so that two first callers cannot start two threads; the same handler is
     * returned from then on.
     */
    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("chatim-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public ImServer getRemoteClient() {
        return server;
    }

    public String getProtoRevision() {
        return ImServer.PROTO_REVISION;
    }

    public String getPushToken() {
        return PushService.token;
    }

    /**
     * Returns Unknown's ordinal, 0, until PushService.init picks the vendor channel, whose ordinal
     * is 1.
     */
    public int getPushType() {
        return PushService.channel.ordinal();
    }

    public boolean isComplaintEnabled() {
        // The three feature flags are read by key from the server's settings map on every call.
        return server.settings.get("complaint");
    }

    public boolean isGroupManageEnabled() {
        return server.settings.get("groupManage");
    }

    public boolean isNotificationTipDisabled() {
        return server.settings.get("notificationTipDisabled");
    }

    /**
     * Null callbacks are skipped. Error 0 means success, and any other value is passed on to the
     * callback. Posting puts the callback on the main thread, even when reply runs on the work
     * thread after an upload.
     */
    private void reply(OperationCallback callback, int error) {
        if (callback != null) mainHandler.post(() -> {
            if (error == 0) callback.onSuccess();
            else callback.onFailure(error);
        });
    }

    /**
     * Follows the same rule as above for ChatCallback, whose failure method is onError.
     */
    private void reply(ChatCallback callback, int error) {
        if (callback != null) mainHandler.post(() -> {
            if (error == 0) callback.onSuccess();
            else callback.onError(error);
        });
    }

    // Users

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo(String uid, boolean refresh) {
        return getUserInfo(uid, null, refresh);
    }

    /** The server holds the only copy, so refresh changes nothing. */
    public UserInfo getUserInfo(String uid, String groupId, boolean refresh) {
        // Nothing is cached here: each call asks the server, passing along the current user and
        // the group, which is null when there is none.
        return server.user(uid, userId, groupId);
    }

    public List<UserInfo> getUserInfos(List<String> uids, String groupId) {
        List<UserInfo> users = new ArrayList<>();
        for (String uid : uids) {
            UserInfo user = getUserInfo(uid, groupId, false);
            // Unknown uids are dropped, so the result can be shorter than uids and its positions
            // need not line up with uids.
            if (user != null) users.add(user);
        }
        return users;
    }

    /** The name this user sees for uid, or uid itself for an unknown user. */
    public String getUserDisplayName(String uid) {
        UserInfo user = getUserInfo(uid, false);
        return user == null ? uid : user.getShowName();
    }

    /** The friend listeners hear the user with the info changed. */
    public void modifyMyInfo(List<ModifyMyInfoEntry> entries, ChatCallback callback) {
        // Always replies success. userChanged reads the profile after the server has applied the
        // entries.
        server.modifyUser(userId, entries);
        userChanged(userId);
        reply(callback, 0);
    }

    /** Tells the friend listeners of the user whose info changed. */
    private void userChanged(String uid) {
        // The profile is read now, on the caller's thread, and may be null for an unknown uid;
        // only the listener calls are posted.
        List<UserInfo> changed = java.util.Collections.singletonList(getUserInfo(uid, false));
        mainHandler.post(() -> {
            for (FriendUpdateListener listener : friendListeners) listener.onUserInfoUpdate(changed);
        });
    }

    public List<UserInfo> searchUser(String keyword) {
        return server.searchUsers(keyword, true, true);
    }

    public void searchUser(String keyword, SearchType type, int pageSize, UserListCallback callback) {
        // Example: 12 matches with pageSize 10 report a count of 12 and load the first 10 users.
        List<UserInfo> found = server.searchUsers(keyword, type != SearchType.Mobile, type != SearchType.Name);
        // Copied because subList is a view of found. Math.min keeps a pageSize past the end from
        // throwing.
        List<UserInfo> page = new ArrayList<>(found.subList(0, Math.min(pageSize, found.size())));
        mainHandler.post(() -> {
            callback.onCountChanged(found.size());
            callback.onUsersLoaded(page);
        });
    }

    /** The user's own setting of a scope (a conversation or group option) and key. */
    public String getUserSetting(int scope, String key) {
        // Settings are kept per user on the server; setUserSetting always replies success.
        return server.userSetting(userId, scope, key);
    }

    public void setUserSetting(int scope, String key, String value, OperationCallback callback) {
        server.setUserSetting(userId, scope, key, value);
        reply(callback, 0);
    }

    // Friends

    public boolean isFriend(String uid) {
        return server.isFriend(userId, uid);
    }

    public boolean isBlocked(String uid) {
        // isBlocked and setBlocked read and edit the same collection that server.blocked returns
        // for this user.
        return server.blocked(userId).contains(uid);
    }

    public boolean isMuted(String uid) {
        ConversationInfo info = server.conversation(userId, new Conversation(Conversation.ConversationType.Single, uid, 0), false);
        return info != null && info.isSilent;
    }

    public void setBlocked(String uid, boolean blocked, OperationCallback callback) {
        if (blocked) server.blocked(userId).add(uid);
        else server.blocked(userId).remove(uid);
        reply(callback, 0);
    }

    /** Muting a friend silences the single conversation with them. */
    public void setMuted(String uid, boolean muted, OperationCallback callback) {
        server.setSilent(userId, new Conversation(Conversation.ConversationType.Single, uid, 0), muted);
        reply(callback, 0);
    }

    /** The friend listeners hear the friend with the alias set. */
    public void setFriendAlias(String uid, String alias, OperationCallback callback) {
        // Listeners hear of the change only when the server returns 0; the error goes to the
        // callback either way.
        int error = server.setFriendAlias(userId, uid, alias);
        if (error == 0) userChanged(uid);
        reply(callback, error);
    }

    public void removeFriend(String uid, ChatCallback callback) {
        // Replies success whatever the server does, and no friend listener is told here.
        server.removeFriend(userId, uid);
        reply(callback, 0);
    }

    /** Fetches the friend ids and tells the friend update listeners. */
    public void syncFriendList() {
        // Calls the session directly, with requests null, so the friend listeners hear through the
        // same posted path as a server update.
        session.onFriendUpdate(null, getFriendIdList(true));
    }

    public List<String> getFriendIdList(boolean refresh) {
        return server.friendIds(userId);
    }

    public List<UserInfo> getFriendList(boolean refresh) {
        return getUserInfos(getFriendIdList(refresh), null);
    }

    public int getFriendCount() {
        return getFriendIdList(false).size();
    }

    public void loadFriendList(boolean refresh, UserListLoadCallback callback) {
        List<UserInfo> friends = getFriendList(refresh);
        // The list is built on the caller's thread; only the callback is posted.
        mainHandler.post(() -> callback.onSuccess(friends));
    }

    /** The ids of the users whose requests are still pending. */
    public void loadFriendRequestIds(IdListCallback callback) {
        List<String> ids = new ArrayList<>();
        // Reads incoming requests only. Keeping status 0 keeps the pending ones, so accepted
        // requests are left out.
        for (FriendRequest request : getFriendRequests(true)) {
            if (request.status == 0) ids.add(request.target);
        }
        mainHandler.post(() -> callback.onSuccess(ids));
    }

    public List<FriendRequest> getFriendRequests(boolean incoming) {
        return server.friendRequests(userId, incoming);
    }

    // Groups and channels

    public GroupInfo createGroup(String name, List<String> memberIds) {
        // Synchronous; no group listener hears of the new group here.
        return server.createGroup(userId, name, memberIds);
    }

    /** The group with the remark this user keeps for it. */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        GroupInfo group = server.group(groupId);
        // Writes the user's remark onto the GroupInfo returned, so its getShowName prefers the
        // remark over the name.
        if (group != null) group.remark = server.groupRemark(userId, groupId);
        return group;
    }

    public GroupMember getGroupMember(String groupId, String uid) {
        return server.member(groupId, uid);
    }

    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        return server.members(groupId);
    }

    /** Muted members may not speak; the owner or a manager sets it. */
    public void muteGroupMembers(String groupId, boolean muted, List<String> memberIds, OperationCallback callback) {
        // Unmuting sets Normal, not the type the member had before the mute. The server's error
        // code decides whether listeners hear of the change.
        groupChanged(callback, groupId, server.setMemberType(userId, groupId, memberIds, muted ? GroupMember.GroupMemberType.Muted : GroupMember.GroupMemberType.Normal));
    }

    /** Allowed members may speak in a muted group; the owner or a manager sets it. */
    public void allowGroupMembers(String groupId, boolean allowed, List<String> memberIds, OperationCallback callback) {
        // Disallowing a member likewise sets Normal.
        groupChanged(callback, groupId, server.setMemberType(userId, groupId, memberIds, allowed ? GroupMember.GroupMemberType.Allowed : GroupMember.GroupMemberType.Normal));
    }

    /** After a change of this user's: the group's listeners hear its info and members. */
    private void groupChanged(OperationCallback callback, String groupId, int error) {
        // The callback gets the error whatever it is, but listeners hear only when it is 0.
        if (error == 0) {
            // read once the change is done: a tip comes while the server is still making it
            mainHandler.post(() -> {
                // group can be null when the server no longer has it, and listeners still receive
                // it in the list.
                GroupInfo group = getGroupInfo(groupId, false);
                List<GroupMember> members = getGroupMembers(groupId, false);
                for (GroupUpdateListener listener : groupListeners) {
                    listener.onGroupInfoUpdate(java.util.Collections.singletonList(group));
                    listener.onGroupMembersUpdate(groupId, members);
                }
            });
        }
        reply(callback, error);
    }

    /** Sets the group's name or portrait (null keeps it). */
    public void modifyGroupInfo(String groupId, String name, String portrait, OperationCallback callback) {
        groupChanged(callback, groupId, server.modifyGroup(userId, groupId, name, portrait));
    }

    /** The remark is this user's own name for the group. */
    public void setGroupRemark(String groupId, String remark, OperationCallback callback) {
        // Always passes 0, so listeners hear of the new remark through getGroupInfo.
        server.setGroupRemark(userId, groupId, remark);
        groupChanged(callback, groupId, 0);
    }

    public void addGroupMembers(String groupId, List<String> memberIds, OperationCallback callback) {
        groupChanged(callback, groupId, server.addMembers(userId, groupId, memberIds));
    }

    /** Only the owner or a manager may remove members. */
    public void removeGroupMembers(String groupId, List<String> memberIds, OperationCallback callback) {
        groupChanged(callback, groupId, server.removeMembers(userId, groupId, memberIds));
    }

    public void quitGroup(String groupId, OperationCallback callback) {
        // On success, listeners still get a refresh of the group that was just left.
        groupChanged(callback, groupId, server.quitGroup(userId, groupId));
    }

    /** Only the owner may dissolve the group. */
    public void dismissGroup(String groupId, OperationCallback callback) {
        groupChanged(callback, groupId, server.dismissGroup(userId, groupId));
    }

    /** Groups this user saves to their contacts. */
    public void setFavGroup(String groupId, boolean fav, OperationCallback callback) {
        // Always replies success.
        server.setGroupSaved(userId, groupId, fav);
        reply(callback, 0);
    }

    public List<GroupInfo> getFavGroups() {
        return server.savedGroups(userId);
    }

    public List<GroupSearchResult> searchGroups(String keyword) {
        List<GroupSearchResult> results = new ArrayList<>();
        // Each matching group is wrapped as it is, in the server's order.
        for (GroupInfo group : server.searchGroups(userId, keyword)) results.add(new GroupSearchResult(group));
        return results;
    }

    public ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        return server.channel(channelId);
    }

    public List<PCOnlineInfo> getPCOnlineInfos() {
        return server.pcSessions(userId);
    }

    // Conversations and messages

    /** The server's list while connected, otherwise the list last cached. */
    public List<ConversationInfo> getConversationList() {
        // While connected, every call asks the server afresh. Offline, it returns the cached list
        // object itself.
        return isConnected() ? server.conversations(userId) : cachedConversations;
    }

    public void cacheConversationList(List<ConversationInfo> conversations) {
        cachedConversations = conversations;
    }

    /** Empty types or lines match every conversation. */
    public void getConversations(List<Conversation.ConversationType> types, List<Integer> lines, ConversationListCallback callback) {
        List<ConversationInfo> result = new ArrayList<>();
        for (ConversationInfo info : server.conversations(userId)) {
            // Example: types [Group] with lines [] keeps every group conversation on any line.
            if ((types.isEmpty() || types.contains(info.conversation.type)) && (lines.isEmpty() || lines.contains(info.conversation.line))) {
                result.add(info);
            }
        }
        mainHandler.post(() -> callback.onConversations(result));
    }

    public void prepareSingleConversation(String uid, OperationCallback callback) {
        // The true flag creates the conversation when it is missing; the reply is always success.
        server.conversation(userId, new Conversation(Conversation.ConversationType.Single, uid, 0), true);
        reply(callback, 0);
    }

    /** Re-reads the conversation into the cached list; with notify the message listeners hear the unread count. */
    public void updateConversation(Conversation conversation, boolean notify) {
        // The false flag only looks the conversation up, so a removed conversation comes back
        // null.
        ConversationInfo info = server.conversation(userId, conversation, false);
        List<ConversationInfo> list = new ArrayList<>(cachedConversations);
        // Matches with Conversation.equals, on type, target and line, so an entry for the same
        // target on another line stays.
        list.removeIf(item -> item.conversation.equals(conversation));
        // A conversation that still exists moves to the front; one that is gone just drops out.
        if (info != null) list.add(0, info);
        cachedConversations = list;
        // The empty list makes deliver report only the recomputed unread count.
        if (notify) deliver(new ArrayList<>());
    }

    /** The message listeners hear of it, as of the deletions below. */
    public void removeConversation(Conversation conversation) {
        server.removeConversation(userId, conversation);
        updateConversation(conversation, true);
    }

    /** Pins (1) or unpins (0) the conversation; the message listeners hear of it. */
    public void setConversationTop(Conversation conversation, int top) {
        server.setTop(userId, conversation, top);
        updateConversation(conversation, true);
    }

    public void setConversationSilent(Conversation conversation, boolean silent) {
        server.setSilent(userId, conversation, silent);
        updateConversation(conversation, true);
    }

    /** Marks the conversation's messages read; the message listeners hear the new unread count. */
    public void clearUnreadStatus(Conversation conversation) {
        server.clearUnread(userId, conversation);
        updateConversation(conversation, true);
    }

    /** Deletes the conversation's messages on the server. */
    public void deleteConversation(Conversation conversation, ChatCallback callback) {
        // Only the messages are deleted; updateConversation then rereads the entry, and the reply
        // is always success.
        server.clearMessages(userId, conversation);
        updateConversation(conversation, true);
        reply(callback, 0);
    }

    /** While sync is off, arriving messages are kept on the server but not passed on. */
    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    public List<ConversationSearchResult> searchConversations(String keyword, List<Conversation.ConversationType> types, List<Integer> lines) {
        // Passed straight through to the server with this user's id.
        return server.searchConversations(userId, keyword, types, lines);
    }

    public List<Message> findMessages(Conversation conversation, String keyword, boolean desc, int limit, int offset, String withUser) {
        return server.findMessages(userId, conversation, keyword, desc, limit, offset, withUser);
    }

    public Message getMessageByUid(long messageUid) {
        return server.message(userId, messageUid);
    }

    /** Brings the message's content up to the server's copy. */
    public void syncMessage(Message message) {
        Message stored = getMessageByUid(message.messageUid);
        // Only content is copied; a uid the server does not find leaves the message as it is.
        if (stored != null) message.content = stored.content;
    }

    public void recallMessage(Message message, OperationCallback callback) {
        // The server's error code goes straight to the callback.
        reply(callback, server.recall(userId, message.messageUid));
    }

    /**
     * Sends a content; it is held in the cache until the server confirms it. A media content's file
     * is first uploaded (on the work thread) to the address the IM server gives, which becomes its
     * remoteUrl. The message listeners hear of the message sent, as of one received.
     */
    public Message sendMessage(Conversation conversation, MessageContent content, OperationCallback callback) {
        // Returns at once, before any upload or send finishes; messageId comes from the local
        // counter.
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        message.messageId = ++lastMessageId;
        // The raw id is the key that SendCallback gets. The cache holds it in makeKey form; for
        // example, lastMessageId 3 for user u1 gives "u1/3".
        String key = String.valueOf(message.messageId);
        cache.put(makeKey(this, key, userId), message);
        // Uploads only media that has a local file and no remoteUrl yet. Everything else is sent
        // at once, on the caller's thread.
        if (content instanceof MediaMessageContent && ((MediaMessageContent) content).remoteUrl == null
                && ((MediaMessageContent) content).localPath != null) {
            getWorkHandler().post(() -> {
                MediaMessageContent media = (MediaMessageContent) content;
                // remoteUrl is set on the content itself, on the work thread, before send reads
                // it.
                media.remoteUrl = upload(media.localPath);
                // A failed upload replies ERROR_UPLOAD and never reaches the server or the
                // listeners.
                if (media.remoteUrl == null) reply(callback, ERROR_UPLOAD);
                else send(message, callback, key);
            });
        } else {
            send(message, callback, key);
        }
        return message;
    }

    private void send(Message message, OperationCallback callback, String key) {
        // The server gets a SendCallback built from this manager, the callback and the raw key.
        // Only a 0 result delivers the message to the listeners, as if it had just been received.
        if (server.send(userId, message, new SendCallback(this, callback, key)) == 0) {
            deliver(java.util.Collections.singletonList(message));
        }
    }

    /** PUTs the file to the upload address the IM server names; its address then serves it. Null when it fails. */
    private String upload(String path) {
        File file = new File(path);
        String url = server.uploadUrl(userId, file.getName());
        // A missing address or a path that is not a regular file returns null before any
        // connection is opened.
        if (url == null || !file.isFile()) return null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // Giving the known length lets the body stream straight out instead of being buffered
            // first.
            connection.setFixedLengthStreamingMode(file.length());
            // The stream is closed before getResponseCode, which waits for the server's answer.
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any 2xx code keeps the address: 201 / 100 is 2, while 404 / 100 is 4.
            return code / 100 == 2 ? url : null;
        } catch (IOException e) {
            // Network and file errors alike end as null, which sendMessage reports as
            // ERROR_UPLOAD.
            return null;
        }
    }
}
