/*
 * Binds the time clock header row layout, which exposes one text view, textPrimary, and offers
 * static factories to inflate the layout or bind an existing view to it. The shorter factories
 * forward to the deprecated overloads with a null binding component.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.R;

public abstract class TimeclockHeaderItemBinding extends ViewDataBinding {
  /**
   * The primary line of the header; the binding holds no variables, so callers set its text
   * directly on this view.
   */
  public final TextView textPrimary;

  public TimeclockHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
  }

  /**
   * Binds a view already inflated from the header layout instead of inflating a new one.
   */
  public static TimeclockHeaderItemBinding bind(View view) {
    return bind(view, null);
  }

  public static TimeclockHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TimeclockHeaderItemBinding bind(View view, Object component) {
    return (TimeclockHeaderItemBinding)bind(component, view, R.layout.timeclock_header_item);
  }

  @Deprecated
  public static TimeclockHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TimeclockHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeclock_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the view is returned unattached.
   */
  public static TimeclockHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static TimeclockHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    return (TimeclockHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeclock_header_item, null, false, component);
  }
}
