/*
 * Gives typed access to the views of the fragment_assets layout, here one SwipeRecyclerView, and
 * offers static ways to get a binding for it, either by inflating the layout or by attaching to a
 * view that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it on to the overloads that take one. Those
 * overloads call into ViewDataBinding with the fixed layout id, and the concrete subclass then
 * fills recyclerViewAsset.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;
import com.swiperecyclerview.SwipeRecyclerView;

public abstract class FragmentAssetsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerViewAsset;

  /**
   * The subclass passes the view it found under recycler_view_asset, and the final field keeps
   * that one instance for the binding's lifetime.
   */
  public FragmentAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerViewAsset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAsset = recyclerViewAsset;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view stays
    // detached; when it is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentAssetsBinding>inflateInternal(inflater, R.layout.fragment_assets, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view without a parent, so the caller
    // must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentAssetsBinding>inflateInternal(inflater, R.layout.fragment_assets, null, false, component);
  }

  public static FragmentAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the cast only
    // holds when view really is the root of fragment_assets.
    return (FragmentAssetsBinding)bind(component, view, R.layout.fragment_assets);
  }
}
