/*
 * Robolectric tests drive the search screens against the in-process server from ImServer.get().
 * Each test first registers users, friendships, groups or messages that contain a fresh keyword.
 * It then opens the search portal or the in-chat search activity with that keyword as an intent
 * extra. It waits for the background search to fill the adapter's sections and asserts on what
 * they hold and on what tapping rows opens. signIn runs before every test, so every search runs as
 * the connected user `me`.
 */
package com.ixlatro.base.kit.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixviria.qxda.UserInput;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupSearchResult;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.binding.GroupSearchProvider;
import app.ui.binding.MessageSearchProvider;
import app.ui.binding.SearchModuleAdapter;
import app.ui.binding.SearchPageFragment;
import app.ui.binding.UserSearchProvider;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    private final ImServer im = ImServer.get();
    /**
     * Static so it outlives the per-test instance; signIn bumps it so each test gets its own
     * keyword and uids, e.g. the second test searches "zebra2" as "me-s2".
     */
    private static int next;
    private UserInfo me;
    private String keyword;

    /**
     * Registers with the token "token-" plus the uid, the same pattern signIn uses to connect.
     */
    private UserInfo register(String uid, String name) {
        UserInfo user = new UserInfo(uid);
        user.displayName = name;
        im.register(user, "token-" + uid);
        return user;
    }

    /**
     * Sends a text message on behalf of `from`; the tests address it as a Single conversation
     * whose target is me.uid.
     */
    private void send(String from, Conversation to, String text) {
        Message message = new Message();
        message.conversation = to;
        message.content = new TextMessageContent(text);
        im.send(from, message, null);
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about 5 seconds in all. Draining the main looper
     * each round lets results posted from the search thread reach the adapter. On timeout it
     * returns quietly, so the next assertion is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the first section whose module is an instance of the provider class, or null, which
     * makes callers that read `.items` throw.
     */
    private static SearchModuleAdapter.Section section(SearchPageFragment page, Class<?> provider) {
        for (SearchModuleAdapter.Section section : page.adapter.sections) {
            if (provider.isInstance(section.module)) return section;
        }
        return null;
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is returned so a
     * test can destroy the activity later.
     */
    private static ActivityController<SearchPortalActivityV2> portal(String keyword) {
        return Robolectric.buildActivity(SearchPortalActivityV2.class, new Intent().putExtra("keyword", keyword)).setup();
    }

    private static SearchPortalActivityV2 openPortal(String keyword) {
        return portal(keyword).get();
    }

    /** The list's row at the position, scrolled to as a user would. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A row's view holder exists only after layout has bound it, so this waits for it after
        // scrolling.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void signIn() {
        next++;
        keyword = "zebra" + next;
        me = register("me-s" + next, "Me");
        // Connects with the token that register gave this user.
        ChatManager.getInstance().connect(me.uid, "token-" + me.uid);
    }

    @Test
    public void aKeywordShowsTheMatchingFriendGroupAndMessageEachInItsSectionAndTheMessageOpensItsChat() throws Exception {
        // The friend's name carries the keyword and the friendship is accepted, so the user
        // section should list exactly this friend.
        UserInfo friend = register("friend-s" + next, "Friend " + keyword);
        im.sendFriendRequest(friend.uid, me.uid, "");
        im.acceptFriendRequest(me.uid, friend.uid);
        im.createGroup(me.uid, "Group " + keyword, Arrays.asList(me.uid, friend.uid));
        send(friend.uid, new Conversation(Conversation.ConversationType.Single, me.uid, 0), "a " + keyword + " crossing");
        // This message lacks the keyword, so it must not appear.
        send(friend.uid, new Conversation(Conversation.ConversationType.Single, me.uid, 0), "no match here");

        SearchPortalActivityV2 screen = openPortal(keyword);
        // Page 0 is the combined page that holds every section.
        SearchPageFragment all = screen.searchPages.get(0);
        await(() -> all.adapter.sections.size() == 3);

        List<Object> users = section(all, UserSearchProvider.class).items;
        assertEquals(1, users.size());
        assertEquals(friend.uid, ((UserInfo) users.get(0)).uid);
        List<Object> groups = section(all, GroupSearchProvider.class).items;
        assertEquals(1, groups.size());
        assertEquals("Group " + keyword, ((GroupSearchResult) groups.get(0)).groupInfo.name);
        // The group's creation notice names it too, so it is found beside the friend's text.
        SearchModuleAdapter.Section messages = section(all, MessageSearchProvider.class);
        // A found message carries the conversation as me sees it, keyed by the friend's uid, even
        // though it was sent with target me.uid. The loop keeps the last match.
        Conversation withFriend = new Conversation(Conversation.ConversationType.Single, friend.uid, 0);
        int row = -1;
        for (int i = 0; i < messages.items.size(); i++) {
            if (withFriend.equals(((Message) messages.items.get(i)).conversation)) row = i;
        }
        assertTrue(row >= 0);

        // startPosition is the section's header row, so +1 is its first item. For example,
        // startPosition 4 and row 1 tap adapter position 6.
        tap(row(all.recyclerView, messages.startPosition + 1 + row));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(withFriend, opened.getParcelableExtra("conversation"));
    }

    @Test
    public void aSectionOfMoreThanThreeCollapsesBehindARowThatOpensItsTabAndTheTabTitlesSwitchPages() throws Exception {
        // Four matches is more than three, so the user section collapses.
        for (int i = 0; i < 4; i++) register("user-s" + next + "-" + i, "User " + keyword + " " + i);
        SearchPortalActivityV2 screen = openPortal(keyword);
        SearchPageFragment all = screen.searchPages.get(0);
        await(() -> all.adapter.sections.size() == 1);
        // 5 rows: the header, three users and the trailing "more" row at position 4.
        assertEquals(5, all.adapter.getItemCount());

        tap(row(all.recyclerView, 4));
        // Tapping "more" switches the pager to page 1, the tab for that section.
        assertEquals(1, screen.viewPager.getCurrentItem());

        ViewGroup navigator = (ViewGroup) screen.magicIndicator.getChildAt(0);
        // The tab titles sit in the first child of the navigator; tapping title index 2 must
        // select page 2.
        tap(((ViewGroup) navigator.getChildAt(0)).getChildAt(2));
        assertEquals(2, screen.viewPager.getCurrentItem());
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheEmptyStateAndTheClosedScreenEndsItsSearchThread() throws Exception {
        // Nothing has been registered with this keyword, since me's name is "Me". The controller
        // is kept so the screen can be destroyed below.
        ActivityController<SearchPortalActivityV2> opened = portal(keyword);
        SearchPortalActivityV2 screen = opened.get();
        SearchPageFragment all = screen.searchPages.get(0);
        await(() -> all.emptyView != null && all.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, all.emptyView.getVisibility());
        assertEquals(0, all.adapter.getItemCount());
        SearchPageFragment groups = screen.searchPages.get(2);
        await(() -> groups.emptyView.getVisibility() == View.VISIBLE);
        // Page 2 shows the empty hint string as well.
        assertEquals(screen.getString(com.ixlatro.base.kit.R.string.emptyHint), groups.emptyView.getText().toString());
        Thread searchThread = all.viewModel.searchHandler.getLooper().getThread();
        opened.destroy();
        // Waits at most 5 seconds for the search handler's thread to end after destroy.
        searchThread.join(5000);
        assertFalse(searchThread.isAlive());
    }

    @Test
    public void searchingWithinOneChatFindsOnlyThatChatsMessages() throws Exception {
        UserInfo alice = register("alice-s" + next, "Alice");
        UserInfo bob = register("bob-s" + next, "Bob");
        Conversation toMe = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        // Both users send the keyword to me, but only Alice's chat is searched below.
        send(alice.uid, toMe, "alice says " + keyword);
        send(bob.uid, toMe, "bob says " + keyword);

        Conversation withAlice = new Conversation(Conversation.ConversationType.Single, alice.uid, 0);
        // The Parcelable cast picks the putExtra(String, Parcelable) overload.
        Intent intent = new Intent().putExtra("conversation", (Parcelable) withAlice).putExtra("keyword", keyword);
        SearchMessageActivity screen = Robolectric.buildActivity(SearchMessageActivity.class, intent).setup().get();
        await(() -> screen.searchFragment.adapter.sections.size() == 1);

        List<Object> found = screen.searchFragment.adapter.sections.get(0).items;
        assertEquals(1, found.size());
        assertEquals(withAlice, ((Message) found.get(0)).conversation);
        assertTrue(((TextMessageContent) ((Message) found.get(0)).content).getContent().startsWith("alice"));
    }

    @Test
    public void aMessageFoundOpensItsChatShowingThatMessage() throws Exception {
        UserInfo friend = register("friend-f" + next, "Friend");
        Conversation toMe = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        send(friend.uid, toMe, "the " + keyword + " went by");
        // Forty newer messages push the match behind the latest ones, so the chat must load around
        // the found message.
        for (int i = 0; i < 40; i++) send(friend.uid, toMe, "later " + i);
        SearchPortalActivityV2 screen = openPortal(keyword);
        SearchPageFragment all = screen.searchPages.get(0);
        await(() -> all.adapter.sections.size() == 1);
        // Measuring and laying out at a fixed 480x1600 binds the first rows without scrolling.
        all.recyclerView.measure(0, 0);
        all.recyclerView.layout(0, 0, 480, 1600);
        UserInput.tap(all.recyclerView.findViewHolderForAdapterPosition(section(all, MessageSearchProvider.class).startPosition + 1).itemView);
        // Robolectric records started activities without launching them, so the chat is built from
        // the intent the portal started.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder found = chat.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(found != null);
        UserInput.reachable(found.itemView);
        // The chat adapter's first message must be the found one, not one of the forty newer
        // messages.
        assertEquals("the " + keyword + " went by", ((TextMessageContent) chat.adapter.messages.get(0).message.content).getContent());
    }
}
