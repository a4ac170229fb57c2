/*
 * Gives direct access to the four views of the multi-select row: the edit button, the enabled
 * button, and the primary and secondary text. It also holds the bindable item, listener and self
 * values for the filter_multi_select_item layout. The static inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding to create or attach the binding. Setting values is left to the
 * concrete subclass, which writes the protected fields that the getters here return.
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
import com.ixtetia.filter.items.FilterMultiSelectItem;
import com.ixtetia.filter.models.FilterItemActionListener;
import com.ixtetia.filter.models.FilterItemMultiSelect;

public abstract class FilterMultiSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnEnabled;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @Bindable
  protected FilterItemMultiSelect mItem;

  @Bindable
  protected FilterItemActionListener mListener;

  @Bindable
  protected FilterMultiSelectItem mSelf;

  /**
   * The argument order (edit button, enabled button, primary text, secondary text) must match the
   * order in which the subclass passes the views it found. Swapping two arguments of the same type
   * would still compile but bind the wrong view.
   */
  public FilterMultiSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnEdit, ImageButton btnEnabled, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnEnabled = btnEnabled;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public abstract void setItem(@Nullable FilterItemMultiSelect item);

  public abstract void setListener(@Nullable FilterItemActionListener listener);

  public abstract void setSelf(@Nullable FilterMultiSelectItem self);

  @Nullable
  public FilterItemMultiSelect getItem() {
    return mItem;
  }

  @Nullable
  public FilterItemActionListener getListener() {
    return mListener;
  }

  @Nullable
  public FilterMultiSelectItem getSelf() {
    return mSelf;
  }

  @NonNull
  public static FilterMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterMultiSelectItemBinding>inflateInternal(inflater, R.layout.filter_multi_select_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and has no parent layout parameters until a
    // caller adds it.
    return ViewDataBinding.<FilterMultiSelectItemBinding>inflateInternal(inflater, R.layout.filter_multi_select_item, null, false, component);
  }

  public static FilterMultiSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMultiSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of filter_multi_select_item, since the binding is
    // found by that layout id and then cast to this type.
    return (FilterMultiSelectItemBinding)bind(component, view, R.layout.filter_multi_select_item);
  }
}
