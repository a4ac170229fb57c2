/*
 * Maps this module's layout resource ids and view tags to their data-binding classes, and names
 * the other mappers whose layouts must also resolve. getDataBinder first turns a global layout id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * building the binding. getLayoutId and convertBrIdToString work the other way, from tag or BR id
 * to layout id or property name, using the two nested tables.
 */
package com.ixtetia.customfields;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.customfields.databinding.FragmentCustomFieldEntriesBindingImpl;
import com.ixtetia.customfields.databinding.ItemTimeBasedCustomFieldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMFIELDENTRIES = 1;

  private static final int LAYOUT_ITEMTIMEBASEDCUSTOMFIELD = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_field_entries, LAYOUT_FRAGMENTCUSTOMFIELDENTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_based_custom_field, LAYOUT_ITEMTIMEBASEDCUSTOMFIELD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 16, since SparseArray.get yields null for missing keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module maps to 0, skips this block and ends in returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCUSTOMFIELDENTRIES: {
          // Only the exact tag string for this layout is accepted; any other tag throws instead of
          // creating a binding for a view it was not made for.
          if ("layout/fragment_custom_field_entries_0".equals(tag)) {
            return new FragmentCustomFieldEntriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_field_entries is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEBASEDCUSTOMFIELD: {
          if ("layout/item_time_based_custom_field_0".equals(tag)) {
            return new ItemTimeBasedCustomFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_based_custom_field is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This variant only checks that the first view has a tag for a known layout; every path ends
    // in returning null, so no binding is built from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * The index is the BR id and the value the bindable property name, with 0 as the "_all" entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "boolValue");
      sKeys.put(3, "canEdit");
      sKeys.put(4, "checked");
      sKeys.put(5, "duration");
      sKeys.put(6, "durationHint");
      sKeys.put(7, "icon");
      sKeys.put(8, "isEnabled");
      sKeys.put(9, "onCheckChanged");
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "onDurationClicked");
      sKeys.put(12, "onValueClicked");
      sKeys.put(13, "primary");
      sKeys.put(14, "title");
      sKeys.put(15, "value");
      sKeys.put(16, "valueHint");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each accepted tag string maps back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_custom_field_entries_0", R.layout.fragment_custom_field_entries);
      sKeys.put("layout/item_time_based_custom_field_0", R.layout.item_time_based_custom_field);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
