/*
 * Holds the view references of the two-line item layout and offers static ways to create them.
 * inflate inflates R.layout.item_two_line through ViewDataBinding.inflateInternal. bind wraps an
 * existing view through ViewDataBinding.bind with that layout id. Each casts the result to this
 * type. The overloads with no binding component forward a null DataBindingComponent to the
 * deprecated overloads that take one. A subclass passes the six views to the constructor, which
 * keeps them in final fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemTwoLineBinding extends ViewDataBinding {

    /**
     * All six view fields are final and are set only by the constructor.
     */
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;
    @NonNull
    public final android.widget.LinearLayout textviewContainer;

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null typed as DataBindingComponent sends the call to the overload with a
        // bindingComponent parameter.
        androidx.databinding.DataBindingComponent component = null;
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = null;
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, component);
    }

    @NonNull
    public static ItemTwoLineBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingComponent component = null;
        // Wraps an existing view with no binding component.
        return bind(view, component);
    }

    public ItemTwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerBottom,
            View dividerTop,
            android.widget.ImageView icon,
            android.widget.TextView textPrimary,
            android.widget.TextView textSecondary,
            android.widget.LinearLayout textviewContainer
            ) {
        // The superclass is set up with the component, the root and the observed-field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.icon = icon;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textviewContainer = textviewContainer;
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTwoLineBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is attached to root only when attachToRoot is true; the returned binding is
        // cast to this type.
        return (ItemTwoLineBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_two_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTwoLineBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root unattached for the caller
        // to add.
        return (ItemTwoLineBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_two_line, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTwoLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with this layout id and casts what it returns.
        return (ItemTwoLineBinding)bind(bindingComponent, view, R.layout.item_two_line);
    }
}
