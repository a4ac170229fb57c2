/*
 * Declares the typed field for the fragment_loading layout's single animation view, along with
 * static entry points that inflate that layout or bind an existing view to it. Each overload
 * without a binding component touches the default component, then calls the deprecated overload
 * that takes one, and that overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_loading.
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
 * A full binding declaration for the {@link FragmentLoadingBindingImpl} implementation.
 */
public abstract class FragmentLoadingBinding extends androidx.databinding.ViewDataBinding {
	
	@NonNull
	public final com.airbnb.lottie.LottieAnimationView lottieView;
	
	/**
	 * The implementation passes 0 as the local field count, since it observes nothing.
	 */
	public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lottieView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lottieView = lottieView;
	}
	
	@NonNull
	public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
		// reading the shared mapper makes sure the binding utility is initialized
		DataBindingUtil.getDefaultComponent();
		// The null is taken as the binding component by the overload below.
		return inflate(inflater, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
		// The view is inflated with no parent and left unattached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading, null, false, root);
	}
	@NonNull
	public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null binding component.
		return inflate(inflater, root, attachToRoot, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot true adds the view to root; false uses root only for layout parameters.
		return (FragmentLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentLoadingBinding bind(@NonNull View root) {
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLoadingBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast holds only when root came from fragment_loading, because that layout id decides
		// which binding is built.
		return (FragmentLoadingBinding) bind(bindingComponent, root, R.layout.fragment_loading);
	}
}
