/*
 * Exposes the views of the fragment_work_schedule layout together with the values that drive it: a
 * date and weekday, three shift buttons with texts and selected states, day and shift arrows,
 * confirm and select-duty buttons, two loaders, and holiday and leave labels. Values go in through
 * abstract setters and come back through getters that return the protected m fields, which this
 * class never writes itself. The inflate and bind methods create the view tree or wrap an existing
 * one through ViewDataBinding, which builds the concrete subclass and passes the found views to
 * the constructor.
 */
package com.ixtetia.workschedule.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.workschedule.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWorkScheduleBinding extends ViewDataBinding {
  /**
   * Spanned rather than String, so the date text can carry styling spans.
   */
  protected Spanned mDate;

  /**
   * The label strings are nullable, and this class sets no default text for them.
   */
  protected String mDay;

  /**
   * Listeners are kept as given, and the setters' annotations allow null.
   */
  protected View.OnClickListener mOnConfirmShiftClicked;

  protected View.OnClickListener mOnLeftArrowClicked;

  /**
   * The shift arrows have listeners separate from the day arrows' mOnLeftArrowClicked and
   * mOnRightArrowClicked.
   */
  protected View.OnClickListener mOnLeftShiftArrowClicked;

  protected View.OnClickListener mOnRightArrowClicked;

  protected View.OnClickListener mOnRightShiftArrowClicked;

  protected View.OnClickListener mOnSelectDutiesClicked;

  /**
   * One listener per shift button, numbered to match btnShift1 to btnShift3.
   */
  protected View.OnClickListener mOnShift1Clicked;

  protected View.OnClickListener mOnShift2Clicked;

  protected View.OnClickListener mOnShift3Clicked;

  /**
   * Text for the holiday label, stored separately from its mShowPublicHoliday flag.
   */
  protected String mPublicHolidayText;

  /**
   * Boxed Boolean, so a flag is null until a value is stored, unlike a boolean field that would
   * start false.
   */
  protected Boolean mShift1Selected;

  /**
   * Label texts for the three shift buttons, paired by number with mShift1Selected through
   * mShift3Selected.
   */
  protected String mShift1Text;

  protected Boolean mShift2Selected;

  protected String mShift2Text;

  protected Boolean mShift3Selected;

  protected String mShift3Text;

  /**
   * The Show flags are only stored here; this class changes no view's visibility.
   */
  protected Boolean mShowConfirmShift;

  protected Boolean mShowLeftArrow;

  protected Boolean mShowLeftLoader;

  protected Boolean mShowOnLeave;

  protected Boolean mShowPublicHoliday;

  protected Boolean mShowRightArrow;

  protected Boolean mShowRightLoader;

  protected Boolean mShowSelectDuties;

  protected Boolean mShowShift1;

  protected Boolean mShowShift2;

  protected Boolean mShowShift3;

  protected Boolean mShowShiftLeftArrow;

  protected Boolean mShowShiftRightArrow;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Confirm and select-duty are MaterialButton while the three shift buttons are plain Button, so
   * Material-only styling calls work only on the first two.
   */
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

  /**
   * capsulesLayout and layoutButtons are ConstraintLayouts; the other containers here are
   * LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout capsulesLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCapsuleContainer;

  /**
   * progressBarEnd and progressBarStart are the only progress views in the layout.
   */
  @NonNull
  public final ProgressBar progressBarEnd;

  @NonNull
  public final ProgressBar progressBarStart;

  /**
   * The binding class sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second pair of arrows, distinct from arrowLeft and arrowRight.
   */
  @NonNull
  public final ImageView shiftArrowLeft;

  @NonNull
  public final ImageView shiftArrowRight;

  /**
   * Four labels: date, holiday, leave and weekday.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHoliday;

  @NonNull
  public final TextView textLeave;

  @NonNull
  public final TextView textWeekDay;

  /**
   * Views arrive ordered by field name, not by layout position. Two swapped arguments of the same
   * type, such as progressBarEnd and progressBarStart, still compile but bind the wrong views.
   */
  public FragmentWorkScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, MaterialButton btnConfirm,
      MaterialButton btnSelectDuty, Button btnShift1, Button btnShift2, Button btnShift3,
      ConstraintLayout capsulesLayout, LinearLayout headerLayout, ConstraintLayout layoutButtons,
      LinearLayout layoutCapsuleContainer, ProgressBar progressBarEnd, ProgressBar progressBarStart,
      RecyclerView recyclerView, ImageView shiftArrowLeft, ImageView shiftArrowRight,
      TextView textDate, TextView textHoliday, TextView textLeave, TextView textWeekDay) {
    // _localFieldCount sizes the base class's table of observed fields.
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

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<FragmentWorkScheduleBinding>inflateInternal(inflater, R.layout.fragment_work_schedule, null, false, component);
  }

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future container so its layout parameters apply; attachToRoot true also adds the
    // tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overload that the others call; the component supplies binding
    // adapters.
    return ViewDataBinding.<FragmentWorkScheduleBinding>inflateInternal(inflater, R.layout.fragment_work_schedule, root, attachToRoot, component);
  }

  public static FragmentWorkScheduleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view.
    return (FragmentWorkScheduleBinding)bind(component, view, R.layout.fragment_work_schedule);
  }

  /**
   * Returns the stored field as is, null until something assigns mDate.
   */
  @Nullable
  public Spanned getDate() {
    return mDate;
  }

  /**
   * Plain String, unlike the Spanned date, so it carries no spans.
   */
  @Nullable
  public String getDay() {
    return mDay;
  }

  @Nullable
  public View.OnClickListener getOnConfirmShiftClicked() {
    return mOnConfirmShiftClicked;
  }

  @Nullable
  public View.OnClickListener getOnLeftArrowClicked() {
    return mOnLeftArrowClicked;
  }

  @Nullable
  public View.OnClickListener getOnLeftShiftArrowClicked() {
    return mOnLeftShiftArrowClicked;
  }

  @Nullable
  public View.OnClickListener getOnRightArrowClicked() {
    return mOnRightArrowClicked;
  }

  @Nullable
  public View.OnClickListener getOnRightShiftArrowClicked() {
    return mOnRightShiftArrowClicked;
  }

  @Nullable
  public View.OnClickListener getOnSelectDutiesClicked() {
    return mOnSelectDutiesClicked;
  }

  @Nullable
  public View.OnClickListener getOnShift1Clicked() {
    return mOnShift1Clicked;
  }

  @Nullable
  public View.OnClickListener getOnShift2Clicked() {
    return mOnShift2Clicked;
  }

  @Nullable
  public View.OnClickListener getOnShift3Clicked() {
    return mOnShift3Clicked;
  }

  @Nullable
  public String getPublicHolidayText() {
    return mPublicHolidayText;
  }

  /**
   * Unboxing a null result into boolean throws NullPointerException, so callers should test for
   * null first.
   */
  @Nullable
  public Boolean getShift1Selected() {
    return mShift1Selected;
  }

  /**
   * Null until assigned; this class has no default shift label.
   */
  @Nullable
  public String getShift1Text() {
    return mShift1Text;
  }

  @Nullable
  public Boolean getShift2Selected() {
    return mShift2Selected;
  }

  @Nullable
  public String getShift2Text() {
    return mShift2Text;
  }

  @Nullable
  public Boolean getShift3Selected() {
    return mShift3Selected;
  }

  @Nullable
  public String getShift3Text() {
    return mShift3Text;
  }

  /**
   * The same null rule applies to every Show getter.
   */
  @Nullable
  public Boolean getShowConfirmShift() {
    return mShowConfirmShift;
  }

  @Nullable
  public Boolean getShowLeftArrow() {
    return mShowLeftArrow;
  }

  @Nullable
  public Boolean getShowLeftLoader() {
    return mShowLeftLoader;
  }

  @Nullable
  public Boolean getShowOnLeave() {
    return mShowOnLeave;
  }

  @Nullable
  public Boolean getShowPublicHoliday() {
    return mShowPublicHoliday;
  }

  @Nullable
  public Boolean getShowRightArrow() {
    return mShowRightArrow;
  }

  @Nullable
  public Boolean getShowRightLoader() {
    return mShowRightLoader;
  }

  @Nullable
  public Boolean getShowSelectDuties() {
    return mShowSelectDuties;
  }

  @Nullable
  public Boolean getShowShift1() {
    return mShowShift1;
  }

  @Nullable
  public Boolean getShowShift2() {
    return mShowShift2;
  }

  @Nullable
  public Boolean getShowShift3() {
    return mShowShift3;
  }

  @Nullable
  public Boolean getShowShiftLeftArrow() {
    return mShowShiftLeftArrow;
  }

  @Nullable
  public Boolean getShowShiftRightArrow() {
    return mShowShiftRightArrow;
  }

  /**
   * Each setter is abstract, and this class writes none of the m fields, so the getters reflect a
   * value only if the implementation stores it.
   */
  public abstract void setDate(@Nullable Spanned date);

  /**
   * Accepts plain text; only setDate takes a Spanned.
   */
  public abstract void setDay(@Nullable String day);

  public abstract void setOnConfirmShiftClicked(@Nullable View.OnClickListener onConfirmShiftClicked);

  public abstract void setOnLeftArrowClicked(@Nullable View.OnClickListener onLeftArrowClicked);

  public abstract void setOnLeftShiftArrowClicked(
      @Nullable View.OnClickListener onLeftShiftArrowClicked);

  public abstract void setOnRightArrowClicked(@Nullable View.OnClickListener onRightArrowClicked);

  public abstract void setOnRightShiftArrowClicked(
      @Nullable View.OnClickListener onRightShiftArrowClicked);

  public abstract void setOnSelectDutiesClicked(
      @Nullable View.OnClickListener onSelectDutiesClicked);

  public abstract void setOnShift1Clicked(@Nullable View.OnClickListener onShift1Clicked);

  public abstract void setOnShift2Clicked(@Nullable View.OnClickListener onShift2Clicked);

  public abstract void setOnShift3Clicked(@Nullable View.OnClickListener onShift3Clicked);

  public abstract void setPublicHolidayText(@Nullable String publicHolidayText);

  public abstract void setShift1Selected(@Nullable Boolean shift1Selected);

  public abstract void setShift1Text(@Nullable String shift1Text);

  public abstract void setShift2Selected(@Nullable Boolean shift2Selected);

  public abstract void setShift2Text(@Nullable String shift2Text);

  public abstract void setShift3Selected(@Nullable Boolean shift3Selected);

  public abstract void setShift3Text(@Nullable String shift3Text);

  /**
   * The Show setters take a boxed Boolean, so null is a valid argument alongside true and false.
   */
  public abstract void setShowConfirmShift(@Nullable Boolean showConfirmShift);

  public abstract void setShowLeftArrow(@Nullable Boolean showLeftArrow);

  public abstract void setShowLeftLoader(@Nullable Boolean showLeftLoader);

  public abstract void setShowOnLeave(@Nullable Boolean showOnLeave);

  public abstract void setShowPublicHoliday(@Nullable Boolean showPublicHoliday);

  public abstract void setShowRightArrow(@Nullable Boolean showRightArrow);

  public abstract void setShowRightLoader(@Nullable Boolean showRightLoader);

  public abstract void setShowSelectDuties(@Nullable Boolean showSelectDuties);

  public abstract void setShowShift1(@Nullable Boolean showShift1);

  public abstract void setShowShift2(@Nullable Boolean showShift2);

  public abstract void setShowShift3(@Nullable Boolean showShift3);

  public abstract void setShowShiftLeftArrow(@Nullable Boolean showShiftLeftArrow);

  /**
   * Each of the 31 protected m fields has exactly one abstract setter.
   */
  public abstract void setShowShiftRightArrow(@Nullable Boolean showShiftRightArrow);
}
