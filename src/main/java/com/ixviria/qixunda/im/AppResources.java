/*
 * Collects the app's resource ids into nested classes grouped by kind; each constant copies a
 * field of the generated R, so code can refer to resources through these names. Several names
 * point at the same resource, while names that look alike often point at different ones; the
 * comments on each group mark which. Renaming a resource in res means changing its R reference
 * here, and every alias of it then keeps working.
 */
package com.ixviria.qixunda.im;

/** The app's resource ids under the names its files use; each is the generated R's. */
public final class AppResources {
  /**
   * Array ids; each name matches its resource name exactly, and reportTypes keeps camelCase unlike
   * the two upper-case names.
   */
  public static final class ArrayRes {
    public static final int CHAT_LIMIT_NAMES = R.array.CHAT_LIMIT_NAMES;
    public static final int CHAT_LIMIT_VALUES = R.array.CHAT_LIMIT_VALUES;
    public static final int reportTypes = R.array.reportTypes;
  }

  /**
   * Color and color are separate classes: Color holds these two theme colors, and color holds only
   * the refresh footer accent further down.
   */
  public static final class Color {
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorSecondary = R.color.colorSecondary;
  }

  /**
   * Color ids under upper-case names; COLOR_EDIT and COLOR_NORMAL are two distinct color
   * resources.
   */
  public static final class ColorRes {
    public static final int COLOR_EDIT = R.color.COLOR_EDIT;
    public static final int COLOR_NORMAL = R.color.COLOR_NORMAL;
  }

  public static final class Drawable {
    public static final int bg_status_connected = R.drawable.bg_status_connected;
    public static final int bg_status_disconnected = R.drawable.bg_status_disconnected;
    /**
     * The Java name is camelCase while the drawable file is all lower case, because file-based
     * resource names may not contain capitals.
     */
    public static final int placeholderAvatar = R.drawable.placeholderavatar;
  }

  /**
   * Kept apart from Drawable and drawable; DIVIDER is the only upper-case drawable name.
   */
  public static final class DrawableRes {
    public static final int DIVIDER = R.drawable.divider;
  }

  /**
   * View ids, named exactly as in the layouts. Pairs such as companyCodeText and
   * company_code_text, companyInfoLayout and company_info_layout, companyNameText and
   * company_name_text, or titleText and title_text are distinct ids, so a view looked up by one is
   * not found by the other.
   */
  public static final class Id {
    public static final int accountOption = R.id.accountOption;
    public static final int accountText = R.id.accountText;
    public static final int actionButton = R.id.actionButton;
    public static final int agreeCheckBox = R.id.agreeCheckBox;
    public static final int avatarView = R.id.avatarView;
    public static final int codeInput = R.id.codeInput;
    public static final int companyCodeText = R.id.companyCodeText;
    public static final int companyInfoLayout = R.id.companyInfoLayout;
    public static final int companyNameText = R.id.companyNameText;
    public static final int company_code_text = R.id.company_code_text;
    public static final int company_info_entry = R.id.company_info_entry;
    public static final int company_info_layout = R.id.company_info_layout;
    public static final int company_name_text = R.id.company_name_text;
    public static final int connection_status_view = R.id.connection_status_view;
    public static final int container_layout = R.id.container_layout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int conversation_recycler_view = R.id.conversation_recycler_view;
    public static final int countDownText = R.id.countDownText;
    public static final int create_conversation_item = R.id.create_conversation_item;
    public static final int descriptionEdit = R.id.descriptionEdit;
    public static final int exitButton = R.id.exitButton;
    public static final int footerLayout = R.id.footerLayout;
    public static final int header_layout = R.id.header_layout;
    public static final int imageCountView = R.id.imageCountView;
    /**
     * Eight separate label ids, one for each numbered view.
     */
    public static final int labelText1 = R.id.labelText1;
    public static final int labelText2 = R.id.labelText2;
    public static final int labelText3 = R.id.labelText3;
    public static final int labelText4 = R.id.labelText4;
    public static final int labelText5 = R.id.labelText5;
    public static final int labelText6 = R.id.labelText6;
    public static final int labelText7 = R.id.labelText7;
    public static final int labelText8 = R.id.labelText8;
    public static final int main_action_item = R.id.main_action_item;
    public static final int mediaRecycler = R.id.mediaRecycler;
    public static final int messageInput = R.id.messageInput;
    public static final int more_button = R.id.more_button;
    public static final int nicknameText = R.id.nicknameText;
    public static final int nightModeOption = R.id.nightModeOption;
    public static final int notification_tip_layout = R.id.notification_tip_layout;
    public static final int notifyOption = R.id.notifyOption;
    public static final int option_one = R.id.option_one;
    public static final int option_three = R.id.option_three;
    public static final int option_two = R.id.option_two;
    public static final int qrCodeOption = R.id.qrCodeOption;
    public static final int reportTypeSpinner = R.id.reportTypeSpinner;
    public static final int saveButton = R.id.saveButton;
    public static final int search_button = R.id.search_button;
    public static final int search_contact_entry = R.id.search_contact_entry;
    public static final int search_user_entry = R.id.search_user_entry;
    public static final int search_user_item = R.id.search_user_item;
    public static final int sendButton = R.id.sendButton;
    public static final int settingOption = R.id.settingOption;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int switch_view = R.id.switch_view;
    public static final int titleText = R.id.titleText;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_buy_server = R.id.tv_buy_server;
    public static final int tv_company_code = R.id.tv_company_code;
    public static final int tv_company_name = R.id.tv_company_name;
    public static final int tv_company_number = R.id.tv_company_number;
    public static final int upgradeOption = R.id.upgradeOption;
    public static final int userInfoLayout = R.id.userInfoLayout;
    public static final int webVersionOption = R.id.webVersionOption;
    public static final int wordCountView = R.id.wordCountView;
  }

  /**
   * Layout ids, where names often differ from the file. Some rename a file, and several aliases
   * share one file, so editing that file changes every screen that uses any of its aliases.
   */
  public static final class Layout {
    /**
     * ACTIVITY_STICKER_MANAGE and act_sticker_manage both resolve to activity_sticker_manage.
     */
    public static final int ACTIVITY_STICKER_MANAGE = R.layout.activity_sticker_manage;
    public static final int ITEM_STICKER = R.layout.item_sticker;
    /**
     * PC_OR_WEB_LOGIN, act_pc_or_web_login and devices all resolve to pc_or_web_login.
     */
    public static final int PC_OR_WEB_LOGIN = R.layout.pc_or_web_login;
    /**
     * SELECT_CHAT_LIMIT and act_chat_limit_list both resolve to group_info_manage.
     */
    public static final int SELECT_CHAT_LIMIT = R.layout.group_info_manage;
    /**
     * act_basic_list is list_fragment under another name.
     */
    public static final int act_basic_list = R.layout.list_fragment;
    public static final int act_chat_limit_list = R.layout.group_info_manage;
    public static final int act_company_info = R.layout.act_company_info;
    public static final int act_pc_or_web_login = R.layout.pc_or_web_login;
    /**
     * act_select_theme and fourPanel both resolve to activity_select_theme.
     */
    public static final int act_select_theme = R.layout.activity_select_theme;
    public static final int act_sticker_manage = R.layout.activity_sticker_manage;
    /**
     * activityFeedback, and inputView further down, map camelCase names onto all-lower-case files.
     */
    public static final int activityFeedback = R.layout.activityfeedback;
    public static final int contact_count_item = R.layout.contact_count_item;
    public static final int contact_group_section = R.layout.contact_group_section;
    public static final int contact_new_friend_section = R.layout.contact_new_friend_section;
    public static final int devices = R.layout.pc_or_web_login;
    public static final int dialog_privacy = R.layout.dialog_privacy;
    public static final int dialog_tip = R.layout.dialog_tip;
    public static final int dialog_tip3 = R.layout.dialog_tip3;
    public static final int dialog_tip_base = R.layout.dialog_tip_base;
    public static final int fourPanel = R.layout.activity_select_theme;
    public static final int fragment_contacts_home = R.layout.fragment_contacts_home;
    public static final int fragment_conversation_list = R.layout.fragment_conversation_list;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int inputView = R.layout.inputview;
    public static final int popup_conversation_more = R.layout.popup_conversation_more;
    public static final int rv_iv_image_complain = R.layout.rv_iv_image_complain;
    public static final int rv_iv_simple_txt_select = R.layout.rv_iv_simple_txt_select;
    public static final int settings_view = R.layout.settings_view;
  }

  /**
   * String ids. Names that look alike here are distinct strings: cancel and cancelText,
   * GO_SETTINGS and goSettings, companyCodeFormat and company_code_format, companyNameFormat and
   * company_name_format, and PERMISSION_DENIED_MESSAGE and permissionDeniedMessage.
   */
  public static final class StringRes {
    public static final int CHAT_LIMIT_TITLE = R.string.CHAT_LIMIT_TITLE;
    public static final int DELETE_CONFIRM_MESSAGE = R.string.DELETE_CONFIRM_MESSAGE;
    public static final int DELETE_CONFIRM_TITLE = R.string.DELETE_CONFIRM_TITLE;
    public static final int DONE = R.string.DONE;
    public static final int GO_SETTINGS = R.string.GO_SETTINGS;
    public static final int LOGIN_SUCCESS = R.string.LOGIN_SUCCESS;
    public static final int PERMISSION_DENIED_MESSAGE = R.string.PERMISSION_DENIED_MESSAGE;
    public static final int PERMISSION_DENIED_TITLE = R.string.PERMISSION_DENIED_TITLE;
    public static final int PERMISSION_MESSAGE = R.string.PERMISSION_MESSAGE;
    public static final int PERMISSION_REASON = R.string.PERMISSION_REASON;
    public static final int SAVE_SUCCESS = R.string.SAVE_SUCCESS;
    public static final int SELECT = R.string.SELECT;
    public static final int STICKER_COUNT = R.string.STICKER_COUNT;
    public static final int STICKER_LIMIT_TIP = R.string.STICKER_LIMIT_TIP;
    public static final int accountFormat = R.string.accountFormat;
    public static final int cancel = R.string.cancel;
    public static final int cancelText = R.string.cancelText;
    public static final int companyCodeFormat = R.string.companyCodeFormat;
    public static final int companyNameFormat = R.string.companyNameFormat;
    public static final int company_code_format = R.string.company_code_format;
    public static final int company_info = R.string.company_info;
    public static final int company_name_format = R.string.company_name_format;
    public static final int confirmText = R.string.confirmText;
    public static final int emptyMediaTip = R.string.emptyMediaTip;
    public static final int feedbackTitle = R.string.feedbackTitle;
    public static final int goSettings = R.string.goSettings;
    public static final int imageCountFormat = R.string.imageCountFormat;
    public static final int logoutMessage = R.string.logoutMessage;
    public static final int logoutTitle = R.string.logoutTitle;
    public static final int modeOff = R.string.modeOff;
    public static final int modeOn = R.string.modeOn;
    public static final int nightModeDark = R.string.nightModeDark;
    public static final int nightModeFollowSystem = R.string.nightModeFollowSystem;
    public static final int nightModeLight = R.string.nightModeLight;
    public static final int noNewVersion = R.string.noNewVersion;
    public static final int notification_dialog_cancel = R.string.notification_dialog_cancel;
    public static final int notification_dialog_confirm = R.string.notification_dialog_confirm;
    public static final int notification_dialog_message = R.string.notification_dialog_message;
    public static final int notification_dialog_title = R.string.notification_dialog_title;
    public static final int permissionDeniedMessage = R.string.permissionDeniedMessage;
    public static final int permissionRationale = R.string.permissionRationale;
    public static final int status_connecting = R.string.status_connecting;
    public static final int status_disconnected = R.string.status_disconnected;
    public static final int status_receiving = R.string.status_receiving;
  }

  /**
   * The lower-case classes below hold only a few entries each and are separate from Color,
   * Drawable and StringRes.
   */
  public static final class color {
    public static final int refresh_footer_accent = R.color.refresh_footer_accent;
  }

  /**
   * Both icons map camelCase names onto all-lower-case drawable files.
   */
  public static final class drawable {
    public static final int dialogIconOff = R.drawable.dialogiconoff;
    public static final int dialogIconOn = R.drawable.dialogiconon;
  }

  /**
   * no_new_version here is a different string from StringRes.noNewVersion.
   */
  public static final class string {
    public static final int my_qr_code = R.string.my_qr_code;
    public static final int no_new_version = R.string.no_new_version;
  }

  /**
   * The one style id, a dialog theme.
   */
  public static final class style {
    public static final int forgetAgainDialogTheme = R.style.forgetAgainDialogTheme;
  }
}
