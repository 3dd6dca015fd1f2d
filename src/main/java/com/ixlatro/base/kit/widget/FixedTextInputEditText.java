/*
 * On Meizu devices below Android 9, returns the hint stored in TextView's private mHint field;
 * elsewhere, or when reading that field fails, it falls back to the normal getHint.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

/**
 * <p>魅族机型在Android 9以下调用getHint取不到值，这里通过反射读取TextView的mHint成员变量
 */
public class FixedTextInputEditText extends TextInputEditText {
    public FixedTextInputEditText(Context context) {
        super(context);
    }

    /**
     * Reads a private platform field through reflection; NoSuchFieldException or
     * IllegalAccessException pass to the caller, which then uses super.getHint().
     */
    private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException {
        final Class<TextView> textViewClass = TextView.class;
        final Field mHintField = textViewClass.getDeclaredField("mHint");
        mHintField.setAccessible(true);
        return (CharSequence) mHintField.get(this);
    }

    @Override
    public CharSequence getHint() {
        final String brand = android.os.Build.MANUFACTURER;
        // Upper-casing the manufacturer name makes the match case-insensitive.
        if (brand.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                return getSuperHintHack();
            } catch (Exception ignored) {
            }
        }
        return super.getHint();
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
