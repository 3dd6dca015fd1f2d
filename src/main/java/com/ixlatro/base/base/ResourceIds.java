/*
 * Gathers the base module's resource ids into nested classes so other code can refer to them by
 * these names. Every field copies one resource id. Several names point at the same id, so they are
 * interchangeable, and a change to that resource reaches all of them. Nothing here loads a
 * resource; callers still pass the ids to Resources, inflaters or views.
 */
package com.ixlatro.base.base;

/** The base module's resource ids under the names its files use; each is the generated R's. */
public final class ResourceIds {
  /**
   * Each entry is the layout id of the same name, for an inflater or a binding's inflate call.
   */
  public static final class BindingFieldIds {
    public static final int activity_base_vm = R.layout.activity_base_vm;
    public static final int activity_demo = R.layout.activity_demo;
    public static final int base_fragment_vm = R.layout.base_fragment_vm;
    public static final int base_layout_empty = R.layout.base_layout_empty;
    public static final int base_layout_error = R.layout.base_layout_error;
    public static final int base_layout_loading = R.layout.base_layout_loading;
    public static final int base_layout_search_empty = R.layout.base_layout_search_empty;
    public static final int base_layout_title = R.layout.base_layout_title;
    public static final int base_tip_view = R.layout.base_tip_view;
    public static final int dialog_delete_sticker = R.layout.dialog_delete_sticker;
    public static final int layout_chat_more = R.layout.layout_chat_more;
    public static final int layout_demo_item = R.layout.layout_demo_item;
    public static final int my_confirm_and_cancel_bottom_dialog = R.layout.my_confirm_and_cancel_bottom_dialog;
  }

  /**
   * A colour resource id; ContextCompat.getColor turns it into a colour value.
   */
  public static final class Colors {
    public static final int defaultBackground = R.color.defaultBackground;
  }

  /**
   * View ids, for findViewById in a layout that contains views with these ids.
   */
  public static final class Id {
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
  }

  /**
   * TITLE is a view id, kept in its own holder apart from Id and id.
   */
  public static final class Ids {
    public static final int TITLE = R.id.TITLE;
  }

  public static final class Images {
    /**
     * DEFAULT names default_drawable; drawable.DEFAULT_BACKGROUND below is a different drawable.
     */
    public static final int DEFAULT = R.drawable.default_drawable;
  }

  public static final class Layout {
    /**
     * twoTextItem is the twotextitem layout; the two names differ only in case.
     */
    public static final int twoTextItem = R.layout.twotextitem;
  }

  /**
   * String ids under upper-case names. Strings below holds a separate set of string ids.
   */
  public static final class Messages {
    public static final int ERROR = R.string.ERROR;
    public static final int LOADING = R.string.LOADING;
    public static final int MESSAGE = R.string.MESSAGE;
    public static final int SUCCESS = R.string.SUCCESS;
    public static final int TIPS = R.string.TIPS;
    public static final int WARNING = R.string.WARNING;
  }

  public static final class ShapeStyleable {
    /**
     * ATTRS is the attribute array to pass to obtainStyledAttributes. Each index below is a
     * position in the TypedArray that call returns, so CORNER_RADIUS reads the shapeRadius
     * attribute.
     */
    public static final int[] ATTRS = R.styleable.ShapeView;
    public static final int CORNER_RADIUS = R.styleable.ShapeView_shapeRadius;
    public static final int TOP_LEFT_RADIUS = R.styleable.ShapeView_topLeftRadius;
    public static final int TOP_RIGHT_RADIUS = R.styleable.ShapeView_topRightRadius;
    public static final int BOTTOM_RIGHT_RADIUS = R.styleable.ShapeView_bottomRightRadius;
    public static final int BOTTOM_LEFT_RADIUS = R.styleable.ShapeView_bottomLeftRadius;
    public static final int SOLID_COLOR = R.styleable.ShapeView_solidColor;
    public static final int STROKE_WIDTH = R.styleable.ShapeView_strokeWidth;
    public static final int STROKE_COLOR = R.styleable.ShapeView_strokeColor;
  }

  public static final class Strings {
    public static final int errorMessage = R.string.errorMessage;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int successMessage = R.string.successMessage;
    public static final int tipsMessage = R.string.tipsMessage;
    public static final int warningMessage = R.string.warningMessage;
  }

  public static final class Style {
    public static final int defaultTheme = R.style.defaultTheme;
  }

  /**
   * Every entry is a colour id: DEFAULT and defaultStatus share toast_text, three names share
   * toast_color, and DEFAULT_STYLE is toast_window.
   */
  public static final class ToastSizes {
    public static final int DEFAULT = R.color.toast_text;
    public static final int defaultStatus = R.color.toast_text;
    public static final int DEFAULT_COLOR = R.color.toast_color;
    public static final int defaultColor = R.color.toast_color;
    public static final int defaultToastColor = R.color.toast_color;
    public static final int DEFAULT_STYLE = R.color.toast_window;
  }

  /**
   * Drawable ids in pairs, an upper-case name and a camel-case name for each toast background.
   * defaultStyle alone is a style id, for a theme rather than a background.
   */
  public static final class ToastStyles {
    public static final int DEFAULT = R.drawable.toast_background;
    public static final int defaultText = R.drawable.toast_background;
    public static final int ERROR = R.drawable.toast_error;
    public static final int errorBackground = R.drawable.toast_error;
    public static final int SUCCESS = R.drawable.toast_success;
    public static final int successBackground = R.drawable.toast_success;
    public static final int WARNING = R.drawable.toast_warning;
    public static final int warningBackground = R.drawable.toast_warning;
    public static final int defaultStyle = R.style.ToastStyle;
  }

  /**
   * These lower-case holder names (color, drawable, id, layout, mipmap, string) sit next to the
   * capitalised ones; both sets are plain constants.
   */
  public static final class color {
    public static final int DEFAULT_CONTENT_TEXT_COLOR = R.color.DEFAULT_CONTENT_TEXT_COLOR;
    public static final int DEFAULT_MESSAGE_COLOR = R.color.DEFAULT_MESSAGE_COLOR;
  }

  public static final class drawable {
    public static final int DEFAULT_BACKGROUND = R.drawable.default_background;
    public static final int FAIL_ICON = R.drawable.fail_icon;
    public static final int SUCCESS_ICON = R.drawable.success_icon;
    public static final int WARNING_ICON = R.drawable.warning_icon;
  }

  /**
   * ICON and MESSAGE here are view ids, not to be confused with Messages.MESSAGE, which is a
   * string id of the same name.
   */
  public static final class id {
    public static final int ICON = R.id.ICON;
    public static final int MESSAGE = R.id.MESSAGE;
    public static final int button_divider = R.id.button_divider;
    public static final int dialog_content = R.id.dialog_content;
    public static final int emptyText = R.id.emptyText;
    public static final int tipsText = R.id.tipsText;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_negative = R.id.tv_negative;
    public static final int tv_positive = R.id.tv_positive;
    public static final int tv_title = R.id.tv_title;
  }

  public static final class layout {
    public static final int LOADING_DIALOG = R.layout.loading_dialog;
    /**
     * baseLayout is activity_base_vm, the same id as BindingFieldIds.activity_base_vm; errorState,
     * error_state and netErrorState all name base_layout_error.
     */
    public static final int baseLayout = R.layout.activity_base_vm;
    public static final int dialog_tips = R.layout.dialog_tips;
    public static final int emptyState = R.layout.base_layout_empty;
    public static final int errorState = R.layout.base_layout_error;
    public static final int error_state = R.layout.base_layout_error;
    public static final int loading_state = R.layout.base_layout_loading;
    public static final int netErrorState = R.layout.base_layout_error;
    public static final int searchEmptyState = R.layout.base_layout_search_empty;
    public static final int search_empty_state = R.layout.base_layout_search_empty;
  }

  public static final class mipmap {
    public static final int DEFAULT_ICON = R.mipmap.default_icon;
  }

  public static final class string {
    /**
     * DEFAULT_MESSAGE is a string id, separate from the ids in Messages and Strings.
     */
    public static final int DEFAULT_MESSAGE = R.string.DEFAULT_MESSAGE;
  }

  public static final class Sdk {
    /**
     * VERSION is the id of an integer resource, not the number itself; read the number with
     * Resources.getInteger.
     */
    public static final int VERSION = R.integer.sdk_version;
  }
}
