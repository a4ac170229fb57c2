/*
 * Declares the typed views of fragment_approvals_content, including the nested
 * TemplateEmptyStateBinding of its included empty-state layout. It also provides factories that
 * inflate the layout or bind an existing root. The two-argument and one-argument overloads pass a
 * null component down to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.fragment_approvals_content.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

/**
 * Binding for the fragment_approvals_content layout shared by the approval pages: search card, list, included empty state
 * and the approve-all button.
 */
public abstract class FragmentApprovalsContentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApproveAll;

  @NonNull
  public final CardView cardSearch;

  /**
   * This is a binding object, not a View. Its own views are reached through it, and its root is
   * emptyState.getRoot().
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerViewTimesheetApprovals;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so callers must use the
   * androidx listener types.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * The concrete subclass passes a local field count of 1 here because it observes emptyState.
   */
  public FragmentApprovalsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApproveAll, CardView cardSearch, TemplateEmptyStateBinding emptyState, RecyclerView recyclerViewTimesheetApprovals, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApproveAll = buttonApproveAll;
    this.cardSearch = cardSearch;
    this.emptyState = emptyState;
    this.recyclerViewTimesheetApprovals = recyclerViewTimesheetApprovals;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentApprovalsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component means the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentApprovalsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentApprovalsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the parent supply layout parameters to the
    // inflated root.
    return ViewDataBinding.<FragmentApprovalsContentBinding>inflateInternal(inflater, R.layout.fragment_approvals_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentApprovalsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentApprovalsContentBinding>inflateInternal(inflater, R.layout.fragment_approvals_content, null, false, component);
  }

  /**
   * Wraps an already-inflated view, and no new views are created.
   */
  public static FragmentApprovalsContentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentApprovalsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_approvals_content layout.
    return (FragmentApprovalsContentBinding)bind(component, view, R.layout.fragment_approvals_content);
  }
}
