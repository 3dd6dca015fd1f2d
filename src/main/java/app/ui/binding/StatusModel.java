/*
 * Pairs a non-null ShowStatus with an optional message, with value equality, hashing and copy
 * helpers. Both fields are public and settable. The constructor, copy and setNetStatus throw on a
 * null status, while the message may be null.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatusModel {
    @NonNull
    public ShowStatus netStatus;
    @Nullable
    public String msgTips;

    public StatusModel(@NonNull ShowStatus netStatus, @Nullable String msgTips) {
        // This check keeps hashCode from failing on netStatus, as long as the field is written
        // only through the constructor, copy or setter.
        Intrinsics.checkParameterIsNotNull(netStatus, "netStatus");
        this.netStatus = netStatus;
        this.msgTips = msgTips;
    }

    public StatusModel(@NonNull ShowStatus netStatus) {
        this(netStatus, null);
    }

    /**
     * Bit 1 of the mask keeps this model's status and bit 2 keeps its message, and the last
     * argument is not read. For example, mask 1 with message "x" yields a copy with the old status
     * and message "x".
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
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusModel)) {
            return false;
        }
        StatusModel statusModel = (StatusModel) other;
        // Status values are compared by reference, then messages with null-safe equality.
        if (this.netStatus != statusModel.netStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.msgTips, statusModel.msgTips);
    }

    @Override
    public int hashCode() {
        // The status hash is multiplied by 31, and a null message adds 0.
        int hashCode = this.netStatus.hashCode() * 31;
        String str = this.msgTips;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        return "BaseStatusModel(netStatus=" + this.netStatus + ", msgTips=" + this.msgTips + ")";
    }

    @NonNull
    public final ShowStatus getNetStatus() {
        return this.netStatus;
    }

    @Nullable
    public final String getMsgTips() {
        return this.msgTips;
    }

    @NonNull
    public final StatusModel copy(@NonNull ShowStatus netStatus, @Nullable String msgTips) {
        Intrinsics.checkParameterIsNotNull(netStatus, "netStatus");
        return new StatusModel(netStatus, msgTips);
    }

    @Nullable
    public final String getMsgTipsValue() {
        return this.msgTips;
    }

    @NonNull
    public final ShowStatus getNetStatusValue() {
        return this.netStatus;
    }

    public final void setMsgTips(@Nullable String str) {
        this.msgTips = str;
    }

    public final void setNetStatus(@NonNull ShowStatus showStatus) {
        Intrinsics.checkParameterIsNotNull(showStatus, "<set-?>");
        this.netStatus = showStatus;
    }

    public StatusModel(ShowStatus showStatus, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces the message with null. The status is always the one passed,
        // and it is still checked for null.
        this(showStatus, (i & 2) != 0 ? null : str);
    }
}
