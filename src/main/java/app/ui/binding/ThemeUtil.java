/*
 * Reads night mode from the configuration's uiMode, masking off its other bits before comparing,
 * so undefined night mode counts as not dark.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Configuration;

/** The theme in effect. */
public class ThemeUtil {
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
