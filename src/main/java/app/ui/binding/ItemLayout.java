/*
 * Runtime retention keeps resId readable by reflection on the holder class, and the annotation
 * applies to types only.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the layout of a header or footer holder class, which HeaderFooterAdapter inflates for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemLayout {
    int resId();
}
