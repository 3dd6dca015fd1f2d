/*
 * Tracks playback state as a readiness flag plus a status code. That code is compared against four
 * code fields, which start at idle 1, playing 2, paused 3 and completed 4. The predicates at the
 * end derive the visible state from these fields, and a paused code is treated as finished or
 * paused depending on readiness. Only playReady and playStatus take part in copy, equals, hashCode
 * and toString.
 */
package app.ui.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasePlayStatusModel {
    public int completedStatus;
    public int idleStatus;
    public boolean playReady;
    public int playStatus;
    public int playingStatus;
    public int pausedStatus;

    public BasePlayStatusModel() {
        // Mask 3 gives playReady false and playStatus 1, which matches the initial idle code.
        this(false, 0, 3, null);
    }

    public BasePlayStatusModel(boolean playReady, int playStatus) {
        this.playReady = playReady;
        this.playStatus = playStatus;
        // Every construction path, including copy, resets the four codes to 1 through 4, so any
        // values changed through the setters are not carried over.
        this.idleStatus = 1;
        this.playingStatus = 2;
        this.pausedStatus = 3;
        this.completedStatus = 4;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public BasePlayStatusModel(boolean playReady, int playStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : playReady, (mask & 2) != 0 ? 1 : playStatus);
    }

    public final boolean getPlayReady() {
        return this.playReady;
    }

    public final void setPlayReady(boolean playReady) {
        this.playReady = playReady;
    }

    public final int getPlayStatus() {
        return this.playStatus;
    }

    public final void setPlayStatus(int status) {
        this.playStatus = status;
    }

    public final int getPlayingStatus() {
        return this.playingStatus;
    }

    public final void setPlayingStatus(int status) {
        // Changing a code changes only what the predicates match. Example: after
        // setPlayingStatus(5), isPlaying is true only when playStatus is 5.
        this.playingStatus = status;
    }

    public final int getCompletedStatus() {
        return this.completedStatus;
    }

    public final void setCompletedStatus(int status) {
        this.completedStatus = status;
    }

    public final int getIdleStatus() {
        return this.idleStatus;
    }

    public final void setIdleStatus(int status) {
        this.idleStatus = status;
    }

    public final int getPausedStatus() {
        return this.pausedStatus;
    }

    public final void setPausedStatus(int status) {
        this.pausedStatus = status;
    }

    public final boolean component1() {
        return this.playReady;
    }

    public final int component2() {
        return this.playStatus;
    }

    @NotNull
    public final BasePlayStatusModel copy(boolean playReady, int playStatus) {
        // Only the two properties are passed along, so the copy starts with the default codes
        // again.
        return new BasePlayStatusModel(playReady, playStatus);
    }

    // Each set bit in mask keeps the current value of the matching property
    public static BasePlayStatusModel copy$default(BasePlayStatusModel basePlayStatusModel, boolean playReady, int playStatus, int mask, Object unused) {
        if ((mask & 1) != 0) {
            playReady = basePlayStatusModel.playReady;
        }
        if ((mask & 2) != 0) {
            playStatus = basePlayStatusModel.playStatus;
        }
        return basePlayStatusModel.copy(playReady, playStatus);
    }

    @Override
    @NotNull
    public String toString() {
        return "BasePlayStatusModel(playReady=" + this.playReady + ", playStatus=" + this.playStatus + ')';
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.playReady) * 31) + Integer.hashCode(this.playStatus);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasePlayStatusModel)) {
            return false;
        }
        BasePlayStatusModel basePlayStatusModel = (BasePlayStatusModel) obj;
        if (this.playReady != basePlayStatusModel.playReady) {
            return false;
        }
        // The code fields are ignored here. Two instances can be equal yet answer isPlaying
        // differently if their playingStatus values differ.
        return this.playStatus == basePlayStatusModel.playStatus;
    }

    public final boolean isPlaying() {
        return this.playStatus == this.playingStatus;
    }

    // Completed, or paused before playback became ready
    public final boolean isFinished() {
        int status = this.playStatus;
        // Example with the default codes: status 3 and playReady false make isFinished true and
        // isPaused false; with playReady true the results swap.
        return status == this.completedStatus || (status == this.pausedStatus && !this.playReady);
    }

    public final boolean isPaused() {
        return this.playStatus == this.pausedStatus && this.playReady;
    }

    public final boolean isCompleted() {
        // Any status that satisfies this also satisfies isFinished.
        return this.playStatus == this.completedStatus;
    }
}
