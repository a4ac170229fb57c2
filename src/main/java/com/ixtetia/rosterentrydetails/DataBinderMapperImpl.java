/*
 * Resolves layout ids and tags to bindings for this module and names the mapper it depends on.
 * getDataBinder maps a resource layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local number,
 * checks the root view's tag, and only then builds FragmentRosterEntryDetailsBindingImpl.
 * getLayoutId and convertBrIdToString are reverse lookups over the two inner tables.
 */
package com.ixtetia.rosterentrydetails;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.BR;
import com.ixtetia.R;
import com.ixtetia.rosterentrydetails.databinding.FragmentRosterEntryDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the roster entry details module: it knows the one data-binding layout of this package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTROSTERENTRYDETAILS = 1;

  /**
   * Resource ids missing from this table read as 0, which getDataBinder treats as no match and
   * answers with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roster_entry_details, LAYOUT_FRAGMENTROSTERENTRYDETAILS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the data binding library's base adapters mapper as the single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matching layout id on an untagged root throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTROSTERENTRYDETAILS: {
          // The tag must equal the single variant ending in _0; any other tag for this layout
          // throws IllegalArgumentException.
          if ("layout/fragment_roster_entry_details_0".equals(tag)) {
            return new FragmentRosterEntryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roster_entry_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any tag is read. The switch below has no case, so
    // a known layout with a tagged first view still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the value getDataBinder reads as no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all is registered, so SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }

    private InnerBrLookup() {

    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_roster_entry_details_0", R.layout.fragment_roster_entry_details);
    }

    private InnerLayoutIdLookup() {

    }
  }
}
