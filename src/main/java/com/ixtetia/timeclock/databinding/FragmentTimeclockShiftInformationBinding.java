/*
 * Declares the shift information screen's binding. It holds four views from the layout: the
 * confirm button, the duration container, the swipeable recycler list and the duration text. It
 * also holds four bindable inputs: a LiveData of the shift time, the confirm click listener, the
 * confirm text and the confirm colour. Setters are abstract so the subclass can mark dirty bits
 * and request a rebind on each change, while the getters here only read the protected fields back.
 * Instances come from the static inflate and bind methods, which route DataBindingUtil's default
 * component to ViewDataBinding with R.layout.fragment_timeclock_shift_information.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixtetia.common.components.DurationTextView;
import com.ixtetia.timeclock.R;
import com.swiperecyclerview.SwipeRecyclerView;

public abstract class FragmentTimeclockShiftInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout layoutShiftDuration;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final DurationTextView textShiftDuration;

  /**
   * Written only by the subclass setter, which also registers the LiveData for observation so
   * later changes to its Long value refresh the duration text.
   */
  @Bindable
  protected LiveData<Long> mShiftTime;

  @Bindable
  protected View.OnClickListener mOnConfirm;

  @Bindable
  protected String mConfirmationText;

  /**
   * Boxed so it can be null; the subclass unboxes null to colour int 0 before tinting the button.
   */
  @Bindable
  protected Integer mConfirmationColor;

  public FragmentTimeclockShiftInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirm, ConstraintLayout layoutShiftDuration,
      SwipeRecyclerView recyclerView, DurationTextView textShiftDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.layoutShiftDuration = layoutShiftDuration;
    this.recyclerView = recyclerView;
    this.textShiftDuration = textShiftDuration;
  }

  /**
   * Implementations store the value and schedule a rebind; calling a setter is how new data
   * reaches the views.
   */
  public abstract void setShiftTime(@Nullable LiveData<Long> shiftTime);

  @Nullable
  public LiveData<Long> getShiftTime() {
    return mShiftTime;
  }

  public abstract void setOnConfirm(@Nullable View.OnClickListener onConfirm);

  @Nullable
  public View.OnClickListener getOnConfirm() {
    return mOnConfirm;
  }

  public abstract void setConfirmationText(@Nullable String confirmationText);

  @Nullable
  public String getConfirmationText() {
    return mConfirmationText;
  }

  public abstract void setConfirmationColor(@Nullable Integer confirmationColor);

  @Nullable
  public Integer getConfirmationColor() {
    return mConfirmationColor;
  }

  @NonNull
  public static FragmentTimeclockShiftInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeclockShiftInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeclockShiftInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeclockShiftInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeclockShiftInformationBinding>inflateInternal(inflater, R.layout.fragment_timeclock_shift_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeclockShiftInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeclockShiftInformationBinding>inflateInternal(inflater, R.layout.fragment_timeclock_shift_information, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeclockShiftInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentTimeclockShiftInformationBinding)bind(component, view, R.layout.fragment_timeclock_shift_information);
  }
}
