/*
 * Data-binding mapper for this module, which registers no binding layouts of its own: the layout
 * lookup tables start empty, and every path through both getDataBinder overloads returns null.
 * What it does supply is the names of property ids 0 to 4. Through collectDependencies it also
 * hands lookup off to two dependency mappers that can create bindings.
 */
package com.solnorio.android.support.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
      final int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so only a registered layout id demands a
    // tag; with the table as initialized this check does not throw.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
      final int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, like a null one, maps to 0, meaning no layout.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return PropertyNameLookup.names.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers are consulted for layouts this mapper does not know, such as those of
    // the base adapters library.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.dahuo.sunflower.uniqueadapter.library.DataBinderMapperImpl());
    return mappers;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
  public static class PropertyNameLookup {
    public static final SparseArray<String> names = new SparseArray<String>(5);
    static {
      // The position in this table is the local property id passed to convertBrIdToString; an unknown
      // id returns null.
      names.put(0, "_all");
      names.put(1, "onCheckedChangePresenter");
      names.put(2, "onClickPresenter");
      names.put(3, "onLongClickPresenter");
      // For example, convertBrIdToString(4) returns "viewModel".
      names.put(4, "viewModel");
    }
  }
}
