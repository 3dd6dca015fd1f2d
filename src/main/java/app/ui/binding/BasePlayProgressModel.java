/*
 * Holds a total and a current duration as two mutable longs. Equality, hashing and toString cover
 * both fields. No unit or range is enforced: any long is accepted, including negative values or a
 * current value larger than the total.
 */
package app.ui.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasePlayProgressModel {
    public long totalDuration;
    public long currentDuration;

    public BasePlayProgressModel() {
        // Mask 3 makes both durations 0; the int zeros passed here are widened and then discarded.
        this(0, 0, 3, null);
    }

    public BasePlayProgressModel(long totalDuration, long currentDuration) {
        this.totalDuration = totalDuration;
        this.currentDuration = currentDuration;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public BasePlayProgressModel(long totalDuration, long currentDuration, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: arguments (500, 200) with mask 1 give total 0 and current 200.
        this((mask & 1) != 0 ? 0L : totalDuration, (mask & 2) != 0 ? 0L : currentDuration);
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final long getCurrentDuration() {
        return this.currentDuration;
    }

    public final void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public final long component1() {
        return this.totalDuration;
    }

    public final long component2() {
        return this.currentDuration;
    }

    @NotNull
    public final BasePlayProgressModel copy(long totalDuration, long currentDuration) {
        return new BasePlayProgressModel(totalDuration, currentDuration);
    }

    // Each set bit in mask keeps the current value of the matching property
    public static BasePlayProgressModel copy$default(BasePlayProgressModel basePlayProgressModel, long totalDuration, long currentDuration, int mask, Object unused) {
        // Example: copy$default(m, 0, 90, 1, null) keeps m.totalDuration and sets the current
        // duration to 90.
        if ((mask & 1) != 0) {
            totalDuration = basePlayProgressModel.totalDuration;
        }
        if ((mask & 2) != 0) {
            currentDuration = basePlayProgressModel.currentDuration;
        }
        return basePlayProgressModel.copy(totalDuration, currentDuration);
    }

    @Override
    @NotNull
    public String toString() {
        return "BasePlayProgressModel(totalDuration=" + this.totalDuration + ", currentDuration=" + this.currentDuration + ')';
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the two 32-bit halves together. For total 1 and current 2 the result
        // is 1 * 31 + 2 = 33.
        return (Long.hashCode(this.totalDuration) * 31) + Long.hashCode(this.currentDuration);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasePlayProgressModel)) {
            return false;
        }
        BasePlayProgressModel basePlayProgressModel = (BasePlayProgressModel) obj;
        if (this.totalDuration != basePlayProgressModel.totalDuration) {
            return false;
        }
        return this.currentDuration == basePlayProgressModel.currentDuration;
    }
}
