/*
 * Holds the view references of the approval_past_item layout. Its static factories inflate or bind
 * that layout, and each one ends in ViewDataBinding with a binding component that is null unless
 * the caller passes one.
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
import com.zalnevan.fragments.R;

/**
 * Binding for the approval_past_item layout: status icon, employee name and number, detail line and the text on the right.
 */
public abstract class ApprovalPastItemBinding extends ViewDataBinding {
  /**
   * Final references filled by the constructor, so callers read the views directly instead of
   * looking them up.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textPrimarySubtitle;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textSecondary;

  public ApprovalPastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textPrimary, TextView textPrimarySubtitle, TextView textRight, TextView textSecondary) {
    // The root view, the component and _localFieldCount go to ViewDataBinding unchanged. The view
    // arguments are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textPrimarySubtitle = textPrimarySubtitle;
    this.textRight = textRight;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ApprovalPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component. With a non-null root and attachToRoot false, the root only supplies
    // layout parameters, and the new view stays detached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ApprovalPastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ApprovalPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the method below, both tied to
    // R.layout.approval_past_item.
    return ViewDataBinding.<ApprovalPastItemBinding>inflateInternal(inflater, R.layout.approval_past_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ApprovalPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with no parent and no attachment, so no container layout
    // parameters apply.
    return ViewDataBinding.<ApprovalPastItemBinding>inflateInternal(inflater, R.layout.approval_past_item, null, false, component);
  }

  public static ApprovalPastItemBinding bind(@NonNull View view) {
    // Uses the same null component default as the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static ApprovalPastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated approval_past_item layout.
    return (ApprovalPastItemBinding)bind(component, view, R.layout.approval_past_item);
  }
}
