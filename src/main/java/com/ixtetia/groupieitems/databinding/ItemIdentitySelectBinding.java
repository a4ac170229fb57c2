/*
 * Holds the item_identity_select title view as a public final field and declares no bindable
 * variables, so callers set the title view's content themselves. Every inflate overload resolves
 * against R.layout.item_identity_select, and bind wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Exposes the title view of item_identity_select.
 */
@SuppressWarnings("ALL") public abstract class ItemIdentitySelectBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views; nothing in this class changes it
   * afterward.
   */
  public final android.widget.TextView title;

  public ItemIdentitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static ItemIdentitySelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemIdentitySelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentitySelectBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return (ItemIdentitySelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_identity_select, null, false, component);
  }

  @Deprecated
  public static ItemIdentitySelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the inflated root is added to parent as well as returned.
    return (ItemIdentitySelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_identity_select, parent, attachToParent, component);
  }

  public static ItemIdentitySelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentitySelectBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from item_identity_select.
    return (ItemIdentitySelectBinding)bind(component, view, R.layout.item_identity_select);
  }
}
