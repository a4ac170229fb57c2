/*
 * Gives typed access to the views of the item_document_detail row: a SwitchCompat named checkBox,
 * a divider, an icon, and primary and secondary texts. Unlike the other bindings in this package,
 * its non-deprecated factories pass the result of DataBindingUtil.getDefaultComponent() on as the
 * component argument instead of null. The deprecated overloads then cast the runtime's binding to
 * this type.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Has no bindable properties; callers set the switch, icon and texts through the fields.
 */
public abstract class ItemDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * Keeps the five views exactly as the concrete subclass passes them.
   */
  public ItemDocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat checkBox, View divider, ImageView icon, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ItemDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDocumentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDocumentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document_detail, null, false, component);
  }

  public static ItemDocumentDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated item_document_detail view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocumentDetailBinding)bind(component, view, R.layout.item_document_detail);
  }
}
