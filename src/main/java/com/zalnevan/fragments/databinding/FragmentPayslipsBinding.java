/*
 * Declares the typed fields for the fragment_payslips layout's tab strip and pager, along with
 * static entry points that inflate that layout or bind an existing view to it. Each overload
 * without a binding component touches the default component, then calls the deprecated overload
 * that takes one, and that overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_payslips. The concrete subclass supplies both views through the constructor.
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
 * A full binding declaration for the {@link FragmentPayslipsBindingImpl} implementation.
 */
public abstract class FragmentPayslipsBinding extends androidx.databinding.ViewDataBinding {
	
	@NonNull
	public final com.google.android.material.tabs.TabLayout tabLayout;
	@NonNull
	public final androidx.viewpager2.widget.ViewPager2 viewPager;
	
	/**
	 * The implementation passes 0 local fields, as neither view is observed.
	 */
	public FragmentPayslipsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	
	@NonNull
	public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater) {
		// reading the shared mapper makes sure the binding utility is initialized
		DataBindingUtil.getDefaultComponent();
		// The null becomes the binding component in the overload below.
		return inflate(inflater, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
		// The view is inflated with no parent and not attached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payslips, null, false, root);
	}
	@NonNull
	public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null binding component.
		return inflate(inflater, root, attachToRoot, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot true adds the view to root; false uses root only for layout parameters.
		return (FragmentPayslipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payslips, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentPayslipsBinding bind(@NonNull View root) {
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}
	@NonNull
	@Deprecated
	public static FragmentPayslipsBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast holds only when root came from fragment_payslips, because that layout id
		// decides which binding class is built.
		return (FragmentPayslipsBinding) bind(bindingComponent, root, R.layout.fragment_payslips);
	}
}
