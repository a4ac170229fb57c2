/*
 * Exposes the views of the dialog_change_duties layout as typed final fields, and provides static
 * factories that inflate that layout or attach to an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in
 * the inherited bind, so the concrete subclass fills the fields. When no component is passed,
 * DataBindingUtil's default component is used.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.ixtetia.timeclock.R;

public abstract class DialogChangeDutiesBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain View; reach its views through its
   * own fields.
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateDuties;

  @NonNull
  public final RecyclerView recyclerViewChangeDuties;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textProjectsFiltered;

  /**
   * The subclass passes each view already cast from its slot array; _localFieldCount is the number
   * of observable local fields the base class tracks.
   */
  public DialogChangeDutiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyStateDuties, RecyclerView recyclerViewChangeDuties,
      SearchView searchView, TextView textProjectsFiltered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateDuties = emptyStateDuties;
    this.recyclerViewChangeDuties = recyclerViewChangeDuties;
    this.searchView = searchView;
    this.textProjectsFiltered = textProjectsFiltered;
  }

  @NonNull
  public static DialogChangeDutiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeDutiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeDutiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_duties, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChangeDutiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_duties, null, false, component);
  }

  public static DialogChangeDutiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeDutiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the inherited bind with this layout id, then narrows the
    // returned ViewDataBinding to this type.
    return (DialogChangeDutiesBinding)bind(component, view, R.layout.dialog_change_duties);
  }
}
