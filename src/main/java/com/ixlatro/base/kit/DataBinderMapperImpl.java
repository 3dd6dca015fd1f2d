/*
 * Resolves a view inflated from one of this module's four data binding layouts to its binding
 * class, and answers the reverse lookups the data binding runtime asks for. layoutIdByCode turns a
 * layout resource id into a local code from 1 to 4. The switch in getDataBinder checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the binding. LayoutTagMap
 * maps tags back to resource ids for getLayoutId, and VariableNameLookup names binding variable
 * ids. Layouts not found here give null or 0, so the mappers from collectDependencies can answer
 * instead.
 */
package com.ixlatro.base.kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ActivityTakePhotoBinding;
import app.ui.binding.AvatarInfoBinding;
import app.ui.binding.ReceiveFileBindingImpl;

/**
 * Maps the kit's data binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not this module's.
   */
  public static final int LAYOUT_EDITPROFILE = 1;

  public static final int LAYOUT_RECEIVEFILE = 2;

  public static final int LAYOUT_ACTIVITYTAKEPHOTO = 3;

  public static final int LAYOUT_ACTIVITYEDITFRIENDINFO = 4;

  public static final SparseIntArray layoutIdByCode = new SparseIntArray(4);

  static {
    layoutIdByCode.put(R.layout.edit_profile, LAYOUT_EDITPROFILE);
    layoutIdByCode.put(R.layout.receive_file, LAYOUT_RECEIVEFILE);
    layoutIdByCode.put(R.layout.activitytakephoto, LAYOUT_ACTIVITYTAKEPHOTO);
    layoutIdByCode.put(R.layout.activityeditfriendinfo, LAYOUT_ACTIVITYEDITFRIENDINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the base module's mapper cover layouts and variables this
    // mapper does not know.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.ixlatro.base.base.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a view from R.layout.receive_file looks up code 2. With tag "layout/receive_file_0"
    // it gets a ReceiveFileBindingImpl; with any other tag it gets an IllegalArgumentException.
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be checked against the expected tag string, so the call
      // fails instead of guessing a binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_EDITPROFILE:
          if ("layout/edit_profile_0".equals(tag)) {
            return new AvatarInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile is invalid. Received: " + tag);
        case LAYOUT_RECEIVEFILE:
          if ("layout/receive_file_0".equals(tag)) {
            return new ReceiveFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for receive_file is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYTAKEPHOTO:
          if ("layout/activitytakephoto_0".equals(tag)) {
            return new ActivityTakePhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activitytakephoto is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYEDITFRIENDINFO:
          if ("layout/activityeditfriendinfo_0".equals(tag)) {
            return new AvatarInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activityeditfriendinfo is invalid. Received: " + tag);
      }
    }
    // Layout ids unknown to this module fall through to null so another mapper can bind them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays, and layouts outside this module, give null.
    if (views == null || views.length == 0 || layoutIdByCode.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0 instead of unboxing a null Integer.
    Integer tmpVal = tag == null ? null : LayoutTagMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int variableId) {
    // SparseArray.get returns null for ids not listed, so an unknown variable id gives null.
    return VariableNameLookup.idToName.get(variableId);
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(3);

    static {
      // These tags must match the strings compared in getDataBinder exactly; a change to one needs
      // the same change in the other.
      layoutTagToId.put("layout/edit_profile_0", R.layout.edit_profile);
      layoutTagToId.put("layout/receive_file_0", R.layout.receive_file);
      layoutTagToId.put("layout/activitytakephoto_0", R.layout.activitytakephoto);
      layoutTagToId.put("layout/activityeditfriendinfo_0", R.layout.activityeditfriendinfo);
    }
  }

  public static class VariableNameLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(2);

    static {
      idToName.put(0, "_all");
      idToName.put(3, "viewModel");
      idToName.put(4, "vm");
    }
  }
}
