/*
 * Robolectric tests of the chat screen run end to end against the in-process IM server and the app
 * server stub. They cover sending text, voice, stickers, gallery pictures and camera photos;
 * showing and opening received files, articles, quotes and HTML links; long-press menus and
 * forwarding; and a chat's title and settings. Before each test a fresh me and bob are registered
 * and me signs in; the app server stub is stopped afterwards. The helpers open a chat screen and
 * let it settle, scroll a row into view to get its holder, read each side's stored messages, find
 * a shown page of the emoji panel, feed back a gallery pick and read a popup menu's titles. Some
 * tests reset static state left by earlier tests in the same process: PictureSelector's last-open
 * time and FileProvider's cached roots.
 */
package com.ixlatro.base.kit.conversation;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.server.AppServerStub;
import com.ixlatro.base.kit.AppWebViewAct;
import com.ixlatro.base.kit.mm.TakePhotoActivity;
import com.ixlatro.base.kit.conversation.file.receive.ReceiveFileActivity;
import com.ixlatro.base.kit.conversation.forward.ForwardActivity;
import com.ixlatro.base.kit.conversation.forward.RefMsgAct;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ixviria.qxda.sticker.StickerManageAct;
import com.valrenex.chatim.message.ArticlesMessageContent;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.ImageMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.message.SoundMessageContent;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.message.notification.CreateGroupNotificationContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.QuoteInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.binding.ArticlesViewHolder;
import app.ui.binding.AudioConfig;
import app.ui.binding.SignedInUser;
import app.ui.binding.BaseApplication;
import app.ui.binding.EmojiRegistry;
import app.ui.binding.IconTextBinding;
import app.ui.binding.LoginService;
import app.ui.binding.MessageRowWithAvatarBinding;
import app.ui.binding.QuoteTextHolder;
import app.ui.binding.RelativeDateFormatter;
import app.ui.binding.StickerManager;
import app.ui.binding.TipMessageViewHolder;
import app.ui.binding.ConversationSettingFragment;
import app.ui.binding.GroupSettingFragment;
import com.ixviria.qxda.UserInput;
import androidx.viewpager.widget.ViewPager;

@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    private final ImServer im = ImServer.get();
    /**
     * Static, because JUnit makes a new instance for every test, so the suffix keeps rising and
     * each test's users get new names.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;

    /** Signs "me" in on the app server and on the IM server; bob is the other user. */
    @Before
    public void signIn() throws Exception {
        // The suffix is taken once, so me and bob share it, as in cme4 and cbob4.
        int n = ++next;
        me = register("cme" + n, "Me");
        bob = register("cbob" + n, "Bob");
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The conversation is passed as a Parcelable extra; setup() runs create, start and resume, and
     * shown() then lets the first load and layout finish. The method is static so tests elsewhere
     * in the package can reuse it.
     */
    static ConversationActivity open(Conversation conversation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("conversation", (Parcelable) conversation);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        shown();
        return screen;
    }

    /** Lets the main looper lay out and draw what changed. */
    static void shown() {
        // idleFor moves the paused clock ahead by 100 ms, so tasks posted with a short delay also
        // run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at position, scrolled onto the screen as a user scrolls the list to it. */
    static RecyclerView.ViewHolder row(ConversationActivity screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // findViewHolderForAdapterPosition finds only holders that are laid out, so the row is
        // scrolled to and the looper idled first; a position past the end still gives null.
        list.scrollToPosition(position);
        shown();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Bob sends me the content; gives back his message, with its uid. */
    private Message fromBob(MessageContent content) {
        Message message = new Message();
        // The message is written from bob's side, so the single chat's target is me, the other
        // user.
        message.conversation = new Conversation(Conversation.ConversationType.Single, me.uid, 0);
        message.content = content;
        // Tests that open a message match it by the messageUid of the object returned here.
        im.send(bob.uid, message, null);
        return message;
    }

    private List<Message> bobsMessagesFromMe() {
        // Bob's stored copy of his chat with me, which holds what actually reached him.
        return im.findMessages(bob.uid, new Conversation(Conversation.ConversationType.Single, me.uid, 0), "", false, 100, 0, null);
    }

    /** What me sent bob, as me's own copies (bob's have no local path: he downloads from the remoteUrl). */
    private List<Message> mySentToBob() {
        return im.findMessages(me.uid, new Conversation(Conversation.ConversationType.Single, bob.uid, 0), "", false, 100, 0, null);
    }

    @Test
    public void aTextTypedAndSentReachesTheOtherUserAndShowsInTheList() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // The text is typed into the input panel and sent with its send control, as a user would.
        UserInput.type(screen.binding.inputPanel.binding.inputField, "hello bob");
        UserInput.tap(screen.binding.inputPanel.binding.sendText);
        // Sending adds the row asynchronously, so the test polls until the list has it.
        await(() -> screen.adapter.getItemCount() == 1);
        assertEquals("hello bob", ((TextMessageContent) bobsMessagesFromMe().get(0).content).getContent());
        MessageRowWithAvatarBinding shown = MessageRowWithAvatarBinding.bind(row(screen, 0).itemView);
        assertEquals("hello bob", shown.textPrimary.getText().toString());
        assertEquals("me", shown.textName.getText().toString());
        // The row's time is the message timestamp in the formatter's with-year form.
        assertEquals(RelativeDateFormatter.formatDateWithYear(screen.adapter.messages.get(0).message.timestamp), shown.textTime.getText().toString());
        // A successful send clears the input field.
        assertEquals("", screen.binding.inputPanel.binding.inputField.getText().toString());
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // Text made only of spaces counts as empty: no row is added and nothing reaches bob.
        UserInput.type(screen.binding.inputPanel.binding.inputField, "   ");
        UserInput.tap(screen.binding.inputPanel.binding.sendText);
        await(() -> false);
        assertEquals(0, screen.adapter.getItemCount());
        assertTrue(bobsMessagesFromMe().isEmpty());
    }

    @Test
    public void aMessageFromTheOtherUserAppearsWhileTheScreenIsOpenAndIsMarkedRead() throws Exception {
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, bob.uid, 0);
        ConversationActivity screen = open(withBob);
        // Bob sends while the screen is already open; the new message arrives as a row without
        // reopening.
        fromBob(new TextMessageContent("hi there"));
        await(() -> screen.adapter.getItemCount() == 1);
        assertEquals("hi there", ((TextMessageContent) screen.adapter.messages.get(0).message.content).getContent());
        // With the chat open, me's unread count for it falls to 0 by itself, so the test polls for
        // that.
        await(() -> im.conversation(me.uid, withBob, false).unreadCount == 0);
        assertEquals(0, im.conversation(me.uid, withBob, false).unreadCount);
    }

    @Test
    public void aVoiceRecordingHeldAndReleasedSendsASoundMessage() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        ConversationInputPanel panel = screen.binding.inputPanel;
        // The voice button swaps the text input for the record control.
        UserInput.tap(panel.binding.voiceButton);
        shown();
        // A touch down starts the recording; the up comes at event time 1100 after a real 1100 ms
        // pause, and the sent duration is 1, so 1.1 s counts as 1 second.
        UserInput.reachable(panel.binding.recordText).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // the recording a device's recorder writes (Robolectric's writes none), which is uploaded
        Files.write(new File(((app.ui.binding.VoiceRecordButton) shadowOf(panel.binding.recordText).getOnTouchListener()).audioPath).toPath(), new byte[]{1, 2, 3});
        Thread.sleep(1100);
        panel.binding.recordText.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> screen.adapter.getItemCount() == 1);
        SoundMessageContent sound = (SoundMessageContent) bobsMessagesFromMe().get(0).content;
        assertEquals(1, sound.getDuration());
    }

    @Test
    public void aStickerPickedOnItsPageIsSentAsItsPicture() throws Exception {
        // Each folder under the sticker root becomes a page, so an empty smile.png in Fun makes a
        // one-sticker Fun page.
        StickerManager.initWithDefaultPath(RuntimeEnvironment.getApplication());
        File fun = new File(StickerManager.getRootPath(), "Fun");
        fun.mkdirs();
        new File(fun, "smile.png").createNewFile();
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        ConversationInputPanel panel = screen.binding.inputPanel;
        // The emoji button opens the panel's pager of emoji and sticker pages.
        UserInput.tap(panel.binding.emojiButton);
        // page 1 is Collect (the add tile), page 2 Fun
        UserInput.tap(stickerPage(screen, 2).findViewHolderForAdapterPosition(0).itemView);
        // Tapping the sticker sends it at once as a message, with no separate send step.
        await(() -> screen.adapter.getItemCount() == 1);
        // me's copy of the sent image points at the sticker file itself.
        assertEquals(new File(fun, "smile.png").getAbsolutePath(), ((ImageMessageContent) mySentToBob().get(0).content).localPath);
    }

    @Test
    public void aPictureAddedOnTheStickerScreenThatTheAddTileOpensShowsOnTheCollectPageAndIsSent() throws Exception {
        StickerManager.initWithDefaultPath(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("conversation", (Parcelable) new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // The controller is kept so the chat can be paused and resumed around the sticker screen,
        // as when another screen covers it.
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        ConversationActivity screen = chat.get();
        shown();
        ConversationInputPanel panel = screen.binding.inputPanel;
        UserInput.tap(panel.binding.emojiButton);
        // Position 0 of the Collect page is the add tile, which opens the sticker screen.
        UserInput.tap(stickerPage(screen, 1).findViewHolderForAdapterPosition(0).itemView);
        chat.pause();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(StickerManageAct.class.getName(), started.getComponent().getClassName());
        ActivityController<StickerManageAct> controller = Robolectric.buildActivity(StickerManageAct.class, started).setup();
        StickerManageAct stickers = controller.get();
        RecyclerView tiles = stickers.mBinding.recyclerView;
        // Before any picture is added, the sticker screen has a single tile.
        await(() -> stickers.getAdapter().getItemCount() == 1);
        shown();
        // PictureSelector opens nothing within 600 ms of its last open, whose time an earlier test's clock left
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Idling a full second also moves the paused clock past PictureSelector's 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserInput.tap(tiles.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the first tile opens PictureSelector's activity.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(stickers).getNextStartedActivity().getComponent().getClassName());
        File picture = pickPicture(screen, "cat.png", 40, 30);
        // The picked picture adds a second tile to the sticker screen.
        assertEquals(2, stickers.getAdapter().getItemCount());
        controller.pause().stop().destroy();
        // The sticker screen is torn down and the chat resumed, after which the Collect page shows
        // the new picture at position 1, just after the add tile.
        chat.resume();
        UserInput.tap(stickerPage(screen, 1).findViewHolderForAdapterPosition(1).itemView);
        await(() -> screen.adapter.getItemCount() == 1);
        File sent = new File(((ImageMessageContent) mySentToBob().get(0).content).localPath);
        // The sent file lives in the collect folder, not in the cache where it was picked, and has
        // the same bytes: it is a copy of the pick.
        assertEquals(new File(StickerManager.getCollectPath(screen)), sent.getParentFile());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(sent.toPath()));
    }

    @Test
    public void aStickerPickedInEditModeOnTheStickerScreenIsDeletedOnceConfirmed() throws Exception {
        StickerManager.initWithDefaultPath(RuntimeEnvironment.getApplication());
        File sticker = new File(StickerManager.getCollectPath(RuntimeEnvironment.getApplication()), "1700000000000.png");
        // A real PNG of 40 by 30 pixels, so the sticker screen has a picture to show for the file.
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StickerManageAct stickers = Robolectric.buildActivity(StickerManageAct.class).setup().get();
        // With one sticker file the screen shows two tiles, and the sticker is at position 1,
        // which is tapped below.
        await(() -> stickers.getAdapter().getItemCount() == 2);
        shown();
        // tvComplete switches the screen into edit mode, where tapping a tile picks it instead of
        // opening it.
        UserInput.tap(stickers.mBinding.tvComplete);
        shown();
        UserInput.tap(stickers.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        shown();
        UserInput.tap(stickers.mBinding.deleteContainer);
        shown();
        // Deleting only happens after the dialog's confirm button is tapped.
        UserInput.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ixlatro.base.kit.R.id.tvConfirm));
        await(() -> stickers.getAdapter().getItemCount() == 1);
        // The file is removed from disk as well, not only from the list.
        assertTrue(!sticker.exists());
    }

    /** The open emoji panel's page at position, which the user swipes to: its grid as the pager shows it. */
    private RecyclerView stickerPage(ConversationActivity screen, int position) {
        ViewPager pager = screen.binding.inputPanel.binding.emotionPager;
        // The current item is set without animation, so the page is in place after one idle.
        pager.setCurrentItem(position, false);
        shown();
        // The pager holds only some pages as children, so the page is found by the Integer tag on
        // its grid and not by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = (RecyclerView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            // Calling equals on the Integer also copes with a grid whose tag is null.
            if (Integer.valueOf(position).equals(grid.getTag())) return grid;
        }
        // Fails the test when no child carries that position's tag.
        throw new AssertionError("page " + position + " is not shown");
    }

    @Test
    public void aFileMessageTappedOpensTheFileScreenWhichDownloadsAndOpensIt() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).initMediaDirs();
        // FileProvider keeps its roots statically: an earlier test's are under that test's data folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is opened by reflection; clearing it makes
        // FileProvider build its roots again under this test's folders.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        byte[] bytes = "quarterly numbers".getBytes(StandardCharsets.UTF_8);
        FileMessageContent file = new FileMessageContent();
        file.setName("report.pdf");
        // The bytes are added to the app server stub, which returns the URL the file message
        // carries.
        file.remoteUrl = app.addFile("report.pdf", bytes);
        fromBob(file);
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // Tapping the received file row starts the file screen.
        UserInput.tap(row(screen, 0).itemView);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceiveFileActivity.class.getName(), started.getComponent().getClassName());
        ReceiveFileActivity fileScreen = Robolectric.buildActivity(ReceiveFileActivity.class, started).setup().get();
        // The download runs in the background; the test polls until the view model's status is 2,
        // after which the downloaded file is on disk.
        await(() -> fileScreen.mViewModel.getStatus().get() == 2);
        shown();
        assertEquals("report.pdf", fileScreen.mDataBind.fileNameText.getText().toString());
        assertArrayEquals(bytes, Files.readAllBytes(fileScreen.mViewModel.getFile().toPath()));
        // Once the file is downloaded, this button reads "打开文件", and tapping it starts an
        // ACTION_VIEW intent with the PDF type.
        assertEquals("打开文件", fileScreen.mDataBind.rejectButton.getText().toString());
        UserInput.tap(fileScreen.mDataBind.rejectButton);
        Intent opened = shadowOf(fileScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }

    @Test
    public void anArticleRowTappedOpensItsPageInTheAppWebView() throws Exception {
        ArticlesMessageContent articles = new ArticlesMessageContent();
        // The message has only a headline article, whose title the row shows.
        articles.headline = new ArticlesMessageContent.Article();
        articles.headline.title = "News";
        articles.headline.url = "https://example.org/news";
        fromBob(articles);
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        ArticlesViewHolder row = (ArticlesViewHolder) row(screen, 0);
        assertEquals("News", row.placeholderTitle.getText().toString());
        // Tapping the row starts AppWebViewAct with the article's URL in the url extra.
        UserInput.tap(row.placeholderLayout);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewAct.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/news", started.getStringExtra("url"));
    }

    @Test
    public void aPictureChosenInTheGalleryThatMoreOpensIsSentAsAnImageThatTheOtherUserGetsFromItsRemoteUrl() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // PictureSelector opens nothing within 600 ms of its last open, whose time an earlier test's clock left
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Idling a full second also moves the paused clock past PictureSelector's 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The add button opens PictureSelector's activity.
        UserInput.tap(screen.binding.inputPanel.binding.addButton);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A 400 by 300 picture is picked and sent as an image.
        File picture = pickPicture(screen, "beach.png", 400, 300);
        await(() -> screen.adapter.getItemCount() == 1);
        List<Message> sent = mySentToBob();
        // The last of me's sent messages is the picture, and me's copy keeps the local path of the
        // pick.
        assertEquals(picture.getAbsolutePath(), ((ImageMessageContent) sent.get(sent.size() - 1).content).localPath);
        // bob's app: his chat with me shows the picture, which his copy has only by its remoteUrl
        ChatManager.getInstance().connect(bob.uid, "token-" + bob.uid);
        // The test process now acts as bob, connected under his uid, and opens his chat with me.
        ConversationActivity bobsChat = open(new Conversation(Conversation.ConversationType.Single, me.uid, 0));
        com.ixlatro.base.kit.conversation.message.MessageAdapter.RowHolder row = (com.ixlatro.base.kit.conversation.message.MessageAdapter.RowHolder) row(bobsChat, 0);
        ImageMessageContent received = (ImageMessageContent) bobsChat.adapter.messages.get(0).message.content;
        // Bob's copy has no local path; its remoteUrl serves exactly the bytes that were picked.
        assertEquals(null, received.localPath);
        try (java.io.InputStream in = new java.net.URL(received.remoteUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        android.widget.ImageView shown = ((app.ui.binding.MediaMessageRowBinding) row.binding).imageView;
        // The picture loads into the row asynchronously from the remote URL, so the test polls for
        // a drawable.
        await(() -> shown.getDrawable() != null);
        assertTrue(shown.getDrawable() != null);
    }

    /** A PNG of that size in the cache, handed back as the pick of the PictureSelector just opened. */
    private static File pickPicture(Activity screen, String name, int width, int height) throws IOException {
        // The picture is written to the screen's cache folder.
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getAbsolutePath(), "image/png");
        // The test calls the result listener that the last open of PictureSelector registered, in
        // place of a user's pick, so a picker must have been opened first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        return picture;
    }

    @Test
    public void aPictureTakenOnTheCameraScreenThatCameraOpensIsSentAsAnImage() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).initMediaDirs();
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // The camera button opens the photo screen for a result.
        UserInput.tap(screen.binding.inputPanel.binding.cameraButton);
        // The recorded request keeps its request code, which receiveResult needs below to route
        // the result back.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), started.getComponent().getClassName());
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, started).setup().get();
        shown();
        // Tapping the camera view takes the photo and finishes the screen with a result whose path
        // extra names the file.
        UserInput.tap(camera.mBinding.cameraView);
        assertTrue(camera.isFinishing());
        Intent taken = shadowOf(camera).getResultIntent();
        // The camera's result is handed to the chat as the system would on its return.
        shadowOf(screen).receiveResult(started, shadowOf(camera).getResultCode(), taken);
        await(() -> screen.adapter.getItemCount() == 1);
        String path = ((ImageMessageContent) mySentToBob().get(0).content).localPath;
        assertEquals(taken.getStringExtra("path"), path);
        // The sent file exists and is not empty.
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void aTextQuotingAMessageShowsTheQuoteWhoseTapOpensTheQuotedMessage() throws Exception {
        Message original = fromBob(new TextMessageContent("lunch at noon?"));
        // The second message quotes the first, with "Bob" as the quoted sender.
        fromBob(new TextMessageContent("yes", new QuoteInfo(original, "Bob")));
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // Row 0 is the original message and row 1 the reply quoting it.
        QuoteTextHolder row = (QuoteTextHolder) row(screen, 1);
        assertEquals("yes", row.textView.getText().toString());
        // The quote shows the sender's name, a colon and the quoted text.
        assertEquals("Bob: lunch at noon?", row.quoteText2.getText().toString());
        UserInput.tap(row.quoteContainer);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefMsgAct.class.getName(), started.getComponent().getClassName());
        // The opened screen gets the quoted message's uid in chat_msg_id; 0 is only the fallback
        // for a missing extra.
        assertEquals(original.messageUid, started.getLongExtra("chat_msg_id", 0));
    }

    @Test
    public void anEmojiPickedOnTheEmojiPageGoesIntoTheTextAtTheCursor() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        ConversationInputPanel panel = screen.binding.inputPanel;
        UserInput.type(panel.binding.inputField, "hi ");
        // The cursor goes after "hi ", at index 3.
        panel.binding.inputField.setSelection(3);
        UserInput.tap(panel.binding.emojiButton);
        // Page 0 is the emoji page; its first tile is emoji 0.
        UserInput.tap(stickerPage(screen, 0).findViewHolderForAdapterPosition(0).itemView);
        Editable text = panel.binding.inputField.getText();
        assertEquals("hi " + EmojiRegistry.getEmoji(0), text.toString());
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The emoji is inserted at the cursor and drawn by one image span that starts at index 3.
        assertEquals(3, text.getSpanStart(spans[0]));
    }

    @Test
    public void aGroupNotificationRowShowsItsTipText() throws Exception {
        // ChatManager acts as the signed-in me, so me creates the group with bob in it.
        GroupInfo group = ChatManager.getInstance().createGroup("Team", Collections.singletonList(bob.uid));
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Group, group.target, 0));
        TextView tip = ((TipMessageViewHolder) row(screen, 0)).messageText;
        // The group's first row is its creation notice, shown as tip text that names the creator
        // and the group.
        assertEquals("me created the group Team", tip.getText().toString());
    }

    /** The long-press menu a row shows: its items' titles, laid out to be tapped. */
    static RecyclerView menu(List<String> titles) {
        shown();
        // The popup is the latest one the application opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(com.ixlatro.base.kit.R.id.recycler_view);
        // Every item's holder must be laid out to read its title; shown() above lets the popup lay
        // them out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(IconTextBinding.bind(list.findViewHolderForAdapterPosition(i).itemView).title.getText().toString());
        }
        return list;
    }

    @Test
    public void aTextSentLongPressedOffersCopyWhichPutsItsTextOnTheClipboard() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        UserInput.type(screen.binding.inputPanel.binding.inputField, "yes, at noon");
        UserInput.tap(screen.binding.inputPanel.binding.sendText);
        await(() -> screen.adapter.getItemCount() == 1);
        UserInput.longPress(((QuoteTextHolder) row(screen, 0)).textView);
        List<String> titles = new ArrayList<>();
        RecyclerView menu = menu(titles);
        // The menu of a sent text offers only copy.
        assertEquals(Collections.singletonList("复制"), titles);
        UserInput.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yes, at noon", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aReceivedHtmlTextShowsItsSenderAndALinkThatOpensInTheAppWebViewAndADoubleTapOpensTheMessage() throws Exception {
        // Bob sends a text written as an HTML link.
        Message message = fromBob(new TextMessageContent("<a href=\"https://example.org/agenda\">agenda</a>"));
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        QuoteTextHolder row = (QuoteTextHolder) row(screen, 0);
        MessageRowWithAvatarBinding shown = MessageRowWithAvatarBinding.bind(row.itemView);
        assertEquals("Bob", shown.textName.getText().toString());
        assertEquals(RelativeDateFormatter.formatDateWithYear(screen.adapter.messages.get(0).message.timestamp), shown.textTime.getText().toString());
        // The row shows only the link's text.
        assertEquals("agenda", row.textView.getText().toString());
        UserInput.tap(row.textView);
        // Two taps in a row form a double tap, which opens the message screen for this message.
        UserInput.tap(row.textView);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefMsgAct.class.getName(), started.getComponent().getClassName());
        assertEquals(message.messageUid, started.getLongExtra("chat_msg_id", 0));
        // The clock is moved on a second before the link is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserInput.tapLink(row.textView, "agenda");
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewAct.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/agenda", started.getStringExtra("url"));
        // The web view gets the link's URL as both its url and its title extra.
        assertEquals("https://example.org/agenda", started.getStringExtra("title"));
        shown();
        // The link tap started only that one screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aGroupNotificationRowsMenuForwardsItToTheConversationPicked() throws Exception {
        // Bob's message gives me a single chat with bob before the forward screen lists
        // conversations.
        fromBob(new TextMessageContent("hello"));
        GroupInfo group = ChatManager.getInstance().createGroup("Team", Collections.singletonList(bob.uid));
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Group, group.target, 0));
        UserInput.longPress(row(screen, 0).itemView);
        List<String> titles = new ArrayList<>();
        RecyclerView menu = menu(titles);
        // The notification row's menu offers copy and then forward; forward is item 1.
        assertEquals(java.util.Arrays.asList("复制", "转发"), titles);
        UserInput.tap(menu.findViewHolderForAdapterPosition(1).itemView);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), started.getComponent().getClassName());
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, started).setup().get();
        shown();
        int toBob = -1;
        // The loop looks for the conversation whose target is bob; toBob stays -1 when there is
        // none.
        for (int i = 0; i < forward.conversations.size(); i++) {
            if (bob.uid.equals(forward.conversations.get(i).conversation.target)) toBob = i;
        }
        UserInput.tapItem(forward.listView, toBob);
        // Bob now has two messages from me: the earlier hello and the forwarded notification.
        await(() -> bobsMessagesFromMe().size() == 2);
        assertTrue(bobsMessagesFromMe().get(1).content instanceof CreateGroupNotificationContent);
    }

    @Test
    public void aGroupChatsTitleIsItsNameWhichFollowsARenameAndItsSettingsControlOpensTheGroupsSettings() throws Exception {
        GroupInfo group = ChatManager.getInstance().createGroup("Team", Collections.singletonList(bob.uid));
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Group, group.target, 0));
        // The title is checked to be visible before its text is read.
        TextView title = UserInput.reachable(screen.findViewById(com.ixlatro.base.kit.R.id.chatTitle));
        assertEquals("Team", title.getText().toString());
        // The image view is the settings control; for a group it opens ConversationInfoActivity
        // with the group settings fragment.
        UserInput.tap(screen.binding.imageView);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationInfoActivity.class.getName(), started.getComponent().getClassName());
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, started).setup().get();
        GroupSettingFragment settings = (GroupSettingFragment) info.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(group.target, settings.conversationInfo.conversation.target);
        // The rename goes through ChatManager, and the open chat's title follows it
        // asynchronously.
        ChatManager.getInstance().modifyGroupInfo(group.target, "Crew", null, null);
        await(() -> "Crew".equals(title.getText().toString()));
        assertEquals("Crew", title.getText().toString());
    }

    @Test
    public void aSingleChatsSettingsControlOpensItsSettings() throws Exception {
        ConversationActivity screen = open(new Conversation(Conversation.ConversationType.Single, bob.uid, 0));
        // A single chat's title is the other user's display name.
        assertEquals("Bob", ((TextView) screen.findViewById(com.ixlatro.base.kit.R.id.chatTitle)).getText().toString());
        UserInput.tap(screen.binding.imageView);
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ConversationSettingFragment settings = (ConversationSettingFragment) info.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The settings fragment is for the chat with bob.
        assertEquals(bob.uid, settings.conversationInfo.conversation.target);
    }
}
