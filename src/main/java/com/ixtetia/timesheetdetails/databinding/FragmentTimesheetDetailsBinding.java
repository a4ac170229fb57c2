/*
 * Holds typed references to the twenty-four views of the fragment_timesheet_details layout and
 * provides static ways to obtain a binding for it. These views include the header, the status and
 * source rows, the tab strip, a TimesheetViewPager, a row of action buttons and an edit button.
 * Callers use the inflate overloads to create the view tree, or bind to wrap a tree that already
 * exists. The overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the ones that take a component, which call ViewDataBinding with this layout's id. The
 * concrete subclass finds every view and passes them all to the single constructor, which stores
 * each one in a final field.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;
import com.ixtetia.timesheetdetails.components.TimesheetViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTimesheetDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApprove;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final Button buttonWithdraw;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The Material floating button type gives callers its show and hide methods without casting.
   */
  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageTimesheetSource;

  @NonNull
  public final ImageView imageTimesheetStatus;

  @NonNull
  public final LinearLayout layoutTimesheetStatus;

  /**
   * The Material TabLayout type lets callers attach tabs directly, for example to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTimesheetSource;

  @NonNull
  public final TextView textTimesheetStatus;

  @NonNull
  public final TextView textTimesheetStatusReason;

  @NonNull
  public final TextView timesheetDetailsAdditionalBadge;

  @NonNull
  public final Button timesheetDetailsAdditionalBtn;

  @NonNull
  public final TextView timesheetDetailsAssetBadge;

  @NonNull
  public final Button timesheetDetailsAssetBtn;

  @NonNull
  public final TextView timesheetDetailsTimesheetBadge;

  @NonNull
  public final Button timesheetDetailsTimesheetBtn;

  /**
   * Declared with the project's own TimesheetViewPager class rather than a framework type, so
   * callers can use that class's members without a cast.
   */
  @NonNull
  public final TimesheetViewPager viewPager;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views in the layout.
   * Nine of them are Buttons and six are TextViews, so swapping two parameters of the same type
   * still compiles but binds the wrong view. For example, exchanging buttonApprove and
   * buttonDelete would make the approve field point at the delete button.
   */
  public FragmentTimesheetDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApprove, Button buttonDelete, LinearLayout buttonLayout,
      Button buttonReject, Button buttonSubmit, Button buttonUpdate, Button buttonWithdraw,
      View divider, FloatingActionButton fabEdit, ConstraintLayout headerLayout,
      ImageView imageTimesheetSource, ImageView imageTimesheetStatus,
      LinearLayout layoutTimesheetStatus, TabLayout tabLayout, TextView textTimesheetSource,
      TextView textTimesheetStatus, TextView textTimesheetStatusReason,
      TextView timesheetDetailsAdditionalBadge, Button timesheetDetailsAdditionalBtn,
      TextView timesheetDetailsAssetBadge, Button timesheetDetailsAssetBtn,
      TextView timesheetDetailsTimesheetBadge, Button timesheetDetailsTimesheetBtn,
      TimesheetViewPager viewPager) {
    // The parent stores the component and root before the fields below are assigned; the field
    // assignments do not depend on each other, so their order does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApprove = buttonApprove;
    this.buttonDelete = buttonDelete;
    this.buttonLayout = buttonLayout;
    this.buttonReject = buttonReject;
    this.buttonSubmit = buttonSubmit;
    this.buttonUpdate = buttonUpdate;
    this.buttonWithdraw = buttonWithdraw;
    this.divider = divider;
    this.fabEdit = fabEdit;
    this.headerLayout = headerLayout;
    this.imageTimesheetSource = imageTimesheetSource;
    this.imageTimesheetStatus = imageTimesheetStatus;
    this.layoutTimesheetStatus = layoutTimesheetStatus;
    this.tabLayout = tabLayout;
    this.textTimesheetSource = textTimesheetSource;
    this.textTimesheetStatus = textTimesheetStatus;
    this.textTimesheetStatusReason = textTimesheetStatusReason;
    this.timesheetDetailsAdditionalBadge = timesheetDetailsAdditionalBadge;
    this.timesheetDetailsAdditionalBtn = timesheetDetailsAdditionalBtn;
    this.timesheetDetailsAssetBadge = timesheetDetailsAssetBadge;
    this.timesheetDetailsAssetBtn = timesheetDetailsAssetBtn;
    this.timesheetDetailsTimesheetBadge = timesheetDetailsTimesheetBadge;
    this.timesheetDetailsTimesheetBtn = timesheetDetailsTimesheetBtn;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTimesheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimesheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view has
    // no parent.
    return ViewDataBinding.<FragmentTimesheetDetailsBinding>inflateInternal(inflater, R.layout.fragment_timesheet_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentTimesheetDetailsBinding>inflateInternal(inflater, R.layout.fragment_timesheet_details, null, false, component);
  }

  public static FragmentTimesheetDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimesheetDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast holds only if view is the
    // root of fragment_timesheet_details.
    return (FragmentTimesheetDetailsBinding)bind(component, view, R.layout.fragment_timesheet_details);
  }
}
