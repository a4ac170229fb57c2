/*
 * Typed binding for the emergency contacts layout, exposing its empty-state view and contacts list
 * as final fields. Every static inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id and casts
 * the result. The overloads that take no binding component pass null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentEmergencyContactsBinding extends ViewDataBinding {
    public final View emptyState;
    public final RecyclerView recyclerViewEmergencyContacts;

    public FragmentEmergencyContactsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View emptyState, RecyclerView recyclerViewEmergencyContacts) {
        // _localFieldCount is the number of observed fields the concrete subclass tracks, passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerViewEmergencyContacts = recyclerViewEmergencyContacts;
    }

    public static FragmentEmergencyContactsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentEmergencyContactsBinding inflate(LayoutInflater inflater,
        Object _bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view without a parent.
        return (FragmentEmergencyContactsBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_emergency_contacts, null, false, _bindingComponent);
    }

    public static FragmentEmergencyContactsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload but with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentEmergencyContactsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (FragmentEmergencyContactsBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_emergency_contacts, root, attachToRoot, _bindingComponent);
    }

    public static FragmentEmergencyContactsBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentEmergencyContactsBinding bind(View view,
        Object _bindingComponent) {
        return (FragmentEmergencyContactsBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_emergency_contacts);
    }
}
