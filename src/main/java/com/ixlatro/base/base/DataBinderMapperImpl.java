/*
 * Turns data-binding layout ids and view tags into binding objects for thirteen layouts. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1
 * to 13. getDataBinder then switches on that constant and checks the root view's tag string before
 * it builds the matching binding. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup to a resource id, and convertBrIdToString names variable ids through
 * BindingNames. Every table is filled in a static initializer, so it is complete before any method
 * can read it.
 */
package com.ixlatro.base.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.MyConfirmAndCancelBottomDialogBinding;
import app.binding.LayoutChatMoreBinding;
import app.binding.DialogDeleteStickerBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.binding.LayoutDemoItemBinding;
import app.binding.ActivityBaseVmBinding;
import app.ui.binding.DemoInfoBinding;
import app.binding.BaseFragmentVmBinding;
import app.binding.BaseLayoutEmptyBinding;
import app.binding.BaseLayoutErrorBinding;
import app.binding.BaseLayoutLoadingBinding;
import app.binding.BaseLayoutSearchEmptyBinding;
import app.binding.BaseLayoutTitleBinding;
import app.binding.BaseTipViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
     * to mean "not a layout handled here"; adding a layout means adding a constant, a lookup
     * entry, a switch case and a tag entry.
     */
    public static final int LAYOUT_ACTIVITYBASEVM = 1;
    public static final int LAYOUT_ACTIVITYDEMO = 2;
    public static final int LAYOUT_BASEFRAGMENTVM = 3;
    public static final int LAYOUT_BASELAYOUTEMPTY = 4;
    public static final int LAYOUT_BASELAYOUTERROR = 5;
    public static final int LAYOUT_BASELAYOUTLOADING = 6;
    public static final int LAYOUT_BASELAYOUTSEARCHEMPTY = 7;
    public static final int LAYOUT_BASELAYOUTTITLE = 8;
    public static final int LAYOUT_BASETIPVIEW = 9;
    public static final int LAYOUT_DIALOGDELETESTICKER = 10;
    public static final int LAYOUT_LAYOUTCHATMORE = 11;
    public static final int LAYOUT_LAYOUTDEMOITEM = 12;
    public static final int LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG = 13;
    // Maps layout resource ids to the local layout constants above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
    static {
        // Each entry is keyed by resource id; two layouts sharing one resource id would leave only
        // the later put in effect.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.activity_base_vm, LAYOUT_ACTIVITYBASEVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.activity_demo, LAYOUT_ACTIVITYDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_fragment_vm, LAYOUT_BASEFRAGMENTVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_layout_empty, LAYOUT_BASELAYOUTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_layout_error, LAYOUT_BASELAYOUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_layout_loading, LAYOUT_BASELAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_layout_search_empty, LAYOUT_BASELAYOUTSEARCHEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_layout_title, LAYOUT_BASELAYOUTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.base_tip_view, LAYOUT_BASETIPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.dialog_delete_sticker, LAYOUT_DIALOGDELETESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.layout_chat_more, LAYOUT_LAYOUTCHATMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.layout_demo_item, LAYOUT_LAYOUTDEMOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.BindingFieldIds.my_confirm_and_cancel_bottom_dialog, LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two library mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }
    /**
     * Single-root lookup: returns a new binding for a known layout whose root tag matches, returns
     * null for an unknown layout id, and throws on a missing or mismatched tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingOwner,
            View view, int layoutId) {
        // An id absent from the table yields 0, which skips the whole block and reaches the final
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so unrelated views
            // without tags still get null rather than an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASEVM: {
                    // The tag must equal this exact string; a different string, or a tag object
                    // that is not an equal String, throws IllegalArgumentException. For example,
                    // layout id activity_base_vm with tag "layout/activity_base_vm_0" yields an
                    // ActivityBaseVmBinding.
                    if("layout/activity_base_vm_0".equals(tag)) {
                        return new ActivityBaseVmBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_vm is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEMO: {
                    // This case builds DemoInfoBinding from another package, so a binding's class
                    // name cannot be assumed from its layout name.
                    if("layout/activity_demo_0".equals(tag)) {
                        return new DemoInfoBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEFRAGMENTVM: {
                    if("layout/base_fragment_vm_0".equals(tag)) {
                        return new BaseFragmentVmBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_vm is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTEMPTY: {
                    if("layout/base_layout_empty_0".equals(tag)) {
                        return new BaseLayoutEmptyBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTERROR: {
                    if("layout/base_layout_error_0".equals(tag)) {
                        return new BaseLayoutErrorBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTLOADING: {
                    if("layout/base_layout_loading_0".equals(tag)) {
                        return new BaseLayoutLoadingBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTSEARCHEMPTY: {
                    if("layout/base_layout_search_empty_0".equals(tag)) {
                        return new BaseLayoutSearchEmptyBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_search_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTTITLE: {
                    if("layout/base_layout_title_0".equals(tag)) {
                        return new BaseLayoutTitleBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_title is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETIPVIEW: {
                    if("layout/base_tip_view_0".equals(tag)) {
                        return new BaseTipViewBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for base_tip_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDELETESTICKER: {
                    if("layout/dialog_delete_sticker_0".equals(tag)) {
                        return new DialogDeleteStickerBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_sticker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHATMORE: {
                    if("layout/layout_chat_more_0".equals(tag)) {
                        return new LayoutChatMoreBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_more is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEMOITEM: {
                    if("layout/layout_demo_item_0".equals(tag)) {
                        return new LayoutDemoItemBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_demo_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG: {
                    if("layout/my_confirm_and_cancel_bottom_dialog_0".equals(tag)) {
                        return new MyConfirmAndCancelBottomDialogBinding(bindingOwner, view);
                    }
                    throw new IllegalArgumentException("The tag for my_confirm_and_cancel_bottom_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each known id either
        // returns or throws inside its case.
        return null;
    }

    /**
     * Multi-root lookup: a null or empty array gives null at once.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingOwner,
            View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout the first view must carry a tag or a RuntimeException is thrown; in
        // every case that does not throw, the method returns null, because none of these layouts
        // is built here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Converts a root view tag back to its layout resource id; a null or unknown tag gives 0, the
     * same "not found" value the layout table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null check, so a missing key cannot cause a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BindingNames.nameById.get(localId);
    }

    /**
     * Reverse table for getLayoutId; its keys must be the same strings the switch in getDataBinder
     * compares against, or a layout could be found by tag but fail its tag check.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);
        static {
            sKeys.put("layout/activity_base_vm_0", ResourceIds.BindingFieldIds.activity_base_vm);
            sKeys.put("layout/activity_demo_0", ResourceIds.BindingFieldIds.activity_demo);
            sKeys.put("layout/base_fragment_vm_0", ResourceIds.BindingFieldIds.base_fragment_vm);
            sKeys.put("layout/base_layout_empty_0", ResourceIds.BindingFieldIds.base_layout_empty);
            sKeys.put("layout/base_layout_error_0", ResourceIds.BindingFieldIds.base_layout_error);
            sKeys.put("layout/base_layout_loading_0", ResourceIds.BindingFieldIds.base_layout_loading);
            sKeys.put("layout/base_layout_search_empty_0", ResourceIds.BindingFieldIds.base_layout_search_empty);
            sKeys.put("layout/base_layout_title_0", ResourceIds.BindingFieldIds.base_layout_title);
            sKeys.put("layout/base_tip_view_0", ResourceIds.BindingFieldIds.base_tip_view);
            sKeys.put("layout/dialog_delete_sticker_0", ResourceIds.BindingFieldIds.dialog_delete_sticker);
            sKeys.put("layout/layout_chat_more_0", ResourceIds.BindingFieldIds.layout_chat_more);
            sKeys.put("layout/layout_demo_item_0", ResourceIds.BindingFieldIds.layout_demo_item);
            sKeys.put("layout/my_confirm_and_cancel_bottom_dialog_0", ResourceIds.BindingFieldIds.my_confirm_and_cancel_bottom_dialog);
        }
    }

    /**
     * Names for binding variable ids 0 to 4, read by convertBrIdToString.
     */
    public static class BindingNames {
        /**
         * SparseArray.get returns null for an id with no entry, so convertBrIdToString returns
         * null for any id outside 0 to 4.
         */
        public static final SparseArray<String> nameById = new SparseArray<>(5);
        static {
            nameById.put(0, "_all");
            nameById.put(1, "onClickPresenter");
            nameById.put(2, "status");
            nameById.put(3, "title");
            nameById.put(4, "viewModel");
        }
    }
}
