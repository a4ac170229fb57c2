/*
 * Matches layout ids to binding classes for the three quick-links layouts and lists other modules'
 * mappers in collectDependencies. getDataBinder maps the app layout id to a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the expected
 * "layout/<name>_0" string before constructing that layout's binding. getLayoutId works the other
 * way, from tag to layout id. convertBrIdToString turns a local variable id into its name.
 */
package com.ixtetia.quicklinks;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.quicklinks.databinding.FragmentConfigureQuicklinksBindingImpl;
import com.ixtetia.quicklinks.databinding.QuickLinksGridBindingImpl;
import com.ixtetia.quicklinks.databinding.QuickLinksItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCONFIGUREQUICKLINKS = 1;

  private static final int LAYOUT_QUICKLINKSGRID = 2;

  private static final int LAYOUT_QUICKLINKSITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local codes start at 1 and 0
   * means "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_quicklinks, LAYOUT_FRAGMENTCONFIGUREQUICKLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_links_grid, LAYOUT_QUICKLINKSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_links_item, LAYOUT_QUICKLINKSITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.connectivity.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.widgets.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module looks up as 0, so this skips to the end and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIGUREQUICKLINKS: {
          // Only the _0 tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the value received.
          if("layout/fragment_configure_quicklinks_0".equals(tag)) {
            return new FragmentConfigureQuicklinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_quicklinks is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKLINKSGRID: {
          if("layout/quick_links_grid_0".equals(tag)) {
            return new QuickLinksGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_links_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKLINKSITEM: {
          if("layout/quick_links_item_0".equals(tag)) {
            return new QuickLinksItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_links_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag check runs; the method returns null in every case.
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
    // A null tag and an unknown tag both give 0, the same value used for "not found" in the layout
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id absent from InnerBrLookup, such as an id above 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Local ids 0 to 10 in character order, numbered apart from BR; for example, title is 9 here
     * but 131 in BR.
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

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys are the same tag strings that getDataBinder checks, so for these three layouts
      // this lookup reverses that one.
      sKeys.put("layout/fragment_configure_quicklinks_0", R.layout.fragment_configure_quicklinks);
      sKeys.put("layout/quick_links_grid_0", R.layout.quick_links_grid);
      sKeys.put("layout/quick_links_item_0", R.layout.quick_links_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
