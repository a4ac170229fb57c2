/*
 * Resolves this module's two data binding layouts to their binding classes and lists the other
 * mappers to consult for everything else. getDataBinder turns a resource layout id into a local
 * code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching
 * Impl. getLayoutId and convertBrIdToString answer the reverse lookups from the two inner tables.
 */
package com.ixtetia.widgets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.widgets.databinding.FragmentConfigureDashboardWidgetsBindingImpl;
import com.ixtetia.widgets.databinding.WidgetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS = 1;

  private static final int LAYOUT_WIDGETITEM = 2;

  /**
   * Sized for the two entries. SparseIntArray.get returns 0 for an id that is not present, which
   * is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_dashboard_widgets, LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item, LAYOUT_WIDGETITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module yields 0 here and the method returns null, leaving the library
    // to ask the mappers returned by collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must name this layout with the _0 suffix. For example, a view tagged
      // "layout/widget_item_0" under R.layout.widget_item builds a WidgetItemBindingImpl, while
      // any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS: {
          if ("layout/fragment_configure_dashboard_widgets_0".equals(tag)) {
            return new FragmentConfigureDashboardWidgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_dashboard_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEM: {
          if ("layout/widget_item_0".equals(tag)) {
            return new WidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is checked, and a present tag still ends in null, so no binding is built from
    // multiple roots.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0 instead of null because the method returns a primitive int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that has no name in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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

  public static class InnerBrLookup {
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_configure_dashboard_widgets_0", com.ixtetia.timesheetdetails.R.layout.fragment_configure_dashboard_widgets);
      sKeys.put("layout/widget_item_0", com.ixtetia.timesheetdetails.R.layout.widget_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
