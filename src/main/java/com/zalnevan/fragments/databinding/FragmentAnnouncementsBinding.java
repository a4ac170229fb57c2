/*
 * Declares typed references to the announcements layout's views: an empty-state view, background
 * and foreground containers, two filter rows with their selection texts, and the announcements
 * list. It also provides static entry points that create the concrete binding. Each inflate
 * overload ends in inflateInternal with fragment_announcements, and each bind overload ends in
 * ViewDataBinding.bind with that id. The overloads without a component argument touch the default
 * component first and pass null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentAnnouncementsBinding extends ViewDataBinding {
    /**
     * Held as a plain View, not as an included binding, so its children are not reached through
     * this class.
     */
    @NonNull
    public final View emptyState;
    @NonNull
    public final LinearLayout layoutBackground;
    @NonNull
    public final LinearLayout layoutFilterShow;
    @NonNull
    public final LinearLayout layoutFilterSort;
    /**
     * The foreground is a ConstraintLayout while the background and filter rows are LinearLayouts;
     * the layout's views must have these types, or binding fails on the cast.
     */
    @NonNull
    public final ConstraintLayout layoutForeground;
    @NonNull
    public final RecyclerView recyclerViewAnnouncements;
    @NonNull
    public final TextView textShowSelection;
    @NonNull
    public final TextView textSortSelection;

    /**
     * The fields are final and set only here; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    public FragmentAnnouncementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyState, LinearLayout layoutBackground, LinearLayout layoutFilterShow,
            LinearLayout layoutFilterSort, ConstraintLayout layoutForeground,
            RecyclerView recyclerViewAnnouncements, TextView textShowSelection,
            TextView textSortSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.layoutBackground = layoutBackground;
        this.layoutFilterShow = layoutFilterShow;
        this.layoutFilterSort = layoutFilterSort;
        this.layoutForeground = layoutForeground;
        this.recyclerViewAnnouncements = recyclerViewAnnouncements;
        this.textShowSelection = textShowSelection;
        this.textSortSelection = textSortSelection;
    }

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Calling it makes sure DataBindingUtil is initialized before binding.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, leaving the root detached for the caller.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding for fragment_announcements; root and attachToRoot go to the
        // inflater unchanged.
        return ViewDataBinding.<FragmentAnnouncementsBinding>inflateInternal(inflater, R.layout.fragment_announcements, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form, with the parent fixed to null and attachment off.
        return ViewDataBinding.<FragmentAnnouncementsBinding>inflateInternal(inflater, R.layout.fragment_announcements, null, false, component);
    }

    public static FragmentAnnouncementsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAnnouncementsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must be the root of a fragment_announcements layout.
        return (FragmentAnnouncementsBinding)bind(component, view, R.layout.fragment_announcements);
    }
}
