/*
 * Answers the data binding runtime's lookups for this app module: it names the other mappers to
 * consult, turns property ids into names, and resolves layout tags and layout ids. Its own layout
 * and tag tables are empty, so the layout methods return null or 0 for every input, and real
 * bindings come from the mappers listed in collectDependencies. The property-name table is the
 * reverse of BR and must hold the same id-name pairs.
 */
package com.ixtetia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Works as a hub: it supplies property names and a list of dependency mappers, but it never
 * creates a binding itself, since both getDataBinder overloads return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // This module declares no layouts of its own; bindings come from the dependency mappers.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding 27 mappers, one per app module plus the androidx base
    // adapters mapper and other library mappers. A module missing from this list cannot be reached
    // through this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccount.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccountdetail.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.items.timeclockitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.connectivity.DataBinderMapperImpl());
    result.add(new com.ixtetia.customfields.DataBinderMapperImpl());
    result.add(new com.ixtetia.employeeaddress.DataBinderMapperImpl());
    result.add(new com.ixtetia.filter.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.main.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.paysplitinfo.DataBinderMapperImpl());
    result.add(new com.ixtetia.quicklinks.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    result.add(new com.ixtetia.settings.DataBinderMapperImpl());
    result.add(new com.ixtetia.splashscreen.DataBinderMapperImpl());
    result.add(new com.ixtetia.timeclock.DataBinderMapperImpl());
    result.add(new com.ixtetia.timesheetdetails.DataBinderMapperImpl());
    result.add(new com.ixtetia.widgets.DataBinderMapperImpl());
    result.add(new com.ixtetia.workschedule.DataBinderMapperImpl());
    result.add(new com.zalnevan.fragments.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in InnerBrLookup, so 128 yields "text" and 0 yields "_all"; an id outside 0
    // to 137 has no entry, and SparseArray returns null for it.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // INTERNAL_LAYOUT_ID_LOOKUP has no entries, so get returns its default of 0 for any layoutId.
    // The tag check is then never reached and the method returns null; the check only matters if
    // layouts are added to that table.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is empty, so every non-null tag also misses, the lookup gives null, and
    // the method returns 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so that views[0] is read only when the array has an
    // element. With the empty layout table the whole condition is false and null is returned, as
    // in the single-view overload.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Tag-to-layout-id table, created with no entries and never filled in this class; the private
   * constructor stops instances.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }

  /**
   * Reverse of BR: maps each property id to its name for convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 138 matches ids 0 to 137, so the static block fills the array without
     * growing it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(138);

    static {
      // Each entry repeats a BR constant exactly. If BR is renumbered, this block must change with
      // it, or convertBrIdToString will report the wrong name for an id.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "actual");
      sKeys.put(3, "adapter");
      sKeys.put(4, "addAccountEnabled");
      sKeys.put(5, "afterCompanyTextChanged");
      sKeys.put(6, "afterEmailTextChanged");
      sKeys.put(7, "afterPasswordTextChanged");
      sKeys.put(8, "afterTextChanged");
      sKeys.put(9, "attachmentsCount");
      sKeys.put(10, "birthday");
      sKeys.put(11, "boolValue");
      sKeys.put(12, "canEdit");
      sKeys.put(13, "checkChanged");
      sKeys.put(14, "checked");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "comments");
      sKeys.put(17, "companyState");
      sKeys.put(18, "confirmationColor");
      sKeys.put(19, "confirmationText");
      sKeys.put(20, "date");
      sKeys.put(21, "dateTitle");
      sKeys.put(22, "dateValue");
      sKeys.put(23, "daterange");
      sKeys.put(24, "day");
      sKeys.put(25, "duration");
      sKeys.put(26, "durationHint");
      sKeys.put(27, "emailState");
      sKeys.put(28, "endIconMode");
      sKeys.put(29, "error");
      sKeys.put(30, "expirationDate");
      sKeys.put(31, "hint");
      sKeys.put(32, "icon");
      sKeys.put(33, "iconColor");
      sKeys.put(34, "iconRes");
      sKeys.put(35, "input");
      sKeys.put(36, "inputType");
      sKeys.put(37, "isEnabled");
      sKeys.put(38, "isFocusable");
      sKeys.put(39, "isLoading");
      sKeys.put(40, "isTerminated");
      sKeys.put(41, "item");
      sKeys.put(42, "itemDuration");
      sKeys.put(43, "label");
      sKeys.put(44, "listener");
      sKeys.put(45, "name");
      sKeys.put(46, "note");
      sKeys.put(47, "number");
      sKeys.put(48, "obtainedDate");
      sKeys.put(49, "onAction");
      sKeys.put(50, "onAddressClicked");
      sKeys.put(51, "onBackPressed");
      sKeys.put(52, "onCancel");
      sKeys.put(53, "onCheckChanged");
      sKeys.put(54, "onClick");
      sKeys.put(55, "onClickListener");
      sKeys.put(56, "onConfirm");
      sKeys.put(57, "onConfirmShiftClicked");
      sKeys.put(58, "onDelete");
      sKeys.put(59, "onDurationClicked");
      sKeys.put(60, "onForgotPressed");
      sKeys.put(61, "onLeftArrowClicked");
      sKeys.put(62, "onLeftShiftArrowClicked");
      sKeys.put(63, "onNextPressed");
      sKeys.put(64, "onRightArrowClicked");
      sKeys.put(65, "onRightShiftArrowClicked");
      sKeys.put(66, "onSelectDutiesClicked");
      sKeys.put(67, "onShift1Clicked");
      sKeys.put(68, "onShift2Clicked");
      sKeys.put(69, "onShift3Clicked");
      sKeys.put(70, "onTypeClicked");
      sKeys.put(71, "onValueClicked");
      sKeys.put(72, "passwordState");
      sKeys.put(73, "primary");
      sKeys.put(74, "primaryIcon");
      sKeys.put(75, "primaryLeft");
      sKeys.put(76, "primaryRight");
      sKeys.put(77, "primaryText");
      sKeys.put(78, "profilePicture");
      sKeys.put(79, "profilePictureUri");
      sKeys.put(80, "publicHolidayText");
      sKeys.put(81, "reasonTitle");
      sKeys.put(82, "reasonValue");
      sKeys.put(83, "report");
      sKeys.put(84, "scheduled");
      sKeys.put(85, "secondary");
      sKeys.put(86, "secondaryIcon");
      sKeys.put(87, "secondaryLeft");
      sKeys.put(88, "secondaryRight");
      sKeys.put(89, "secondaryText");
      sKeys.put(90, "self");
      sKeys.put(91, "shift1Selected");
      sKeys.put(92, "shift1Text");
      sKeys.put(93, "shift2Selected");
      sKeys.put(94, "shift2Text");
      sKeys.put(95, "shift3Selected");
      sKeys.put(96, "shift3Text");
      sKeys.put(97, "shiftTime");
      sKeys.put(98, "showBackButton");
      sKeys.put(99, "showCameraOverlay");
      sKeys.put(100, "showChecked");
      sKeys.put(101, "showConfirmShift");
      sKeys.put(102, "showContent");
      sKeys.put(103, "showEdit");
      sKeys.put(104, "showEmptyState");
      sKeys.put(105, "showError");
      sKeys.put(106, "showFooter");
      sKeys.put(107, "showForgotButton");
      sKeys.put(108, "showLeftArrow");
      sKeys.put(109, "showLeftLoader");
      sKeys.put(110, "showLoading");
      sKeys.put(111, "showOnLeave");
      sKeys.put(112, "showPublicHoliday");
      sKeys.put(113, "showRecyclerView");
      sKeys.put(114, "showRightArrow");
      sKeys.put(115, "showRightLoader");
      sKeys.put(116, "showSelectDuties");
      sKeys.put(117, "showSelector");
      sKeys.put(118, "showShift1");
      sKeys.put(119, "showShift2");
      sKeys.put(120, "showShift3");
      sKeys.put(121, "showShiftLeftArrow");
      sKeys.put(122, "showShiftRightArrow");
      sKeys.put(123, "showType");
      sKeys.put(124, "showWorkAlert");
      sKeys.put(125, "status");
      sKeys.put(126, "statusColor");
      sKeys.put(127, "summary");
      sKeys.put(128, "text");
      sKeys.put(129, "textChanged");
      sKeys.put(130, "tint");
      sKeys.put(131, "title");
      sKeys.put(132, "typeValue");
      sKeys.put(133, "value");
      sKeys.put(134, "valueHint");
      sKeys.put(135, "viewState");
      sKeys.put(136, "viewmodel");
      sKeys.put(137, "viewstate");
    }

    private InnerBrLookup() {}
  }
}
