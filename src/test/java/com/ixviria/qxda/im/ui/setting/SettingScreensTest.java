/*
 * Goes through the app's sign-in screens against the stub that AppStart starts, then opens
 * settings screens and checks what their choices change. The checks cover the IM client's chats,
 * WorkManager's scheduled clears, night mode, the app's locale, a desktop login on the stub and
 * signing out. row and find look views up by their visible text, and other tests in the package
 * use them too. tearDown stops each test's stub and puts back the locale, night mode and click
 * times, since these outlive a test.
 */
package com.ixviria.qxda.im.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.ui.binding.SignedInUser.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixlatro.base.kit.qrcode.ScanQRCodeActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.AppStart;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.my.utils.ClearHistoryHelper;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import com.ixlatro.base.base.utilExt.EventLiveData;

import app.ui.binding.AppSdk;
import app.ui.binding.ConversationListFragment;
import app.ui.binding.DoubleClickKt;
import app.ui.binding.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Mine's settings screens, each from where the user reaches it, signed in through the app's own way in. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private AppServerStub server;
    /**
     * Captured when the test object is built, before the test changes the locale, and set again in
     * tearDown.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        DoubleClickKt.lastClickTimes.clear(); // the fake clock starts again in the next test
    }

    private static int id(String name) {
        // Looks up an id by its resource name in the app's package; the result is 0 when there is
        // no such id.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static Activity signIn() throws InterruptedException {
        Activity activity = AppStart.launch();
        // The privacy screen comes first, then the company code, then the phone login, and each is
        // followed to the activity it starts.
        UserInput.tap(activity.findViewById(R.id.privacyAgree));
        activity = AppStart.follow(activity, 2000);
        UserInput.type(activity.findViewById(R.id.companyCodeInput), "8001");
        UserInput.tap(activity.findViewById(R.id.companyConfirm));
        activity = AppStart.follow(activity, 2000);
        UserInput.type(activity.findViewById(id("mobileInput")), "13800000000");
        UserInput.type(activity.findViewById(id("codeInput")), "123456");
        // Tapped only when unchecked, so a box that is already ticked is not ticked off again.
        if (!((CheckBox) activity.findViewById(id("agreementCheckBox"))).isChecked()) UserInput.tap(activity.findViewById(id("agreementToggleView")));
        UserInput.tap(activity.findViewById(id("loginButton")));
        activity = AppStart.follow(activity, 2000);
        // A sign-in that stopped on any earlier screen fails here.
        assertEquals("MainActivity", activity.getClass().getSimpleName());
        return activity;
    }

    static View row(Activity activity, int text) {
        // Searches the whole window for the first TextView showing exactly that string.
        return find(activity.getWindow().getDecorView(), activity.getString(text));
    }

    static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too; the search goes depth
        // first and returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A message from a new user to the signed-in one, u8001: a chat. */
    private static void receiveFrom(String uid) {
        // The sender is registered on the IM server before it sends.
        ImServer.get().register(new UserInfo(uid), "token-" + uid);
        Message message = new Message();
        // The message is addressed to the signed-in user's single chat.
        message.conversation = new Conversation(Conversation.ConversationType.Single, "u8001", 0);
        message.content = new TextMessageContent("hello");
        ImServer.get().send(uid, message, null);
        // Runs the delivery on the main looper; the assertion then checks that a chat now exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ChatManager.getInstance().getConversationList().isEmpty());
    }

    /**
     * Chooses the timed clear's interval in the settings, lets a year and a day pass since and
     * opens the main screen again (on a fresh WorkManager of the app's configuration).
     */
    private static void chooseTimedClearAndRestart(int choice) {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The timed clear row opens a list dialog of intervals, and choice is a position in that
        // list.
        UserInput.tap(row(settings, R.string.setting_timing_clear));
        shadowOf(Looper.getMainLooper()).idle();
        UserInput.tapItem(((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView(), choice);
        // Stores the last clear as 366 days ago, so a year's interval has already passed.
        PrefsUtil.put("key_timing_clear_TIME", System.currentTimeMillis() - Duration.ofDays(366).toMillis());
        Application app = RuntimeEnvironment.getApplication();
        androidx.work.Configuration config = ((androidx.work.Configuration.Provider) app).getWorkManagerConfiguration();
        // A WorkManager built with the app's own configuration is set as the delegate, so whatever
        // the main screen schedules next goes to it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void aTimedClearEmptiesTheChatsOnceItsIntervalHasPassed() throws Exception {
        signIn();
        receiveFrom("peer-timed");
        chooseTimedClearAndRestart(4); // a year
        await(() -> ChatManager.getInstance().getConversationList().isEmpty()); // the worker runs on WorkManager's threads
        assertTrue(ChatManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void aTimedClearSetOffClearsNothing() throws Exception {
        signIn();
        receiveFrom("peer-off");
        chooseTimedClearAndRestart(0); // off
        // Work is looked up with the worker's class name as its tag; an empty result means no
        // clear is scheduled.
        String worker = ClearHistoryHelper.ClearHistoryWorker.class.getName();
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(worker).get().isEmpty());
        assertFalse(ChatManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void clearingHistoryEmptiesTheChatsAndTheNextOneStillArrives() throws Exception {
        MainActivity main = (MainActivity) signIn();
        receiveFrom("peer-clear");

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The idle lets the clear's posted work finish before the list is read.
        UserInput.tap(row(settings, R.string.setting_clear_history));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChatManager.getInstance().getConversationList().isEmpty());
        receiveFrom("peer-after-clear");
        // The first tab of the main screen opened at sign-in shows the chat list.
        ConversationListFragment tab = (ConversationListFragment) main.tabs[0];
        // The new chat reaches the adapter later than the idle, so the test waits until the
        // adapter holds exactly one.
        await(() -> tab.conversationAdapter.getDataCount() == 1);
        assertEquals("peer-after-clear", tab.conversationAdapter.conversations.get(0).conversation.target);
    }

    private static Activity open(int row) throws InterruptedException {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserInput.tap(row(settings, row));
        // Follows settings to the screen that the row started.
        return AppStart.follow(settings, 100);
    }

    @Test
    public void aThemeChosenApplies() throws Exception {
        Activity theme = open(R.string.select_theme_title);
        assertEquals("SelectThemeAct", theme.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(theme.getString(R.string.select_theme_title), ((TextView) UserInput.reachable(theme.findViewById(id("TITLE")))).getText().toString());
        UserInput.reachable(theme.findViewById(id("topMark"))); // the choice in effect: following the system
        assertFalse(theme.findViewById(id("middleMark")).isShown());
        // The tap goes to the row around the dark mode label, not to the label itself.
        UserInput.tap((View) row(theme, R.string.nightModeDark).getParent());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, PrefsUtil.getInt("night_mode", 0));
    }

    @Test
    public void aLanguageChosenIsKeptAndSetAgainAfterARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity language = open(R.string.language_tip_default);
        shadowOf(Looper.getMainLooper()).idle();
        // The language row is found by its own name, which is not read from a string resource
        // here.
        View english = find(language.getWindow().getDecorView(), "English");
        UserInput.tap(english);
        assertEquals(language.getString(R.string.language_tip_english), ((TextView) UserInput.reachable(language.findViewById(id("TITLE")))).getText().toString());
        language.onBackPressed();
        // The app's resources read English once the screen is left.
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The resources are switched to Chinese by hand, then the application's onCreate runs
        // again as after a restart; the kept choice must set English back.
        Configuration chinese = new Configuration(app.getResources().getConfiguration());
        chinese.setLocale(Locale.CHINESE);
        app.getResources().updateConfiguration(chinese, app.getResources().getDisplayMetrics());
        app.onCreate();
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aConfirmedPcLoginIsSignedInAsTheUser() throws Exception {
        signIn();
        // The stub is given a desktop login under this token.
        server.addPcLogin("pc-token-1", 3);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserInput.tap(row(settings, R.string.pc_login_title));
        Intent scan = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is handed to settings as if it had read the token from a code.
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "pc-token-1"));
        Activity confirm = AppStart.follow(settings, 1000);
        assertEquals("PCOrWebLoginAct", confirm.getClass().getSimpleName());
        assertTrue(AppStart.visibleTexts(confirm.getWindow().getDecorView()).contains("允许 Windows 登录"));
        UserInput.tap(row(confirm, R.string.pc_login_confirm));
        AppStart.follow(confirm, 1000);
        // The stub records the confirmation as status 1 for user u8001.
        assertEquals(1, server.pcLogins.get("pc-token-1").status);
        assertEquals("u8001", server.pcLogins.get("pc-token-1").userId);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void logoutLandsOnLoginAndARestartStaysSignedOut() throws Exception {
        signIn();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out leads to the login screen and disconnects the IM client.
        UserInput.tap(row(settings, R.string.tabs_mine_logout));
        assertEquals("LoginActivity", AppStart.follow(settings, 500).getClass().getSimpleName());
        assertFalse(ChatManager.getInstance().isConnected());
        // A new launch begins at company selection again rather than on the main screen.
        assertEquals("SelectCompanyAct", AppStart.launch().getClass().getSimpleName());
    }

    /** Chooses a language on the settings' language screen, as a user does: its row, the language's row, then back. */
    /** From the open settings screen: its language row, the language named, then back. */
    private static void chooseLanguage(Activity settings, String name) throws InterruptedException {
        UserInput.tap(row(settings, R.string.language_tip_default));
        Activity language = AppStart.follow(settings, 100);
        UserInput.tap(find(language.getWindow().getDecorView(), name));
        language.onBackPressed();
        // Runs what leaving the language screen posted, so the screens have changed before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void englishChosenTheScreensReadInEnglishAndChineseAgainInChinese() throws Exception {
        // the app-wide event outlives a test: the earlier tests' screens, never destroyed, would be made again too
        AppSdk.INSTANCE.eventLiveData = new EventLiveData<>(EventLiveData.ANY_VERSION, true);
        signIn();
        // Both screens stay alive through the two changes, and the assertions read their texts
        // after each one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        chooseLanguage(settings.get(), "English");
        List<String> texts = AppStart.visibleTexts(settings.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Theme"));
        // The main screen, opened before the change, reads in English too.
        assertEquals("Chats", main.get().binding.titleText.getText().toString());

        chooseLanguage(settings.get(), "中文");
        // Choosing Chinese again on the same settings screen turns the main title back.
        assertEquals("消息", main.get().binding.titleText.getText().toString());
    }
}
