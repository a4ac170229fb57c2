/*
 * Exposes the five views of the item_approvals_header layout as typed final fields and offers
 * static ways to inflate that layout or to attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_approvals_header, and the data binding library builds the concrete binding that
 * fills the fields. No bindable variables are declared here, so callers work with the views
 * through the fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemApprovalsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * Only stores views a subclass has already located and passes _localFieldCount to the superclass
   * unchanged.
   */
  public ItemApprovalsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View dividerBottom, View dividerTop, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ItemApprovalsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload, so root and attachToRoot reach
    // inflateInternal as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemApprovalsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload taking an Object, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemApprovalsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApprovalsHeaderBinding>inflateInternal(inflater, R.layout.item_approvals_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemApprovalsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApprovalsHeaderBinding>inflateInternal(inflater, R.layout.item_approvals_header, null, false, component);
  }

  public static ItemApprovalsHeaderBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere, and the cast assumes that view came from
    // item_approvals_header.
    return bind(view, null);
  }

  @Deprecated
  public static ItemApprovalsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemApprovalsHeaderBinding)bind(component, view, R.layout.item_approvals_header);
  }
}
