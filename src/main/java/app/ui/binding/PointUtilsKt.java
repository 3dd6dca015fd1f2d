/*
 * Extension-style helpers for android.graphics Point and PointF, written as static methods whose
 * first parameter is the receiver. They read coordinates, add, subtract, shift both axes by one
 * amount, negate, and convert between the integer and float types. Every method that returns a
 * point builds a new object, so the arguments keep their values. Each method checks its object
 * arguments against null before using them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Point;
import android.graphics.PointF;

public final class PointUtilsKt {
    public static final float pointFX(@NonNull PointF pointF) {
        // Fails fast when the receiver is null, as the receiver checks in the other methods do.
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        return pointF.x;
    }

    public static final int pointX(@NonNull Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        return point.x;
    }

    public static final float pointFY(@NonNull PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        return pointF.y;
    }

    public static final int pointY(@NonNull Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        return point.y;
    }

    @NonNull
    public static final Point insetPoint(@NonNull Point point, int n) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        // Copies before offsetting, since Point.offset mutates in place and the caller's point
        // must stay unchanged.
        point = new Point(point.x, point.y);
        // Moves both coordinates by -n, e.g. (10,5) inset 3 gives (7,2); it shifts a single point
        // rather than shrinking a shape.
        int n2 = -n;
        point.offset(n2, n2);
        return point;
    }

    @NonNull
    public static final Point minusPoint(@NonNull Point point, @NonNull Point point2) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        Intrinsics.checkNotNullParameter(point2, "p");
        point = new Point(point.x, point.y);
        // Subtracts component-wise, e.g. (10,5) minus (3,4) gives (7,1); int overflow wraps
        // silently.
        point.offset(-point2.x, -point2.y);
        return point;
    }

    @NonNull
    public static final PointF insetPointF(@NonNull PointF pointF, float f) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        pointF = new PointF(pointF.x, pointF.y);
        float f2 = -f;
        pointF.offset(f2, f2);
        return pointF;
    }

    @NonNull
    public static final PointF minusPointF(@NonNull PointF pointF, @NonNull PointF pointF2) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        Intrinsics.checkNotNullParameter((Object)pointF2, "p");
        pointF = new PointF(pointF.x, pointF.y);
        pointF.offset(-pointF2.x, -pointF2.y);
        return pointF;
    }

    @NonNull
    public static final Point offsetPoint(@NonNull Point point, int n) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        point = new Point(point.x, point.y);
        // Adds the same n to both axes, e.g. (2,3) offset 4 gives (6,7).
        point.offset(n, n);
        return point;
    }

    @NonNull
    public static final Point plusPoint(@NonNull Point point, @NonNull Point point2) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        Intrinsics.checkNotNullParameter(point2, "p");
        point = new Point(point.x, point.y);
        // Adds component-wise, e.g. (1,2) plus (3,4) gives (4,6).
        point.offset(point2.x, point2.y);
        return point;
    }

    @NonNull
    public static final PointF offsetPointF(@NonNull PointF pointF, float f) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        pointF = new PointF(pointF.x, pointF.y);
        pointF.offset(f, f);
        return pointF;
    }

    @NonNull
    public static final PointF plusPointF(@NonNull PointF pointF, @NonNull PointF pointF2) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        Intrinsics.checkNotNullParameter((Object)pointF2, "p");
        pointF = new PointF(pointF.x, pointF.y);
        pointF.offset(pointF2.x, pointF2.y);
        return pointF;
    }

    @NonNull
    public static final Point toPoint(@NonNull PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        // The int casts truncate toward zero rather than round, e.g. (1.7,-1.7) gives (1,-1).
        return new Point((int)pointF.x, (int)pointF.y);
    }

    @NonNull
    public static final PointF toPointF(@NonNull Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        // Copies the integer coordinates into a new PointF as floats.
        return new PointF(point);
    }

    @NonNull
    public static final Point negatePoint(@NonNull Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        // Integer negation wraps, so a coordinate of Integer.MIN_VALUE stays unchanged.
        return new Point(-point.x, -point.y);
    }

    @NonNull
    public static final PointF negatePointF(@NonNull PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, "<this>");
        return new PointF(-pointF.x, -pointF.y);
    }
}
