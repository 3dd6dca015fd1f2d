/*
 * Links this module's data-binding layouts to their binding classes and helps a caller find layout
 * ids by tag and variable names by id. A layout resource id is first turned into a local code
 * through layoutIdByCode, and the root view's tag must then match that layout's tag string, or the
 * lookup throws. LayoutTagMap turns such a tag back into a resource id. VariableNameLookup turns a
 * variable id into its name. collectDependencies returns six more mappers that cover layouts from
 * other modules.
 */
package com.ixviria.qixunda.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.DevicesBindingImpl;
import app.ui.binding.DialogPrivacyBinding;
import app.ui.binding.DialogTip3Binding;
import app.ui.binding.DialogTipBaseBinding;
import app.ui.binding.DialogTipBinding;
import app.ui.binding.GroupInfoManageWithHeaderBinding;
import app.ui.binding.ListWithHeaderBinding;
import app.ui.binding.RvIvImageComplainBinding;
import app.ui.binding.RvIvSimpleTxtSelectBinding;
import app.ui.binding.SelectThemeBinding;
import app.ui.binding.StickerManageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ACTBASICLIST = 1;

  public static final int LAYOUT_ACTCHATLIMITLIST = 2;

  public static final int LAYOUT_ACTPCORWEBLOGIN = 3;

  public static final int LAYOUT_ACTSELECTTHEME = 4;

  public static final int LAYOUT_ACTSTICKERMANAGE = 5;

  public static final int LAYOUT_DIALOGPRIVACY = 6;

  public static final int LAYOUT_DIALOGTIP = 7;

  public static final int LAYOUT_DIALOGTIP3 = 8;

  public static final int LAYOUT_DIALOGTIPBASE = 9;

  public static final int LAYOUT_RVIVIMAGECOMPLAIN = 10;

  public static final int LAYOUT_RVIVSIMPLETXTSELECT = 11;

  /**
   * Maps each layout resource id to a local code from 1 to 11. Because SparseIntArray.get returns
   * 0 for a missing key, 0 means the layout is not one of this mapper's.
   */
  public static final SparseIntArray layoutIdByCode = new SparseIntArray(11);

  static {
    layoutIdByCode.put(AppResources.Layout.act_basic_list, LAYOUT_ACTBASICLIST);
    layoutIdByCode.put(AppResources.Layout.act_chat_limit_list, LAYOUT_ACTCHATLIMITLIST);
    layoutIdByCode.put(AppResources.Layout.act_pc_or_web_login, LAYOUT_ACTPCORWEBLOGIN);
    layoutIdByCode.put(AppResources.Layout.act_select_theme, LAYOUT_ACTSELECTTHEME);
    layoutIdByCode.put(AppResources.Layout.act_sticker_manage, LAYOUT_ACTSTICKERMANAGE);
    layoutIdByCode.put(AppResources.Layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    layoutIdByCode.put(AppResources.Layout.dialog_tip, LAYOUT_DIALOGTIP);
    layoutIdByCode.put(AppResources.Layout.dialog_tip3, LAYOUT_DIALOGTIP3);
    layoutIdByCode.put(AppResources.Layout.dialog_tip_base, LAYOUT_DIALOGTIPBASE);
    layoutIdByCode.put(AppResources.Layout.rv_iv_image_complain, LAYOUT_RVIVIMAGECOMPLAIN);
    layoutIdByCode.put(AppResources.Layout.rv_iv_simple_txt_select, LAYOUT_RVIVSIMPLETXTSELECT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. The list is new on each call, so a
    // caller that changes it leaves this mapper untouched.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.chad.library.DataBinderMapperImpl());
    mappers.add(new com.dahuo.sunflower.uniqueadapter.library.DataBinderMapperImpl());
    mappers.add(new com.solnorio.android.support.library.DataBinderMapperImpl());
    mappers.add(new com.ixlatro.base.base.DataBinderMapperImpl());
    mappers.add(new com.ixlatro.base.kit.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int variableId) {
    // SparseArray.get returns null for an id that is not in the table, so any id outside 0 to 6
    // gives null.
    return VariableNameLookup.idToName.get(variableId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layout id that is not in the table gives 0 here. It then skips the switch and the method
    // returns null, so another mapper can handle it.
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be one of these. An unknown layout
      // with no tag returns null and does not throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case takes the tag only when it equals the exact "layout/<name>_0" string, the same
      // key that LayoutTagMap uses for that layout. For example, dialog_tip gives code 7, which
      // needs the tag "layout/dialog_tip_0" and builds a DialogTipBinding. A tag for another
      // layout, or any other object, throws IllegalArgumentException with the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTBASICLIST: {
          if("layout/act_basic_list_0".equals(tag)) {
            return new ListWithHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_basic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHATLIMITLIST: {
          if("layout/act_chat_limit_list_0".equals(tag)) {
            return new GroupInfoManageWithHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_chat_limit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPCORWEBLOGIN: {
          if("layout/act_pc_or_web_login_0".equals(tag)) {
            return new DevicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_pc_or_web_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSELECTTHEME: {
          if("layout/act_select_theme_0".equals(tag)) {
            return new SelectThemeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_select_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTICKERMANAGE: {
          if("layout/act_sticker_manage_0".equals(tag)) {
            return new StickerManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_sticker_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP3: {
          if("layout/dialog_tip3_0".equals(tag)) {
            return new DialogTip3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPBASE: {
          if("layout/dialog_tip_base_0".equals(tag)) {
            return new DialogTipBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_base is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVIMAGECOMPLAIN: {
          if("layout/rv_iv_image_complain_0".equals(tag)) {
            return new RvIvImageComplainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_image_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVSIMPLETXTSELECT: {
          if("layout/rv_iv_simple_txt_select_0".equals(tag)) {
            return new RvIvSimpleTxtSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_simple_txt_select is invalid. Received: " + tag);
        }
        // The table only holds codes 1 to 11, and each has its own case, so this branch is reached
        // only if the table and the switch stop matching.
        default:
                    break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for an empty or null array, or for a layout id this mapper does not know.
    if (views == null || views.length == 0 || layoutIdByCode.get(layoutId) <= 0 ) {
      return null;
    }
    // Only the first view's tag is checked, and a missing tag throws. Even for a known layout the
    // method still returns null, because no case here builds a binding from several root views.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag that is not in the map, gives 0. For example, "layout/dialog_tip3_0"
    // gives AppResources.Layout.dialog_tip3, and "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal =  LayoutTagMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {

    /**
     * Holds the same eleven layouts as layoutIdByCode, keyed by the tag strings that getDataBinder
     * checks. A layout added to one table must be added to the other, and to the switch, with the
     * same tag text.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(11);

    static {
      layoutTagToId.put("layout/act_basic_list_0", AppResources.Layout.act_basic_list);
      layoutTagToId.put("layout/act_chat_limit_list_0", AppResources.Layout.act_chat_limit_list);
      layoutTagToId.put("layout/act_pc_or_web_login_0", AppResources.Layout.act_pc_or_web_login);
      layoutTagToId.put("layout/act_select_theme_0", AppResources.Layout.act_select_theme);
      layoutTagToId.put("layout/act_sticker_manage_0", AppResources.Layout.act_sticker_manage);
      layoutTagToId.put("layout/dialog_privacy_0", AppResources.Layout.dialog_privacy);
      layoutTagToId.put("layout/dialog_tip_0", AppResources.Layout.dialog_tip);
      layoutTagToId.put("layout/dialog_tip3_0", AppResources.Layout.dialog_tip3);
      layoutTagToId.put("layout/dialog_tip_base_0", AppResources.Layout.dialog_tip_base);
      layoutTagToId.put("layout/rv_iv_image_complain_0", AppResources.Layout.rv_iv_image_complain);
      layoutTagToId.put("layout/rv_iv_simple_txt_select_0", AppResources.Layout.rv_iv_simple_txt_select);
    }
  }

  public static class VariableNameLookup {

    /**
     * Holds ids 0 to 6. Id 0 maps to "_all", and the others map to variable names in alphabetical
     * order.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(7);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "onCheckedChangePresenter");
      idToName.put(2, "onClickPresenter");
      idToName.put(3, "onLongClickPresenter");
      idToName.put(4, "status");
      idToName.put(5, "title");
      idToName.put(6, "viewModel");
    }
  }
}
