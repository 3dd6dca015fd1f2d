/*
 * Registers two users, signs in as the first and points the app's company servers at the test's
 * stub. It then opens the complaint screen from the second user's chat settings. Each test drives
 * that screen through UserInput and MainTabsTest and reads what arrived in the stub's complaints
 * and uploads. The main looper is idled after each step that posts work, and await polls where a
 * result comes later than one idle.
 */
package com.ixviria.qxda.im.ui.common;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixlatro.base.kit.conversation.ConversationInfoActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.server.AppServerStub;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valrenex.chatim.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ui.binding.BaseApplication;
import app.ui.binding.MainTabsTest;
import app.ui.binding.SignedInUser;

/** A complaint about a chat, from its settings' complaint row. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActTest {
    /**
     * Counts tests so that each registers new names: fme1 and fbob1, then fme2 and fbob2.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo bob;

    @Before
    public void signIn() throws Exception {
        int n = ++next;
        UserInfo me = register("fme" + n, "Me");
        bob = register("fbob" + n, "Bob");
        app = SignedInUser.signIn(me);
        // Saved so the app's calls for this company go to the stub's host and to its IM server.
        CompanyServerInfo company = new CompanyServerInfo();
        company.companyCode = "8001";
        company.appServerHost = app.baseUrl() + "/company/8001";
        company.imServerHost = app.imServer;
        BaseApplication.getInstance().saveCompanyServerInfo(company);
    }

    @After
    public void tearDown() {
        // Stops the stub that signIn started for this test.
        app.stop();
    }

    private FeedbackAct openFromTheChatsComplaintRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationInfoActivity.class).putExtra("user_id", bob.uid);
        // This is the settings screen of the chat with the second user, whose id the intent
        // carries.
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, intent).setup().get();
        MainTabsTest.tapRow(info.findViewById(R.id.complaintItem));
        // Robolectric records the activity the row asked for without starting it, so the test
        // builds it from that recorded intent.
        FeedbackAct feedback = Robolectric.buildActivity(FeedbackAct.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Runs the work the new screen posted while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback;
    }

    /** Opens the type list (a dialog) from the spinner and taps the type at the position. */
    private static void chooseType(FeedbackAct feedback, int position) {
        // Tapping the spinner opens its list as a dialog, which is shown once the looper runs.
        UserInput.tap(feedback.reportTypeSpinner);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the spinner's list; the item tap selects the type, and the second
        // idle lets the selection's callbacks run.
        UserInput.tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutATypeOrAPictureItIsRefused() throws Exception {
        FeedbackAct feedback = openFromTheChatsComplaintRow();
        UserInput.type(feedback.descriptionEdit, "spam");
        // This submit has text only, and the missing type is what it is refused for.
        MainTabsTest.tapRow(feedback.submitButton);
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

        // Once a type is chosen, the missing picture is what refuses the next submit.
        chooseType(feedback, 1);
        MainTabsTest.tapRow(feedback.submitButton);
        assertEquals(feedback.getString(R.string.emptyMediaTip), ShadowToast.getTextOfLatestToast());
        // Nothing reached the stub, and the screen stays open.
        assertTrue(app.complaints.isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aComplaintWithTextAndAPictureReachesTheAppServer() throws Exception {
        FeedbackAct feedback = openFromTheChatsComplaintRow();
        // the first real type (the middle ones are shuffled)
        chooseType(feedback, feedback.reportTypeItems.indexOf("垃圾广告"));
        UserInput.type(feedback.descriptionEdit, "sends spam");
        // The picker ignores a tap within 600 ms of its last one, whose time an earlier test's clock left.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Under Robolectric this moves the clock a second past the reset time, which is beyond
        // that window.
        SystemClock.sleep(1000);
        // Tapping the first cell of the media list opens the picker and leaves its result listener
        // in the selector config; the test calls that listener below with one picked file.
        MainTabsTest.tapRow(feedback.mediaRecycler.getChildAt(0));
        File picture = File.createTempFile("picked", ".png");
        // The file gets known bytes so the upload can be compared byte for byte at the end.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        MainTabsTest.tapRow(feedback.submitButton);
        // The submit is answered later than one idle, so the test waits for the stub to record it.
        await(() -> !app.complaints.isEmpty());
        JsonObject complaint = app.complaints.get(0);
        assertEquals("sends spam", complaint.get("desc").getAsString());
        assertEquals(bob.uid, complaint.get("complainedId").getAsString());
        assertEquals("垃圾广告", complaint.get("reportType").getAsString());
        // The stub keeps each uploaded file's bytes under the URL that the complaint carries.
        String url = complaint.getAsJsonArray("images").get(0).getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), app.uploads.get(url));

        // Waits for the dialog shown after a successful submit, recognised by its positive button
        // having text; confirming it closes the screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        UserInput.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
    }
}
