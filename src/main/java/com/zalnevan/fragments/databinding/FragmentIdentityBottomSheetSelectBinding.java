/*
 * Gives typed access to the recycler view and title of the fragment_identity_bottom_sheet_select
 * layout, and offers static ways to get that access. It can either inflate the layout or wrap a
 * view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the work
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass finds the
 * views and hands them to the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentIdentityBottomSheetSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Views arrive already found in the inflated hierarchy; _localFieldCount tells ViewDataBinding
   * how many observed fields to track, and the concrete subclass passes 0.
   */
  public FragmentIdentityBottomSheetSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentIdentityBottomSheetSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component, so the result has no parent and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBottomSheetSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentIdentityBottomSheetSelectBinding>inflateInternal(inflater, R.layout.fragment_identity_bottom_sheet_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBottomSheetSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityBottomSheetSelectBinding>inflateInternal(inflater, R.layout.fragment_identity_bottom_sheet_select, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the lookup is keyed on
   * R.layout.fragment_identity_bottom_sheet_select.
   */
  public static FragmentIdentityBottomSheetSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityBottomSheetSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentIdentityBottomSheetSelectBinding)bind(component, view, R.layout.fragment_identity_bottom_sheet_select);
  }
}
