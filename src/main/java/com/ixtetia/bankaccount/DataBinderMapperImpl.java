/*
 * Maps this module's three data-binding layouts to their generated binding classes and lists the
 * mappers of the modules it depends on. A layout resource id is turned into a small local number,
 * and the root view's tag is then checked before the binding is built. It also converts property
 * ids and tag strings for this module through the two nested lookup tables.
 */
package com.ixtetia.bankaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccount.databinding.BankAccountItemBindingImpl;
import com.ixtetia.bankaccount.databinding.FragmentBankAccountBindingImpl;
import com.ixtetia.bankaccount.databinding.PaysplitsRadioGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_BANKACCOUNTITEM = 1;

  private static final int LAYOUT_FRAGMENTBANKACCOUNT = 2;

  private static final int LAYOUT_PAYSPLITSRADIOGROUP = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_account_item, LAYOUT_BANKACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_account, LAYOUT_FRAGMENTBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paysplits_radio_group, LAYOUT_PAYSPLITSRADIOGROUP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added; returning them lets lookups for layouts
    // outside this module be handled by those mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccountdetail.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.paysplitinfo.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_bank_account maps to 2, so the tag must equal
    // "layout/fragment_bank_account_0" to build FragmentBankAccountBindingImpl; any other tag
    // throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout known to this module with an untagged root view is an error, not a lookup miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANKACCOUNTITEM: {
          if ("layout/bank_account_item_0".equals(tag)) {
            return new BankAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKACCOUNT: {
          if ("layout/fragment_bank_account_0".equals(tag)) {
            return new FragmentBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSPLITSRADIOGROUP: {
          if ("layout/paysplits_radio_group_0".equals(tag)) {
            return new PaysplitsRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paysplits_radio_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, telling the caller this mapper has no
    // binding for them.
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key maps to 0, the same value returned for an unknown key.
    if(key == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for null or empty input. For a known layout it throws if the first view has no
    // tag, and otherwise it still returns null, since no branch here builds a binding.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, so callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Thirty-two entries with local ids 0 to 31; these numbers are this module's own and do not
     * match the values in the BR class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "addAccountEnabled");
      sKeys.put(3, "checkChanged");
      sKeys.put(4, "checked");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "endIconMode");
      sKeys.put(7, "error");
      sKeys.put(8, "icon");
      sKeys.put(9, "input");
      sKeys.put(10, "inputType");
      sKeys.put(11, "isEnabled");
      sKeys.put(12, "isFocusable");
      sKeys.put(13, "item");
      sKeys.put(14, "listener");
      sKeys.put(15, "onCheckChanged");
      sKeys.put(16, "onClick");
      sKeys.put(17, "onClickListener");
      sKeys.put(18, "primary");
      sKeys.put(19, "secondary");
      sKeys.put(20, "self");
      sKeys.put(21, "showChecked");
      sKeys.put(22, "showEdit");
      sKeys.put(23, "showEmptyState");
      sKeys.put(24, "showError");
      sKeys.put(25, "showFooter");
      sKeys.put(26, "showLoading");
      sKeys.put(27, "showRecyclerView");
      sKeys.put(28, "text");
      sKeys.put(29, "textChanged");
      sKeys.put(30, "title");
      sKeys.put(31, "viewmodel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each root-view tag string back to its layout resource id, the reverse of the tag check
     * in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/bank_account_item_0", R.layout.bank_account_item);
      sKeys.put("layout/fragment_bank_account_0", R.layout.fragment_bank_account);
      sKeys.put("layout/paysplits_radio_group_0", R.layout.paysplits_radio_group);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
