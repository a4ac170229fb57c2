/*
 * Lets data binding build the one binding this module owns, FragmentPaySplitInfoBindingImpl for
 * the fragment_pay_split_info layout, and names the four mappers it depends on. getDataBinder maps
 * the platform layout id to local index 1 through INTERNAL_LAYOUT_ID_LOOKUP and requires the root
 * view to carry a tag. It builds the binding only when that tag is
 * layout/fragment_pay_split_info_0. getLayoutId goes the other way, from that tag string back to
 * the layout resource id. The array overload, and any unknown layout id, return null apart from
 * the missing-tag check.
 */
package com.ixtetia.paysplitinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.paysplitinfo.databinding.FragmentPaySplitInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A local index must be above 0, because SparseIntArray.get returns 0 for a layout id it does
   * not hold and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_FRAGMENTPAYSPLITINFO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Filled in when the class initializes, so the table is ready before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.paysplitinfo.R.layout.fragment_pay_split_info, LAYOUT_FRAGMENTPAYSPLITINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPAYSPLITINFO: {
          // Putting the literal first means a tag of any other type, or any other string, never
          // matches. Such a tag throws rather than returning null.
          if ("layout/fragment_pay_split_info_0".equals(tag)) {
            return new FragmentPaySplitInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_split_info is invalid. Received: " + tag);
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
    // Unboxing a null Integer would throw, so an unknown tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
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
     * Only _all, actionListener and text get names, at local ids 0 to 2; any other id gives null
     * from SparseArray.get.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "text");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key is the same tag string getDataBinder checks, so the tag maps to the layout
      // resource id, and INTERNAL_LAYOUT_ID_LOOKUP maps that to index 1.
      sKeys.put("layout/fragment_pay_split_info_0", com.ixtetia.paysplitinfo.R.layout.fragment_pay_split_info);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
