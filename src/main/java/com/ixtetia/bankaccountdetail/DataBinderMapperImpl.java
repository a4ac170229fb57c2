/*
 * Maps the two layouts of this package to their binding classes. A platform layout id is first
 * turned into local number 1 or 2 through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then checks
 * the root tag and builds the matching binding. getLayoutId goes the other way, from a tag string
 * to a layout id. convertBrIdToString reads only InnerBrLookup.
 */
package com.ixtetia.bankaccountdetail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccountdetail.databinding.FragmentBankAccountDetailBindingImpl;
import com.ixtetia.bankaccountdetail.databinding.ItemBankAccountDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of this module's two layouts, written in the pattern of the other module
 * mappers (com.ixtetia.paysplitinfo, com.ixtetia.bankaccount).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this class's layouts".
   */
  private static final int LAYOUT_FRAGMENTBANKACCOUNTDETAIL = 1;

  private static final int LAYOUT_ITEMBANKACCOUNTDETAIL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.bankaccountdetail.R.layout.fragment_bank_account_detail, LAYOUT_FRAGMENTBANKACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.bankaccountdetail.R.layout.item_bank_account_detail, LAYOUT_ITEMBANKACCOUNTDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list. Its capacity of 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id absent from InnerBrLookup gives null, since SparseArray.get returns null for a missing
    // key.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0, so this method returns null for it without
    // reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBANKACCOUNTDETAIL: {
          // A known layout with any other tag throws, unlike an unknown layout id, which yields
          // null.
          if ("layout/fragment_bank_account_detail_0".equals(tag)) {
            return new FragmentBankAccountDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKACCOUNTDETAIL: {
          if ("layout/item_bank_account_detail_0".equals(tag)) {
            return new ItemBankAccountDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_account_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for a null or unknown tag. For example, "layout/item_bank_account_detail_0" yields
    // R.layout.item_bank_account_detail.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Every normal path of this overload returns null. A known layout whose first view has no tag
    // throws instead.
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
     * Keys 0 to 14 fill the capacity of 15. These local numbers are the ids convertBrIdToString
     * accepts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkChanged");
      sKeys.put(2, "checked");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "error");
      sKeys.put(5, "icon");
      sKeys.put(6, "inputType");
      sKeys.put(7, "primary");
      sKeys.put(8, "secondary");
      sKeys.put(9, "showChecked");
      sKeys.put(10, "showEdit");
      sKeys.put(11, "showError");
      sKeys.put(12, "showFooter");
      sKeys.put(13, "title");
      sKeys.put(14, "viewmodel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each tag maps to the layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into 1 or 2. Feeding
     * getLayoutId's result to getDataBinder with the same tag therefore reaches the matching case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_bank_account_detail_0", com.ixtetia.bankaccountdetail.R.layout.fragment_bank_account_detail);
      sKeys.put("layout/item_bank_account_detail_0", com.ixtetia.bankaccountdetail.R.layout.item_bank_account_detail);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
