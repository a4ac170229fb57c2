/*
 * Typed holder for the fragment_settings layout, exposing its single RecyclerView. The inflate
 * overloads build the layout, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding with R.layout.fragment_settings.
 */
package com.ixtetia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.settings.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewSettings;

  /**
   * The subclass passes in the RecyclerView it found in the inflated layout. The field is final,
   * so that reference never changes.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewSettings = recyclerViewSettings;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(View view, Object component) {
    // Only valid on a view inflated from fragment_settings, because the cast relies on the binding
    // looked up for that layout id.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
