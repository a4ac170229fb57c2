/*
 * Base binding for the widget_item layout. It holds the drag handle, icon, title and toggle views
 * as final fields that are set once by the constructor. The inflate and bind factories that take
 * no component pass null to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.widget_item.
 */
package com.ixtetia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.widgets.R;

public abstract class WidgetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggle;

  /**
   * The parameter order here is dragHandle, icon, title, toggle, which is not the slot order used
   * by the subclass. The subclass therefore reorders array entries when it calls this constructor.
   */
  public WidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragHandle, ImageView icon, TextView title, ImageView toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the top view's layout params are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which suits adapters that add the item view
    // themselves.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated widget_item layout.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed to widget_item. component may be null.
    return ViewDataBinding.<WidgetItemBinding>inflateInternal(inflater, R.layout.widget_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetItemBinding>inflateInternal(inflater, R.layout.widget_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WidgetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's layout resolves to a WidgetItemBinding.
    return (WidgetItemBinding)bind(component, view, R.layout.widget_item);
  }
}
