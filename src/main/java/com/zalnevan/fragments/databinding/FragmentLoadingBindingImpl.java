/*
 * Connects the fragment_loading layout's root and its animation view to FragmentLoadingBinding.
 * There are no includes and no observed fields, so the dirty flag has a single bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Implementation of the {@link FragmentLoadingBinding} contract.
 */
public class FragmentLoadingBindingImpl extends FragmentLoadingBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// No included layouts, so mapBindings takes null here.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The animation view goes to slot 1, and slot 0 is the root FrameLayout; two slots in all,
		// matching the count passed to mapBindings.
		sViewsWithIds.put(R.id.lottie_view, 1);
	}
	
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	
	public FragmentLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private FragmentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 local fields mean no child or observable is ever registered, so onFieldChange has
		// nothing to handle.
		super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1]);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves bit 0x1 set and schedules a rebind, which only clears the flag.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Nothing is stored; any id returns true.
		return true;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, every change reports false.
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the flag is the whole bind, since this layout has no expressions.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
