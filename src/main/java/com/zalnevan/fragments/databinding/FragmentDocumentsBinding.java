/*
 * Binds the fragment_documents layout to typed references for an add button, a search field, a
 * document list and an included empty-state layout. The empty-state layout arrives as its own
 * TemplateEmptyStateBinding. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the non-deprecated overloads
 * pass a null component to the deprecated ones.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  /**
   * Binding of the included empty-state template. Its views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateDocuments;

  @NonNull
  public final RecyclerView recyclerViewDocuments;

  @NonNull
  public final SearchView searchView;

  /**
   * Takes views already located in the inflated hierarchy, including the nested binding for the
   * empty state.
   */
  public FragmentDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, TemplateEmptyStateBinding emptyStateDocuments,
      RecyclerView recyclerViewDocuments, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.emptyStateDocuments = emptyStateDocuments;
    this.recyclerViewDocuments = recyclerViewDocuments;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    // The result has no parent and is not attached, so the caller adds getRoot() where needed.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentsBinding>inflateInternal(inflater, R.layout.fragment_documents, null, false, component);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, root becomes the parent; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentsBinding>inflateInternal(inflater, R.layout.fragment_documents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_documents, because bind picks the binding class
    // by that layout id.
    return (FragmentDocumentsBinding)bind(component, view, R.layout.fragment_documents);
  }
}
