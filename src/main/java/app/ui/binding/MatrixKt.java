/*
 * Factory helpers that return a new android.graphics.Matrix set to a translation, a rotation about
 * a pivot or a scale. values copies the matrix's nine entries, and times returns a new product
 * without changing either input. Each $default variant replaces the arguments whose bits are set
 * in the int mask, then calls the plain factory.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;

public final class MatrixKt {
    /**
     * Bit 1 zeroes x and bit 2 zeroes y. For example, mask 2 with f = 5 gives translate(5, 0).
     */
    public static Matrix translate$default(float f, float f2, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        return translate(f, f2);
    }

    /**
     * Only the pivot has defaults: bit 2 zeroes pivot x and bit 4 zeroes pivot y. The angle is
     * always taken as given, so mask 6 rotates about the origin.
     */
    public static Matrix rotate$default(float f, float f2, float f3, int i, Object obj) {
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        return rotate(f, f2, f3);
    }

    /**
     * The defaults are 1, so mask 3 gives the identity scale.
     */
    public static Matrix scale$default(float f, float f2, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        if ((i & 2) != 0) {
            f2 = 1.0f;
        }
        return scale(f, f2);
    }

    @NonNull
    public static final Matrix translate(float f, float f2) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(f, f2);
        return matrix;
    }

    @NonNull
    public static final Matrix rotate(float f, float f2, float f3) {
        Matrix matrix = new Matrix();
        matrix.setRotate(f, f2, f3);
        return matrix;
    }

    @NonNull
    public static final Matrix scale(float f, float f2) {
        Matrix matrix = new Matrix();
        matrix.setScale(f, f2);
        return matrix;
    }

    @NonNull
    public static final float[] values(@NonNull Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        // Nine entries in the order of Matrix's index constants, row by row.
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        return fArr;
    }

    @NonNull
    public static final Matrix times(@NonNull Matrix matrix, @NonNull Matrix m) {
        Intrinsics.checkNotNullParameter(matrix, "<this>");
        Intrinsics.checkNotNullParameter(m, "m");
        // Copies the receiver and pre-concatenates m, so the result applies m to a point first and
        // then the receiver.
        Matrix matrix2 = new Matrix(matrix);
        matrix2.preConcat(m);
        return matrix2;
    }
}
