/*
 * Declares typed references to the annual statements layout's views, an empty-state view and the
 * statements list. It also provides static entry points that create the concrete binding. Each
 * inflate overload ends in inflateInternal with fragment_annual_statements, and each bind overload
 * ends in ViewDataBinding.bind with that id. The overloads without a component argument touch the
 * default component first and pass null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentAnnualStatementsBinding extends ViewDataBinding {
    /**
     * Held as a plain View rather than as an included binding.
     */
    @NonNull
    public final View emptyState;
    @NonNull
    public final RecyclerView recyclerViewAnnualStatements;

    /**
     * Both fields are final and set only here; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    public FragmentAnnualStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyState, RecyclerView recyclerViewAnnualStatements) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerViewAnnualStatements = recyclerViewAnnualStatements;
    }

    @NonNull
    public static FragmentAnnualStatementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Calling it makes sure DataBindingUtil is initialized before binding.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAnnualStatementsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, leaving the root for the caller to add.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnualStatementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding for fragment_annual_statements; root and attachToRoot go to
        // the inflater unchanged.
        return ViewDataBinding.<FragmentAnnualStatementsBinding>inflateInternal(inflater, R.layout.fragment_annual_statements, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnualStatementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAnnualStatementsBinding>inflateInternal(inflater, R.layout.fragment_annual_statements, null, false, component);
    }

    public static FragmentAnnualStatementsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAnnualStatementsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must be the root of a fragment_annual_statements layout.
        return (FragmentAnnualStatementsBinding)bind(component, view, R.layout.fragment_annual_statements);
    }
}
