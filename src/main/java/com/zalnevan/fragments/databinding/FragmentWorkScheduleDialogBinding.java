/*
 * Provides the typed handle for the work-schedule dialog layout, whose only exposed view is a
 * ViewPager. It declares no variables. inflate creates views from
 * R.layout.fragment_work_schedule_dialog, bind wraps an existing view, and the component-less
 * overloads delegate with a null component.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalnevan.fragments.R;

/**
 * Exposes only the pager; anything it displays has to be set through this reference, since the
 * class has no setters.
 */
public abstract class FragmentWorkScheduleDialogBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public FragmentWorkScheduleDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentWorkScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentWorkScheduleDialogBinding>inflateInternal(inflater, R.layout.fragment_work_schedule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkScheduleDialogBinding>inflateInternal(inflater, R.layout.fragment_work_schedule_dialog, null, false, component);
  }

  public static FragmentWorkScheduleDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWorkScheduleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned for this layout id to the dialog type.
    return (FragmentWorkScheduleDialogBinding)bind(component, view, R.layout.fragment_work_schedule_dialog);
  }
}
