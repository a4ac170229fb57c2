/*
 * Resolves data binding objects for three activity layouts of this module and leaves every other
 * layout to the mappers listed in collectDependencies. A layout resource id is first narrowed to a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked against
 * the expected tag string before the matching BindingImpl is built. The two nested tables serve
 * the reverse directions: InnerLayoutIdLookup turns a tag back into a layout id for getLayoutId,
 * and InnerBrLookup turns a BR id back into its property name for convertBrIdToString.
 */
package com.ixtetia.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.main.databinding.ActivityBiometricAuthBindingImpl;
import com.ixtetia.main.databinding.ActivityLoginBindingImpl;
import com.ixtetia.main.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is left to mean the layout is not one of these three.
   */
  private static final int LAYOUT_ACTIVITYBIOMETRICAUTH = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * Maps an R.layout id to one of the local constants; filled once in the static block below and
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biometric_auth, LAYOUT_ACTIVITYBIOMETRICAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_login yields 2 and reaches the login case; a layout from
    // another package yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error rather than as an unknown
      // layout, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIOMETRICAUTH: {
          // The tag must equal this exact string; any other value, including a tag meant for one
          // of the other two layouts, throws with the received tag in the message.
          if ("layout/activity_biometric_auth_0".equals(tag)) {
            return new ActivityBiometricAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biometric_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout; it is not an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a case here, so once the tag check passes the method falls
      // through to return null; only a missing tag on a known layout throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning a null Integer as an int would throw
    // NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 137; example: 45 gives "name", the same
    // name BR.name carries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances, one per listed package plus the androidx base
    // adapters mapper, so layouts and BR ids that this class does not hold can be resolved by
    // those mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccount.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccountdetail.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.connectivity.DataBinderMapperImpl());
    result.add(new com.ixtetia.customfields.DataBinderMapperImpl());
    result.add(new com.ixtetia.employeeaddress.DataBinderMapperImpl());
    result.add(new com.ixtetia.filter.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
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

  /**
   * Reverse of BR: each key is a BR id and each value its field name, with the same 138 pairs; a
   * mismatch here would make convertBrIdToString report the wrong name for an id.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(138);

    static {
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
      // Last entry, id 137, fills the 138 slots the array was sized for.
      sKeys.put(137, "viewstate");
    }

    /**
     * Private constructor: the class only carries the static table and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string that method
   * accepts and each value the layout id, so the two places must use identical strings.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Example: getLayoutId("layout/activity_biometric_auth_0") reads this entry and returns
      // R.layout.activity_biometric_auth.
      sKeys.put("layout/activity_biometric_auth_0", com.ixtetia.main.R.layout.activity_biometric_auth);
      sKeys.put("layout/activity_login_0", com.ixtetia.main.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ixtetia.main.R.layout.activity_main);
    }

    /**
     * As with InnerBrLookup, only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
