/*
 * Exercises the app's dialog classes under Robolectric. Each test builds a dialog as one of the
 * app's screens does, shows it on a FragmentActivity, taps its views with UserInput and reads what
 * its listeners added to reported. The main looper is idled after showing and before taps so
 * pending layout and show work has run. The order of entries in reported then proves which
 * listener ran and at what point.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixlatro.base.kit.widget.AlertDialogActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.UserInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private FragmentActivity activity;
    /**
     * Listeners add strings here, and tests compare the whole list, so both the calls and their
     * order are checked.
     */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The Material theme is set before setup creates the activity, so views the dialogs
        // inflate later can resolve Material attributes.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        activity = controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the list has laid out its rows. getChildAt counts attached children, which
     * equals the item index only while every row is on screen from the top.
     */
    private static View row(ChoiceDialog dialog, int index) {
        idle();
        RecyclerView list = dialog.getBaseDialog().findViewById(R.id.choice_list);
        return list.getChildAt(index);
    }

    @Test
    public void tappingTheSecondItemReportsItAndCloses() {
        // The form of UserProfileFragment's block menu.
        ChoiceDialog dialog = new ChoiceDialog.ChoiceParams(activity)
                .setTitle("Block")
                .setItems("block", "unblock")
                .setItemClickListener((d, view, index, text) -> reported.add(index + " " + text))
                .create();
        dialog.show();
        idle();
        assertEquals("Block", ((TextView) dialog.getBaseDialog().findViewById(R.id.choice_title)).getText().toString());
        // Tapping row 1 must pass index 1 and its text to the listener and then dismiss the
        // dialog.
        UserInput.tap(row(dialog, 1));
        assertEquals(Arrays.asList("1 unblock"), reported);
        assertFalse(dialog.getBaseDialog().isShowing());
    }

    @Test
    public void aSingleChoiceMarksTheGivenItemAndReportsTheTappedOne() {
        // The form of UserProfileFragment's gender dialog: no buttons, so the tap reports at once.
        ChoiceDialog dialog = new ChoiceDialog.ChoiceParams(activity)
                .setTitle("Gender")
                .setItems("male", "female")
                .setSingleChoice(0, (d, view, index, text) -> reported.add(index + " " + text))
                .show();
        idle();
        // The first argument of setSingleChoice preselects row 0's radio button.
        assertTrue(((RadioButton) row(dialog, 0).findViewById(R.id.choice_item_button)).isChecked());
        UserInput.tap(row(dialog, 1));
        assertEquals(Arrays.asList("1 female"), reported);
        // The tap also moves the stored selection from 0 to 1.
        assertEquals(1, dialog.params.selectedPosition);
    }

    @Test
    public void confirmAndCancelReportEachAndAMissingTitleOrListIsHidden() {
        // The form of ConversationSettingFragment's clear-history dialog.
        ChoiceDialog.ChoiceParams params = new ChoiceDialog.ChoiceParams(activity)
                .setMessage("Clear all messages?")
                .setPositiveText("Clear")
                .setNegativeText("Cancel")
                .setPositiveClickListener((d, action) -> reported.add(action.name()))
                .setCancelListener((d, action) -> reported.add(action.name()));
        // The same params object shows two dialogs: the first is cancelled and the second
        // confirmed, so reported gets NEGATIVE then POSITIVE.
        ChoiceDialog first = params.show();
        Dialog base = first.getBaseDialog();
        // With no title and no items set, both views are GONE as soon as the dialog shows, before
        // any idle.
        assertEquals(View.GONE, base.findViewById(R.id.choice_title).getVisibility());
        assertEquals(View.GONE, base.findViewById(R.id.choice_list).getVisibility());
        idle();
        UserInput.tap(base.findViewById(R.id.choice_negative));
        Dialog second = params.show().getBaseDialog();
        idle();
        UserInput.tap(second.findViewById(R.id.choice_positive));
        assertEquals(Arrays.asList("NEGATIVE", "POSITIVE"), reported);
        // The first dialog closed on its negative tap.
        assertFalse(base.isShowing());
    }

    @Test
    public void anInputDialogWaitsForTextAndReportsIt() {
        // The form of GroupSettingFragment's alias dialog.
        ChoiceDialog dialog = new ChoiceDialog.ChoiceParams(activity)
                .setInputText("Your alias", "", false, (d, input) -> reported.add(input.toString()))
                .setNegativeText("Cancel")
                .setPositiveText("OK")
                .show();
        View ok = dialog.getBaseDialog().findViewById(R.id.choice_positive);
        // The initial text is empty, so OK starts disabled and is enabled only once text is typed.
        assertFalse(ok.isEnabled());
        idle();
        UserInput.type((EditText) dialog.getBaseDialog().findViewById(R.id.choice_input), "Tom");
        assertTrue(ok.isEnabled());
        UserInput.tap(ok);
        assertEquals(Arrays.asList("Tom"), reported);
    }

    @Test
    public void messageDialogReportsPositiveAndNegative() {
        // The form of MineFragment's web-version prompt.
        MessageDialog.Builder builder = new MessageDialog.Builder(activity)
                .setMessage("Open the web version")
                .setPositiveText("Copy")
                .setNegativeText("Cancel")
                .setPositiveListener((d, action) -> reported.add(action.name()))
                .setNegativeListener((d, action) -> reported.add(action.name()));
        // The first dialog comes from create().show() and the second from builder.show(). Each tap
        // goes to the newest AlertDialog, so each round hits the dialog just shown.
        builder.create().show();
        idle();
        UserInput.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        idle();
        builder.show();
        idle();
        UserInput.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals(Arrays.asList("NEGATIVE", "POSITIVE"), reported);
    }

    @Test
    public void listDialogReportsTheTappedRowAfterClosingAndShowsNoRowsWithoutItems() {
        ListDialog dialog = new ListDialog(activity);
        dialog.setItems(new ArrayList<>(Arrays.asList("first", "second")));
        // The listener records whether the dialog is still showing when it is called.
        dialog.setListener(index -> reported.add(index + " " + dialog.isShowing()));
        dialog.show();
        LinearLayout container = dialog.findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        // The first row hides its separator, so separators appear only between rows.
        assertEquals(View.GONE, container.getChildAt(0).findViewById(R.id.separator).getVisibility());
        idle();
        UserInput.tap(container.getChildAt(1));
        // "1 false" means the tapped row's index was reported after the dialog had closed.
        assertEquals(Arrays.asList("1 false"), reported);

        ListDialog empty = new ListDialog(activity);
        empty.show();
        // Without setItems the container is simply left empty.
        assertEquals(0, ((LinearLayout) empty.findViewById(R.id.container)).getChildCount());
    }

    /**
     * Flicks the wheel up by a number of rows. A row is taken as 36 dp, converted to pixels with
     * the display density, and the finger lifts that many rows above y 400. For example, at
     * density 1.0 and items 2, it lifts at y 328.
     */
    private static void drag(WheelPicker wheel, int items) {
        UserInput.reachable(wheel);
        float itemHeight = 36 * wheel.getResources().getDisplayMetrics().density;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400 - items * itemHeight, 0));
    }

    @Test
    public void theDateTimePickerReturnsTheDateAndTimeItsWheelsAreSetTo() {
        List<Date> picked = new ArrayList<>();
        DateTimePicker.showDateTimePicker(activity, new DateTimePicker.Listener() {
            @Override
            public void onDateSelected(Date date) {
                picked.add(date);
            }

            @Override
            public void onCancel() {
                reported.add("cancel");
            }
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Advances the main looper clock 200 ms so work the sheet posts with a delay has run
        // before its wheels are touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        WheelPicker day = sheet.findViewById(R.id.DAY_PICKER);
        WheelPicker hour = sheet.findViewById(R.id.HOUR_PICKER);
        WheelPicker minute = sheet.findViewById(R.id.MINUTE_PICKER);
        drag(day, 2);
        // The hour and minute wheels are first reset to row 0, so the drag alone sets their value.
        // The day wheel is dragged from its starting row, which the check treats as today.
        hour.setSelectedItemPosition(0);
        drag(hour, 9);
        minute.setSelectedItemPosition(0);
        // Two rows on the minute wheel are expected to give 30 minutes.
        drag(minute, 2);
        UserInput.tap(sheet.findViewById(R.id.CONFIRM));

        Calendar expected = Calendar.getInstance();
        // Expected values: today plus two days, hour 9 from nine rows, and minute 30 from two
        // rows.
        expected.add(Calendar.DAY_OF_YEAR, 2);
        Calendar got = Calendar.getInstance();
        got.setTime(picked.get(0));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, got.get(Calendar.MINUTE));
        // Confirming must not also call onCancel.
        assertTrue(reported.isEmpty());
    }

    @Test
    public void alertDialogActivityReportsEachButtonAndFinishes() {
        // Runs one round per button with fresh callbacks, so reported ends as no, yes only if each
        // round ran just the tapped callback.
        for (String tap : Arrays.asList("no", "yes")) {
            AlertDialogActivity.ButtonCallback no = () -> reported.add("no");
            AlertDialogActivity.ButtonCallback yes = () -> reported.add("yes");
            AlertDialogActivity.launch(activity, "Leave?", true, "No", "Yes", no, yes);
            // launch only starts an activity from the host, so the test takes that intent and
            // builds AlertDialogActivity from it to reach the dialog.
            Intent started = shadowOf(activity).getNextStartedActivity();
            AlertDialogActivity screen = Robolectric.buildActivity(AlertDialogActivity.class, started).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Leave?", ((TextView) dialog.findViewById(R.id.choice_title)).getText().toString());
            idle();
            UserInput.tap(dialog.findViewById(tap.equals("no") ? R.id.choice_negative : R.id.choice_positive));
            // Either button finishes the activity.
            assertTrue(screen.isFinishing());
        }
        assertEquals(Arrays.asList("no", "yes"), reported);
    }

    @Test
    public void forgetAgainDialogHandsItselfToTheTappedButtonsListener() throws InterruptedException {
        // A one-element array lets the listener lambdas refer to the dialog before the constructor
        // returns, so they can check they were handed that same instance.
        ForgetAgainDialog[] dialog = new ForgetAgainDialog[1];
        dialog[0] = new ForgetAgainDialog(activity, d -> {
            reported.add("forget " + (d == dialog[0]));
            // The listeners are Kotlin function types, so each returns Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }, d -> {
            reported.add("again " + (d == dialog[0]));
            return kotlin.Unit.INSTANCE;
        }).setMessage("Saved").setForgetText("Forget").setAgainText("Again").setNote(null);
        dialog[0].show();
        // setNote(null) leaves the note view hidden.
        assertEquals(View.GONE, dialog[0].binding.note.getVisibility());
        idle();
        UserInput.tap(dialog[0].binding.btnForget);
        // Taps closer than the throttle interval count as one.
        Thread.sleep(250);
        UserInput.tap(dialog[0].binding.btnAgain);
        assertEquals(Arrays.asList("forget true", "again true"), reported);
    }

    @Test
    public void shareAppDialogListsTheInstalledTargetAndSendsTheFileToIt() throws Exception {
        PackageInfo app = new PackageInfo();
        // Installs one package, labelled as set below, in the shadow package manager so the share
        // dialog has exactly one target to list.
        app.packageName = "com.tdx.AndroidNew";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "TDX";
        shadowOf(activity.getPackageManager()).installPackage(app);
        File file = new File(activity.getFilesDir(), "chart.tn6");
        // An empty file is enough, because only its path is passed to the dialog.
        assertTrue(file.createNewFile());
        ShareAppDialog.Companion.newInstance(file.getPath()).showDialog(activity.getSupportFragmentManager());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("TDX", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        UserInput.tap(list.getChildAt(0));
        // The tap must start an ACTION_SEND aimed at the installed package, with the file as a Uri
        // in EXTRA_STREAM.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tdx.AndroidNew", sent.getPackage());
        assertNotNull((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tipsDialogShowsItsTextsHidesAButtonWithoutTextAndRunsTheTappedAction() {
        TipsDialog tips = new TipsDialog();
        tips.setTitle("Note");
        tips.setContent("Saved");
        tips.setPositiveText("OK");
        // The action is a Kotlin function type, so it returns Unit.INSTANCE.
        tips.setPositiveAction(v -> {
            reported.add("ok");
            return kotlin.Unit.INSTANCE;
        });
        tips.showIn(activity);
        idle();
        View view = tips.getContentView();
        assertEquals("Note", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Saved", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        // No negative text was set, so the negative button and the divider between the buttons are
        // both hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tv_negative).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.button_divider).getVisibility());
        UserInput.tap(view.findViewById(R.id.tv_positive));
        assertEquals(Arrays.asList("ok"), reported);
    }
}
