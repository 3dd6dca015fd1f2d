/*
 * Robolectric tests for the forward screen: a file that Bob sent to Me is forwarded either to one
 * tapped contact or, in multi-select mode, to a recent chat and a contact together. signIn
 * registers the users, befriends Ann and has Bob send the file. open starts the screen with the
 * message and waits for contacts to appear, and received reads each recipient's chat with Me from
 * the IM server.
 */
package com.ixlatro.base.kit.conversation.forward;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static com.ixviria.qxda.UserInput.tapItem;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ui.binding.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {
    private final ImServer im = ImServer.get();
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo ann;
    private UserInfo bob;
    private Message fileMessage;

    /** Me, signed in, with the friend Ann and a chat with bob, who sent me a file. */
    @Before
    public void signIn() throws Exception {
        int n = ++next;
        me = register("fme" + n, "Me");
        // Ann is a friend, so she appears in the contact list; Bob is not a friend and is
        // reachable only through his recent chat.
        ann = register("fann" + n, "Ann");
        bob = register("fbob" + n, "Bob");
        app = SignedInUser.signIn(me);
        im.sendFriendRequest(ann.uid, me.uid, "");
        im.acceptFriendRequest(me.uid, ann.uid);
        fileMessage = new Message();
        // The conversation targets Me and is sent as Bob, so the file arrives in Me's chat with
        // Bob.
        fileMessage.conversation = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        FileMessageContent file = new FileMessageContent();
        file.setName("report.pdf");
        // The app server stub hosts the bytes and returns the URL stored in the message.
        file.remoteUrl = app.addFile("report.pdf", new byte[]{1, 2, 3});
        fileMessage.content = file;
        im.send(bob.uid, fileMessage, null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The screen as ReceiveFileActivity's forward item starts it, with its contacts listed. */
    private ForwardActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class);
        // The cast selects putExtra's Parcelable overload.
        intent.putExtra("message", (Parcelable) fileMessage);
        ForwardActivity screen = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        await(() -> screen.contactPickFragment.adapter.getUsers() != null && !screen.contactPickFragment.adapter.getUsers().isEmpty());
        return screen;
    }

    /** Ann's row: after the groups header, the one friend. */
    private static View annRow(ForwardActivity screen) throws InterruptedException {
        RecyclerView list = screen.contactPickFragment.recyclerView;
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private List<Message> received(UserInfo user) {
        // For Bob, this chat with Me also holds the file he sent himself.
        return im.findMessages(user.uid, new Conversation(Conversation.ConversationType.Single, me.uid, 0), "", false, 100, 0, null);
    }

    @Test
    public void aFileForwardedToATappedContactReachesThem() throws Exception {
        ForwardActivity screen = open();
        tap(annRow(screen));
        // Forwarding is asynchronous, so the test waits for Ann's copy before checking its name.
        await(() -> received(ann).size() == 1);
        assertEquals("report.pdf", ((FileMessageContent) received(ann).get(0).content).getName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withMultiSelectARecentChatAndAContactPickedBothGetIt() throws Exception {
        ForwardActivity screen = open();
        tap(screen.multiSelectButton);
        // The forward button appears in multi-select mode; waiting for a height above zero means
        // it has been laid out.
        await(() -> screen.forwardButton.getHeight() > 0);
        // Item 0 of the recent list is Me's chat with Bob, the only conversation Me has.
        tapItem(screen.listView, 0);
        tap(annRow(screen));
        // In multi-select mode the taps only collect picks: two are held and nothing has been sent
        // yet.
        assertEquals(2, screen.pickedAdapter.getItemCount());
        assertTrue(received(ann).isEmpty());
        tap(screen.forwardButton);
        // bob's chat with me holds his own file, then the one forwarded back to him
        await(() -> received(ann).size() == 1 && received(bob).size() == 2);
        // Index 1 is the forwarded copy, sent by Me, after Bob's original at index 0.
        assertEquals(me.uid, received(bob).get(1).sender);
        assertEquals("report.pdf", ((FileMessageContent) received(bob).get(1).content).getName());
        assertTrue(screen.isFinishing());
    }
}
