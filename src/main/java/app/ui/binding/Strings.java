/*
 * Declares static formatting methods for int and long values.
 */
package app.ui.binding;

public class Strings {
    public static String formatInt(int i){
        return null;
    }
    public static String formatLong(long l){
        return null;
    }
}
