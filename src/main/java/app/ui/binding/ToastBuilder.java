/*
 * Collects the display options for a toast in mutable fields: style, left and right icons with
 * their visibility, texts, titles, click callbacks, a color, an auto-cancel flag and a
 * network-error flag. Each withX method stores its value through the matching setter and returns
 * this, so calls can be chained in any order. Every getter returns its field unchanged. The
 * builder checks no resource ids and no combinations of options. String fields start as "" and
 * must never hold null. withX methods for callbacks refuse null, while the setters accept it.
 */
package app.ui.binding;

import androidx.annotation.AnyRes;
import com.ixlatro.base.base.ResourceIds.ToastSizes;
import com.ixlatro.base.base.ResourceIds.ToastStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastBuilder {

    /**
     * False by default; only withCancelOnTouch or setCancelOnTouch turns it on.
     */
    public boolean cancelOnTouch;

    /**
     * Starts from ToastStyles.defaultStyle rather than 0, so the builder has a style even if
     * withToastStyle is never called.
     */
    public int toastStyle = ToastStyles.defaultStyle;
    /**
     * Zero until set; the builder keeps whatever id it is given and does not check it against any
     * resource.
     */
    public int leftIconId;

    /**
     * Both visibility flags default to false, separately from whether an icon id has been set.
     */
    public boolean leftIconVisible;

    public boolean rightIconVisible;

    public int rightContainerId;

    /**
     * Callbacks stay null until assigned; a null field means no action has been given for that
     * element.
     */
    @Nullable
    public Function0<Unit> leftIcon1Click;

    @Nullable
    public Function0<Unit> leftIconClick;

    /**
     * Non-null by contract: setLeftText and withLeftText throw on null, so readers can rely on
     * getLeftText never returning null.
     */
    @NotNull
    public String leftText = "";

    @Nullable
    public Function0<Unit> rightContainerClick;

    public final boolean isCancelOnTouch() {
        return this.cancelOnTouch;
    }

    public final int getToastStyle() {
        return this.toastStyle;
    }

    public final int getLeftIconId() {
        return this.leftIconId;
    }

    @Nullable
    public final Function0<Unit> getLeftIcon1Click() {
        return this.leftIcon1Click;
    }

    @Nullable
    public final Function0<Unit> getLeftIconClick() {
        return this.leftIconClick;
    }

    @NotNull
    public final String getLeftText() {
        return this.leftText;
    }

    @Nullable
    public final Function0<Unit> getLeftTextClick() {
        return this.leftTextClick;
    }

    /**
     * Declared after its getter; Java resolves fields by name, so member order here has no effect
     * on behaviour.
     */
    @Nullable
    public Function0<Unit> leftTextClick;

    public int rightIconId;

    public int rightTextId;

    /**
     * Starts as ""; withMainTitle and setMainTitle both throw on null, keeping the non-null
     * contract.
     */
    @NotNull
    public String mainTitle = "";

    @Nullable
    public Function0<Unit> rightIcon1Click;

    @Nullable
    public Function0<Unit> rightIconClick;

    @NotNull
    public String rightText = "";

    @Nullable
    public Function0<Unit> rightTextClick;

    @NotNull
    public final String getMainTitle() {
        return this.mainTitle;
    }

    public final boolean isLeftIconVisible() {
        return this.leftIconVisible;
    }

    public final boolean isRightIconVisible() {
        return this.rightIconVisible;
    }

    public final int getRightContainerId() {
        return this.rightContainerId;
    }

    @Nullable
    public final Function0<Unit> getRightContainerClick() {
        return this.rightContainerClick;
    }

    public final int getRightIconId() {
        return this.rightIconId;
    }

    public final int getRightTextId() {
        return this.rightTextId;
    }

    @Nullable
    public final Function0<Unit> getRightIcon1Click() {
        return this.rightIcon1Click;
    }

    @Nullable
    public final Function0<Unit> getRightIconClick() {
        return this.rightIconClick;
    }

    @NotNull
    public final String getRightText() {
        return this.rightText;
    }

    @Nullable
    public final Function0<Unit> getRightTextClick() {
        return this.rightTextClick;
    }

    public final int getColorId() {
        return this.colorId;
    }

    public final boolean isCanAutoCancel() {
        return this.canAutoCancel;
    }

    @NotNull
    public final String getSubTitle() {
        return this.subTitle;
    }

    /**
     * Reads netError, which starts true in this builder, unlike the false default in
     * BaseToastModel.
     */
    public final boolean isNetError() {
        return this.netError;
    }

    @NotNull
    public final ToastBuilder withCancelOnTouch(boolean cancelOnTouch) {
        // Goes through the setter, so any logic later added to setCancelOnTouch also runs for
        // chained calls.
        this.setCancelOnTouch(cancelOnTouch);
        return this;
    }

    public final void setCancelOnTouch(boolean cancelOnTouch) {
        this.cancelOnTouch = cancelOnTouch;
    }

    @NotNull
    public final ToastBuilder withToastStyle(@AnyRes int toastStyle) {
        this.setToastStyle(toastStyle);
        return this;
    }

    public final void setToastStyle(int toastStyle) {
        this.toastStyle = toastStyle;
    }

    @NotNull
    public final ToastBuilder withLeftIconId(@AnyRes int leftIconId) {
        this.setLeftIconId(leftIconId);
        return this;
    }

    public final void setLeftIconId(int leftIconId) {
        this.leftIconId = leftIconId;
    }

    @NotNull
    public final ToastBuilder withLeftIcon1Click(@NotNull Function0<Unit> leftIcon1Click) {
        // Null is rejected here, so to clear a callback a caller must use setLeftIcon1Click(null)
        // instead.
        Intrinsics.checkNotNullParameter(leftIcon1Click, "leftIcon1Click");
        this.setLeftIcon1Click(leftIcon1Click);
        return this;
    }

    public final void setLeftIcon1Click(@Nullable Function0<Unit> leftIcon1Click) {
        this.leftIcon1Click = leftIcon1Click;
    }

    @NotNull
    public final ToastBuilder withLeftIconClick(@NotNull Function0<Unit> leftIconClick) {
        Intrinsics.checkNotNullParameter(leftIconClick, "leftIconClick");
        this.setLeftIconClick(leftIconClick);
        return this;
    }

    public final void setLeftIconClick(@Nullable Function0<Unit> leftIconClick) {
        this.leftIconClick = leftIconClick;
    }

    @NotNull
    public final ToastBuilder withLeftText(@NotNull String leftText) {
        Intrinsics.checkNotNullParameter(leftText, "leftText");
        this.setLeftText(leftText);
        return this;
    }

    public final void setLeftText(@NotNull String leftText) {
        // Runs the null check before assigning, so a failed call leaves the previous text
        // unchanged.
        Intrinsics.checkNotNullParameter(leftText, "<set-?>");
        this.leftText = leftText;
    }

    @NotNull
    public final ToastBuilder withLeftTextClick(@NotNull Function0<Unit> leftTextClick) {
        Intrinsics.checkNotNullParameter(leftTextClick, "leftTextClick");
        this.setLeftTextClick(leftTextClick);
        return this;
    }

    public final void setLeftTextClick(@Nullable Function0<Unit> leftTextClick) {
        this.leftTextClick = leftTextClick;
    }

    public final void setMainTitle(@NotNull String mainTitle) {
        Intrinsics.checkNotNullParameter(mainTitle, "<set-?>");
        this.mainTitle = mainTitle;
    }

    @NotNull
    public final ToastBuilder withLeftIconVisible(boolean leftIconVisible) {
        this.setLeftIconVisible(leftIconVisible);
        return this;
    }

    public final void setLeftIconVisible(boolean leftIconVisible) {
        this.leftIconVisible = leftIconVisible;
    }

    @NotNull
    public final ToastBuilder withRightIconVisible(boolean rightIconVisible) {
        this.setRightIconVisible(rightIconVisible);
        return this;
    }

    public final void setRightIconVisible(boolean rightIconVisible) {
        this.rightIconVisible = rightIconVisible;
    }

    @NotNull
    public final ToastBuilder withRightContainerId(@AnyRes int rightContainerId) {
        this.setRightContainerId(rightContainerId);
        return this;
    }

    public final void setRightContainerId(int rightContainerId) {
        this.rightContainerId = rightContainerId;
    }

    /**
     * The container id and its callback are stored independently, so a callback may be set without
     * any container id.
     */
    @NotNull
    public final ToastBuilder withRightContainerClick(@NotNull Function0<Unit> rightContainerClick) {
        Intrinsics.checkNotNullParameter(rightContainerClick, "rightContainerClick");
        this.setRightContainerClick(rightContainerClick);
        return this;
    }

    public final void setRightContainerClick(@Nullable Function0<Unit> rightContainerClick) {
        this.rightContainerClick = rightContainerClick;
    }

    /**
     * The only chained way to change the auto-cancel flag; it delegates to setCanAutoCancel, which
     * appears further down.
     */
    @NotNull
    public final ToastBuilder withCanAutoCancel(boolean canAutoCancel) {
        this.setCanAutoCancel(canAutoCancel);
        return this;
    }

    @NotNull
    public final ToastBuilder withRightIconId(@AnyRes int rightIconId) {
        this.setRightIconId(rightIconId);
        return this;
    }

    public final void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
    }

    @NotNull
    public final ToastBuilder withRightTextId(@AnyRes int rightTextId) {
        this.setRightTextId(rightTextId);
        return this;
    }

    public final void setRightTextId(int rightTextId) {
        this.rightTextId = rightTextId;
    }

    @NotNull
    public final ToastBuilder withRightIcon1Click(@NotNull Function0<Unit> rightIcon1Click) {
        Intrinsics.checkNotNullParameter(rightIcon1Click, "rightIcon1Click");
        this.setRightIcon1Click(rightIcon1Click);
        return this;
    }

    public final void setRightIcon1Click(@Nullable Function0<Unit> rightIcon1Click) {
        this.rightIcon1Click = rightIcon1Click;
    }

    @NotNull
    public final ToastBuilder withRightIconClick(@NotNull Function0<Unit> rightIconClick) {
        Intrinsics.checkNotNullParameter(rightIconClick, "rightIconClick");
        this.setRightIconClick(rightIconClick);
        return this;
    }

    public final void setRightIconClick(@Nullable Function0<Unit> rightIconClick) {
        this.rightIconClick = rightIconClick;
    }

    @NotNull
    public final ToastBuilder withRightText(@NotNull String rightText) {
        // Checks for null before assigning, so a rejected call leaves rightText as it was.
        Intrinsics.checkNotNullParameter(rightText, "leftText");
        this.setRightText(rightText);
        return this;
    }

    public final void setRightText(@NotNull String rightText) {
        Intrinsics.checkNotNullParameter(rightText, "<set-?>");
        this.rightText = rightText;
    }

    @NotNull
    public final ToastBuilder withRightTextClick(@NotNull Function0<Unit> rightTextClick) {
        Intrinsics.checkNotNullParameter(rightTextClick, "rightTextClick");
        this.setRightTextClick(rightTextClick);
        return this;
    }

    public final void setRightTextClick(@Nullable Function0<Unit> rightTextClick) {
        this.rightTextClick = rightTextClick;
    }

    /**
     * Defaults to ToastSizes.defaultColor, which is a different constant from the
     * ToastSizes.defaultToastColor that BaseToastModel uses; only setColorId changes it.
     */
    public int colorId = ToastSizes.defaultColor;

    public final void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public final void setCanAutoCancel(boolean canAutoCancel) {
        this.canAutoCancel = canAutoCancel;
    }

    /**
     * True by default, matching the auto-cancel default that BaseToastModel uses.
     */
    public boolean canAutoCancel = true;

    /**
     * True by default, so a builder left untouched reports isNetError as true until
     * withNetError(false) is called.
     */
    public boolean netError = true;

    /**
     * Like the other string fields it starts as "" and stays non-null because both of its mutators
     * check their argument.
     */
    @NotNull
    public String subTitle = "";

    @NotNull
    public final ToastBuilder withSubTitle(@NotNull String subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.setSubTitle(subTitle);
        return this;
    }

    /**
     * Throws on null before assigning, so subTitle keeps its old value when the call fails.
     */
    public final void setSubTitle(@NotNull String subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
        this.subTitle = subTitle;
    }

    @NotNull
    public final ToastBuilder withMainTitle(@NotNull String mainTitle) {
        Intrinsics.checkNotNullParameter(mainTitle, "mainTitle");
        this.setMainTitle(mainTitle);
        return this;
    }

    public final void setNetError(boolean netError) {
        this.netError = netError;
    }

    @NotNull
    public final ToastBuilder withNetError(boolean netError) {
        this.setNetError(netError);
        return this;
    }

}
