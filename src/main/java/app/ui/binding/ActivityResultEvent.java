/*
 * Holds a result code and an optional map of extra values, with value equality over both fields
 * and copy helpers that take any argument not given from an existing instance. The fields are
 * public, the code can change through setResultCode, and the map reference is final.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

public final class ActivityResultEvent {
    public int resultCode;
    @Nullable
    public final HashMap<String, Object> dataMap;

    public ActivityResultEvent() {
        // Mask 3 sets both low bits, so the masked constructor uses the defaults for both
        // arguments: result code 0 and a null map.
        this(0, null, 3, null);
    }

    /**
     * Bit 1 of the mask keeps this event's result code and bit 2 keeps its map. For example, mask
     * 2 with i = 5 yields a copy with code 5 and the original map. The last argument is not read.
     */
    public static ActivityResultEvent copy$default(ActivityResultEvent activityResultEvent, int i, HashMap hashMap, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = activityResultEvent.resultCode;
        }
        if ((i2 & 2) != 0) {
            hashMap = activityResultEvent.dataMap;
        }
        return activityResultEvent.copy(i, hashMap);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityResultEvent)) {
            return false;
        }
        ActivityResultEvent activityResultEvent = (ActivityResultEvent) other;
        if (this.resultCode != activityResultEvent.resultCode) {
            return false;
        }
        // Maps are compared with null-safe equality, so two events with the same code and null
        // maps are equal.
        return Intrinsics.areEqual(this.dataMap, activityResultEvent.dataMap);
    }

    @Override
    public int hashCode() {
        // The code's hash is multiplied by 31 and the map's hash is added, with a null map adding
        // 0. For example, code 2 with a null map hashes to 62.
        int hashCode = Integer.hashCode(this.resultCode) * 31;
        HashMap<String, Object> hashMap = this.dataMap;
        return hashCode + (hashMap == null ? 0 : hashMap.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        return "BaseResultModel(resultCode=" + this.resultCode + ", dataMap=" + this.dataMap + ")";
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Nullable
    public final HashMap<String, Object> getDataMap() {
        return this.dataMap;
    }

    @NonNull
    public final ActivityResultEvent copy(int i, @Nullable HashMap<String, Object> hashMap) {
        return new ActivityResultEvent(i, hashMap);
    }

    @Nullable
    public final HashMap<String, Object> getDataMapValue() {
        return this.dataMap;
    }

    public final int getResultCodeValue() {
        return this.resultCode;
    }

    public final void setResultCode(int i) {
        this.resultCode = i;
    }

    public ActivityResultEvent(int resultCode, @Nullable HashMap<String, Object> dataMap) {
        this.resultCode = resultCode;
        this.dataMap = dataMap;
    }

    public ActivityResultEvent(int i, HashMap hashMap, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask replaces i with 0 and bit 2 replaces the map with null.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : hashMap);
    }
}
