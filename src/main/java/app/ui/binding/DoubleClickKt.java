/*
 * Decides whether a click is a repeat by comparing the current wall-clock time with the last
 * accepted time stored for its tag, and runs actions or View callbacks only for accepted clicks.
 * Every entry point leads to isDoubleClick, which both answers and records the time, so calling it
 * has a side effect. The time map is static and keyed only by tag, so views or calls that share a
 * tag, including "default", throttle one another. Each $default method fills in omitted arguments
 * according to the bits set in mask.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click helpers that ignore repeated clicks with the same tag inside a time window.
 */
@SourceDebugExtension("SMAP\nDoubleClick.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoubleClick.kt\ncom/ixlatro/base/base/util/DoubleClickKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1#2:73\n*E\n")
public final class DoubleClickKt {
    /**
     * Last accepted click time in milliseconds for each tag. Within this class, only isDoubleClick
     * adds or overwrites entries and only removeClickTime drops them, so entries otherwise stay.
     */
    @NonNull
    public static final LinkedHashMap<String, Long> lastClickTimes = new LinkedHashMap();

    /**
     * Returns the removed time, or null if the tag had none. After removal, the next check for
     * that tag passes at once, because a missing entry counts as time 0.
     */
    @Nullable
    public static final Long removeClickTime(@NonNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return (Long)lastClickTimes.remove(tag);
    }

    /**
     * Mask bit 1 replaces the tag with "default".
     */
    public static Long removeClickTime$default(String tag, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = "default";
        }

        return removeClickTime(tag);
    }

    /**
     * The action runs only when isDoubleClick returns false, and that same call records the click
     * time.
     */
    public static final void runIfNotDoubleClick(long delayMs, @NonNull String tag, @NonNull Function0<Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        if (!isDoubleClick(delayMs, tag)) {
            isNotDoubleClick.invoke();
        }
    }

    /**
     * Mask bit 1 sets the delay to 1500 ms, bit 2 sets the tag to "default", and bit 4 sets the
     * action to the shared no-op.
     */
    public static void runIfNotDoubleClick$default(long delayMs, String tag, Function0 action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMs = 1500L;
        }

        if ((mask & 2) != 0) {
            tag = "default";
        }

        if ((mask & 4) != 0) {
            action = DoubleClickKt$1.INSTANCE;
        }

        runIfNotDoubleClick(delayMs, tag, action);
    }

    /**
     * Example with delayMs 1500 and a stored time of 10000: a call at 11499 returns true and
     * leaves the map unchanged, while a call at 11500 returns false and stores 11500. A tag with
     * no entry counts as last clicked at 0, so its first check passes whenever the current time is
     * at least delayMs.
     */
    public static final boolean isDoubleClick(long delayMs, @NonNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long now = System.currentTimeMillis();
        Long lastClickTime = (Long)lastClickTimes.get(tag);
        long lastTime = lastClickTime != null ? lastClickTime.longValue() : 0L;
        boolean doubleClick;
        // Only accepted clicks update the stored time, so the window runs from the last accepted
        // click and rapid repeated taps do not extend it.
        if (now >= lastTime + delayMs) {
            lastClickTimes.put(tag, now);
            doubleClick = false;
        } else {
            doubleClick = true;
        }

        return doubleClick;
    }

    public static final boolean isDoubleClick(@NonNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The one-argument form always uses a 1500 ms window.
        return isDoubleClick(1500L, tag);
    }

    /**
     * Only mask bit 2 is checked here, so delayMs is always used exactly as passed.
     */
    public static boolean isDoubleClick$default(long delayMs, String tag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = "default";
        }

        return isDoubleClick(delayMs, tag);
    }

    public static boolean isDoubleClick$default(String tag, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = "default";
        }

        return isDoubleClick(tag);
    }

    /**
     * Replaces any click listener already on target. Each click is routed through handleClick with
     * the delay, tag and action captured here.
     */
    public static final void setOnDoubleClickListener(@NonNull View target, long delayMs, @NonNull String tag, @NonNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        target.setOnClickListener((view) -> {
            handleClick(delayMs, tag, isNotDoubleClick, view);
    });
    }

    /**
     * When omitted, the delay defaults to 200 ms, shorter than the other variants.
     */
    public static void setOnDoubleClickListener$default(View view, long delayMs, String tag, Function1 action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMs = 200L;
        }

        if ((mask & 2) != 0) {
            tag = "default";
        }

        if ((mask & 4) != 0) {
            action = DoubleClickKt$2.INSTANCE;
        }

        setOnDoubleClickListener(view, delayMs, tag, action);
    }

    /**
     * The callback receives the clicked view, and a null view throws before the callback is
     * invoked.
     */
    public static final void handleClick(long delayMs, String tag, Function1 isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "$isNotDoubleClick");
        if (!isDoubleClick(delayMs, tag)) {
            Intrinsics.checkNotNull(it);
            isNotDoubleClick.invoke(it);
        }

    }

    /**
     * Behaves the same as setOnDoubleClickListener; only the default delay used by its $default
     * form differs, at 1500 ms.
     */
    public static final void setOnDoubleClickListener2(@NonNull View target, long delayMs, @NonNull String tag, @NonNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        target.setOnClickListener((view) -> {
            handleClick2(delayMs, tag, isNotDoubleClick, view);
    });
    }

    public static void setOnDoubleClickListener2$default(View view, long delayMs, String tag, Function1 action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMs = 1500L;
        }

        if ((mask & 2) != 0) {
            tag = "default";
        }

        if ((mask & 4) != 0) {
            action = DoubleClickKt$3.INSTANCE;
        }

        setOnDoubleClickListener2(view, delayMs, tag, action);
    }

    public static final void handleClick2(long delayMs, String tag, Function1 isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "$isNotDoubleClick");
        if (!isDoubleClick(delayMs, tag)) {
            Intrinsics.checkNotNull(it);
            isNotDoubleClick.invoke(it);
        }

    }

    /**
     * Behaves the same as setOnDoubleClickListener; its $default form uses a 500 ms default delay.
     */
    public static final void setOnDoubleClickListener3(@NonNull View target, long delayMs, @NonNull String tag, @NonNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        target.setOnClickListener((view) -> {
            handleClick3(delayMs, tag, isNotDoubleClick, view);
        });
    }

    public static void setOnDoubleClickListener3$default(View view, long delayMs, String tag, Function1 action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMs = 500L;
        }

        if ((mask & 2) != 0) {
            tag = "default";
        }

        if ((mask & 4) != 0) {
            action = DoubleClickKt$4.INSTANCE;
        }

        setOnDoubleClickListener3(view, delayMs, tag, action);
    }

    public static final void handleClick3(long delayMs, String tag, Function1 isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "$isNotDoubleClick");
        if (!isDoubleClick(delayMs, tag)) {
            Intrinsics.checkNotNull(it);
            isNotDoubleClick.invoke(it);
        }

    }
}
