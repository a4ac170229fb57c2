/*
 * Resolves binding objects for three layouts: dialog_work_order_task, radial_menu and
 * template_empty_state. A layout resource id is first turned into a local number from 1 to 3. The
 * root view's tag must then exactly match the expected "layout/<name>_0" string before the
 * matching BindingImpl class is built. InnerLayoutIdLookup handles the reverse direction, from tag
 * string to layout id. collectDependencies chains in the base adapters mapper for layouts this
 * class does not know.
 */
package com.ixtetia.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.databinding.DialogWorkOrderTaskBindingImpl;
import com.ixtetia.resources.databinding.RadialMenuBindingImpl;
import com.ixtetia.resources.databinding.TemplateEmptyStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGWORKORDERTASK = 1;

  private static final int LAYOUT_RADIALMENU = 2;

  private static final int LAYOUT_TEMPLATEEMPTYSTATE = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 can mean
   * "not one of ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_order_task, LAYOUT_DIALOGWORKORDERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radial_menu, LAYOUT_RADIALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_empty_state, LAYOUT_TEMPLATEEMPTYSTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, an unknown layout id gives 0, skips this block and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails immediately rather than going on to match a
      // null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWORKORDERTASK: {
          // The comparison is exact; a tag with any other suffix lands on the
          // IllegalArgumentException below.
          if ("layout/dialog_work_order_task_0".equals(tag)) {
            return new DialogWorkOrderTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_order_task is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIALMENU: {
          if ("layout/radial_menu_0".equals(tag)) {
            return new RadialMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radial_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEEMPTYSTATE: {
          if ("layout/template_empty_state_0".equals(tag)) {
            return new TemplateEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_empty_state is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-root views the tag of only the first view is checked. None of the three layouts is
    // built here, so after that check the method returns null.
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
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table gives 0, the same value used for a missing tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns null for every BR id other than _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the androidx data binding library is the only dependency
    // returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys must match the tag strings checked in getDataBinder, and the values must match
     * INTERNAL_LAYOUT_ID_LOOKUP, or the two lookup directions will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_work_order_task_0", R.layout.dialog_work_order_task);
      sKeys.put("layout/radial_menu_0", R.layout.radial_menu);
      sKeys.put("layout/template_empty_state_0", R.layout.template_empty_state);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
