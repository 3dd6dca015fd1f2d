package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private FragmentActivity activity;
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ChoiceDialog dialog, int index) {
        RecyclerView list = dialog.getBaseDialog().findViewById(R.id.choice_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 800, list.getMeasuredHeight());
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
        row(dialog, 1).performClick();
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
        assertTrue(((RadioButton) row(dialog, 0).findViewById(R.id.choice_item_button)).isChecked());
        row(dialog, 1).performClick();
        assertEquals(Arrays.asList("1 female"), reported);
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
        ChoiceDialog first = params.show();
        Dialog base = first.getBaseDialog();
        assertEquals(View.GONE, base.findViewById(R.id.choice_title).getVisibility());
        assertEquals(View.GONE, base.findViewById(R.id.choice_list).getVisibility());
        base.findViewById(R.id.choice_negative).performClick();
        params.show().getBaseDialog().findViewById(R.id.choice_positive).performClick();
        assertEquals(Arrays.asList("NEGATIVE", "POSITIVE"), reported);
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
        assertFalse(ok.isEnabled());
        ((EditText) dialog.getBaseDialog().findViewById(R.id.choice_input)).setText("Tom");
        assertTrue(ok.isEnabled());
        ok.performClick();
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
        builder.create().show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        builder.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("NEGATIVE", "POSITIVE"), reported);
    }

    @Test
    public void listDialogReportsTheTappedRowAfterClosingAndShowsNoRowsWithoutItems() {
        ListDialog dialog = new ListDialog(activity);
        dialog.setItems(new ArrayList<>(Arrays.asList("first", "second")));
        dialog.setListener(index -> reported.add(index + " " + dialog.isShowing()));
        dialog.show();
        LinearLayout container = dialog.findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        assertEquals(View.GONE, container.getChildAt(0).findViewById(R.id.separator).getVisibility());
        container.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1 false"), reported);

        ListDialog empty = new ListDialog(activity);
        empty.show();
        assertEquals(0, ((LinearLayout) empty.findViewById(R.id.container)).getChildCount());
    }
}
