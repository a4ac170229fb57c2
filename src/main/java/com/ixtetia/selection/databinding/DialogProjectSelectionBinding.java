/*
 * Exposes the views of the dialog_project_selection layout as typed final fields, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin that
 * takes one. That twin hands the layout id to ViewDataBinding, which builds the concrete binding,
 * and the concrete binding fills every field once through the constructor.
 */
package com.ixtetia.selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.ixtetia.selection.R;

public abstract class DialogProjectSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnNegative;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Holds the binding object of an included layout rather than a View, so callers reach that
     * layout's views through this binding.
     */
    @NonNull
    public final TemplateEmptyStateBinding projectSelectionEmptyState;

    @NonNull
    public final RecyclerView rvProjectSearch;

    @NonNull
    public final SearchView searchView;

    /**
     * _localFieldCount is the number of objects the base class observes; the concrete binding
     * passes 1 here, for the included empty-state binding.
     */
    public DialogProjectSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnBack, ImageButton btnNegative, TextView dialogTitle,
            TemplateEmptyStateBinding projectSelectionEmptyState, RecyclerView rvProjectSearch,
            SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNegative = btnNegative;
        this.dialogTitle = dialogTitle;
        this.projectSelectionEmptyState = projectSelectionEmptyState;
        this.rvProjectSearch = rvProjectSearch;
        this.searchView = searchView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned tree is not added to any
     * container.
     */
    @NonNull
    public static DialogProjectSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the new tree is added to root; when false, root only supplies
     * layout params.
     */
    @NonNull
    public static DialogProjectSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogProjectSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the base class build the binding type registered for that
        // layout.
        return ViewDataBinding.<DialogProjectSelectionBinding>inflateInternal(inflater, R.layout.dialog_project_selection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogProjectSelectionBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogProjectSelectionBinding>inflateInternal(inflater, R.layout.dialog_project_selection, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_project_selection instead of inflating a new one.
     */
    public static DialogProjectSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProjectSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base call building the binding registered for this layout id.
        return (DialogProjectSelectionBinding)bind(component, view, R.layout.dialog_project_selection);
    }
}
