/*
 * Maps this module's four filter layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small local code, checks that the root view's tag is exactly the expected
 * string, and builds the matching binding. collectDependencies lists the mappers of six other
 * modules. getLayoutId and convertBrIdToString do reverse lookups by tag string and by local
 * property id.
 */
package com.ixtetia.filter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.filter.databinding.FilterCheckItemBindingImpl;
import com.ixtetia.filter.databinding.FilterMultiSelectItemBindingImpl;
import com.ixtetia.filter.databinding.FilterSingleSelectItemBindingImpl;
import com.ixtetia.filter.databinding.FragmentFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the lookups
   * treat 0 as not one of this module's layouts.
   */
  private static final int LAYOUT_FILTERCHECKITEM = 1;

  private static final int LAYOUT_FILTERMULTISELECTITEM = 2;

  private static final int LAYOUT_FILTERSINGLESELECTITEM = 3;

  private static final int LAYOUT_FRAGMENTFILTER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.filter.R.layout.filter_check_item, LAYOUT_FILTERCHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.filter.R.layout.filter_multi_select_item, LAYOUT_FILTERMULTISELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.filter.R.layout.filter_single_select_item, LAYOUT_FILTERSINGLESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.filter.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from any other module gives 0 here and falls through to return null without
    // reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be matched to a layout, so the method fails instead of building
        // a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERCHECKITEM: {
          // Only this exact tag is accepted; any other tag throws IllegalArgumentException with
          // the received value in the message.
          if ("layout/filter_check_item_0".equals(tag)) {
            return new FilterCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMULTISELECTITEM: {
          if ("layout/filter_multi_select_item_0".equals(tag)) {
            return new FilterMultiSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_multi_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSINGLESELECTITEM: {
          if ("layout/filter_single_select_item_0".equals(tag)) {
            return new FilterSingleSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_single_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; none of the four layouts has a case here, so a
      // tagged view still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag at the return below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * These local ids run from 0 to 10, and the capacity of 11 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "isEnabled");
      sKeys.put(3, "item");
      sKeys.put(4, "listener");
      sKeys.put(5, "onCheckChanged");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "primary");
      sKeys.put(8, "self");
      sKeys.put(9, "title");
      sKeys.put(10, "viewmodel");
    }

    /**
     * The private constructor blocks instantiation; only the static map is used.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same four tag strings checked in getDataBinder, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/filter_check_item_0", com.ixtetia.filter.R.layout.filter_check_item);
      sKeys.put("layout/filter_multi_select_item_0", com.ixtetia.filter.R.layout.filter_multi_select_item);
      sKeys.put("layout/filter_single_select_item_0", com.ixtetia.filter.R.layout.filter_single_select_item);
      sKeys.put("layout/fragment_filter_0", com.ixtetia.filter.R.layout.fragment_filter);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
