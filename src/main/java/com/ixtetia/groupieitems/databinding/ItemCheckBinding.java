/*
 * Declares the item_check holder with four bindable values: label text, checked and enabled flags
 * held as boxed Booleans, and a checked-change listener. Each sits in a protected field that
 * subclass setters write and getters return as is. A getter therefore yields null until its setter
 * has run. Every inflate and bind overload targets R.layout.item_check, and the shorter ones fill
 * in the default binding component.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Binding of item_check: the root CheckBox shows the primary text, its checked and enabled state, and reports changes to onCheckChanged.
 */
@SuppressWarnings("ALL") public abstract class ItemCheckBinding extends ViewDataBinding {
  protected java.lang.String mPrimary;

  /**
   * Boxed, so it can be null; the implementation unboxes null to false when applying it.
   */
  protected java.lang.Boolean mChecked;

  /**
   * Boxed like mChecked; null ends up as a disabled CheckBox.
   */
  protected java.lang.Boolean mIsEnabled;

  /**
   * Null until setOnCheckChanged runs; once bound, it receives the CheckBox's checked changes.
   */
  protected android.widget.CompoundButton.OnCheckedChangeListener mOnCheckChanged;

  public ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public java.lang.String getPrimary() {
    return mPrimary;
  }

  public abstract void setPrimary(java.lang.String primary);

  public java.lang.Boolean getChecked() {
    return mChecked;
  }

  /**
   * Implementations only store the value and request a rebind; the CheckBox changes later, in
   * executeBindings.
   */
  public abstract void setChecked(java.lang.Boolean checked);

  public java.lang.Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setIsEnabled(java.lang.Boolean isEnabled);

  public android.widget.CompoundButton.OnCheckedChangeListener getOnCheckChanged() {
    return mOnCheckChanged;
  }

  public abstract void setOnCheckChanged(android.widget.CompoundButton.OnCheckedChangeListener onCheckChanged);

  public static ItemCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the CheckBox gets no layout parameters from a container.
    return (ItemCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_check, null, false, component);
  }

  @Deprecated
  public static ItemCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_check, parent, attachToParent, component);
  }

  public static ItemCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from item_check.
    return (ItemCheckBinding)bind(component, view, R.layout.item_check);
  }
}
