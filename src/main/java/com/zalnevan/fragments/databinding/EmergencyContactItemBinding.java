/*
 * Declares the view holder for the emergency_contact_item layout: an icon, a container, and
 * primary, secondary and right-hand text views. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.emergency_contact_item.
 * EmergencyContactItemBindingImpl finds the views and passes them to the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;

public abstract class EmergencyContactItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView textPrimary;

  public final TextView textRight;

  public final TextView textSecondary;

  public final LinearLayout textviewContainer;

  /**
   * The parameter order here is what the subclass's casts must match; a field assigned the wrong
   * slot would hold a view of a different type or position.
   */
  public EmergencyContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textPrimary, TextView textRight, TextView textSecondary,
      LinearLayout textviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textRight = textRight;
    this.textSecondary = textSecondary;
    this.textviewContainer = textviewContainer;
  }

  /**
   * Passes a null component to the deprecated overload, which inflates with the given parent and
   * attach flag.
   */
  @NonNull
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmergencyContactItemBinding>inflateInternal(inflater, R.layout.emergency_contact_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmergencyContactItemBinding>inflateInternal(inflater, R.layout.emergency_contact_item, null, false, component);
  }

  /**
   * Binds to a view that already exists; the cast in the overload below assumes it was inflated
   * from emergency_contact_item.
   */
  public static EmergencyContactItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EmergencyContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmergencyContactItemBinding)bind(component, view, R.layout.emergency_contact_item);
  }
}
