/*
 * Walks the start path screen by screen against a server that is started anew for each test: the
 * privacy agreement, the company code, login and the main screen. Each helper that taps a button
 * then calls AppStart.follow, so the activity it returns is whatever screen the app settled on,
 * and assertOn compares that screen's simple class name. Views that R does not give an id for are
 * looked up by resource name in the application's package at run time. Links a screen opens are
 * read from the application's next started intent.
 */
package com.ixviria.qxda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.server.AppServerStub;

import app.ui.binding.MainTabsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The way in, screen by screen, as AppStart drives it: privacy agreement, company, login, main.
 * Runs with the start command (mvn -B test -Pstart) until the start path is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartFlowTest {
    private AppServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int id(String name) {
        // getIdentifier returns 0 for an unknown name, so the findViewById calls that use it then
        // find nothing.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void assertOn(String screen, Activity activity) {
        assertEquals(screen, activity.getClass().getSimpleName());
    }

    private static String text(Activity activity, String viewId) {
        return ((TextView) activity.findViewById(id(viewId))).getText().toString();
    }

    private static Activity click(Activity activity, int viewId) throws InterruptedException {
        UserInput.tap(activity.findViewById(viewId));
        // Each hop gets 2000 ms of looper time before the next started activity is checked.
        return AppStart.follow(activity, 2000);
    }

    private static Activity enterCompany(Activity activity, String code) throws InterruptedException {
        UserInput.type(activity.findViewById(R.id.companyCodeInput), code);
        return click(activity, R.id.companyConfirm);
    }

    private static Activity login(Activity activity, String password) throws InterruptedException {
        // The account seeded by startServer, given here without its country prefix.
        UserInput.type(activity.findViewById(id("mobileInput")), "13800000000");
        UserInput.type(activity.findViewById(id("codeInput")), password);
        agree(activity);
        return click(activity, id("loginButton"));
    }

    private static void agree(Activity activity) {
        // Taps the toggle only when the box is unchecked, since tapping a checked box would clear
        // it.
        if (!((CheckBox) activity.findViewById(id("agreementCheckBox"))).isChecked()) UserInput.tap(activity.findViewById(id("agreementToggleView")));
    }

    @Test
    public void firstStartLandsOnThePrivacyAgreement() throws Exception {
        Activity activity = AppStart.launch();
        assertOn("PrivacyAgreementAct", activity);
        UserInput.tapLink(activity.findViewById(R.id.privacyContent), "《隐私政策》");
        assertEquals(server.baseUrl() + "/privacy", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void afterConsentOnlyAKnownCompanyLeadsToLoginWhereItsNameAndTheConfiguredPolicyShow() throws Exception {
        // Set before launch, so the login screen's policy link has to pick up the changed address.
        server.setConfig("privacy_chuanshu", server.baseUrl() + "/privacy-policy");
        Activity activity = click(AppStart.launch(), R.id.privacyAgree);
        assertOn("SelectCompanyAct", activity);
        // An unknown code must keep the user on company selection with the not-found toast.
        activity = enterCompany(activity, "9999");
        assertOn("SelectCompanyAct", activity);
        assertEquals(activity.getString(R.string.select_company_not_found), ShadowToast.getTextOfLatestToast());
        activity = enterCompany(activity, "8001");
        assertOn("LoginActivity", activity);
        assertTrue(text(activity, "companyNameView").contains("Demo Company"));

        TextView agreement = activity.findViewById(id("agreementView"));
        UserInput.tapLink(agreement, activity.getString(R.string.privacyPolicy));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.baseUrl() + "/privacy-policy", opened.getDataString());
    }

    @Test
    public void wrongPasswordOrLockedCompanyIsRefusedRightLoginReachesMainWithTheCompanyOnTheContactsTabAndARestartStaysLoggedIn() throws Exception {
        Activity activity = enterCompany(click(AppStart.launch(), R.id.privacyAgree), "8001");
        activity = login(activity, "wrong");
        assertOn("LoginActivity", activity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong account or password"));
        // With the company locked, even the right password must leave the user on login.
        server.setCompanyStatus("8001", AppServerStub.LOCKED);
        assertOn("LoginActivity", login(activity, "123456"));
        server.setCompanyStatus("8001", AppServerStub.ACTIVE);
        // Renamed on the server since it was chosen: the main screen's fetch brings the new name.
        server.addCompany("8001", "Demo Company Ltd", "D-8001");
        server.addAccount("8001", "+86 13800000000", "123456", "u8001", "token-u8001");
        activity = login(activity, "123456");
        assertOn("MainActivity", activity);
        MainTabsTest.tapTab(((MainActivity) activity).binding.bottomNav, 1);
        // Gives the contacts tab's fetch time to bring back the renamed company.
        AppStart.follow(activity, 1000);
        assertTrue(text(activity, "company_code_text").contains("8001"));
        assertTrue(text(activity, "company_name_text").contains("Demo Company Ltd"));
        // Launching again without signing out must go straight to the main screen.
        assertOn("MainActivity", AppStart.launch());
    }

    @Test
    public void aForcedUpgradeStopsTheLoginAndOpensItsUrl() throws Exception {
        server.setConfig("android_upgrade_switch", "true");
        // Version code 2 is above the 1 seeded by startServer, so together with the switch this
        // asks for an upgrade.
        server.setConfig("android_new_version", "{\"versionCode\":2,\"versionName\":\"2.0\",\"url\":\"" + server.baseUrl() + "/app.apk\"}");
        Activity activity = enterCompany(click(AppStart.launch(), R.id.privacyAgree), "8001");
        agree(activity);
        // The tap is not followed, so the intent read next is the one the upgrade check started.
        UserInput.tap(activity.findViewById(id("loginButton")));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(server.baseUrl() + "/app.apk", next.getDataString());
    }
}
