/*
 * Exposes twelve views of the fragment_identity_select_preloaded layout as typed final fields: an
 * app bar, close and confirm buttons, a search card, a list, a footer with three buttons and an
 * included empty-state layout. Static factories either inflate that layout or wrap an existing
 * view. The plain ones supply DataBindingUtil.getDefaultComponent() to deprecated twins that pass
 * the layout id to ViewDataBinding. The concrete binding then hands every field into the
 * constructor once, and the final fields keep those views for the binding's life.
 */
package com.ixtetia.selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.ixtetia.selection.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentIdentitySelectPreloadedBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarIdentitySelect;

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final ImageButton buttonConfirm;

    @NonNull
    public final Button buttonDeselectAll;

    @NonNull
    public final Button buttonSelectAll;

    @NonNull
    public final Button buttonViewSelected;

    @NonNull
    public final LinearLayout cardFooter;

    @NonNull
    public final LinearLayout cardSearch;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Holds the binding object of an included layout rather than a View, so its views are reached
     * through this binding.
     */
    @NonNull
    public final TemplateEmptyStateBinding emptyStateIdentitySelect;

    @NonNull
    public final RecyclerView recyclerViewIdentitySelect;

    @NonNull
    public final SearchView searchView;

    /**
     * Parameters come in alphabetical order of field name, not layout order; the concrete binding
     * passes 1 for _localFieldCount, for the included binding.
     */
    public FragmentIdentitySelectPreloadedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBarIdentitySelect, ImageButton buttonClose,
            ImageButton buttonConfirm, Button buttonDeselectAll, Button buttonSelectAll,
            Button buttonViewSelected, LinearLayout cardFooter, LinearLayout cardSearch,
            TextView dialogTitle, TemplateEmptyStateBinding emptyStateIdentitySelect,
            RecyclerView recyclerViewIdentitySelect, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarIdentitySelect = appBarIdentitySelect;
        this.buttonClose = buttonClose;
        this.buttonConfirm = buttonConfirm;
        this.buttonDeselectAll = buttonDeselectAll;
        this.buttonSelectAll = buttonSelectAll;
        this.buttonViewSelected = buttonViewSelected;
        this.cardFooter = cardFooter;
        this.cardSearch = cardSearch;
        this.dialogTitle = dialogTitle;
        this.emptyStateIdentitySelect = emptyStateIdentitySelect;
        this.recyclerViewIdentitySelect = recyclerViewIdentitySelect;
        this.searchView = searchView;
    }

    /**
     * Inflates with no parent and no attachment, so the result is not added to any container.
     */
    @NonNull
    public static FragmentIdentitySelectPreloadedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentIdentitySelectPreloadedBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIdentitySelectPreloadedBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentitySelectPreloadedBinding>inflateInternal(inflater, R.layout.fragment_identity_select_preloaded, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentIdentitySelectPreloadedBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentitySelectPreloadedBinding>inflateInternal(inflater, R.layout.fragment_identity_select_preloaded, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentIdentitySelectPreloadedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIdentitySelectPreloadedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base call building the binding registered for this layout id.
        return (FragmentIdentitySelectPreloadedBinding)bind(component, view, R.layout.fragment_identity_select_preloaded);
    }
}
