/*
 * Holds the two text views of the item_header_sort layout. Its static inflate and bind factories
 * all resolve to R.layout.item_header_sort, with a null binding component unless one is passed.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalnevan.fragments.R;

/**
 * Binding for the item_header_sort layout: a list title and the selected sort option.
 */
public abstract class ItemHeaderSortBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so callers can read the view directly.
   */
  @NonNull
  public final TextView textSort;

  @NonNull
  public final TextView textTitle;

  public ItemHeaderSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textSort, TextView textTitle) {
    // The root and _localFieldCount are handled by ViewDataBinding. The two views are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.textSort = textSort;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters. The caller attaches
    // the returned root later.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemHeaderSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderSortBinding>inflateInternal(inflater, R.layout.item_header_sort, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no container layout parameters are applied to the root.
    return ViewDataBinding.<ItemHeaderSortBinding>inflateInternal(inflater, R.layout.item_header_sort, null, false, component);
  }

  public static ItemHeaderSortBinding bind(@NonNull View view) {
    // Uses the same null component default as the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static ItemHeaderSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_header_sort layout.
    return (ItemHeaderSortBinding)bind(component, view, R.layout.item_header_sort);
  }
}
