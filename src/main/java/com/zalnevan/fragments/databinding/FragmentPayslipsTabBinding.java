/*
 * Declares the typed fields for the fragment_payslips_tab layout, an included empty-state binding
 * and a list view, along with static entry points that inflate the layout or bind an existing view
 * to it. Each overload without a binding component touches the default component, then calls the
 * deprecated overload that takes one, and that overload calls ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_payslips_tab.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * A full binding declaration for the {@link FragmentPayslipsTabBindingImpl} implementation.
 */
public abstract class FragmentPayslipsTabBinding extends androidx.databinding.ViewDataBinding {
	
	/**
	 * The included payslips_empty_state layout, held as its own binding so its views are reached
	 * through it.
	 */
	@NonNull
	public final PayslipsEmptyStateBinding emptyStateCurrent;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerViewPayslipsCurrent;
	
	/**
	 * The implementation passes 1 local field, for the included binding it observes.
	 */
	public FragmentPayslipsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, PayslipsEmptyStateBinding emptyStateCurrent, androidx.recyclerview.widget.RecyclerView recyclerViewPayslipsCurrent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyStateCurrent = emptyStateCurrent;
		this.recyclerViewPayslipsCurrent = recyclerViewPayslipsCurrent;
	}
	
	@NonNull
	public static FragmentPayslipsTabBinding inflate(@NonNull LayoutInflater inflater) {
		// reading the shared mapper makes sure the binding utility is initialized
		DataBindingUtil.getDefaultComponent();
		// The null becomes the binding component in the overload below.
		return inflate(inflater, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
		// The view is inflated with no parent and left unattached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payslips_tab, null, false, root);
	}
	@NonNull
	public static FragmentPayslipsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null binding component.
		return inflate(inflater, root, attachToRoot, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot true adds the view to root; false uses root only for layout parameters.
		return (FragmentPayslipsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payslips_tab, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentPayslipsTabBinding bind(@NonNull View root) {
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsTabBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast holds only when root came from fragment_payslips_tab, because that layout id
		// decides which binding class is built.
		return (FragmentPayslipsTabBinding) bind(bindingComponent, root, R.layout.fragment_payslips_tab);
	}
}
