package com.ixlatro.base.kit.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import com.ixlatro.base.kit.conversation.ConversationActivity;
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
    private static int next;
    private UserInfo me;
    private String keyword;

    private UserInfo register(String uid, String name) {
        UserInfo user = new UserInfo(uid);
        user.displayName = name;
        im.register(user, "token-" + uid);
        return user;
    }

    private void send(String from, Conversation to, String text) {
        Message message = new Message();
        message.conversation = to;
        message.content = new TextMessageContent(text);
        im.send(from, message, null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SearchModuleAdapter.Section section(SearchPageFragment page, Class<?> provider) {
        for (SearchModuleAdapter.Section section : page.adapter.sections) {
            if (provider.isInstance(section.module)) return section;
        }
        return null;
    }

    @Before
    public void signIn() {
        next++;
        keyword = "zebra" + next;
        me = register("me-s" + next, "Me");
        ChatManager.getInstance().connect(me.uid, "token-" + me.uid);
    }

    @Test
    public void searchingWithinOneChatFindsOnlyThatChatsMessages() throws Exception {
        UserInfo alice = register("alice-s" + next, "Alice");
        UserInfo bob = register("bob-s" + next, "Bob");
        Conversation toMe = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        send(alice.uid, toMe, "alice says " + keyword);
        send(bob.uid, toMe, "bob says " + keyword);

        Conversation withAlice = new Conversation(Conversation.ConversationType.Single, alice.uid, 0);
        Intent intent = new Intent().putExtra("conversation", (Parcelable) withAlice).putExtra("keyword", keyword);
        SearchMessageActivity screen = Robolectric.buildActivity(SearchMessageActivity.class, intent).setup().get();
        await(() -> screen.searchFragment.adapter.sections.size() == 1);

        List<Object> found = screen.searchFragment.adapter.sections.get(0).items;
        assertEquals(1, found.size());
        assertEquals(withAlice, ((Message) found.get(0)).conversation);
        assertTrue(((TextMessageContent) ((Message) found.get(0)).content).getContent().startsWith("alice"));
    }
}
