/*
 * Runs ChatManager clients against the shared ImServer. Each test registers fresh accounts,
 * connects a client for each and checks what one client's call makes another see. Listener and
 * delivery work is posted to the main looper, so tests idle it before they read lists or listener
 * results. The media test first drains the client's work handler as well.
 */
package com.valrenex.chatim.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrenex.chatim.message.ImageMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.message.notification.RecallMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.MessageListener;
import app.ui.binding.OperationCallback;

@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {
    /**
     * Shared by all tests on the one server, so every login gets a new uid and token: at 4, the
     * next login is u5 with token t5.
     */
    private static int next;
    /**
     * The same server instance serves every test and every client.
     */
    private final ImServer server = ImServer.get();

    /** A fresh account, connected through its own client. */
    private ChatManager login(String name) {
        UserInfo user = new UserInfo("u" + ++next);
        user.name = name;
        server.register(user, "t" + next);
        ChatManager manager = new ChatManager();
        // Connects with the token just registered, so the connection succeeds.
        manager.connect(user.uid, "t" + next);
        return manager;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Conversation single(ChatManager peer) {
        // A single chat whose target is the peer's user id.
        return new Conversation(Conversation.ConversationType.Single, peer.getUserId(), 0);
    }

    @Test
    public void connectingTellsTheStatusListeners() {
        List<Integer> statuses = new ArrayList<>();
        ChatManager manager = new ChatManager();
        manager.addOnConnectionStatusChangeListener(statuses::add);
        server.register(new UserInfo("solo"), "secret");
        // The wrong token goes first and then the right one, and the listener records both
        // attempts.
        manager.connect("solo", "wrong");
        manager.connect("solo", "secret");
        idle();
        // Each attempt reports 0 first; after that the wrong token gives -1 and the right one
        // gives 1.
        assertEquals(Arrays.asList(0, -1, 0, 1), statuses);
        assertTrue(manager.isConnected());
    }

    @Test
    public void aTextReachesThePeersListAndReceiveListenerAndOnlyItsSenderRecallsIt() {
        ChatManager alice = login("Alice");
        ChatManager bob = login("Bob");
        List<Message> received = new ArrayList<>();
        // One-element arrays let the anonymous listener write values that the test reads
        // afterwards.
        int[] unread = new int[1];
        bob.addMessageListener(new MessageListener() {
            @Override
            public void onMessagesLoaded(List<Message> messages) {
                received.addAll(messages);
            }

            @Override
            public void onCountChanged(int count) {
                unread[0] = count;
            }
        });
        alice.sendMessage(single(bob), new TextMessageContent("hello"), null);
        Message there = alice.sendMessage(single(bob), new TextMessageContent("there"), null);
        idle();
        ConversationInfo info = bob.getConversationList().get(0);
        assertEquals(alice.getUserId(), info.conversation.target);
        // Both texts count as unread on the receiver's side, while the sender's own chat shows
        // none.
        assertEquals(2, info.unreadCount);
        assertEquals("there", ((TextMessageContent) info.lastMessage.content).getContent());
        assertEquals(2, received.size());
        assertEquals(2, unread[0]);
        assertEquals(0, alice.getConversationList().get(0).unreadCount);

        // The receiver recalls a message it did not send, then the sender recalls it, and the
        // chat's last message becomes a recall notice.
        bob.recallMessage(there, null);
        alice.recallMessage(there, null);
        idle();
        assertTrue(bob.getConversationList().get(0).lastMessage.content instanceof RecallMessageContent);
        // One more message, the recall notice, reaches the listener for 3 in all, so only one of
        // the two recalls went through.
        assertEquals(3, received.size());
    }

    @Test
    public void anAcceptedFriendRequestMakesBothFriends() {
        ChatManager alice = login("Alice");
        ChatManager bob = login("Bob");
        // The request is made on the server directly and read back through the receiver's client.
        server.sendFriendRequest(alice.getUserId(), bob.getUserId(), "hi");
        assertEquals("hi", bob.getFriendRequests(true).get(0).reason);
        assertEquals(alice.getUserId(), bob.getFriendRequests(true).get(0).target);
        assertFalse(bob.isFriend(alice.getUserId()));
        server.acceptFriendRequest(bob.getUserId(), alice.getUserId());
        assertTrue(bob.isFriend(alice.getUserId()));
        assertTrue(alice.isFriend(bob.getUserId()));
        assertEquals(1, bob.getFriendRequests(true).get(0).status);
        // Friend list entries show the name set at login.
        assertEquals("Alice", bob.getFriendList(false).get(0).getShowName());
    }

    @Test
    public void aNewGroupListsItsMembersWithRoles() {
        ChatManager alice = login("Alice");
        ChatManager bob = login("Bob");
        GroupInfo group = alice.createGroup("Hikers", Arrays.asList(bob.getUserId()));
        // The creator and the one member named make two members.
        List<GroupMember> members = alice.getGroupMembers(group.target, false);
        assertEquals(2, members.size());
        assertEquals(GroupMember.GroupMemberType.Owner, alice.getGroupMember(group.target, alice.getUserId()).type);
        assertEquals(GroupMember.GroupMemberType.Normal, bob.getGroupMember(group.target, bob.getUserId()).type);
        // The new group appears as a chat on the member's list.
        assertEquals(group.target, bob.getConversationList().get(0).conversation.target);
    }

    @Test
    public void usersGroupsAndConversationsAreFoundByName() {
        ChatManager alice = login("Alice Zephyr");
        ChatManager bob = login("Bob");
        GroupInfo group = bob.createGroup("Zephyr fans", new ArrayList<>());
        bob.sendMessage(single(alice), new TextMessageContent("hi"), null);
        // A lower-case query finds the mixed-case user and group names.
        assertEquals(alice.getUserId(), bob.searchUser("zephyr").get(0).uid);
        assertEquals(group.target, bob.searchGroups("zephyr").get(0).groupInfo.target);
        // Group search returns only groups the caller belongs to, so the account outside the group
        // finds none.
        assertTrue(alice.searchGroups("zephyr").isEmpty());
        List<Conversation.ConversationType> types = Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group);
        // Matched by name, both the single chat and the group are found.
        assertEquals(2, bob.searchConversations("zephyr", types, Arrays.asList(0)).size());
        // A word inside a message counts as one match in that chat.
        assertEquals(1, bob.searchConversations("hi", types, Arrays.asList(0)).get(0).marchedCount);
    }

    @Test
    public void blockingMutingAndRemovingChangeTheLists() {
        ChatManager alice = login("Alice");
        ChatManager bob = login("Bob");
        int[] failure = new int[1];
        // While blocked, the send fails with ERROR_BLOCKED and the receiver gets no chat.
        bob.setBlocked(alice.getUserId(), true, null);
        alice.sendMessage(single(bob), new TextMessageContent("let me in"), new OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int errorCode) {
                failure[0] = errorCode;
            }
        });
        idle();
        assertEquals(ImServer.ERROR_BLOCKED, failure[0]);
        assertTrue(bob.getConversationList().isEmpty());

        bob.setBlocked(alice.getUserId(), false, null);
        alice.sendMessage(single(bob), new TextMessageContent("hello"), null);
        // Muting marks the chat silent, and isMuted reports it.
        bob.setMuted(alice.getUserId(), true, null);
        assertTrue(bob.getConversationList().get(0).isSilent);
        assertTrue(bob.isMuted(alice.getUserId()));

        bob.removeConversation(single(alice));
        assertTrue(bob.getConversationList().isEmpty());
    }

    @Test
    public void aMediaMessageWhoseFileCannotBeUploadedIsNotSent() {
        ChatManager alice = login("Alice");
        ChatManager bob = login("Bob");
        int[] failure = new int[1];
        ImageMessageContent image = new ImageMessageContent();
        // This path points at no file, so the upload fails.
        image.localPath = "/no/such/picture.png";
        alice.sendMessage(single(bob), image, new OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int errorCode) {
                failure[0] = errorCode;
            }
        });
        // The client's work handler looper is drained first, then the main looper where the
        // callback arrives.
        shadowOf(alice.getWorkHandler().getLooper()).idle();
        idle();
        assertEquals(ChatManager.ERROR_UPLOAD, failure[0]);
        assertTrue(bob.getConversationList().isEmpty());
    }
}
