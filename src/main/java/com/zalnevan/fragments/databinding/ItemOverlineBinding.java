/*
 * Exposes the two text views of the item_overline layout as final fields, with static entry points
 * that inflate that layout or bind an existing view to this type. The public overloads pass a null
 * component into the deprecated overloads that take a component. Those give the layout resource to
 * ViewDataBinding's inflateInternal or bind, which produce the concrete binding. The constructor
 * only stores the views it receives, so their values come from the subclass that calls it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemOverlineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textContent;
    @NonNull
    public final android.widget.TextView textOverline;

    public ItemOverlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textContent
        , android.widget.TextView textOverline
    ) {
        // The field count is forwarded unchanged; the implementation passes 0, so no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
        this.textOverline = textOverline;
    }

    @NonNull
    public static ItemOverlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and its result dropped, so the delegate receives an
        // explicit null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemOverlineBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload below, which inflates with no parent and does not
        // attach the view.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemOverlineBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passing null selects the (View, Object) overload in this class rather than
        // ViewDataBinding's static bind.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemOverlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id is what the library uses to pick the concrete binding for the inflated
        // view.
        return ViewDataBinding.<ItemOverlineBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_overline, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemOverlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOverlineBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_overline, null, false, component);
    }

    @Deprecated
    public static ItemOverlineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_overline.
        return (ItemOverlineBinding)bind(component, view, com.zalnevan.fragments.R.layout.item_overline);
    }
}
