/*
 * Holds a style resource ID constant inside a nested Style class.
 */
package app.ui.binding;

public final class StyleIds {
  public static final class Style {
    public static final int AppTheme = 2131951746;
  }
}
