/*
 * Lets the data-binding framework create bindings for four layouts of this package and move
 * between view tags and layout resource ids. getDataBinder maps a resource id to a private number
 * 1 to 4, checks the root view's tag against the single tag accepted for that layout, and builds
 * the matching binding class. getLayoutId goes from tag to resource id, convertBrIdToString names
 * ids from a local table of 16, and collectDependencies lists five more mappers the framework can
 * also ask.
 */
package com.ixtetia.common.items.timeclockitems;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.databinding.TimeclockHeaderItemBindingImpl;
import com.ixtetia.common.items.timeclockitems.databinding.TimeclockUomItemBindingImpl;
import com.ixtetia.common.items.timeclockitems.databinding.TimelineContentItemBindingImpl;
import com.ixtetia.common.items.timeclockitems.databinding.TimelineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these four.
   */
  private static final int LAYOUT_TIMECLOCKHEADERITEM = 1;

  private static final int LAYOUT_TIMECLOCKUOMITEM = 2;

  private static final int LAYOUT_TIMELINECONTENTITEM = 3;

  private static final int LAYOUT_TIMELINEITEM = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Static initializers run in text order, so the array declared above exists before these four
    // entries go in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.common.items.timeclockitems.R.layout.timeclock_header_item, LAYOUT_TIMECLOCKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.common.items.timeclockitems.R.layout.timeclock_uom_item, LAYOUT_TIMECLOCKUOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.common.items.timeclockitems.R.layout.timeline_content_item, LAYOUT_TIMELINECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.common.items.timeclockitems.R.layout.timeline_item, LAYOUT_TIMELINEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.timeline_item gives 4; a layout id outside the four gives 0 and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TIMECLOCKHEADERITEM: {
          // Only the exact tag ending in _0 is accepted; any other non-null tag, such as
          // "layout/timeline_item_1" for the timeline item, throws IllegalArgumentException naming
          // what was received.
          if ("layout/timeclock_header_item_0".equals(tag)) {
            return new TimeclockHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeclock_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMECLOCKUOMITEM: {
          if ("layout/timeclock_uom_item_0".equals(tag)) {
            return new TimeclockUomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeclock_uom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINECONTENTITEM: {
          if ("layout/timeline_content_item_0".equals(tag)) {
            return new TimelineContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMELINEITEM: {
          if ("layout/timeline_item_0".equals(tag)) {
            return new TimelineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup, since every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and even a known layout with a tag gets null, so no
    // binding is built here from a view array.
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
    // Null and unknown tags both give 0, the same value that means no match in the layout lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are this table's own 0 to 15 numbering: 14 gives "title", while 16 and up, including
    // BR.title at 131, give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "duration");
      sKeys.put(2, "icon");
      sKeys.put(3, "iconColor");
      sKeys.put(4, "iconRes");
      sKeys.put(5, "item");
      sKeys.put(6, "itemDuration");
      sKeys.put(7, "listener");
      sKeys.put(8, "onDelete");
      sKeys.put(9, "onValueClicked");
      sKeys.put(10, "self");
      sKeys.put(11, "showContent");
      sKeys.put(12, "status");
      sKeys.put(13, "statusColor");
      sKeys.put(14, "title");
      sKeys.put(15, "value");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same four tags getDataBinder accepts, so any tag that getLayoutId resolves
     * passes that method's check for the resulting layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/timeclock_header_item_0", com.ixtetia.common.items.timeclockitems.R.layout.timeclock_header_item);
      sKeys.put("layout/timeclock_uom_item_0", com.ixtetia.common.items.timeclockitems.R.layout.timeclock_uom_item);
      sKeys.put("layout/timeline_content_item_0", com.ixtetia.common.items.timeclockitems.R.layout.timeline_content_item);
      sKeys.put("layout/timeline_item_0", com.ixtetia.common.items.timeclockitems.R.layout.timeline_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
