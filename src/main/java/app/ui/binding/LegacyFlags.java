/*
 * Holds a single deprecated integer flag constant and nothing else.
 */
package app.ui.binding;

@Deprecated
public final class LegacyFlags {

    @Deprecated
    public static final int LEGACY_FLAG_VALUE = 0x00000200;

}
