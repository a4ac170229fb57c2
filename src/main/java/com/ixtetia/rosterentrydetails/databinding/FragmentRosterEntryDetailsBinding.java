/*
 * Holds the two views of the roster entry details layout and offers static factories that either
 * inflate that layout or bind an existing root. Every path ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_roster_entry_details. Overloads without a component pass null,
 * and the deprecated ones accept it as an Object.
 */
package com.ixtetia.rosterentrydetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtetia.R;

/**
 * Binding for the fragment_roster_entry_details layout: the details list and the shift offer button below it.
 */
public abstract class FragmentRosterEntryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button shiftOfferBtn;

  /**
   * The views arrive already found by the caller and are only stored; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public FragmentRosterEntryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button shiftOfferBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shiftOfferBtn = shiftOfferBtn;
  }

  @NonNull
  public static FragmentRosterEntryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRosterEntryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRosterEntryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: root supplies layout params, and true
    // also adds the inflated view to it.
    return ViewDataBinding.<FragmentRosterEntryDetailsBinding>inflateInternal(inflater, R.layout.fragment_roster_entry_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRosterEntryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.<FragmentRosterEntryDetailsBinding>inflateInternal(inflater, R.layout.fragment_roster_entry_details, null, false, component);
  }

  public static FragmentRosterEntryDetailsBinding bind(@NonNull View view) {
    // Binding an existing root uses a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRosterEntryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_roster_entry_details layout.
    return (FragmentRosterEntryDetailsBinding)bind(component, view, R.layout.fragment_roster_entry_details);
  }
}
