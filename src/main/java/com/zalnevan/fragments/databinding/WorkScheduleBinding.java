/*
 * Gives typed access to the work_schedule layout: a title, a divider below it, a
 * WrapContentViewPager and an included empty-state layout. The empty state is held as its own
 * TemplateEmptyStateBinding rather than as a view. The static bind and inflate methods go through
 * ViewDataBinding with this layout's id and cast the result. A subclass supplies the parts to the
 * constructor, which stores them in final fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.ixtetia.workschedule.widget.WrapContentViewPager;
import com.zalnevan.fragments.R;

public abstract class WorkScheduleBinding extends ViewDataBinding {

  /**
   * A nested binding for the included template. Its views are reached through this object, and it
   * is rebound along with the outer binding.
   */
  @NonNull
  public final TemplateEmptyStateBinding workScheduleEmptyState;

  @NonNull
  public final TextView workScheduleTitle;

  @NonNull
  public final View workScheduleTitleDivider;

  @NonNull
  public final WrapContentViewPager workScheduleViewPager;

  /**
   * Arguments follow the field names alphabetically. _localFieldCount counts observed fields,
   * which here include the nested binding.
   */
  public WorkScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding workScheduleEmptyState, TextView workScheduleTitle,
      View workScheduleTitleDivider, WrapContentViewPager workScheduleViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workScheduleEmptyState = workScheduleEmptyState;
    this.workScheduleTitle = workScheduleTitle;
    this.workScheduleTitleDivider = workScheduleTitleDivider;
    this.workScheduleViewPager = workScheduleViewPager;
  }

  @NonNull
  public static WorkScheduleBinding bind(@NonNull View rootView) {
    return bind(rootView, null);
  }

  @NonNull
  public static WorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WorkScheduleBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (WorkScheduleBinding)bind(component, rootView, R.layout.work_schedule);
  }

  @Deprecated
  @NonNull
  public static WorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkScheduleBinding)inflateInternal(inflater, R.layout.work_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static WorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkScheduleBinding)inflateInternal(inflater, R.layout.work_schedule, null, false, component);
  }
}
