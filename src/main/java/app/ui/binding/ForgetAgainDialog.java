/*
 * Builds a centered, full-width, non-cancelable dialog with a message, an optional note, an icon
 * and two buttons whose clicks are forwarded to caller-supplied functions. The constructor
 * inflates the DialogForgetAgainBinding, configures the window and wires both buttons; the
 * chainable setters then fill or hide views through the same binding and return the dialog. Each
 * button function receives the dialog itself, and nothing in this class dismisses it, so closing
 * is left to those functions.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixviria.qixunda.im.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetAgainDialog extends Dialog {

    @NonNull
    public final Activity activity;

    @NonNull
    public final Function1<ForgetAgainDialog, Unit> againListener;

    @NonNull
    public final Function1<ForgetAgainDialog, Unit> forgetListener;

    @NonNull
    public DialogForgetAgainBinding binding;

    public ForgetAgainDialog(@NonNull Activity context, @NonNull Function1<? super ForgetAgainDialog, Unit> onForgetClick, @NonNull Function1<? super ForgetAgainDialog, Unit> onAgainClick) {
        super(context, AppResources.style.forgetAgainDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onForgetClick, "onForgetClick");
        Intrinsics.checkNotNullParameter(onAgainClick, "onAgainClick");
        this.activity = context;
        // The unchecked casts narrow the contravariant function types; they hold because the
        // functions are only ever invoked with this dialog.
        this.forgetListener = (Function1<ForgetAgainDialog, Unit>) onForgetClick;
        this.againListener = (Function1<ForgetAgainDialog, Unit>) onAgainClick;
        DialogForgetAgainBinding dialogForgetAgainBindingInflate = DialogForgetAgainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dialogForgetAgainBindingInflate, "inflate(...)");
        this.binding = dialogForgetAgainBindingInflate;
        // Feature 1 is FEATURE_NO_TITLE; it is requested before setContentView, as Android
        // requires.
        requestWindowFeature(1);
        // Removing the decor padding lets the content reach the screen edges once the width is set
        // to match the parent.
        View decorView = getWindow() != null ? getWindow().getDecorView() : null;
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
        }
        Window it = getWindow();
        WindowManager.LayoutParams windowParams = it != null ? it.getAttributes() : null;
        if (windowParams != null) {
            // -1 is MATCH_PARENT, -2 WRAP_CONTENT and gravity 17 CENTER, so the dialog spans the
            // width, sizes its height to its content and sits in the middle.
            windowParams.width = -1;
            windowParams.height = -2;
            windowParams.gravity = 17;
            Window window = getWindow();
            // The window was already non-null when its attributes were read, so this check does
            // not fail here.
            Intrinsics.checkNotNull(window);
            window.setAttributes(windowParams);
        }
        // Neither the back key nor a touch outside closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(this.binding.getRoot());
        TextView textView = this.binding.btnForget;
        Intrinsics.checkNotNullExpressionValue(textView, "btnForget");
        // The throttled listener keeps its default interval and tag, because mask 3 marks the 0L
        // and the null as omitted. The listener receives the dialog, not the clicked view.
        DoubleClickKt.setOnDoubleClickListener$default(textView, 0L, null, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull View it2) {
                Intrinsics.checkNotNullParameter(it2, "it");
                ForgetAgainDialog.this.getForgetListener().invoke(ForgetAgainDialog.this);
            }
        }, 3, null);
        TextView textView2 = this.binding.btnAgain;
        Intrinsics.checkNotNullExpressionValue(textView2, "btnAgain");
        // Same wiring as the forget button, forwarding to againListener instead.
        DoubleClickKt.setOnDoubleClickListener$default(textView2, 0L, null, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull View it2) {
                Intrinsics.checkNotNullParameter(it2, "it");
                ForgetAgainDialog.this.getAgainListener().invoke(ForgetAgainDialog.this);
            }
        }, 3, null);
    }

    @NonNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NonNull
    public final Function1<ForgetAgainDialog, Unit> getAgainListener() {
        return this.againListener;
    }

    @NonNull
    public final Function1<ForgetAgainDialog, Unit> getForgetListener() {
        return this.forgetListener;
    }

    @NonNull
    public final ForgetAgainDialog setForgetText(@Nullable String text) {
        // Visibility 8 is GONE and 0 is VISIBLE: a null or empty text removes the button from the
        // layout, any other text shows it.
        this.binding.btnForget.setVisibility((text == null || text.length() == 0) ? 8 : 0);
        this.binding.btnForget.setText(text);
        return this;
    }

    @NonNull
    public final ForgetAgainDialog setAgainText(@Nullable String text) {
        this.binding.btnAgain.setVisibility((text == null || text.length() == 0) ? 8 : 0);
        this.binding.btnAgain.setText(text);
        return this;
    }

    @NonNull
    public final ForgetAgainDialog setNote(@Nullable String text) {
        // Same hide-on-empty rule as the buttons; when hidden, the note takes no space.
        this.binding.note.setVisibility((text == null || text.length() == 0) ? 8 : 0);
        this.binding.note.setText(text);
        return this;
    }

    @NonNull
    public final ForgetAgainDialog setMessageColor(int colorRes) {
        // colorRes is a color resource id resolved through the activity's resources, not a color
        // value.
        this.binding.message.setTextColor(this.activity.getResources().getColor(colorRes));
        return this;
    }

    @NonNull
    public final ForgetAgainDialog setMessage(@Nullable String message) {
        // A null or empty message hides the message view; a color set by setMessageColor is kept
        // either way.
        this.binding.message.setVisibility((message == null || message.length() == 0) ? 8 : 0);
        this.binding.message.setText(message);
        return this;
    }

    public static ForgetAgainDialog setIconDefault$default(ForgetAgainDialog forgetAgainDialog, boolean z, int i, Object obj) {
        // Bit 1 of the mask means the caller omitted the flag, which then defaults to true, the on
        // icon.
        if ((i & 1) != 0) {
            z = true;
        }
        return forgetAgainDialog.setIcon(z);
    }

    @NonNull
    public final ForgetAgainDialog setIcon(boolean iconOk) {
        if (iconOk) {
            this.binding.icon.setImageResource(AppResources.drawable.dialogIconOn);
        } else {
            this.binding.icon.setImageResource(AppResources.drawable.dialogIconOff);
        }
        return this;
    }

    public static ForgetAgainDialog setIconVisibilityDefault$default(ForgetAgainDialog forgetAgainDialog, int i, int i2, Object obj) {
        // When bit 1 of the mask is set the value defaults to 0, which is View.VISIBLE.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        return forgetAgainDialog.setIconVisibility(i);
    }

    @NonNull
    public final ForgetAgainDialog setIconVisibility(int isVisible) {
        // The int goes straight to setVisibility, so it takes View constants such as 0 VISIBLE, 4
        // INVISIBLE or 8 GONE, not a true or false code.
        this.binding.icon.setVisibility(isVisible);
        return this;
    }
}
