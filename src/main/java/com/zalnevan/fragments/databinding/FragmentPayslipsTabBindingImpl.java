/*
 * Connects the fragment_payslips_tab layout's root, its included empty state and its list to
 * FragmentPayslipsTabBinding. mapBindings fills three slots from the static tables, and the
 * constructor casts them into fields. Invalidation, pending checks, execution and the lifecycle
 * owner are forwarded to the included binding, with mDirtyFlags separating a child change (0x1)
 * from a full invalidation (0x2).
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Implementation of the {@link FragmentPayslipsTabBinding} contract.
 */
public class FragmentPayslipsTabBindingImpl extends FragmentPayslipsTabBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// The include sits directly under the root in slot 0, and its tag maps to slot 1; the list
		// is found by id in slot 2, which makes three slots.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"payslips_empty_state"}, new int[]{1}, new int[]{R.layout.payslips_empty_state});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view_payslips_current, 2);
	}
	
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	
	public FragmentPayslipsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private FragmentPayslipsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 matches the single case in onFieldChange.
		super(bindingComponent, root, 1, (com.zalnevan.fragments.databinding.PayslipsEmptyStateBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
		// Marks the include as contained here, so its rebind requests go through this binding.
		setContainedBinding(this.emptyStateCurrent);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Starts with bit 0x2 set and a rebind scheduled.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment drops the child bit 0x1, since the child is invalidated right after.
			mDirtyFlags = 0x2L;
		}
		this.emptyStateCurrent.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The child is consulted only when this binding's own flags are zero.
		if (this.emptyStateCurrent.hasPendingBindings()) {
			return true;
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
		// Local field 0 is the included empty state; any other id reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeEmptyStateCurrent((com.zalnevan.fragments.databinding.PayslipsEmptyStateBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeEmptyStateCurrent(com.zalnevan.fragments.databinding.PayslipsEmptyStateBinding EmptyStateCurrent, int fieldId) {
		// Only BR._all sets bit 0x1; a property-level id returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// No expressions here, so execution clears the flags and flushes the child's pending
			// bindings.
			mDirtyFlags = 0;
		}
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateCurrent);
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding follows the same lifecycle owner as this one.
		this.emptyStateCurrent.setLifecycleOwner(lifecycleOwner);
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): emptyStateCurrent
		flag 1 (0x2L): null
	flag mapping end*/
}
