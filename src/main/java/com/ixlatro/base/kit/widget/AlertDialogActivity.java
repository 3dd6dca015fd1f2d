/*
 * Shows a confirm-style dialog inside its own activity, so code that only holds a Context can ask
 * the user a question. launch puts the title, button texts and cancelable flag into the Intent and
 * parks both callbacks in static weak references. onCreate reads them back and builds a
 * CommonDialog through showDialog. Each button runs its callback, if it is still reachable, and
 * then finishes the activity; cancelling finishes it without running either callback.
 */
package com.ixlatro.base.kit.widget;

import androidx.annotation.Nullable;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import app.ui.binding.CommonDialog;
import app.ui.binding.DialogAction;

/**
 * <p>以独立活动承载的对话框：标题、按钮文字和是否可取消通过Intent传入，
 *    按钮回调保存在静态弱引用中，点击按钮或取消后关闭活动。
 * </p>
 */
public class AlertDialogActivity extends FragmentActivity {

    // 弱引用，没地方用的时候让GC释放
    public static WeakReference<ButtonCallback> negativeCallback;
    /**
     * Every launch call overwrites both references, so a second launch before the first activity
     * is created replaces the callbacks that the first one will read.
     */
    public static WeakReference<ButtonCallback> positiveCallback;

    /**
     * Callbacks are held only weakly, so the caller must keep its own reference until the dialog
     * is answered; otherwise get() can return null and the click only closes the activity.
     */
    public static void launch(Context act, String title, boolean cancelAble,
                              String negativeText, String positiveText, ButtonCallback negativeClick, ButtonCallback positiveClick) {
        Intent intent = new Intent(act, AlertDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cancelable", cancelAble);
        intent.putExtra("negativeText", negativeText);
        intent.putExtra("positiveText", positiveText);
        negativeCallback = new WeakReference<>(negativeClick);
        positiveCallback = new WeakReference<>(positiveClick);
        act.startActivity(intent);
    }

    public interface ButtonCallback {
        void onClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing cancelable extra falls back to false, which makes the dialog non-cancelable.
        showDialog(intent.getStringExtra("title"), intent.getBooleanExtra("cancelable", false),
                intent.getStringExtra("negativeText"), intent.getStringExtra("positiveText"),
                negativeCallback != null ? negativeCallback.get() : null,
                positiveCallback != null ? positiveCallback.get() : null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void showDialog(String title, boolean cancelAble, String negative, String positive, ButtonCallback negativeClick, ButtonCallback positiveClick) {
        new CommonDialog.CommonDialogBuilder(this)
                .title(title)
                .negativeText(negative)
                .negativeClick((dialog, which) -> onNegativeClick(negativeClick, dialog, which))
                .positiveText(positive)
                .positiveClick((dialog, which) -> onPositiveClick(positiveClick, dialog, which))
                .title(title)
                .cancelListener((dialog) -> onCancel(dialog)).cancelable(cancelAble)
                .build().show();
    }

    public final void onNegativeClick(ButtonCallback negativeClick, CommonDialog dialog, DialogAction which) {
        if (negativeClick != null) negativeClick.onClick();
        finish();
    }

    public final void onPositiveClick(ButtonCallback positiveClick, CommonDialog dialog, DialogAction which) {
        if (positiveClick != null) positiveClick.onClick();
        finish();
    }

    public final void onCancel(DialogInterface dialog) {
        finish();
    }
}
