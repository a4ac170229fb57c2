/*
 * Abstract binding for the single_line_item layout. It keeps final references to that layout's two
 * divider views, its start and end icons, its shimmer frame and its text view. Its static
 * factories either inflate the layout or attach to a view that is already inflated. The public
 * overloads first call DataBindingUtil.getDefaultComponent() and then pass a null binding
 * component to the deprecated overloads. Those overloads give R.layout.single_line_item to
 * ViewDataBinding and cast the result to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixtetia.groupieitems.R;

public abstract class SingleLineItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final TextView text;

  /**
   * Every view must already be resolved, because the fields are final and set only here. The first
   * three arguments go unchanged to ViewDataBinding.
   */
  public SingleLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, ImageView iconEnd, ImageView iconStart,
      FrameLayout shimmerLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.shimmerLayout = shimmerLayout;
    this.text = text;
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding setup class is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated inflate(inflater, bindingComponent), so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SingleLineItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast succeeds
    // only when that binding is a SingleLineItemBinding.
    return (SingleLineItemBinding)bind(bindingComponent, view, R.layout.single_line_item);
  }

  @NonNull
  @Deprecated
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SingleLineItemBinding)inflateInternal(inflater, R.layout.single_line_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SingleLineItemBinding)inflateInternal(inflater, R.layout.single_line_item, null, false, bindingComponent);
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component, after the default component has
    // been read.
    return bind(view, null);
  }
}
