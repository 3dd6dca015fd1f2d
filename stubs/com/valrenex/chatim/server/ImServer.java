/*
 * Unlike a real server, all of this lives only in the app's own process: nothing persists past it,
 * and no request or push crosses a network.
 */
package com.valrenex.chatim.server;

import android.os.RemoteException;

import com.chatim.client.ChatCallback;
import com.valrenex.chatim.message.MediaMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.notification.AddGroupMemberNotificationContent;
import com.valrenex.chatim.message.notification.ChangeGroupNameNotificationContent;
import com.valrenex.chatim.message.notification.ChangeGroupPortraitNotificationContent;
import com.valrenex.chatim.message.notification.CreateGroupNotificationContent;
import com.valrenex.chatim.message.notification.DismissGroupNotificationContent;
import com.valrenex.chatim.message.notification.KickoffGroupMemberNotificationContent;
import com.valrenex.chatim.message.notification.NotificationMessageContent;
import com.valrenex.chatim.message.notification.QuitGroupNotificationContent;
import com.valrenex.chatim.message.notification.RecallMessageContent;
import com.valrenex.chatim.model.ChannelInfo;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.ConversationSearchResult;
import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.ModifyMyInfoEntry;
import com.valrenex.chatim.model.ModifyMyInfoType;
import com.valrenex.chatim.model.PCOnlineInfo;
import com.valrenex.chatim.model.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM server, which no registry serves. It keeps in memory what the server holds
 * and decides: accounts and profiles, friendships, friend requests, blocklists, groups with their
 * members and roles, each user's conversations and messages, and search over them. Messages are
 * delivered to the sessions connected in this process. Everything it hands out is a copy.
 */
public class ImServer {
    public static final String PROTO_REVISION = "chatim-server-stub 1";
    public static final int ERROR_NOT_FOUND = 253;
    public static final int ERROR_BLOCKED = 245;
    public static final int ERROR_NOT_MEMBER = 246;
    public static final int ERROR_NOT_RIGHT = 248;

    /** A connected client. */
    public interface Session {
        /**
         * A session's methods run at once, on the thread that made the change and while this
         * server's lock is held, rather than arriving later over a network.
         */
        void onReceive(List<Message> messages);

        void onFriendUpdate(List<String> requests, List<String> friends);
    }

    private static final ImServer instance = new ImServer();

    public static ImServer get() {
        return instance;
    }

    private final Map<String, UserInfo> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Map<String, String>> friends = new HashMap<>();
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final Map<String, List<FriendRequest>> received = new HashMap<>();
    private final Map<String, List<FriendRequest>> sent = new HashMap<>();
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, GroupMember>> members = new HashMap<>();
    private final Map<String, Map<String, String>> groupRemarks = new HashMap<>(); // uid -> groupId -> remark
    private final Map<String, Set<String>> savedGroups = new HashMap<>(); // uid -> groups saved to contacts
    private final Map<String, Map<String, String>> userSettings = new HashMap<>(); // uid -> "scope/key" -> value
    private final Map<String, ChannelInfo> channels = new HashMap<>();
    private final Map<String, Map<Conversation, ConversationInfo>> conversations = new HashMap<>();
    private final Map<String, Set<Conversation>> silent = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, List<PCOnlineInfo>> pcSessions = new HashMap<>();
    /** Features the server turns on or off for its clients. */
    public final Map<String, Boolean> settings = new HashMap<>();
    /** The media server's address, as the server's config names it: clients upload a file to its /files/<name>. */
    public String mediaServer;
    /**
     * Message uids count up from 1 afresh in each process, because ++lastUid starts from 0, so
     * they stay unique only until the process ends, unlike the stored ids of a server.
     */
    private long lastUid;
    private long lastUpload;

    private ImServer() {
        settings.put("complaint", true);
        settings.put("groupManage", true);
        settings.put("notificationTipDisabled", false);
    }

    @SuppressWarnings("unchecked")
    static <T extends Serializable> T copy(T value) {
        if (value == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(value);
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <V> V of(Map<String, V> map, String key, V empty) {
        V value = map.get(key);
        if (value == null) map.put(key, value = empty);
        return value;
    }

    private static boolean matches(String value, String keyword) {
        return value != null && value.toLowerCase().contains(keyword.toLowerCase());
    }

    // Accounts

    /** Creates or updates an account; the token is what the account connects with. */
    public synchronized void register(UserInfo user, String token) {
        users.put(user.uid, copy(user));
        tokens.put(user.uid, token);
    }

    public synchronized boolean connect(String uid, String token, Session session) {
        if (token == null || !token.equals(tokens.get(uid))) return false;
        sessions.put(uid, session);
        return true;
    }

    public synchronized void disconnect(String uid) {
        sessions.remove(uid);
    }

    /** The user as viewer sees them: with viewer's alias for them and their alias in groupId. */
    public synchronized UserInfo user(String uid, String viewer, String groupId) {
        UserInfo user = copy(users.get(uid));
        if (user == null) return null;
        user.friendAlias = of(friends, viewer, new LinkedHashMap<>()).get(uid);
        GroupMember member = member(groupId, uid);
        user.groupAlias = member == null ? null : member.alias;
        return user;
    }

    public synchronized void modifyUser(String uid, List<ModifyMyInfoEntry> entries) {
        UserInfo user = users.get(uid);
        for (ModifyMyInfoEntry entry : entries) {
            if (entry.type == ModifyMyInfoType.Modify_Portrait) user.portrait = entry.value;
            if (entry.type == ModifyMyInfoType.Modify_Gender) user.gender = Integer.parseInt(entry.value);
            if (entry.type == ModifyMyInfoType.Modify_DisplayName) user.displayName = entry.value;
        }
    }

    public synchronized List<UserInfo> searchUsers(String keyword, boolean byName, boolean byMobile) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : users.values()) {
            if (byName && (matches(user.name, keyword) || matches(user.displayName, keyword))
                    || byMobile && matches(user.mobile, keyword)
                    || byName && byMobile && keyword.equals(user.uid)) {
                result.add(copy(user));
            }
        }
        return result;
    }

    // Friends, requests and blocklists

    public synchronized List<String> friendIds(String uid) {
        return new ArrayList<>(of(friends, uid, new LinkedHashMap<>()).keySet());
    }

    public synchronized boolean isFriend(String uid, String other) {
        return of(friends, uid, new LinkedHashMap<>()).containsKey(other);
    }

    public synchronized int setFriendAlias(String uid, String friend, String alias) {
        if (!isFriend(uid, friend)) return ERROR_NOT_FOUND;
        friends.get(uid).put(friend, alias);
        notifyFriends(uid, null, friendIds(uid));
        return 0;
    }

    public synchronized void removeFriend(String uid, String friend) {
        of(friends, uid, new LinkedHashMap<>()).remove(friend);
        of(friends, friend, new LinkedHashMap<>()).remove(uid);
        notifyFriends(uid, null, friendIds(uid));
        notifyFriends(friend, null, friendIds(friend));
    }

    public synchronized Set<String> blocked(String uid) {
        return of(blocked, uid, new HashSet<>());
    }

    /** A new request from the same user replaces a pending one. */
    public synchronized int sendFriendRequest(String from, String to, String reason) {
        if (!users.containsKey(to)) return ERROR_NOT_FOUND;
        if (blocked(to).contains(from)) return ERROR_BLOCKED;
        of(received, to, new ArrayList<>()).removeIf(r -> r.target.equals(from) && r.status == 0);
        of(sent, from, new ArrayList<>()).removeIf(r -> r.target.equals(to) && r.status == 0);
        received.get(to).add(new FriendRequest(from, reason));
        sent.get(from).add(new FriendRequest(to, reason));
        List<String> senders = new ArrayList<>();
        for (FriendRequest request : received.get(to)) {
            if (request.status == 0) senders.add(request.target);
        }
        notifyFriends(to, senders, null);
        return 0;
    }

    /** The requests uid received (incoming) or sent, newest last. */
    public synchronized List<FriendRequest> friendRequests(String uid, boolean incoming) {
        List<FriendRequest> result = new ArrayList<>();
        for (FriendRequest request : of(incoming ? received : sent, uid, new ArrayList<>())) {
            result.add(copy(request));
        }
        return result;
    }

    /** uid accepts the pending request from; both become friends. */
    public synchronized int acceptFriendRequest(String uid, String from) {
        int error = ERROR_NOT_FOUND;
        for (FriendRequest request : of(received, uid, new ArrayList<>())) {
            if (request.target.equals(from) && request.status == 0) {
                request.status = 1;
                error = 0;
            }
        }
        if (error != 0) return error;
        for (FriendRequest request : of(sent, from, new ArrayList<>())) {
            if (request.target.equals(uid)) request.status = 1;
        }
        of(friends, uid, new LinkedHashMap<>()).put(from, null);
        of(friends, from, new LinkedHashMap<>()).put(uid, null);
        notifyFriends(uid, null, friendIds(uid));
        notifyFriends(from, null, friendIds(from));
        return 0;
    }

    private void notifyFriends(String uid, List<String> requests, List<String> friendIds) {
        Session session = sessions.get(uid);
        if (session != null) session.onFriendUpdate(requests, friendIds);
    }

    // Groups and channels

    /** The owner and the members join at once; a tip of the creation opens the conversation. */
    public synchronized GroupInfo createGroup(String owner, String name, List<String> memberIds) {
        GroupInfo group = new GroupInfo("g" + (groups.size() + 1));
        group.name = name;
        group.owner = owner;
        Map<String, GroupMember> list = new LinkedHashMap<>();
        list.put(owner, new GroupMember(group.target, owner, GroupMember.GroupMemberType.Owner));
        for (String id : memberIds) {
            if (!list.containsKey(id)) list.put(id, new GroupMember(group.target, id, GroupMember.GroupMemberType.Normal));
        }
        group.memberCount = list.size();
        groups.put(group.target, group);
        members.put(group.target, list);
        CreateGroupNotificationContent tip = new CreateGroupNotificationContent();
        tip.operator = owner;
        tip.value = name;
        Message message = new Message();
        message.conversation = new Conversation(Conversation.ConversationType.Group, group.target, 0);
        message.content = tip;
        send(owner, message, null);
        // the owner's client hears the tip too, as the others do, so the group is listed at once
        message.messageId = message.messageUid;
        Session session = sessions.get(owner);
        if (session != null) session.onReceive(Collections.singletonList(copy(message)));
        return copy(group);
    }

    public synchronized GroupInfo group(String groupId) {
        return copy(groups.get(groupId));
    }

    public synchronized GroupMember member(String groupId, String uid) {
        Map<String, GroupMember> list = groupId == null ? null : members.get(groupId);
        return list == null ? null : copy(list.get(uid));
    }

    public synchronized List<GroupMember> members(String groupId) {
        List<GroupMember> result = new ArrayList<>();
        for (GroupMember member : of(members, groupId, new LinkedHashMap<>()).values()) {
            if (member.type != GroupMember.GroupMemberType.Removed) result.add(copy(member));
        }
        return result;
    }

    /** The owner or a manager (uid) gives other members a type (muted, allowed, normal); the owner's and managers' stay. */
    public synchronized int setMemberType(String uid, String groupId, List<String> memberIds, GroupMember.GroupMemberType type) {
        GroupMember me = member(groupId, uid);
        if (me == null) return ERROR_NOT_MEMBER;
        if (me.type != GroupMember.GroupMemberType.Owner && me.type != GroupMember.GroupMemberType.Manager) return ERROR_NOT_RIGHT;
        for (String id : memberIds) {
            GroupMember member = members.get(groupId).get(id);
            if (member != null && member.type != GroupMember.GroupMemberType.Owner && member.type != GroupMember.GroupMemberType.Manager
                    && member.type != GroupMember.GroupMemberType.Removed) member.type = type;
        }
        return 0;
    }

    /** The groups uid is in whose name holds the keyword. */
    public synchronized List<GroupInfo> searchGroups(String uid, String keyword) {
        List<GroupInfo> result = new ArrayList<>();
        for (GroupInfo group : groups.values()) {
            GroupMember member = member(group.target, uid);
            if (member != null && member.type != GroupMember.GroupMemberType.Removed && matches(group.name, keyword)) {
                result.add(copy(group));
            }
        }
        return result;
    }

    private boolean inGroup(String groupId, String uid) {
        GroupMember member = member(groupId, uid);
        GroupInfo group = groups.get(groupId);
        return member != null && member.type != GroupMember.GroupMemberType.Removed && group != null && group.deleted == 0;
    }

    /** Sets a group's name or portrait; a member of the group may. */
    public synchronized int modifyGroup(String uid, String groupId, String name, String portrait) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        GroupInfo group = groups.get(groupId);
        if (name != null) group.name = name;
        if (portrait != null) group.portrait = portrait;
        if (name != null) groupTip(uid, groupId, new ChangeGroupNameNotificationContent(), null, name);
        if (portrait != null) groupTip(uid, groupId, new ChangeGroupPortraitNotificationContent(), null, null);
        return 0;
    }

    /**
     * A tip of uid's change to a group, sent from uid to the members, whose clients learn of the change
     * by it; uid's own client hears it too, as uid did not send it.
     */
    private void groupTip(String uid, String groupId, NotificationMessageContent tip, List<String> targets, String value) {
        tip.operator = uid;
        if (targets != null) tip.targets = targets;
        tip.value = value;
        Message message = new Message();
        message.conversation = new Conversation(Conversation.ConversationType.Group, groupId, 0);
        message.content = tip;
        send(uid, message, null);
        message.messageId = message.messageUid;
        Session session = sessions.get(uid);
        if (session != null) session.onReceive(Collections.singletonList(copy(message)));
    }

    /** uid's own alias in the group. */
    public synchronized int setMemberAlias(String uid, String groupId, String alias) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        members.get(groupId).get(uid).alias = alias;
        return 0;
    }

    /** The remark uid keeps for a group, seen by uid only. */
    public synchronized void setGroupRemark(String uid, String groupId, String remark) {
        of(groupRemarks, uid, new HashMap<>()).put(groupId, remark);
    }

    public synchronized String groupRemark(String uid, String groupId) {
        return of(groupRemarks, uid, new HashMap<>()).get(groupId);
    }

    /** Members join (or join again); uid must be in the group. */
    public synchronized int addMembers(String uid, String groupId, List<String> memberIds) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        Map<String, GroupMember> list = members.get(groupId);
        List<String> added = new ArrayList<>();
        for (String id : memberIds) {
            GroupMember member = list.get(id);
            if (member == null || member.type == GroupMember.GroupMemberType.Removed) {
                list.put(id, new GroupMember(groupId, id, GroupMember.GroupMemberType.Normal));
                added.add(id);
            }
        }
        groups.get(groupId).memberCount = members(groupId).size();
        if (!added.isEmpty()) groupTip(uid, groupId, new AddGroupMemberNotificationContent(), added, null);
        return 0;
    }

    /** The owner or a manager takes members out of the group (never the owner). */
    public synchronized int removeMembers(String uid, String groupId, List<String> memberIds) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        GroupMember.GroupMemberType role = members.get(groupId).get(uid).type;
        if (role != GroupMember.GroupMemberType.Owner && role != GroupMember.GroupMemberType.Manager) return ERROR_NOT_RIGHT;
        // the tip first, so the members removed get it too
        groupTip(uid, groupId, new KickoffGroupMemberNotificationContent(), new ArrayList<>(memberIds), null);
        for (String id : memberIds) {
            GroupMember member = members.get(groupId).get(id);
            if (member != null && member.type != GroupMember.GroupMemberType.Owner) member.type = GroupMember.GroupMemberType.Removed;
        }
        groups.get(groupId).memberCount = members(groupId).size();
        return 0;
    }

    /** uid leaves the group. */
    public synchronized int quitGroup(String uid, String groupId) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        groupTip(uid, groupId, new QuitGroupNotificationContent(), null, null);
        members.get(groupId).get(uid).type = GroupMember.GroupMemberType.Removed;
        groups.get(groupId).memberCount = members(groupId).size();
        return 0;
    }

    /** Only the owner dissolves a group; it stays known as deleted. */
    public synchronized int dismissGroup(String uid, String groupId) {
        if (!inGroup(groupId, uid)) return ERROR_NOT_MEMBER;
        GroupInfo group = groups.get(groupId);
        if (!uid.equals(group.owner)) return ERROR_NOT_RIGHT;
        groupTip(uid, groupId, new DismissGroupNotificationContent(), null, null);
        group.deleted = 1;
        return 0;
    }

    /** A user's own setting, by scope and key (null when unset). */
    public synchronized String userSetting(String uid, int scope, String key) {
        return of(userSettings, uid, new HashMap<>()).get(scope + "/" + key);
    }

    public synchronized void setUserSetting(String uid, int scope, String key, String value) {
        of(userSettings, uid, new HashMap<>()).put(scope + "/" + key, value);
    }

    /** Groups a user saves to their contacts. */
    public synchronized void setGroupSaved(String uid, String groupId, boolean saved) {
        if (saved) of(savedGroups, uid, new HashSet<>()).add(groupId);
        else of(savedGroups, uid, new HashSet<>()).remove(groupId);
    }

    public synchronized List<GroupInfo> savedGroups(String uid) {
        List<GroupInfo> result = new ArrayList<>();
        for (String id : of(savedGroups, uid, new HashSet<>())) result.add(copy(groups.get(id)));
        return result;
    }

    /**
     * No code here adds a channel, so every lookup returns null, whereas the server this stands
     * for hosts channels.
     */
    public synchronized ChannelInfo channel(String channelId) {
        return copy(channels.get(channelId));
    }

    /**
     * Nothing here ever records a PC login, so each user gets an empty list, as if no desktop
     * client were signed in.
     */
    public synchronized List<PCOnlineInfo> pcSessions(String uid) {
        return of(pcSessions, uid, new ArrayList<>());
    }

    // Conversations and messages

    private Map<Conversation, ConversationInfo> conversationMap(String uid) {
        return of(conversations, uid, new LinkedHashMap<>());
    }

    private ConversationInfo view(String uid, ConversationInfo info) {
        ConversationInfo copy = copy(info);
        copy.isSilent = of(silent, uid, new HashSet<>()).contains(info.conversation);
        return copy;
    }

    /** uid's conversations, the latest first. */
    public synchronized List<ConversationInfo> conversations(String uid) {
        List<ConversationInfo> result = new ArrayList<>();
        for (ConversationInfo info : conversationMap(uid).values()) result.add(view(uid, info));
        Collections.sort(result, (a, b) -> Long.compare(b.timestamp, a.timestamp));
        return result;
    }

    /** The conversation's info; with create, an empty conversation is opened when there is none. */
    public synchronized ConversationInfo conversation(String uid, Conversation conversation, boolean create) {
        ConversationInfo info = conversationMap(uid).get(conversation);
        if (info == null && create) {
            conversationMap(uid).put(conversation, info = new ConversationInfo(conversation));
            info.timestamp = System.currentTimeMillis();
        }
        return info == null ? null : view(uid, info);
    }

    public synchronized void removeConversation(String uid, Conversation conversation) {
        conversationMap(uid).remove(conversation);
    }

    public synchronized void clearMessages(String uid, Conversation conversation) {
        of(messages, uid, new ArrayList<>()).removeIf(m -> m.conversation.equals(conversation));
        ConversationInfo info = conversationMap(uid).get(conversation);
        if (info != null) {
            info.lastMessage = null;
            info.unreadCount = 0;
        }
    }

    public synchronized void setTop(String uid, Conversation conversation, int top) {
        ConversationInfo info = conversationMap(uid).get(conversation);
        if (info != null) info.top = top;
    }

    public synchronized void clearUnread(String uid, Conversation conversation) {
        ConversationInfo info = conversationMap(uid).get(conversation);
        if (info != null) info.unreadCount = 0;
    }

    public synchronized void setSilent(String uid, Conversation conversation, boolean isSilent) {
        if (isSilent) of(silent, uid, new HashSet<>()).add(conversation);
        else of(silent, uid, new HashSet<>()).remove(conversation);
    }

    /**
     * Delivers a message from one user into the conversations of everyone in it and pushes it to
     * the other users' sessions. A peer who blocked the sender, or a group the sender is not in,
     * refuses it.
     */
    public synchronized int send(String from, Message message, ChatCallback callback) {
        Conversation conversation = message.conversation;
        List<String> recipients = new ArrayList<>();
        recipients.add(from);
        int error = 0;
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupMember self = member(conversation.target, from);
            if (self == null || self.type == GroupMember.GroupMemberType.Removed) error = ERROR_NOT_MEMBER;
            for (GroupMember member : members(conversation.target)) {
                if (!member.memberId.equals(from)) recipients.add(member.memberId);
            }
        } else if (!users.containsKey(conversation.target)) {
            error = ERROR_NOT_FOUND;
        } else if (blocked(conversation.target).contains(from)) {
            error = ERROR_BLOCKED;
        } else if (!conversation.target.equals(from)) {
            recipients.add(conversation.target);
        }
        if (error == 0) {
            message.sender = from;
            message.messageUid = ++lastUid;
            // The timestamp comes from this device's clock, not a server's, so it follows any
            // change to the phone's time, and conversations() orders by it.
            message.timestamp = System.currentTimeMillis();
            for (String uid : recipients) {
                Message copy = copy(message);
                if (conversation.type != Conversation.ConversationType.Group && !uid.equals(from)) {
                    copy.conversation = new Conversation(conversation.type, from, conversation.line);
                }
                // A receiver keeps no local store here: its local id is the server's (its file is saved under it).
                if (!uid.equals(from)) copy.messageId = copy.messageUid;
                // The sender's local path is its own: the others download the file from its remoteUrl.
                if (!uid.equals(from) && copy.content instanceof MediaMessageContent) ((MediaMessageContent) copy.content).localPath = null;
                of(messages, uid, new ArrayList<>()).add(copy);
                ConversationInfo info = conversationMap(uid).get(copy.conversation);
                if (info == null) conversationMap(uid).put(copy.conversation, info = new ConversationInfo(copy.conversation));
                info.lastMessage = copy;
                info.timestamp = copy.timestamp;
                if (!uid.equals(from)) {
                    info.unreadCount++;
                    Session session = sessions.get(uid);
                    if (session != null) session.onReceive(Collections.singletonList(copy(copy)));
                }
            }
        }
        try {
            if (callback != null && error == 0) callback.onSuccess();
            else if (callback != null) callback.onFailure(error);
        } catch (RemoteException ignored) {
            // The callback lives in this process, so it cannot be gone.
        }
        return error;
    }

    /** Where uid uploads a file of that name to: the address that then serves it, or null without a media server. */
    public synchronized String uploadUrl(String uid, String name) {
        if (mediaServer == null) return null;
        try {
            return mediaServer + "/files/" + uid + "-" + ++lastUpload + "-" + java.net.URLEncoder.encode(name, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sender takes a message back: every copy of it becomes a recall tip, pushed to the others. */
    public synchronized int recall(String uid, long messageUid) {
        Message sent = message(uid, messageUid);
        if (sent == null || !uid.equals(sent.sender)) return ERROR_NOT_FOUND;
        RecallMessageContent tip = new RecallMessageContent();
        tip.operator = uid;
        for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
            for (Message message : entry.getValue()) {
                if (message.messageUid != messageUid) continue;
                message.content = tip;
                Session session = sessions.get(entry.getKey());
                if (session != null && !entry.getKey().equals(uid)) session.onReceive(Collections.singletonList(copy(message)));
            }
        }
        return 0;
    }

    public synchronized Message message(String uid, long messageUid) {
        for (Message message : of(messages, uid, new ArrayList<>())) {
            if (message.messageUid == messageUid) return copy(message);
        }
        return null;
    }

    /** uid's messages in the conversation whose digest holds the keyword. */
    public synchronized List<Message> findMessages(String uid, Conversation conversation, String keyword, boolean desc,
                                                   int limit, int offset, String withUser) {
        List<Message> result = new ArrayList<>();
        for (Message message : of(messages, uid, new ArrayList<>())) {
            if ((conversation == null || message.conversation.equals(conversation))
                    && (withUser == null || withUser.equals(message.sender))
                    && matches(message.content.digest(message).getFullMsg(), keyword)) {
                result.add(copy(message));
            }
        }
        if (desc) Collections.reverse(result);
        return new ArrayList<>(result.subList(Math.min(offset, result.size()), Math.min(offset + limit, result.size())));
    }

    /** uid's conversations of the given types and lines whose name or messages hold the keyword. */
    public synchronized List<ConversationSearchResult> searchConversations(String uid, String keyword,
                                                                            List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationSearchResult> result = new ArrayList<>();
        for (Conversation conversation : conversationMap(uid).keySet()) {
            if (!types.contains(conversation.type) || !lines.contains(conversation.line)) continue;
            List<Message> found = findMessages(uid, conversation, keyword, true, Integer.MAX_VALUE, 0, null);
            GroupInfo group = groups.get(conversation.target);
            UserInfo user = user(conversation.target, uid, null);
            String name = conversation.type == Conversation.ConversationType.Group ? (group == null ? null : group.name)
                    : user == null ? null : user.getShowName();
            if (found.isEmpty() && !matches(name, keyword)) continue;
            ConversationSearchResult item = new ConversationSearchResult(conversation);
            item.marchedCount = found.size();
            if (found.size() == 1) item.marchedMessage = found.get(0);
            result.add(item);
        }
        return result;
    }
}
