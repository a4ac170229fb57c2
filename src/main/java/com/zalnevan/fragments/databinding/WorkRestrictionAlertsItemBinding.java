/*
 * Gives typed access to the views of the work_restriction_alerts_item layout: an employee image,
 * the shimmer layout around it, the employee name text and a nested RecyclerView. The static bind
 * and inflate methods funnel into ViewDataBinding with this layout's id and cast the result to
 * this type. A subclass supplies the views to the constructor, which keeps them in final fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;

public abstract class WorkRestrictionAlertsItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageEmployee;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutProfileImage;

  @NonNull
  public final TextView textEmployeeName;

  /**
   * View arguments are matched to fields by name, in alphabetical order, and do not follow the
   * layout order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public WorkRestrictionAlertsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageEmployee, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayoutProfileImage, TextView textEmployeeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmployee = imageEmployee;
    this.recyclerView = recyclerView;
    this.shimmerLayoutProfileImage = shimmerLayoutProfileImage;
    this.textEmployeeName = textEmployeeName;
  }

  @NonNull
  public static WorkRestrictionAlertsItemBinding bind(@NonNull View rootView) {
    return bind(rootView, null);
  }

  @NonNull
  public static WorkRestrictionAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertsItemBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (WorkRestrictionAlertsItemBinding)bind(component, rootView, R.layout.work_restriction_alerts_item);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkRestrictionAlertsItemBinding)inflateInternal(inflater, R.layout.work_restriction_alerts_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkRestrictionAlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkRestrictionAlertsItemBinding)inflateInternal(inflater, R.layout.work_restriction_alerts_item, null, false, component);
  }
}
