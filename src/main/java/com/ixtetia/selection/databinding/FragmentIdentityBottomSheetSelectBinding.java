/*
 * Exposes the title and list of the fragment_identity_bottom_sheet_select layout as typed final
 * fields, with static factories that either inflate that layout or wrap an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins.
 * Those twins give the layout id to ViewDataBinding, which builds the concrete binding that fills
 * both fields through the constructor.
 */
package com.ixtetia.selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.selection.R;

public abstract class FragmentIdentityBottomSheetSelectBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * The concrete binding passes 0 for _localFieldCount, since it observes no objects.
     */
    public FragmentIdentityBottomSheetSelectBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Inflates with no parent and no attachment, so the result is not added to any container.
     */
    @NonNull
    public static FragmentIdentityBottomSheetSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root becomes the parent when attachToRoot is true; otherwise it only supplies layout params
     * for the new tree.
     */
    @NonNull
    public static FragmentIdentityBottomSheetSelectBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIdentityBottomSheetSelectBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentityBottomSheetSelectBinding>inflateInternal(inflater, R.layout.fragment_identity_bottom_sheet_select, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentIdentityBottomSheetSelectBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentityBottomSheetSelectBinding>inflateInternal(inflater, R.layout.fragment_identity_bottom_sheet_select, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentIdentityBottomSheetSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIdentityBottomSheetSelectBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentIdentityBottomSheetSelectBinding)bind(component, view, R.layout.fragment_identity_bottom_sheet_select);
    }
}
