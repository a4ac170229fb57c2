/*
 * Exposes the four views of the single-select row, namely the edit button, the enabled button, and
 * the primary and secondary text. It also holds the bindable item, listener and self for the
 * filter_single_select_item layout. Inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The setters are abstract here. A subclass stores values into the
 * protected fields that the getters return and decides how those values reach the views.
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
import com.ixtetia.filter.items.FilterSingleSelectItem;
import com.ixtetia.filter.models.FilterItemActionListener;
import com.ixtetia.filter.models.FilterItemSingleSelect;

public abstract class FilterSingleSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnEnabled;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * getItem returns this field unchanged; it stays null until a subclass stores a value.
   */
  @Bindable
  protected FilterItemSingleSelect mItem;

  @Bindable
  protected FilterItemActionListener mListener;

  @Bindable
  protected FilterSingleSelectItem mSelf;

  /**
   * The two ImageButtons and the two TextViews share their types. Passing them in the wrong order
   * would still compile but bind, for example, the edit button as the enabled one.
   */
  public FilterSingleSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnEdit, ImageButton btnEnabled, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnEnabled = btnEnabled;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public abstract void setItem(@Nullable FilterItemSingleSelect item);

  public abstract void setListener(@Nullable FilterItemActionListener listener);

  public abstract void setSelf(@Nullable FilterSingleSelectItem self);

  @Nullable
  public FilterItemSingleSelect getItem() {
    return mItem;
  }

  @Nullable
  public FilterItemActionListener getListener() {
    return mListener;
  }

  @Nullable
  public FilterSingleSelectItem getSelf() {
    return mSelf;
  }

  @NonNull
  public static FilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSingleSelectItemBinding>inflateInternal(inflater, R.layout.filter_single_select_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is in no container until a caller adds it.
    return ViewDataBinding.<FilterSingleSelectItemBinding>inflateInternal(inflater, R.layout.filter_single_select_item, null, false, component);
  }

  public static FilterSingleSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSingleSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of filter_single_select_item, because the binding found for that
    // layout id is cast to this type.
    return (FilterSingleSelectItemBinding)bind(component, view, R.layout.filter_single_select_item);
  }
}
