/*
 * Resolves layout resource ids to the concrete binding classes of six work schedule layouts, and
 * lists the mappers of other modules to consult as well. getDataBinder turns a resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal
 * that layout's "layout/<name>_0" string before it constructs the binding. getLayoutId works in
 * the other direction, from a tag to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString reads a name from InnerBrLookup by its local id.
 */
package com.ixtetia.workschedule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.workschedule.databinding.FragmentWeekScheduleBindingImpl;
import com.ixtetia.workschedule.databinding.FragmentWorkScheduleBindingImpl;
import com.zalnevan.fragments.databinding.FragmentWorkScheduleDialogBindingImpl;
import com.zalnevan.fragments.databinding.ItemWorkScheduleDetailItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemWorkScheduleNoteBindingImpl;
import com.zalnevan.fragments.databinding.WorkScheduleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of these six.
   */
  private static final int LAYOUT_FRAGMENTWEEKSCHEDULE = 1;

  private static final int LAYOUT_FRAGMENTWORKSCHEDULE = 2;

  private static final int LAYOUT_FRAGMENTWORKSCHEDULEDIALOG = 3;

  private static final int LAYOUT_ITEMWORKSCHEDULEDETAILITEM = 4;

  private static final int LAYOUT_ITEMWORKSCHEDULENOTE = 5;

  private static final int LAYOUT_WORKSCHEDULE = 6;

  /**
   * The capacity of 6 matches the six entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_schedule, LAYOUT_FRAGMENTWEEKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_schedule, LAYOUT_FRAGMENTWORKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_schedule_dialog, LAYOUT_FRAGMENTWORKSCHEDULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_schedule_detail_item, LAYOUT_ITEMWORKSCHEDULEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_schedule_note, LAYOUT_ITEMWORKSCHEDULENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_schedule, LAYOUT_WORKSCHEDULE);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: R.layout.work_schedule maps to 6 and takes the last case. A resource id from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here. Only unknown layouts end in a null
      // return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEEKSCHEDULE: {
          // Only this exact tag is accepted. Any other tag on a fragment_week_schedule root throws
          // rather than returning null.
          if ("layout/fragment_week_schedule_0".equals(tag)) {
            return new FragmentWeekScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSCHEDULE: {
          if ("layout/fragment_work_schedule_0".equals(tag)) {
            return new FragmentWorkScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSCHEDULEDIALOG: {
          if ("layout/fragment_work_schedule_dialog_0".equals(tag)) {
            return new FragmentWorkScheduleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_schedule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKSCHEDULEDETAILITEM: {
          if ("layout/item_work_schedule_detail_item_0".equals(tag)) {
            return new ItemWorkScheduleDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_schedule_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKSCHEDULENOTE: {
          if ("layout/item_work_schedule_note_0".equals(tag)) {
            return new ItemWorkScheduleNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_schedule_note is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKSCHEDULE: {
          if ("layout/work_schedule_0".equals(tag)) {
            return new WorkScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_schedule is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout, so the layout must be
    // resolved by another mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, which is turned into 0 here instead of unboxing
    // null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 41, so callers may receive null. For
    // example, 42 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup happens.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. No binding is built from a view
    // array here, so the method returns null unless that check throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 42 entries, ids 0 to 41, in case-sensitive name order. These local ids are separate
     * from the values in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // 0 is _all, matching the reserved meaning of BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "date");
      sKeys.put(3, "day");
      sKeys.put(4, "isEnabled");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "onCheckChanged");
      sKeys.put(8, "onClickListener");
      sKeys.put(9, "onConfirmShiftClicked");
      sKeys.put(10, "onLeftArrowClicked");
      sKeys.put(11, "onLeftShiftArrowClicked");
      sKeys.put(12, "onRightArrowClicked");
      sKeys.put(13, "onRightShiftArrowClicked");
      sKeys.put(14, "onSelectDutiesClicked");
      sKeys.put(15, "onShift1Clicked");
      sKeys.put(16, "onShift2Clicked");
      sKeys.put(17, "onShift3Clicked");
      sKeys.put(18, "primary");
      sKeys.put(19, "publicHolidayText");
      sKeys.put(20, "self");
      sKeys.put(21, "shift1Selected");
      sKeys.put(22, "shift1Text");
      sKeys.put(23, "shift2Selected");
      sKeys.put(24, "shift2Text");
      sKeys.put(25, "shift3Selected");
      sKeys.put(26, "shift3Text");
      sKeys.put(27, "showConfirmShift");
      sKeys.put(28, "showLeftArrow");
      sKeys.put(29, "showLeftLoader");
      sKeys.put(30, "showOnLeave");
      sKeys.put(31, "showPublicHoliday");
      sKeys.put(32, "showRightArrow");
      sKeys.put(33, "showRightLoader");
      sKeys.put(34, "showSelectDuties");
      sKeys.put(35, "showShift1");
      sKeys.put(36, "showShift2");
      sKeys.put(37, "showShift3");
      sKeys.put(38, "showShiftLeftArrow");
      sKeys.put(39, "showShiftRightArrow");
      sKeys.put(40, "title");
      sKeys.put(41, "viewmodel");
    }

    /**
     * The private constructor keeps this holder of static data from being instantiated.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are root view tags and values are resource ids. The keys are the same strings the
     * switch in getDataBinder expects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_week_schedule_0", R.layout.fragment_week_schedule);
      sKeys.put("layout/fragment_work_schedule_0", R.layout.fragment_work_schedule);
      sKeys.put("layout/fragment_work_schedule_dialog_0", R.layout.fragment_work_schedule_dialog);
      sKeys.put("layout/item_work_schedule_detail_item_0", R.layout.item_work_schedule_detail_item);
      sKeys.put("layout/item_work_schedule_note_0", R.layout.item_work_schedule_note);
      sKeys.put("layout/work_schedule_0", R.layout.work_schedule);
    }

    /**
     * A static-only holder, so it is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
