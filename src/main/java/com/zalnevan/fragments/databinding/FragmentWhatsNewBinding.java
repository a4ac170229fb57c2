/*
 * Exposes the back button and the list of fragment_whats_new and offers the usual ways to obtain
 * the binding. Each non-deprecated bind or inflate passes DataBindingUtil.getDefaultComponent() to
 * the deprecated overload of the same shape. Only those deprecated overloads name
 * R.layout.fragment_whats_new.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

/**
 * Binding for fragment_whats_new: the back button and the list of release notes.
 */
public abstract class FragmentWhatsNewBinding extends ViewDataBinding {
  public final ImageButton btnBack;

  public final RecyclerView recyclerViewWhatsNew;

  /**
   * Only stores the two views; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public FragmentWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RecyclerView recyclerViewWhatsNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerViewWhatsNew = recyclerViewWhatsNew;
  }

  public static FragmentWhatsNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root may be null, and the inflated view is added to it only when attachToRoot is true.
   */
  public static FragmentWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsNewBinding bind(View view, Object bindingComponent) {
    // The cast holds only if the view is the root of a fragment_whats_new layout.
    return (FragmentWhatsNewBinding)bind(bindingComponent, view, R.layout.fragment_whats_new);
  }

  @Deprecated
  public static FragmentWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (FragmentWhatsNewBinding)inflateInternal(inflater, R.layout.fragment_whats_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the view comes back detached and the XML root's layout
   * parameters are dropped.
   */
  public static FragmentWhatsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsNewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FragmentWhatsNewBinding)inflateInternal(inflater, R.layout.fragment_whats_new, null, false, bindingComponent);
  }
}
