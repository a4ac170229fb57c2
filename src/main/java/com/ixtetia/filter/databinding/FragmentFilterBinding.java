/*
 * Declares the typed view holder for the fragment_filter layout. It keeps final references to the
 * apply, close and reset buttons and the recycler view, plus a bindable view model slot that
 * subclasses fill through setViewmodel. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_filter, and the bind overloads wrap a view that was already inflated. The
 * shorter overloads only add the default binding component before delegating.
 */
package com.ixtetia.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.filter.FilterViewModel;
import com.ixtetia.filter.R;

/**
 * Binding for R.layout.fragment_filter: the filter list with close, reset and apply buttons that
 * call the view model.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until setViewmodel runs, and getViewmodel returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected FilterViewModel mViewmodel;

  public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, ImageButton buttonClose, Button buttonReset, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.buttonReset = buttonReset;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value and schedule a rebind instead of touching views here; null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable FilterViewModel viewmodel);

  @Nullable
  public FilterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_filter.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
