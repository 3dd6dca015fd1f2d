/*
 * Base activity that sets its layout, runs view setup and view binding in onCreate, and shows one
 * status dialog at a time. Each show method fixes a type code (0 loading, 1 success, 2 warning, 3
 * error, 4 tips) and goes through showStatusDialogDefault. That method's bit mask fills unset
 * arguments from ResourceIds before showStatusDialog reuses or creates the LoadingDialog held in
 * dialog. The static ...Default helpers fill message and colour from resources when their mask
 * bits are set, then call the matching instance method.
 */
package app.ui.binding;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlatro.base.base.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * 框架基类 -> 基础Activity
 */
public abstract class BaseDialogActivity extends AppCompatActivity {

    /**
     * The dialog currently or last shown; null until the first show call and again after
     * dismissDialog.
     */
    @Nullable
    public LoadingDialog dialog;

    /**
     * 初始化View
     */
    public void initViews() {
    }

    /**
     * The layout is set first, so initViews and ViewBinder find its views.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isCustomContentView()){
            setContentView(getLayoutId());
        }
        initViews();
        ViewBinder.bind(this);
    }

    /**
     * 返回使用的布局id
     */
    public abstract int getLayoutId();

    public abstract void bindEvents();

    public void onDataLoaded() {
    }

    /**
     * 是否由子类自行加载布局;
     * 默认false，表示使用{@link #getLayoutId()} 作为布局加载;
     * 如果为TRUE，则 onCreate 内不进行布局加载，交由子类进行处理;
     */
    public boolean isCustomContentView() {
        return false;
    }

    /**
     * 显示状态窗口
     */
    public final void showStatusDialog(int type, @ColorRes int backgroundColor, @StatusType int resId, @NonNull String message, @ColorRes int txtColor, boolean cancelable) {
        // A dialog already on screen is reconfigured in place, so repeated calls change one dialog
        // instead of stacking new ones. Otherwise a new dialog replaces the field and is shown in
        // this activity; an earlier dialog object that is no longer shown is dropped without
        // dismiss.
        if (dialog != null && dialog!=null && dialog.getShown()) {
            dialog.configure(type, backgroundColor, resId, message, txtColor, cancelable);
        } else {
            dialog = new LoadingDialog();
            dialog.configure(type, backgroundColor, resId, message, txtColor, cancelable);
            dialog.showInActivity(this);
        }
    }

    /**
     * Each set bit of i5 replaces one argument with its default: 1 sets type to 0, 2 background
     * colour, 4 resId, 8 message from the loading string, 16 text colour, 32 cancelable false.
     * Example: mask 52 is 4+16+32, so resId, text colour and cancelable are defaulted while type,
     * background and message pass through. A non-null obj is rejected with
     * UnsupportedOperationException.
     */
    public static void showStatusDialogDefault(BaseDialogActivity baseDialogActivity, int i, int i2, int i3, String str, int i4, boolean z, int i5, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showStatusDialog");
        }
        if ((i5 & 1) != 0) {
            i = 0;
        }
        if ((i5 & 2) != 0) {
            i2 = ResourceIds.Colors.defaultBackground;
        }
        if ((i5 & 4) != 0) {
            i3 = ResourceIds.ToastSizes.defaultStatus;
        }
        if ((i5 & 8) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.loadingMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i5 & 16) != 0) {
            i4 = ResourceIds.ToastStyles.defaultText;
        }
        if ((i5 & 32) != 0) {
            z = false;
        }
        baseDialogActivity.showStatusDialog(i, i2, i3, str, i4, z);
    }

    /**
     * 显示正在加载的loading
     */
    public final void showLoading(@NonNull String loadMsg, @ColorRes int bgColor) {
        Intrinsics.checkNotNullParameter(loadMsg, "loadMsg");
        // Type 0 with mask 52: bgColor and loadMsg are kept, the zero resId and text colour are
        // replaced by defaults, and the dialog is not cancelable.
        BaseDialogActivity.showStatusDialogDefault(this, 0, bgColor, 0, loadMsg, 0, false, 52, null);
    }

    public static void showLoadingDefault(BaseDialogActivity baseDialogActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        }
        // Bit 1 of i2 substitutes the loading string for str, bit 2 the default background for i;
        // with i2 of 3 both are replaced.
        if ((i2 & 1) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.loadingMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = ResourceIds.Colors.defaultBackground;
        }
        baseDialogActivity.showLoading(str, i);
    }

    /**
     * 显示成功并设置成功提示文字
     */
    public final void showSuccess(@NonNull String tipsMsg, @ColorRes int bgColor) {
        Intrinsics.checkNotNullParameter(tipsMsg, "tipsMsg");
        // Same path as showLoading but with type 1.
        BaseDialogActivity.showStatusDialogDefault(this, 1, bgColor, 0, tipsMsg, 0, false, 52, null);
    }

    public static void showSuccessDefault(BaseDialogActivity baseDialogActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuccess");
        }
        // Bit 1 substitutes the success string, bit 2 the success background.
        if ((i2 & 1) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.successMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = ResourceIds.ToastStyles.successBackground;
        }
        baseDialogActivity.showSuccess(str, i);
    }

    /**
     * 显示一般提示信息
     */
    public final void showTips(@NonNull String tipsMsg) {
        Intrinsics.checkNotNullParameter(tipsMsg, "tipsMsg");
        // Mask 54 adds bit 2, so the background argument 0 is replaced by the default background
        // colour; type 4 marks a plain tip.
        BaseDialogActivity.showStatusDialogDefault(this, 4, 0, 0, tipsMsg, 0, false, 54, null);
    }

    public static void showTipsDefault(BaseDialogActivity baseDialogActivity, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTips");
        }
        if ((i & 1) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.tipsMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        baseDialogActivity.showTips(str);
    }

    /**
     * 显示警告提示
     */
    public final void showWarning(@NonNull String warringMsg, @ColorRes int bgColor) {
        Intrinsics.checkNotNullParameter(warringMsg, "warringMsg");
        // Type 2 with the same mask 52 as showLoading.
        BaseDialogActivity.showStatusDialogDefault(this, 2, bgColor, 0, warringMsg, 0, false, 52, null);
    }

    public static void showWarningDefault(BaseDialogActivity baseDialogActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWarring");
        }
        // Bit 1 substitutes the warning string, bit 2 the warning background.
        if ((i2 & 1) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.warningMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = ResourceIds.ToastStyles.warningBackground;
        }
        baseDialogActivity.showWarning(str, i);
    }

    /**
     * 显示带错误样式的提示
     */
    public final void showError(@NonNull String errorTxt, @ColorRes int bgColor) {
        Intrinsics.checkNotNullParameter(errorTxt, "errorTxt");
        // Type 3 with mask 52.
        BaseDialogActivity.showStatusDialogDefault(this, 3, bgColor, 0, errorTxt, 0, false, 52, null);
    }

    public static void showErrorDefault(BaseDialogActivity baseDialogActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
        }
        // Bit 1 substitutes the error string, bit 2 the error background.
        if ((i2 & 1) != 0) {
            String string = baseDialogActivity.getString(ResourceIds.Strings.errorMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = ResourceIds.ToastStyles.errorBackground;
        }
        baseDialogActivity.showError(str, i);
    }

    /**
     * 关闭状态窗口
     */
    public final void dismissDialog() {
        // The field is cleared even when no dialog existed, so the next show call always builds a
        // new LoadingDialog rather than reconfiguring one.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public final void setDialog(@Nullable LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Nullable
    public final LoadingDialog getDialog() {
        return this.dialog;
    }
}
