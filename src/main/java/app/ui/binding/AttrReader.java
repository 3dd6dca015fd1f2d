/*
 * Reads one integer from a view's XML attributes and default style at construction and keeps it in
 * a public field, which stays 0 when no attribute set is given.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AttrReader {

    public int value;

    public AttrReader(@NonNull View view, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            final TypedArray array = view.getContext().obtainStyledAttributes(attrs, AttrResources.Styleable.ATTRS, defStyleAttr, defStyleRes);
            // Integer.MAX_VALUE is the result when neither the attributes nor the styles supply
            // this value.
            value = array.getInteger(AttrResources.Styleable.VALUE, Integer.MAX_VALUE);
            array.recycle();
        }
    }

    public int getValue() {
        return value;
    }
}
