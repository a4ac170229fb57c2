/*
 * Declares the binding type for the custom field entries screen. It holds the layout's
 * RecyclerView and a bindable Groupie adapter variable, and the concrete subclass implements
 * setAdapter. Callers get an instance from the static inflate methods, which build the view
 * hierarchy from R.layout.fragment_custom_field_entries, or from bind, which attaches to a view
 * that already exists. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.ixtetia.customfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.customfields.R;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public abstract class FragmentCustomFieldEntriesBinding extends ViewDataBinding {
  /**
   * The list view from the layout, passed in by the subclass constructor; the adapter variable is
   * applied to it when bindings execute.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected GroupAdapter<GroupieViewHolder> mAdapter;

  public FragmentCustomFieldEntriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the adapter and schedules a rebind, so the RecyclerView receives it
   * on the next binding pass rather than during this call.
   */
  public abstract void setAdapter(@Nullable GroupAdapter<GroupieViewHolder> adapter);

  /**
   * Returns the last adapter given to setAdapter, or null if none has been set.
   */
  @Nullable
  public GroupAdapter<GroupieViewHolder> getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static FragmentCustomFieldEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply and the result is not
   * attached.
   */
  @NonNull
  public static FragmentCustomFieldEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFieldEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomFieldEntriesBinding>inflateInternal(inflater, R.layout.fragment_custom_field_entries, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFieldEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomFieldEntriesBinding>inflateInternal(inflater, R.layout.fragment_custom_field_entries, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentCustomFieldEntriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomFieldEntriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCustomFieldEntriesBinding)bind(component, view, R.layout.fragment_custom_field_entries);
  }
}
