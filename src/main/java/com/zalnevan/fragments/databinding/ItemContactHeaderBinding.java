/*
 * Declares the binding type for item_contact_header. It exposes the title TextView and the
 * IntegerSelectorBinding of an included selector layout as final fields, set once by the
 * constructor. Static factories inflate the layout or bind an existing view and cast the result.
 * Subclasses implement the title and showSelector setters, whose values are kept in the protected
 * fields that the getters read.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContactHeaderBinding extends ViewDataBinding {
    @NonNull
    public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates under the given parent and attaches to it only when attachToRoot is true.
        return (ItemContactHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            com.zalnevan.fragments.R.layout.item_contact_header, root, attachToRoot, component);
    }

    public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (ItemContactHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            com.zalnevan.fragments.R.layout.item_contact_header, null, false, component);
    }

    public static ItemContactHeaderBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemContactHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemContactHeaderBinding) ViewDataBinding.bind(component, view, com.zalnevan.fragments.R.layout.item_contact_header);
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    /**
     * Returns the boxed value as stored, so the result can be null; the implementation treats null
     * as false.
     */
    public Boolean getShowSelector() {
        return mShowSelector;
    }

    public abstract void setShowSelector(@Nullable Boolean ShowSelector);

    @NonNull
    public final com.zalnevan.fragments.databinding.IntegerSelectorBinding layoutSelector;

    @NonNull
    public final TextView textViewTitle;

    /**
     * The child binding and the text view arrive already resolved; the constructor only stores
     * them after the base class has been set up with the root and the field count.
     */
    public ItemContactHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull com.zalnevan.fragments.databinding.IntegerSelectorBinding layoutSelector,
            @NonNull TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSelector = layoutSelector;
        this.textViewTitle = textViewTitle;
    }

    protected String mTitle;
    protected Boolean mShowSelector;
}
