/*
 * Connects the fragment_payslips layout's root, tab strip and pager to FragmentPayslipsBinding.
 * Nothing is included or observed, so the single dirty bit is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Implementation of the {@link FragmentPayslipsBinding} contract.
 */
public class FragmentPayslipsBindingImpl extends FragmentPayslipsBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// No included layouts, so mapBindings receives null.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The tab strip takes slot 1 and the pager slot 2, with the root LinearLayout in slot 0;
		// three slots, matching the count given to mapBindings.
		sViewsWithIds.put(R.id.tab_layout, 1);
		sViewsWithIds.put(R.id.view_pager, 2);
	}
	
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	
	public FragmentPayslipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private FragmentPayslipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view class in the layout, or construction throws
		// ClassCastException.
		super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[2]);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves bit 0x1 set and schedules a rebind, which only clears it.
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
		// No fields are observed, so every change reports false.
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// With no expressions, clearing the flag completes the bind.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
