/*
 * Holds typed references to the fragment_daily_digest layout: a message text view, a list, and the
 * nested binding of the included empty-state template. The constructor stores the references it
 * receives and passes the component, root and field count to ViewDataBinding. The static bind and
 * inflate methods make sure DataBindingUtil is ready, then obtain the binding registered for this
 * layout id and cast it to this type.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentDailyDigestBinding extends ViewDataBinding {
  /**
   * This is the included template's own binding, not a view.
   */
  public final TemplateEmptyStateBinding emptyStateDailyDigest;

  public final RecyclerView recyclerViewDailyDigest;

  public final TextView textViewMessage;

  /**
   * Stores each argument unchanged; the subclass passes 1 as _localFieldCount for the included
   * binding.
   */
  public FragmentDailyDigestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyStateDailyDigest, RecyclerView recyclerViewDailyDigest,
      TextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateDailyDigest = emptyStateDailyDigest;
    this.recyclerViewDailyDigest = recyclerViewDailyDigest;
    this.textViewMessage = textViewMessage;
  }

  public static FragmentDailyDigestBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; view must be the root of an inflated fragment_daily_digest
    // tree.
    return bind(view, null);
  }

  public static FragmentDailyDigestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDailyDigestBinding bind(View view, Object component) {
    // The cast assumes the library returns this type for fragment_daily_digest.
    return (FragmentDailyDigestBinding)bind(component, view, R.layout.fragment_daily_digest);
  }

  @Deprecated
  public static FragmentDailyDigestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentDailyDigestBinding)inflateInternal(inflater, R.layout.fragment_daily_digest, root, attachToRoot, component);
  }

  public static FragmentDailyDigestBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDailyDigestBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentDailyDigestBinding)inflateInternal(inflater, R.layout.fragment_daily_digest, null, false, component);
  }
}
