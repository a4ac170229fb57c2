/*
 * Holds direct references to the check row's ImageButton and TextView, plus the bindable item,
 * listener and self values for the filter_check_item layout. It also offers static factories that
 * inflate or bind that layout. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those hand the layout id
 * to ViewDataBinding. Setting values is left to the concrete subclass, whose setters write the
 * protected fields that the getters here return unchanged.
 */
package com.ixtetia.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.filter.R;
import com.ixtetia.filter.items.FilterCheckItem;
import com.ixtetia.filter.models.FilterItemActionListener;
import com.ixtetia.filter.models.FilterItemCheck;

/**
 * The view fields are final and assigned once in the constructor, so callers can use them right
 * after inflate or bind without looking the views up.
 */
public abstract class FilterCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEnabled;

  @NonNull
  public final TextView textPrimary;

  /**
   * The shown subclass writes this field in setItem. getItem returns whatever was last set, and
   * that is null until something is set.
   */
  @Bindable
  protected FilterItemCheck mItem;

  @Bindable
  protected FilterItemActionListener mListener;

  @Bindable
  protected FilterCheckItem mSelf;

  public FilterCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEnabled, TextView textPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnabled = btnEnabled;
    this.textPrimary = textPrimary;
  }

  public abstract void setItem(@Nullable FilterItemCheck item);

  public abstract void setListener(@Nullable FilterItemActionListener listener);

  public abstract void setSelf(@Nullable FilterCheckItem self);

  @Nullable
  public FilterItemCheck getItem() {
    return mItem;
  }

  @Nullable
  public FilterItemActionListener getListener() {
    return mListener;
  }

  @Nullable
  public FilterCheckItem getSelf() {
    return mSelf;
  }

  @NonNull
  public static FilterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root. When it is false, root only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterCheckItemBinding>inflateInternal(inflater, R.layout.filter_check_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the row gets no parent layout parameters until a
    // caller adds it to a container.
    return ViewDataBinding.<FilterCheckItemBinding>inflateInternal(inflater, R.layout.filter_check_item, null, false, component);
  }

  public static FilterCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a filter_check_item layout, because the
    // binding is looked up by that layout id.
    return (FilterCheckItemBinding)bind(component, view, R.layout.filter_check_item);
  }
}
