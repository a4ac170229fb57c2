/*
 * Provides the typed handle for the work-schedule fragment layout. It holds non-null references to
 * that layout's views, captured once in the constructor, and observable variables kept in
 * protected fields: date and weekday text, click listeners, shift labels, selection flags and
 * visibility flags. Writes go through abstract setters that a concrete subclass must implement,
 * while each getter simply returns its field. Instances come from the static inflate methods,
 * which build views from R.layout.fragment_work_schedule, or from bind, which attaches to a view
 * inflated elsewhere. The overloads without a component all funnel into the deprecated ones with a
 * null component.
 */
package com.zalnevan.fragments.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;
import com.google.android.material.button.MaterialButton;

/**
 * Being abstract, this type is never constructed directly: inflate and bind return whatever
 * instance the ViewDataBinding helpers produce for this layout id, typed as this class.
 */
public abstract class FragmentWorkScheduleBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned exactly once in the constructor, so a caller can read them
   * at any time after inflate or bind without a null check.
   */
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSelectDuty;

  @NonNull
  public final Button btnShift1;

  @NonNull
  public final Button btnShift2;

  @NonNull
  public final Button btnShift3;

  @NonNull
  public final ConstraintLayout capsulesLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCapsuleContainer;

  @NonNull
  public final ProgressBar progressBarEnd;

  @NonNull
  public final ProgressBar progressBarStart;

  /**
   * No bindable variable here has a list type, so whatever this list shows has to be supplied
   * through this reference rather than through a setter of this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shiftArrowLeft;

  @NonNull
  public final ImageView shiftArrowRight;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHoliday;

  @NonNull
  public final TextView textLeave;

  @NonNull
  public final TextView textWeekDay;

  /**
   * Declared as Spanned rather than String so the date text can carry styling spans; like every
   * variable field it starts as null.
   */
  @Bindable
  protected Spanned mDate;

  @Bindable
  protected String mDay;

  /**
   * Click handlers are held as variables, so the layout receives whichever listener the caller
   * passes in; the setters accept null as a legal value.
   */
  @Bindable
  protected View.OnClickListener mOnConfirmShiftClicked;

  @Bindable
  protected View.OnClickListener mOnLeftArrowClicked;

  @Bindable
  protected View.OnClickListener mOnLeftShiftArrowClicked;

  @Bindable
  protected View.OnClickListener mOnRightArrowClicked;

  @Bindable
  protected View.OnClickListener mOnRightShiftArrowClicked;

  @Bindable
  protected View.OnClickListener mOnSelectDutiesClicked;

  @Bindable
  protected View.OnClickListener mOnShift1Clicked;

  @Bindable
  protected View.OnClickListener mOnShift2Clicked;

  @Bindable
  protected View.OnClickListener mOnShift3Clicked;

  @Bindable
  protected String mPublicHolidayText;

  /**
   * Selection and visibility flags are boxed Boolean, so each has three states: true, false, and
   * null before anything sets it. Code that unboxes a getter result must allow for null.
   */
  @Bindable
  protected Boolean mShift1Selected;

  @Bindable
  protected String mShift1Text;

  @Bindable
  protected Boolean mShift2Selected;

  @Bindable
  protected String mShift2Text;

  @Bindable
  protected Boolean mShift3Selected;

  @Bindable
  protected String mShift3Text;

  @Bindable
  protected Boolean mShowConfirmShift;

  @Bindable
  protected Boolean mShowLeftArrow;

  @Bindable
  protected Boolean mShowLeftLoader;

  @Bindable
  protected Boolean mShowOnLeave;

  @Bindable
  protected Boolean mShowPublicHoliday;

  @Bindable
  protected Boolean mShowRightArrow;

  @Bindable
  protected Boolean mShowRightLoader;

  @Bindable
  protected Boolean mShowSelectDuties;

  @Bindable
  protected Boolean mShowShift1;

  @Bindable
  protected Boolean mShowShift2;

  @Bindable
  protected Boolean mShowShift3;

  @Bindable
  protected Boolean mShowShiftLeftArrow;

  @Bindable
  protected Boolean mShowShiftRightArrow;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * view per public field in the same order as the assignments below; each view is stored as
   * given.
   */
  public FragmentWorkScheduleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnSelectDuty,
      @NonNull Button btnShift1, @NonNull Button btnShift2, @NonNull Button btnShift3,
      @NonNull ConstraintLayout capsulesLayout, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout layoutButtons, @NonNull LinearLayout layoutCapsuleContainer,
      @NonNull ProgressBar progressBarEnd, @NonNull ProgressBar progressBarStart,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shiftArrowLeft,
      @NonNull ImageView shiftArrowRight, @NonNull TextView textDate,
      @NonNull TextView textHoliday, @NonNull TextView textLeave, @NonNull TextView textWeekDay) {
    // Java requires the superclass call first; it hands the component, root and local field count
    // to the ViewDataBinding base before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.btnConfirm = btnConfirm;
    this.btnSelectDuty = btnSelectDuty;
    this.btnShift1 = btnShift1;
    this.btnShift2 = btnShift2;
    this.btnShift3 = btnShift3;
    this.capsulesLayout = capsulesLayout;
    this.headerLayout = headerLayout;
    this.layoutButtons = layoutButtons;
    this.layoutCapsuleContainer = layoutCapsuleContainer;
    this.progressBarEnd = progressBarEnd;
    this.progressBarStart = progressBarStart;
    this.recyclerView = recyclerView;
    this.shiftArrowLeft = shiftArrowLeft;
    this.shiftArrowRight = shiftArrowRight;
    this.textDate = textDate;
    this.textHoliday = textHoliday;
    this.textLeave = textLeave;
    this.textWeekDay = textWeekDay;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and when views refresh; getDate
   * reads mDate directly and therefore shows only what that subclass wrote.
   */
  public abstract void setDate(@Nullable Spanned date);

  @Nullable
  public Spanned getDate() {
    return mDate;
  }

  public abstract void setDay(@Nullable String day);

  @Nullable
  public String getDay() {
    return mDay;
  }

  public abstract void setOnConfirmShiftClicked(@Nullable View.OnClickListener onConfirmShiftClicked);

  @Nullable
  public View.OnClickListener getOnConfirmShiftClicked() {
    return mOnConfirmShiftClicked;
  }

  public abstract void setOnLeftArrowClicked(@Nullable View.OnClickListener onLeftArrowClicked);

  @Nullable
  public View.OnClickListener getOnLeftArrowClicked() {
    return mOnLeftArrowClicked;
  }

  public abstract void setOnLeftShiftArrowClicked(@Nullable View.OnClickListener onLeftShiftArrowClicked);

  @Nullable
  public View.OnClickListener getOnLeftShiftArrowClicked() {
    return mOnLeftShiftArrowClicked;
  }

  public abstract void setOnRightArrowClicked(@Nullable View.OnClickListener onRightArrowClicked);

  @Nullable
  public View.OnClickListener getOnRightArrowClicked() {
    return mOnRightArrowClicked;
  }

  public abstract void setOnRightShiftArrowClicked(
      @Nullable View.OnClickListener onRightShiftArrowClicked);

  @Nullable
  public View.OnClickListener getOnRightShiftArrowClicked() {
    return mOnRightShiftArrowClicked;
  }

  public abstract void setOnSelectDutiesClicked(@Nullable View.OnClickListener onSelectDutiesClicked);

  @Nullable
  public View.OnClickListener getOnSelectDutiesClicked() {
    return mOnSelectDutiesClicked;
  }

  public abstract void setOnShift1Clicked(@Nullable View.OnClickListener onShift1Clicked);

  @Nullable
  public View.OnClickListener getOnShift1Clicked() {
    return mOnShift1Clicked;
  }

  public abstract void setOnShift2Clicked(@Nullable View.OnClickListener onShift2Clicked);

  @Nullable
  public View.OnClickListener getOnShift2Clicked() {
    return mOnShift2Clicked;
  }

  public abstract void setOnShift3Clicked(@Nullable View.OnClickListener onShift3Clicked);

  @Nullable
  public View.OnClickListener getOnShift3Clicked() {
    return mOnShift3Clicked;
  }

  public abstract void setPublicHolidayText(@Nullable String publicHolidayText);

  @Nullable
  public String getPublicHolidayText() {
    return mPublicHolidayText;
  }

  public abstract void setShift1Selected(@Nullable Boolean shift1Selected);

  @Nullable
  public Boolean getShift1Selected() {
    return mShift1Selected;
  }

  public abstract void setShift1Text(@Nullable String shift1Text);

  @Nullable
  public String getShift1Text() {
    return mShift1Text;
  }

  public abstract void setShift2Selected(@Nullable Boolean shift2Selected);

  @Nullable
  public Boolean getShift2Selected() {
    return mShift2Selected;
  }

  public abstract void setShift2Text(@Nullable String shift2Text);

  @Nullable
  public String getShift2Text() {
    return mShift2Text;
  }

  public abstract void setShift3Selected(@Nullable Boolean shift3Selected);

  @Nullable
  public Boolean getShift3Selected() {
    return mShift3Selected;
  }

  public abstract void setShift3Text(@Nullable String shift3Text);

  @Nullable
  public String getShift3Text() {
    return mShift3Text;
  }

  public abstract void setShowConfirmShift(@Nullable Boolean showConfirmShift);

  @Nullable
  public Boolean getShowConfirmShift() {
    return mShowConfirmShift;
  }

  public abstract void setShowLeftArrow(@Nullable Boolean showLeftArrow);

  @Nullable
  public Boolean getShowLeftArrow() {
    return mShowLeftArrow;
  }

  public abstract void setShowLeftLoader(@Nullable Boolean showLeftLoader);

  @Nullable
  public Boolean getShowLeftLoader() {
    return mShowLeftLoader;
  }

  public abstract void setShowOnLeave(@Nullable Boolean showOnLeave);

  @Nullable
  public Boolean getShowOnLeave() {
    return mShowOnLeave;
  }

  public abstract void setShowPublicHoliday(@Nullable Boolean showPublicHoliday);

  @Nullable
  public Boolean getShowPublicHoliday() {
    return mShowPublicHoliday;
  }

  public abstract void setShowRightArrow(@Nullable Boolean showRightArrow);

  @Nullable
  public Boolean getShowRightArrow() {
    return mShowRightArrow;
  }

  public abstract void setShowRightLoader(@Nullable Boolean showRightLoader);

  @Nullable
  public Boolean getShowRightLoader() {
    return mShowRightLoader;
  }

  public abstract void setShowSelectDuties(@Nullable Boolean showSelectDuties);

  @Nullable
  public Boolean getShowSelectDuties() {
    return mShowSelectDuties;
  }

  public abstract void setShowShift1(@Nullable Boolean showShift1);

  @Nullable
  public Boolean getShowShift1() {
    return mShowShift1;
  }

  public abstract void setShowShift2(@Nullable Boolean showShift2);

  @Nullable
  public Boolean getShowShift2() {
    return mShowShift2;
  }

  public abstract void setShowShift3(@Nullable Boolean showShift3);

  @Nullable
  public Boolean getShowShift3() {
    return mShowShift3;
  }

  public abstract void setShowShiftLeftArrow(@Nullable Boolean showShiftLeftArrow);

  @Nullable
  public Boolean getShowShiftLeftArrow() {
    return mShowShiftLeftArrow;
  }

  public abstract void setShowShiftRightArrow(@Nullable Boolean showShiftRightArrow);

  @Nullable
  public Boolean getShowShiftRightArrow() {
    return mShowShiftRightArrow;
  }

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_work_schedule under root. When attachToRoot is false, root only supplies
    // layout parameters and the caller must add the returned root view itself, following
    // LayoutInflater's rules.
    return ViewDataBinding.<FragmentWorkScheduleBinding>inflateInternal(inflater, R.layout.fragment_work_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root has no parent and gets its
    // layout parameters from whichever container it is later added to.
    return ViewDataBinding.<FragmentWorkScheduleBinding>inflateInternal(inflater, R.layout.fragment_work_schedule, null, false, component);
  }

  public static FragmentWorkScheduleBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_work_schedule; passes a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWorkScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns a general binding for this layout id; the cast narrows it
    // to this type.
    return (FragmentWorkScheduleBinding)bind(component, view, R.layout.fragment_work_schedule);
  }
}
