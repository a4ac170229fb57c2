/*
 * Declares typed references to the announcement responses layout's views, together with static
 * entry points that create the concrete binding. Each inflate overload ends in inflateInternal
 * with fragment_announcement_responses, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. The overloads without a component argument first touch the default
 * component, then pass null as the component.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentAnnouncementResponsesBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included empty-state template rather than a plain view, so the
     * template's own views are reached through it.
     */
    @NonNull
    public final TemplateEmptyStateBinding emptyState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The fields are final and set only here; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    public FragmentAnnouncementResponsesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TemplateEmptyStateBinding emptyState, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAnnouncementResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Calling it makes sure DataBindingUtil is initialized before binding.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAnnouncementResponsesBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent and no attach, the inflated root is left detached for the caller to add.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding built for fragment_announcement_responses; root and
        // attachToRoot are passed on to the inflater unchanged.
        return ViewDataBinding.<FragmentAnnouncementResponsesBinding>inflateInternal(inflater, R.layout.fragment_announcement_responses, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form, with the parent fixed to null and attachment off.
        return ViewDataBinding.<FragmentAnnouncementResponsesBinding>inflateInternal(inflater, R.layout.fragment_announcement_responses, null, false, component);
    }

    public static FragmentAnnouncementResponsesBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAnnouncementResponsesBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, so the view must be the root of a
        // fragment_announcement_responses layout.
        return (FragmentAnnouncementResponsesBinding)bind(component, view, R.layout.fragment_announcement_responses);
    }
}
