/*
 * Turns a layout resource id and its inflated root view into the matching binding object for
 * thirteen layouts. getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local index from 1 to 13. It then requires the root view's tag to equal the exact string for
 * that layout before building the binding. getLayoutId runs the other way, from tag to resource
 * id, and convertBrIdToString turns a property id into its name; both read tables held in the
 * nested classes. collectDependencies lists ten mappers from other packages that the data binding
 * library consults alongside this one.
 */
package com.ixtetia.timesheetdetails;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.databinding.DialogTimeclockEventBindingImpl;
import com.ixtetia.timesheetdetails.databinding.DialogWorkOrderTaskBindingImpl;
import com.ixtetia.timesheetdetails.databinding.DialogWorkOrderTaskV2BindingImpl;
import com.ixtetia.timesheetdetails.databinding.FragmentAssetsBindingImpl;
import com.ixtetia.timesheetdetails.databinding.FragmentTimesheetDetailBindingImpl;
import com.ixtetia.timesheetdetails.databinding.FragmentTimesheetDetailsBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemRelatedEntryBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemSpannedTextBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemTimeClockEntryBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetApprovalsBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetDetailBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetDetailWithWarningBindingImpl;
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_DIALOGTIMECLOCKEVENT = 1;

  private static final int LAYOUT_DIALOGWORKORDERTASK = 2;

  private static final int LAYOUT_DIALOGWORKORDERTASKV2 = 3;

  private static final int LAYOUT_FRAGMENTASSETS = 4;

  private static final int LAYOUT_FRAGMENTTIMESHEETDETAIL = 5;

  private static final int LAYOUT_FRAGMENTTIMESHEETDETAILS = 6;

  private static final int LAYOUT_ITEMRELATEDENTRY = 7;

  private static final int LAYOUT_ITEMSPANNEDTEXT = 8;

  private static final int LAYOUT_ITEMTIMECLOCKENTRY = 9;

  private static final int LAYOUT_ITEMTIMESHEETAPPROVALS = 10;

  private static final int LAYOUT_ITEMTIMESHEETDETAIL = 11;

  private static final int LAYOUT_ITEMTIMESHEETDETAILWITHWARNING = 12;

  private static final int LAYOUT_ITEMTIMESHEETINFO = 13;

  /**
   * Keys are R.layout ids and values are the local indices above; the array is sized for its
   * thirteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timeclock_event, LAYOUT_DIALOGTIMECLOCKEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_order_task, LAYOUT_DIALOGWORKORDERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_order_task_v2, LAYOUT_DIALOGWORKORDERTASKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets, LAYOUT_FRAGMENTASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timesheet_detail, LAYOUT_FRAGMENTTIMESHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timesheet_details, LAYOUT_FRAGMENTTIMESHEETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_entry, LAYOUT_ITEMRELATEDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spanned_text, LAYOUT_ITEMSPANNEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_clock_entry, LAYOUT_ITEMTIMECLOCKENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_approvals, LAYOUT_ITEMTIMESHEETAPPROVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_detail, LAYOUT_ITEMTIMESHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_detail_with_warning, LAYOUT_ITEMTIMESHEETDETAILWITHWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_info, LAYOUT_ITEMTIMESHEETINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.items.timeclockitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.customfields.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialised on first use here, and an id with no entry, such as 28 or
    // above, returns null. Its numbers form their own 0 to 27 sequence and are not those of BR in
    // this package: onDelete is 16 here and 58 there.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_assets gives local index 4. A layout id from another module gives
    // 0, skips the switch and returns null, so another mapper can be asked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTIMECLOCKEVENT: {
          // The tag must equal this exact string. equals returns false for any other string or for
          // a tag that is not a String, and a mismatch throws IllegalArgumentException naming the
          // received tag.
          if ("layout/dialog_timeclock_event_0".equals(tag)) {
            return new DialogTimeclockEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timeclock_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKORDERTASK: {
          if ("layout/dialog_work_order_task_0".equals(tag)) {
            return new DialogWorkOrderTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_order_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKORDERTASKV2: {
          if ("layout/dialog_work_order_task_v2_0".equals(tag)) {
            return new DialogWorkOrderTaskV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_order_task_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETS: {
          if ("layout/fragment_assets_0".equals(tag)) {
            return new FragmentAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESHEETDETAIL: {
          if ("layout/fragment_timesheet_detail_0".equals(tag)) {
            return new FragmentTimesheetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESHEETDETAILS: {
          if ("layout/fragment_timesheet_details_0".equals(tag)) {
            return new FragmentTimesheetDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheet_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDENTRY: {
          if ("layout/item_related_entry_0".equals(tag)) {
            return new ItemRelatedEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPANNEDTEXT: {
          if ("layout/item_spanned_text_0".equals(tag)) {
            return new ItemSpannedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spanned_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMECLOCKENTRY: {
          if ("layout/item_time_clock_entry_0".equals(tag)) {
            return new ItemTimeClockEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_clock_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETAPPROVALS: {
          if ("layout/item_timesheet_approvals_0".equals(tag)) {
            return new ItemTimesheetApprovalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_approvals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETDETAIL: {
          if ("layout/item_timesheet_detail_0".equals(tag)) {
            return new ItemTimesheetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETDETAILWITHWARNING: {
          if ("layout/item_timesheet_detail_with_warning_0".equals(tag)) {
            return new ItemTimesheetDetailWithWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_detail_with_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETINFO: {
          if ("layout/item_timesheet_info_0".equals(tag)) {
            return new ItemTimesheetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since each of the thirteen local indices
    // has a case that returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 instead of throwing; 0 is also the result for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised here on first use. Example:
    // "layout/item_timesheet_info_0" gives R.layout.item_timesheet_info.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check prevents unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws;
      // every other path returns null, because no layout here has a case in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of property ids. Its static block runs when this class is first touched, not
   * when the outer mapper loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 28 matches keys 0 to 27, and the names after _all are in sort order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "boolValue");
      sKeys.put(3, "canEdit");
      sKeys.put(4, "checked");
      sKeys.put(5, "duration");
      sKeys.put(6, "durationHint");
      sKeys.put(7, "icon");
      sKeys.put(8, "iconColor");
      sKeys.put(9, "iconRes");
      sKeys.put(10, "isEnabled");
      sKeys.put(11, "item");
      sKeys.put(12, "itemDuration");
      sKeys.put(13, "listener");
      sKeys.put(14, "onCheckChanged");
      sKeys.put(15, "onClickListener");
      sKeys.put(16, "onDelete");
      sKeys.put(17, "onDurationClicked");
      sKeys.put(18, "onValueClicked");
      sKeys.put(19, "primary");
      sKeys.put(20, "self");
      sKeys.put(21, "showContent");
      sKeys.put(22, "status");
      sKeys.put(23, "statusColor");
      sKeys.put(24, "title");
      sKeys.put(25, "value");
      sKeys.put(26, "valueHint");
      sKeys.put(27, "viewmodel");
    }

    /**
     * The private constructor means the class is used only through its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId; like InnerBrLookup, it is
   * filled when first used.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // These tags match those in getDataBinder character for character. A change to one must be
      // made in both places for the two lookups to agree.
      sKeys.put("layout/dialog_timeclock_event_0", R.layout.dialog_timeclock_event);
      sKeys.put("layout/dialog_work_order_task_0", R.layout.dialog_work_order_task);
      sKeys.put("layout/dialog_work_order_task_v2_0", R.layout.dialog_work_order_task_v2);
      sKeys.put("layout/fragment_assets_0", R.layout.fragment_assets);
      sKeys.put("layout/fragment_timesheet_detail_0", R.layout.fragment_timesheet_detail);
      sKeys.put("layout/fragment_timesheet_details_0", R.layout.fragment_timesheet_details);
      sKeys.put("layout/item_related_entry_0", R.layout.item_related_entry);
      sKeys.put("layout/item_spanned_text_0", R.layout.item_spanned_text);
      sKeys.put("layout/item_time_clock_entry_0", R.layout.item_time_clock_entry);
      sKeys.put("layout/item_timesheet_approvals_0", R.layout.item_timesheet_approvals);
      sKeys.put("layout/item_timesheet_detail_0", R.layout.item_timesheet_detail);
      sKeys.put("layout/item_timesheet_detail_with_warning_0", R.layout.item_timesheet_detail_with_warning);
      sKeys.put("layout/item_timesheet_info_0", R.layout.item_timesheet_info);
    }

    private InnerLayoutIdLookup() {}
  }
}
