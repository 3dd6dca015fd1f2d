/*
 * Tests the rules behind the tabs without MainActivity: conversation order, the live conversation
 * list with unread counts, friend letter indexing, friend requests and the long-press menu. The
 * tests connect ChatManager as a fresh user, send through the IM server, idle the work looper and
 * the main looper, and read the latest list that the view model's LiveData emitted. Users come
 * from a private register helper whose uids and tokens share one counter.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class TabsRulesTest {
    /**
     * Counter behind every uid and token, e.g. uid tab3 pairs with token t3.
     */
    private static int next;
    private final ImServer server = ImServer.get();

    private UserInfo register(String name) {
        UserInfo user = new UserInfo("tab" + ++next);
        user.displayName = name;
        server.register(user, "t" + next);
        return user;
    }

    /**
     * Runs the IM client's queued work, then the main-thread posts it produced.
     */
    private static void idle() {
        shadowOf(ChatManager.getInstance().getWorkHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConversationInfo info(String target, long timestamp, int top) {
        ConversationInfo info = new ConversationInfo(new Conversation(Conversation.ConversationType.Single, target, 0));
        info.timestamp = timestamp;
        info.top = top;
        return info;
    }

    @Test
    public void conversationsArePinnedFirstThenNewestFirst() {
        List<ConversationInfo> list = new ArrayList<>(Arrays.asList(info("old", 1, 0), info("pinned", 0, 1), info("new", 5, 0)));
        // Higher top comes first and, among equal top, newer timestamp: pinned (top 1, time 0)
        // comes before new (5) and old (1).
        list.sort(ConversationViewModel.ORDER);
        assertEquals("pinned", list.get(0).conversation.target);
        assertEquals("new", list.get(1).conversation.target);
        assertEquals("old", list.get(2).conversation.target);
    }

    @Test
    public void anArrivingMessageUpdatesTheListWithItsUnreadCount() {
        UserInfo me = register("Me");
        UserInfo peer = register("Peer");
        // me was registered one step before peer, so its token is t(next - 1); here me is
        // connected before peer's messages are sent.
        ChatManager.getInstance().connect(me.uid, "t" + (next - 1));
        ConversationViewModel model = new ConversationViewModelFactory(new ArrayList<>(), new ArrayList<>())
            .create(ConversationViewModel.class);
        List<List<ConversationInfo>> shown = new ArrayList<>();
        // observeForever records every emission, so the last element is the list shown after
        // idling.
        model.conversationListLiveData().observeForever(shown::add);
        for (String text : Arrays.asList("hello", "there")) {
            Message message = new Message();
            message.conversation = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
            message.content = new TextMessageContent(text);
            server.send(peer.uid, message, null);
        }
        idle();
        // The two sends from peer share one conversation with unreadCount 2.
        ConversationInfo first = shown.get(shown.size() - 1).get(0);
        assertEquals(peer.uid, first.conversation.target);
        assertEquals(2, first.unreadCount);
    }

    @Test
    public void friendsAreIndexedByTheLetterOfTheirLatinOrPinyinName() {
        // Letters sort with # last: Alice and bob give A and B, 李四 and 张三 are indexed by their
        // pinyin under L and Z, and the digits-only name falls under #, which puts 张三 at index 3.
        List<UserItemData> items = UserItemData.fromUsers(Arrays.asList(register("张三"), register("bob"),
            register("123"), register("李四"), register("Alice")));
        StringBuilder letters = new StringBuilder();
        for (UserItemData item : items) letters.append(item.getLetter());
        assertEquals("ABLZ#", letters.toString());
        assertEquals("张三", items.get(3).getUserInfo().displayName);
    }

    @Test
    public void aPendingRequestIsListedAndItsAcceptanceAddsTheFriend() {
        UserInfo me = register("Me");
        UserInfo asker = register("Asker");
        ChatManager.getInstance().connect(me.uid, "t" + (next - 1));
        FriendRequestViewModel model = new FriendRequestViewModel();
        List<UserItemData> requests = new ArrayList<>();
        // addAll collects the rows of every emission, so the first request row is read at index 0.
        model.getRequests().observeForever(requests::addAll);
        List<List<UserItemData>> friends = new ArrayList<>();
        model.getFriends().observeForever(friends::add);
        server.sendFriendRequest(asker.uid, me.uid, "hi");
        model.loadFriendRequests();
        // Idled twice so work queued while the first round ran also finishes before the check.
        idle();
        idle();
        assertEquals(asker.uid, requests.get(0).getUserInfo().uid);
        server.acceptFriendRequest(me.uid, asker.uid);
        idle();
        // Accepting the request must push a new friends list with asker as its first entry.
        assertEquals(asker.uid, friends.get(friends.size() - 1).get(0).getUserInfo().uid);
    }

    private static ConversationInfo find(List<List<ConversationInfo>> shown, String target) {
        // Searches only the newest emission; null means the conversation is gone from the shown
        // list.
        for (ConversationInfo info : shown.get(shown.size() - 1)) {
            if (info.conversation.target.equals(target)) return info;
        }
        return null;
    }

    /** Taps an item of the long-press menu once its popup is laid out. */
    private static void tapMenuItem(View item) {
        shadowOf(Looper.getMainLooper()).idle();
        com.ixviria.qxda.UserInput.tap(item);
    }

    @Test
    public void theLongPressMenuPinsMutesMarksReadAndRemoves() {
        UserInfo me = register("Me");
        // Here me is connected right after its own registration, so t plus the current counter is
        // its token.
        ChatManager.getInstance().connect(me.uid, "t" + next);
        UserInfo first = register("First");
        UserInfo second = register("Second");
        ConversationViewModel model = new ConversationViewModelFactory(new ArrayList<>(), new ArrayList<>())
            .create(ConversationViewModel.class);
        List<List<ConversationInfo>> shown = new ArrayList<>();
        model.conversationListLiveData().observeForever(shown::add);
        for (UserInfo peer : Arrays.asList(first, second)) {
            Message message = new Message();
            message.conversation = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
            message.content = new TextMessageContent("hi");
            server.send(peer.uid, message, null);
        }
        idle();
        // Takes the second row so that pinning must visibly move it to the top.
        String pinned = shown.get(shown.size() - 1).get(1).conversation.target;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // Each showMenu call opens a fresh popup on anchor for the info passed in; its content
        // view is bound to reach the items.
        ConversationAdapter adapter = new ConversationAdapter(null);
        Function<ConversationMenuBinding, View> top = menu -> menu.topItem, mute = menu -> menu.muteItem,
            read = menu -> menu.readItem, remove = menu -> menu.removeItem;
        for (Function<ConversationMenuBinding, View> item : Arrays.asList(top, mute, read)) {
            // Pin, mute and mark read are applied in turn to the pinned conversation as found in
            // the latest emission, idling after each tap so the list is refreshed.
            tapMenuItem(item.apply(ConversationMenuBinding.bind(adapter.showMenu(anchor, find(shown, pinned)).getContentView())));
            idle();
        }
        // The pinned conversation must now be first, with top 1, muted and no unread messages.
        ConversationInfo info = shown.get(shown.size() - 1).get(0);
        assertEquals(pinned, info.conversation.target);
        assertEquals(1, info.top);
        assertTrue(info.isSilent);
        assertEquals(0, info.unreadCount);
        // Remove is applied to the latest info, which must leave the list with only the other
        // conversation.
        tapMenuItem(remove.apply(ConversationMenuBinding.bind(adapter.showMenu(anchor, info).getContentView())));
        idle();
        assertNull(find(shown, pinned));
        assertEquals(1, shown.get(shown.size() - 1).size());
    }
}
