/*
 * Holds the state of a play control for UI binding: a visibility flag and a zero-argument click
 * action. Both can be changed in place or copied into a new instance. Two instances are equal when
 * both the flag and the action are equal. The no-argument constructor goes through the masked
 * constructor and yields a hidden control with the shared no-op action.
 */
package app.ui.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasePlayControlModel {
    public boolean showPlay;
    @NotNull
    public Function0<Unit> clickFun;

    public BasePlayControlModel() {
        // Mask 3 sets both bits, so both arguments are replaced: showPlay becomes false and the
        // action becomes NoOpClickAction.INSTANCE; the null passed here is never read.
        this(false, null, 3, null);
    }

    public BasePlayControlModel(boolean showPlay, @NotNull Function0<Unit> clickFun) {
        // Throws if clickFun is null, which keeps the field usable by hashCode, since hashCode
        // calls clickFun.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(clickFun, "clickFun");
        this.showPlay = showPlay;
        this.clickFun = clickFun;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public BasePlayControlModel(boolean showPlay, Function0 zeroArgAction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps the given showPlay but swaps in the shared no-op action.
        this((mask & 1) != 0 ? false : showPlay, (mask & 2) != 0 ? NoOpClickAction.INSTANCE : zeroArgAction);
    }

    public final boolean getShowPlay() {
        return this.showPlay;
    }

    public final void setShowPlay(boolean showPlay) {
        this.showPlay = showPlay;
    }

    @NotNull
    public final Function0<Unit> getClickFun() {
        return this.clickFun;
    }

    public final void setClickFun(@NotNull Function0<Unit> zeroArgAction) {
        Intrinsics.checkNotNullParameter(zeroArgAction, "<set-?>");
        this.clickFun = zeroArgAction;
    }

    public final boolean component1() {
        return this.showPlay;
    }

    @NotNull
    public final Function0<Unit> component2() {
        return this.clickFun;
    }

    @NotNull
    public final BasePlayControlModel copy(boolean showPlay, @NotNull Function0<Unit> zeroArgAction) {
        Intrinsics.checkNotNullParameter(zeroArgAction, "clickFun");
        return new BasePlayControlModel(showPlay, zeroArgAction);
    }

    // Each set bit in mask keeps the current value of the matching property
    public static BasePlayControlModel copy$default(BasePlayControlModel basePlayControlModel, boolean showPlay, Function0 zeroArgAction, int mask, Object unused) {
        // Example: copy$default(m, false, action, 1, null) keeps m.showPlay and takes the new
        // action.
        if ((mask & 1) != 0) {
            showPlay = basePlayControlModel.showPlay;
        }
        if ((mask & 2) != 0) {
            zeroArgAction = basePlayControlModel.clickFun;
        }
        return basePlayControlModel.copy(showPlay, zeroArgAction);
    }

    @Override
    @NotNull
    public String toString() {
        return "BasePlayControlModel(showPlay=" + this.showPlay + ", clickFun=" + this.clickFun + ')';
    }

    @Override
    public int hashCode() {
        // The result depends on the action object's own hashCode, so it is only as stable as that
        // object's equals and hashCode.
        return (Boolean.hashCode(this.showPlay) * 31) + this.clickFun.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasePlayControlModel)) {
            return false;
        }
        BasePlayControlModel basePlayControlModel = (BasePlayControlModel) obj;
        if (this.showPlay != basePlayControlModel.showPlay) {
            return false;
        }
        // Two models with the same flag but different action objects compare unequal unless the
        // actions' own equals says otherwise.
        return Intrinsics.areEqual(this.clickFun, basePlayControlModel.clickFun);
    }
}
