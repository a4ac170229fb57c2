/*
 * Typed binding for the employee info layout. It holds the layout's RecyclerView and a Groupie
 * GroupAdapter variable whose setter is left to a subclass. The inflate and bind overloads route
 * to the data binding library with this layout's id, passing null as the component when none is
 * given, and cast the result.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public abstract class FragmentEmployeeInfoBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Last adapter given to the setter. A subclass reads it when bindings execute to attach it to
     * recyclerView.
     */
    protected GroupAdapter<GroupieViewHolder> mAdapter;

    public FragmentEmployeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentEmployeeInfoBinding inflate(LayoutInflater inflater) {
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoBinding inflate(LayoutInflater inflater,
        Object _bindingComponent) {
        return (FragmentEmployeeInfoBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_info, null, false, _bindingComponent);
    }

    public static FragmentEmployeeInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (FragmentEmployeeInfoBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_info, root, attachToRoot, _bindingComponent);
    }

    public static FragmentEmployeeInfoBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoBinding bind(View view,
        Object _bindingComponent) {
        return (FragmentEmployeeInfoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_employee_info);
    }

    /**
     * Abstract, so storing the adapter and scheduling a rebind are up to the subclass.
     */
    public abstract void setAdapter(GroupAdapter<GroupieViewHolder> adapter);

    public GroupAdapter<GroupieViewHolder> getAdapter() {
        // Returns the stored value, which may not yet have been applied to the view.
        return mAdapter;
    }
}
