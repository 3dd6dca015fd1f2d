/*
 * Non-instantiable holder that exposes a styleable array and the index of its value attribute
 * within it.
 */
package app.ui.binding;

import com.ixlatro.base.base.R;

/**
 * The styleable ids AttrReader reads its integer attribute with.
 */
public final class AttrResources {
    private AttrResources() {
    }

    public static final class Styleable {
        public static final int[] ATTRS = R.styleable.AttrReader;
        public static final int VALUE = R.styleable.AttrReader_value;
    }
}
