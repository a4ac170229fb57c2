/*
 * Gives typed access to the three identified views of fragment_attachments and creates the binding
 * either by inflating that layout or by attaching to a root view that is already inflated. Each
 * non-deprecated entry point passes DataBindingUtil.getDefaultComponent() to a deprecated overload
 * that takes an explicit component. That overload calls ViewDataBinding.inflateInternal or bind
 * with the layout id. The view references arrive through the constructor, already located by the
 * subclass.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the Wi-Fi switch, the attachment list and the action-for-all button of fragment_attachments.
 */
@SuppressWarnings("ALL") public abstract class FragmentAttachmentsBinding extends ViewDataBinding {
  public final com.google.android.material.switchmaterial.SwitchMaterial switchWifiOnly;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final com.google.android.material.button.MaterialButton btnActionAll;

  /**
   * Only stores the references and performs no lookup. _localFieldCount is the number of
   * observable local fields the binding tracks, and the subclass in this package passes zero.
   */
  public FragmentAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial switchWifiOnly, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton btnActionAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchWifiOnly = switchWifiOnly;
    this.recyclerView = recyclerView;
    this.btnActionAll = btnActionAll;
  }

  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the view comes back detached, and LayoutInflater does not apply the XML root's
   * layout parameters.
   */
  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentAttachmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attachments, null, false, component);
  }

  @Deprecated
  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentAttachmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attachments, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated fragment_attachments layout, because the overload
   * looks the binding up by that layout id and casts the result.
   */
  public static FragmentAttachmentsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentsBinding bind(View view, Object component) {
    return (FragmentAttachmentsBinding)bind(component, view, R.layout.fragment_attachments);
  }
}
