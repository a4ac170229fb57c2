/*
 * Gives typed access to the three views of the item_related_entry layout, a text label, a detail
 * LinearLayout and a divider, and provides the static inflate and bind entry points for that
 * layout. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the overloads that take one, which call ViewDataBinding with this layout's id. The
 * concrete subclass locates the views and passes them to the constructor, which keeps them in
 * final fields.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public abstract class ItemRelatedEntryBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Held as a plain View, since only visibility or layout properties need to be reachable.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  /**
   * The order here is detailContainer, divider, then text. All three types differ, so a subclass
   * that passes them in the wrong order fails to compile.
   */
  public ItemRelatedEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailContainer, View divider, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.divider = divider;
    this.text = text;
  }

  @NonNull
  public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the row's parent with attachToRoot false gives the row that parent's layout
    // parameters without adding it.
    return ViewDataBinding.<ItemRelatedEntryBinding>inflateInternal(inflater, R.layout.item_related_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the row gets no parent layout parameters, and the caller must attach it to a
    // container itself.
    return ViewDataBinding.<ItemRelatedEntryBinding>inflateInternal(inflater, R.layout.item_related_entry, null, false, component);
  }

  public static ItemRelatedEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelatedEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_related_entry, because the layout id
    // decides which binding class the library builds.
    return (ItemRelatedEntryBinding)bind(component, view, R.layout.item_related_entry);
  }
}
