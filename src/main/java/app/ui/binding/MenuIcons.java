/*
 * Holds resource ids for the clip item, not loaded drawables or colours.
 */
package app.ui.binding;

import com.ixlatro.base.kit.R;

/** The icons and colours of the chat rows' long-press menu items. */
public final class MenuIcons {
    public static final int clipIcon = R.drawable.ic_menu_clip;
    public static final int clipColor = R.color.menu_text_color;
}
