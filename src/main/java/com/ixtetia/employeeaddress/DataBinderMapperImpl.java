/*
 * Turns a layout resource id plus an inflated view into the matching binding object for this
 * module's two layouts, fragment_employee_address and item_address_component. Resource ids are
 * first mapped to the local numbers 1 and 2 through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag
 * must then equal the expected "layout/..._0" string before a binding is built. The reverse
 * direction, tag string to resource id, goes through InnerLayoutIdLookup, and property ids become
 * names through InnerBrLookup; collectDependencies lists the mappers of six other modules.
 */
package com.ixtetia.employeeaddress;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.employeeaddress.databinding.FragmentEmployeeAddressBindingImpl;
import com.ixtetia.employeeaddress.databinding.ItemAddressComponentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as a layout outside this module.
   */
  private static final int LAYOUT_FRAGMENTEMPLOYEEADDRESS = 1;

  private static final int LAYOUT_ITEMADDRESSCOMPONENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_address, LAYOUT_FRAGMENTEMPLOYEEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_component, LAYOUT_ITEMADDRESSCOMPONENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag throws RuntimeException; a tag for another layout throws
      // IllegalArgumentException below, for example tag "layout/item_address_component_0" passed
      // with R.layout.fragment_employee_address.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMPLOYEEADDRESS: {
          if ("layout/fragment_employee_address_0".equals(tag)) {
            return new FragmentEmployeeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSCOMPONENT: {
          if ("layout/item_address_component_0".equals(tag)) {
            return new ItemAddressComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_component is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both give 0, the value used here for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds 18 names under the ids 0 to 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "endIconMode");
      sKeys.put(3, "error");
      sKeys.put(4, "input");
      sKeys.put(5, "inputType");
      sKeys.put(6, "isEnabled");
      sKeys.put(7, "isFocusable");
      sKeys.put(8, "item");
      sKeys.put(9, "listener");
      sKeys.put(10, "onCheckChanged");
      sKeys.put(11, "onClick");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "primary");
      sKeys.put(14, "self");
      sKeys.put(15, "textChanged");
      sKeys.put(16, "title");
      sKeys.put(17, "viewmodel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must be the same tag strings getDataBinder compares against, or getLayoutId would
     * return 0 for a tag that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_employee_address_0", com.ixtetia.employeeaddress.R.layout.fragment_employee_address);
      sKeys.put("layout/item_address_component_0", com.ixtetia.employeeaddress.R.layout.item_address_component);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
