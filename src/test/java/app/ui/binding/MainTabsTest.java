/*
 * Drives MainActivity under Robolectric as a signed-in user and checks the conversations tab
 * (index 0) and the mine tab (index 2) end to end. Each test gets a fresh user and app server from
 * signIn and stops that server in tearDown. Messages are pushed into the IM server as other users,
 * and SignedInUser.await idles the IM client's work looper and the main looper until the tab's
 * adapter reflects them. The test then reads rows from the RecyclerView, taps them through
 * UserInput, and checks the Intent the activity started or the dialog it showed.
 */
package app.ui.binding;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixviria.qxda.UserInput;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.ixlatro.base.kit.qrcode.QRCodeActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The conversations and mine tabs of MainActivity, as a signed-in user sees them. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * IM server the other users send through; send relies on it to deliver into me's single chat.
     */
    private final ImServer im = ImServer.get();
    /**
     * Shared by every test in the class, so each run gets new uids, e.g. me1, pinned1, writer1 in
     * the first test and me2 in the next, and no conversation is carried over from an earlier
     * test.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;

    private void send(UserInfo from, String text) {
        Message message = new Message();
        message.conversation = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        message.content = new TextMessageContent(text);
        im.send(from.uid, message, null);
    }

    @Before
    public void signIn() throws Exception {
        // Pre-increment so the names the test body builds with next share this user's number.
        me = register("me" + ++next, "Me");
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theConversationsTabListsAnArrivingMessageWithItsUnreadCountBelowThePinnedOne() throws Exception {
        UserInfo pinned = register("pinned" + next, "Pinned");
        UserInfo writer = register("writer" + next, "Writer");
        send(pinned, "earlier");
        // Waits until ChatManager holds the first conversation, so there is a conversation to pin
        // before the activity is built.
        await(() -> ChatManager.getInstance().getConversationList().size() == 1);
        // Top value 1 pins pinned's chat; the tab must keep it above writer's chat even though
        // writer's messages are newer.
        ChatManager.getInstance().setConversationTop(new Conversation(Conversation.ConversationType.Single, pinned.uid, 0), 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationListFragment tab = (ConversationListFragment) main.tabs[0];
        await(() -> tab.conversationAdapter.getDataCount() == 1);
        send(writer, "hello");
        send(writer, "there");
        // Two sends from writer give one conversation with unreadCount 2; waiting for both
        // conditions keeps the assertions from seeing the first message alone.
        await(() -> tab.conversationAdapter.getDataCount() == 2 && tab.conversationAdapter.conversations.get(1).unreadCount == 2);
        List<ConversationInfo> shown = tab.conversationAdapter.conversations;
        assertEquals(pinned.uid, shown.get(0).conversation.target);
        assertEquals(writer.uid, shown.get(1).conversation.target);
        // Lets the RecyclerView lay out its rows; without it findViewHolderForAdapterPosition can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter positions put the notification rows before the conversations, so conversation 1
        // sits at notifications.size() + 1, e.g. position 1 when there are no notifications.
        View row = tab.conversationList.findViewHolderForAdapterPosition(tab.conversationAdapter.notifications.size() + 1).itemView;
        assertEquals("Writer", ((TextView) row.findViewById(R.id.conversation_name_text)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.conversation_unread_text)).getText().toString());
        // Tapping the row must start ConversationActivity with the tapped conversation as the
        // "conversation" Parcelable extra.
        UserInput.tap(row);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(writer.uid, ((Conversation) chat.getParcelableExtra("conversation")).target);
    }

    @Test
    public void theMoreMenusCreateConversationItemOpensTheFriendPicker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationListFragment tab = (ConversationListFragment) main.tabs[0];
        UserInput.tap(tab.getView().findViewById(R.id.more_button));
        // Idles so the more-menu popup is shown and its content view exists before the item inside
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        UserInput.tap(tab.moreMenu.getContentView().findViewById(R.id.create_conversation_item));
        assertEquals(CreateConversationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the bottom navigation tab at the index. */
    public static void tapTab(BottomNavigationView nav, int index) {
        // The first child of BottomNavigationView holds one view per menu item, so index picks the
        // tab in menu order.
        UserInput.tap(((ViewGroup) nav.getChildAt(0)).getChildAt(index));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a row of a scrolling page into the window, as a user would, and taps it. */
    public static void tapRow(View row) {
        // Immediate scroll of the row's whole bounds into view, then idle, so the tap lands on a
        // row that is inside the window.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        UserInput.tap(row);
    }

    private MineFragment openMineTab(MainActivity main) throws InterruptedException {
        // Index 2 is the mine tab, matching main.tabs[2].
        tapTab(main.binding.bottomNav, 2);
        MineFragment tab = (MineFragment) main.tabs[2];
        // The tab fills currentUser asynchronously, and its texts are only set once that happens.
        await(() -> tab.currentUser != null);
        return tab;
    }

    @Test
    public void theMineTabShowsTheSignedInUsersNameAndTheCompany() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment tab = openMineTab(main);
        assertEquals(ChatManager.getInstance().getUserInfo(me.uid, false).displayName, tab.nicknameText.getText().toString());
        // companyNameFormat filled with the company name that signIn registered for company 8001.
        assertEquals(main.getString(R.string.companyNameFormat, "Acme"), tab.companyNameText.getText().toString());
    }

    @Test
    public void theMineTabsSettingsRowOpensTheSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(openMineTab(main).settingOption);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabsWebVersionRowShowsTheCompanysWebAddress() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(openMineTab(main).getView().findViewById(R.id.webVersionOption));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Only the end of the message is checked: a newline and then the stub server's base URL
        // with company 8001's web path.
        assertTrue(message.getText().toString().endsWith("\n" + app.baseUrl() + "/company/8001/web"));
    }

    @Test
    public void theMineTabsQrRowOpensTheUsersCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(openMineTab(main).getView().findViewById(R.id.qrCodeOption));
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), shown.getComponent().getClassName());
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the bitmap the screen set on its ImageView and copies its ARGB pixels, so ZXing
        // can decode the code as a scanner would.
        Bitmap code = ((BitmapDrawable) UserInput.reachable(screen.binding.qrcodeImageView).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text must be the prefix from AppSdkInfo.getQuinaryInfo() followed by me's
        // uid.
        assertEquals(AppSdkInfo.getQuinaryInfo() + me.uid, text);
        assertEquals(ChatManager.getInstance().getUserInfo(me.uid, false).displayName, screen.binding.tvName.getText().toString());
    }

    /** The tab's row of the conversation at position, after the looper drew the list. */
    private View tabRow(ConversationListFragment tab, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Same offset as above: conversation position 0 is adapter position notifications.size().
        return tab.conversationList.findViewHolderForAdapterPosition(tab.conversationAdapter.notifications.size() + position).itemView;
    }

    @Test
    public void aMessageSentInAChatMovesItsChatToTheTopOfTheTabWithThatText() throws Exception {
        UserInfo older = register("older" + next, "Older");
        UserInfo newer = register("newer" + next, "Newer");
        send(older, "hi");
        Thread.sleep(5); // the tab orders chats by their last message's time, in ms
        send(newer, "hello");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationListFragment tab = (ConversationListFragment) main.tabs[0];
        await(() -> tab.conversationAdapter.getDataCount() == 2);
        assertEquals(newer.uid, tab.conversationAdapter.conversations.get(0).conversation.target);
        // Row 1 is older's chat, since newer's later message put it first.
        UserInput.tap(tabRow(tab, 1));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Keeps the outgoing message's time after newer's, so older's chat can only move to the
        // top by this send.
        Thread.sleep(5);
        UserInput.type(chat.binding.inputPanel.binding.inputField, "see you at six");
        UserInput.tap(chat.binding.inputPanel.binding.sendText);
        // The tab must update on its own from the sent message, without the main activity being
        // resumed.
        await(() -> older.uid.equals(tab.conversationAdapter.conversations.get(0).conversation.target));
        View top = tabRow(tab, 0);
        assertEquals("Older", ((TextView) top.findViewById(R.id.conversation_name_text)).getText().toString());
        assertEquals("see you at six", ((TextView) top.findViewById(R.id.conversation_digest_text)).getText().toString());
    }

    @Test
    public void theHistoryClearedInTheSettingsEmptiesTheTab() throws Exception {
        send(register("writer" + next, "Writer"), "hello");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationListFragment tab = (ConversationListFragment) main.tabs[0];
        await(() -> tab.conversationAdapter.getDataCount() == 1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // The clear-history row is found by its visible text in the settings window, then the
        // first match is tapped.
        settings.getWindow().getDecorView().findViewsWithText(rows, settings.getString(R.string.setting_clear_history), View.FIND_VIEWS_WITH_TEXT);
        UserInput.tap(rows.get(0));
        // The clear is done on SettingActivity, so the tab only empties if it hears about the
        // change through ChatManager.
        await(() -> tab.conversationAdapter.getDataCount() == 0);
        assertEquals(0, tab.conversationAdapter.getDataCount());
    }

    @Test
    public void aConversationRowOpensItsChatAfterTheMainScreenIsRecreated() throws Exception {
        UserInfo writer = register("recreated" + next, "Writer");
        send(writer, "hello");
        await(() -> ChatManager.getInstance().getConversationList().size() == 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate(); // as a theme or language change or a rotation does
        MainActivity main = controller.get();
        // Looks the list up by id in the recreated activity, so the test uses the list that is
        // actually on screen rather than a fragment held before recreate.
        RecyclerView list = main.findViewById(R.id.conversation_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        UserInput.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(writer.uid, ((Conversation) chat.getParcelableExtra("conversation")).target);
    }
}
