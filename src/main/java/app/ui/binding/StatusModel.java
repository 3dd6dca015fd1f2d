package app.ui.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable pair of a status and an optional message. equals, hashCode and toString use both, and
 * toString prints the name BaseStatusModel.
 */
public final class StatusModel {
    /**
     * Must never be null. The constructor, copy and setNetStatus all check it, and hashCode
     * dereferences it.
     */
    @NonNull2
    public ShowStatus netStatus;
    @Nullable2
    public String msgTips;

    public StatusModel(@NonNull2 ShowStatus netStatus, @Nullable2 String msgTips) {
        Intrinsics.checkParameterIsNotNull(netStatus, "netStatus");
        this.netStatus = netStatus;
        this.msgTips = msgTips;
    }

    public StatusModel(@NonNull2 ShowStatus netStatus) {
        this(netStatus, null);
    }

    /**
     * Bit 1 of i keeps netStatus and bit 2 keeps msgTips. For example, i = 1 keeps the status and
     * takes str as given, even if null.
     */
    public static StatusModel copy$default(StatusModel statusModel, ShowStatus showStatus, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            showStatus = statusModel.netStatus;
        }
        if ((i & 2) != 0) {
            str = statusModel.msgTips;
        }
        return statusModel.copy(showStatus, str);
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusModel)) {
            return false;
        }
        StatusModel statusModel = (StatusModel) other;
        // != matches netStatus by identity, not by equals.
        if (this.netStatus != statusModel.netStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.msgTips, statusModel.msgTips);
    }

    @Override
    public int hashCode() {
        int hashCode = this.netStatus.hashCode() * 31;
        String str = this.msgTips;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    @NonNull2
    public String toString() {
        return "BaseStatusModel(netStatus=" + this.netStatus + ", msgTips=" + this.msgTips + ")";
    }

    @NonNull2
    public final ShowStatus getNetStatus() {
        return this.netStatus;
    }

    @Nullable2
    public final String getMsgTips() {
        return this.msgTips;
    }

    @NonNull2
    public final StatusModel copy(@NonNull2 ShowStatus netStatus, @Nullable2 String msgTips) {
        Intrinsics.checkParameterIsNotNull(netStatus, "netStatus");
        return new StatusModel(netStatus, msgTips);
    }

    @Nullable2
    public final String getMsgTipsValue() {
        return this.msgTips;
    }

    @NonNull2
    public final ShowStatus getNetStatusValue() {
        return this.netStatus;
    }

    public final void setMsgTips(@Nullable2 String str) {
        this.msgTips = str;
    }

    public final void setNetStatus(@NonNull2 ShowStatus showStatus) {
        Intrinsics.checkParameterIsNotNull(showStatus, "<set-?>");
        this.netStatus = showStatus;
    }

    /**
     * When bit 2 of i is set, str is replaced by null. showStatus always passes through unchanged.
     */
    public StatusModel(ShowStatus showStatus, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(showStatus, (i & 2) != 0 ? null : str);
    }
}
