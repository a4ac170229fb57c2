/*
 * Binds the fragment_document_detail layout, whose only referenced view is a RecyclerView, and
 * provides inflate and bind entry points. The non-deprecated overloads read the default
 * DataBindingUtil component and forward it to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. No variables are declared, so
 * callers fill the list directly.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewDocumentDetail;

  /**
   * Receives the list view located by FragmentDocumentDetailBindingImpl, which passes a local
   * field count of 0.
   */
  public FragmentDocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewDocumentDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewDocumentDetail = recyclerViewDocumentDetail;
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil
    Object component = DataBindingUtil.getDefaultComponent();
    // The default binding component is used; the result has no parent and is not
    // attached.
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, null, false, component);
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil
    Object component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentDetailBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil
    Object component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from fragment_document_detail, since bind chooses the
    // binding class by that layout id.
    return (FragmentDocumentDetailBinding)bind(component, view, R.layout.fragment_document_detail);
  }
}
