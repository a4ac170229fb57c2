/*
 * Maps the selection module's layout ids and tags to their binding classes. getDataBinder first
 * turns an app-wide layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag names the expected layout before it constructs the binding.
 * getLayoutId goes the other way, from tag to layout id. collectDependencies returns the mappers
 * of five other modules, and convertBrIdToString reads the local InnerBrLookup table.
 */
package com.ixtetia.selection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.selection.databinding.DialogProjectSelectionBindingImpl;
import com.ixtetia.selection.databinding.FragmentIdentityBottomSheetSelectBindingImpl;
import com.ixtetia.selection.databinding.FragmentIdentitySelectPreloadedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGPROJECTSELECTION = 1;

  private static final int LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT = 2;

  private static final int LAYOUT_FRAGMENTIDENTITYSELECTPRELOADED = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1: 0
   * means the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.resources.R.layout.dialog_project_selection, LAYOUT_DIALOGPROJECTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.resources.R.layout.fragment_identity_bottom_sheet_select, LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.resources.R.layout.fragment_identity_select_preloaded, LAYOUT_FRAGMENTIDENTITYSELECTPRELOADED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id missing from the table gives 0, skips this block and returns null,
    // while a known id on a view with a null tag throws RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPROJECTSELECTION: {
          // Only this exact tag is accepted. Any other non-null value, such as the tag of another
          // layout, ends in IllegalArgumentException rather than a binding.
          if ("layout/dialog_project_selection_0".equals(tag)) {
            return new DialogProjectSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT: {
          if ("layout/fragment_identity_bottom_sheet_select_0".equals(tag)) {
            return new FragmentIdentityBottomSheetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_bottom_sheet_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYSELECTPRELOADED: {
          if ("layout/fragment_identity_select_preloaded_0".equals(tag)) {
            return new FragmentIdentitySelectPreloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_select_preloaded is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup is made. Even for a known layout, this
    // overload only checks that the first view has a tag, and then it returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 6 get null from SparseArray.get. These numbers belong to this module's
    // table, so checked is 1 here but 14 in BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds five new mapper instances, and the capacity of 5 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "isEnabled");
      sKeys.put(3, "onCheckChanged");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "primary");
      sKeys.put(6, "title");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys must equal the tags tested in getDataBinder character for character, because
      // getLayoutId's answer is what leads back into that check.
      sKeys.put("layout/dialog_project_selection_0", com.ixtetia.resources.R.layout.dialog_project_selection);
      sKeys.put("layout/fragment_identity_bottom_sheet_select_0", com.ixtetia.resources.R.layout.fragment_identity_bottom_sheet_select);
      sKeys.put("layout/fragment_identity_select_preloaded_0", com.ixtetia.resources.R.layout.fragment_identity_select_preloaded);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
