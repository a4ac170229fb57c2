/*
 * Maps seven time-clock layouts to their binding classes and translates between layout tags,
 * layout ids and property ids. getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the exact string for that layout, and constructs the matching
 * BindingImpl. getLayoutId takes the reverse path, from tag to layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a property id into its name through
 * InnerBrLookup. collectDependencies lists the other mappers this one is combined with, and every
 * table is filled in a static initializer.
 */
package com.ixtetia.timeclock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.databinding.DialogChangeDutiesBindingImpl;
import com.ixtetia.timeclock.databinding.FragmentTimeClockBindingImpl;
import com.ixtetia.timeclock.databinding.FragmentTimeClockCameraBindingImpl;
import com.ixtetia.timeclock.databinding.FragmentTimeClockCameraViewBindingImpl;
import com.ixtetia.timeclock.databinding.FragmentTimeclockShiftInformationBindingImpl;
import com.ixtetia.timeclock.databinding.MapMarkerInfoBindingImpl;
import com.ixtetia.timeclock.databinding.TimeclockUomItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not in the table.
   */
  private static final int LAYOUT_DIALOGCHANGEDUTIES = 1;

  private static final int LAYOUT_FRAGMENTTIMECLOCK = 2;

  private static final int LAYOUT_FRAGMENTTIMECLOCKCAMERA = 3;

  private static final int LAYOUT_FRAGMENTTIMECLOCKCAMERAVIEW = 4;

  private static final int LAYOUT_FRAGMENTTIMECLOCKSHIFTINFORMATION = 5;

  private static final int LAYOUT_MAPMARKERINFO = 6;

  private static final int LAYOUT_TIMECLOCKUOMITEM = 7;

  /**
   * Keys are layout resource ids and values are the local codes above; the capacity of 7 matches
   * the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Layout ids come from com.ixtetia.splashscreen.R, so that R class must define all seven
    // layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.dialog_change_duties, LAYOUT_DIALOGCHANGEDUTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.fragment_time_clock, LAYOUT_FRAGMENTTIMECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.fragment_time_clock_camera, LAYOUT_FRAGMENTTIMECLOCKCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.fragment_time_clock_camera_view, LAYOUT_FRAGMENTTIMECLOCKCAMERAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.fragment_timeclock_shift_information, LAYOUT_FRAGMENTTIMECLOCKSHIFTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.map_marker_info, LAYOUT_MAPMARKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.splashscreen.R.layout.timeclock_uom_item, LAYOUT_TIMECLOCKUOMITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, com.ixtetia.splashscreen.R.layout.map_marker_info yields 6 and reaches the
    // map_marker_info case; any id not in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is what shows the view came from the expected layout, so a missing tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCHANGEDUTIES: {
          // Only this layout's exact tag string is accepted. A view from another layout bound with
          // this id carries a different tag and ends in the IllegalArgumentException below, which
          // reports the tag received.
          if ("layout/dialog_change_duties_0".equals(tag)) {
            return new DialogChangeDutiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_duties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMECLOCK: {
          if ("layout/fragment_time_clock_0".equals(tag)) {
            return new FragmentTimeClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMECLOCKCAMERA: {
          if ("layout/fragment_time_clock_camera_0".equals(tag)) {
            return new FragmentTimeClockCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_clock_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMECLOCKCAMERAVIEW: {
          if ("layout/fragment_time_clock_camera_view_0".equals(tag)) {
            return new FragmentTimeClockCameraViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_clock_camera_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMECLOCKSHIFTINFORMATION: {
          if ("layout/fragment_timeclock_shift_information_0".equals(tag)) {
            return new FragmentTimeclockShiftInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeclock_shift_information is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPMARKERINFO: {
          if ("layout/map_marker_info_0".equals(tag)) {
            return new MapMarkerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMECLOCKUOMITEM: {
          if ("layout/timeclock_uom_item_0".equals(tag)) {
            return new TimeclockUomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeclock_uom_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not one of the seven layouts; each stored code has a case that
    // returns or throws first.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout; when the check does not
      // throw, the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a missing tag comes back as null and is turned into 0. For
    // example, "layout/timeclock_uom_item_0" gives timeclock_uom_item's id, while
    // "layout/timeclock_uom_item_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any id outside 0 to 64 gives
    // null; for example, 16 gives "item".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the fifteen mappers added: the first comes from the androidx base
    // adapters library and the rest from com.ixtetia packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.items.timeclockitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.connectivity.DataBinderMapperImpl());
    result.add(new com.ixtetia.customfields.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.paysplitinfo.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    result.add(new com.ixtetia.timesheetdetails.DataBinderMapperImpl());
    result.add(new com.ixtetia.workschedule.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 64 are filled without gaps, 65 names in all, matching the capacity; an id absent
     * here makes convertBrIdToString return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "adapter");
      sKeys.put(3, "boolValue");
      sKeys.put(4, "canEdit");
      sKeys.put(5, "checked");
      sKeys.put(6, "confirmationColor");
      sKeys.put(7, "confirmationText");
      sKeys.put(8, "date");
      sKeys.put(9, "day");
      sKeys.put(10, "duration");
      sKeys.put(11, "durationHint");
      sKeys.put(12, "icon");
      sKeys.put(13, "iconColor");
      sKeys.put(14, "iconRes");
      sKeys.put(15, "isEnabled");
      sKeys.put(16, "item");
      sKeys.put(17, "itemDuration");
      sKeys.put(18, "listener");
      sKeys.put(19, "onCheckChanged");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onConfirm");
      sKeys.put(22, "onConfirmShiftClicked");
      sKeys.put(23, "onDelete");
      sKeys.put(24, "onDurationClicked");
      sKeys.put(25, "onLeftArrowClicked");
      sKeys.put(26, "onLeftShiftArrowClicked");
      sKeys.put(27, "onRightArrowClicked");
      sKeys.put(28, "onRightShiftArrowClicked");
      sKeys.put(29, "onSelectDutiesClicked");
      sKeys.put(30, "onShift1Clicked");
      sKeys.put(31, "onShift2Clicked");
      sKeys.put(32, "onShift3Clicked");
      sKeys.put(33, "onValueClicked");
      sKeys.put(34, "primary");
      sKeys.put(35, "publicHolidayText");
      sKeys.put(36, "self");
      sKeys.put(37, "shift1Selected");
      sKeys.put(38, "shift1Text");
      sKeys.put(39, "shift2Selected");
      sKeys.put(40, "shift2Text");
      sKeys.put(41, "shift3Selected");
      sKeys.put(42, "shift3Text");
      sKeys.put(43, "shiftTime");
      sKeys.put(44, "showConfirmShift");
      sKeys.put(45, "showContent");
      sKeys.put(46, "showLeftArrow");
      sKeys.put(47, "showLeftLoader");
      sKeys.put(48, "showOnLeave");
      sKeys.put(49, "showPublicHoliday");
      sKeys.put(50, "showRightArrow");
      sKeys.put(51, "showRightLoader");
      sKeys.put(52, "showSelectDuties");
      sKeys.put(53, "showShift1");
      sKeys.put(54, "showShift2");
      sKeys.put(55, "showShift3");
      sKeys.put(56, "showShiftLeftArrow");
      sKeys.put(57, "showShiftRightArrow");
      sKeys.put(58, "status");
      sKeys.put(59, "statusColor");
      sKeys.put(60, "text");
      sKeys.put(61, "title");
      sKeys.put(62, "value");
      sKeys.put(63, "valueHint");
      sKeys.put(64, "viewmodel");
    }

    /**
     * The private constructor prevents instances; the class only holds the static table.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each layout tag to its layout resource id, the reverse of getDataBinder's tag checks.
     * The same seven layouts appear in both tables, so a layout added to one needs an entry in the
     * other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_change_duties_0", com.ixtetia.splashscreen.R.layout.dialog_change_duties);
      sKeys.put("layout/fragment_time_clock_0", com.ixtetia.splashscreen.R.layout.fragment_time_clock);
      sKeys.put("layout/fragment_time_clock_camera_0", com.ixtetia.splashscreen.R.layout.fragment_time_clock_camera);
      sKeys.put("layout/fragment_time_clock_camera_view_0", com.ixtetia.splashscreen.R.layout.fragment_time_clock_camera_view);
      sKeys.put("layout/fragment_timeclock_shift_information_0", com.ixtetia.splashscreen.R.layout.fragment_timeclock_shift_information);
      sKeys.put("layout/map_marker_info_0", com.ixtetia.splashscreen.R.layout.map_marker_info);
      sKeys.put("layout/timeclock_uom_item_0", com.ixtetia.splashscreen.R.layout.timeclock_uom_item);
    }

    /**
     * The private constructor prevents instances; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
