/*
 * Connects the views of the fragment_leave layout, including two included child bindings, to the
 * fields declared in FragmentLeaveBinding, and keeps those children in step with this binding. The
 * public constructor has mapBindings fill an eight-slot array from the static include and id
 * tables, and the private constructor casts each slot to its field. Invalidation, pending-binding
 * checks, execution and the lifecycle owner each pass on to both emptyState and initialState,
 * while mDirtyFlags records which part changed.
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
 * Implementation of the {@link FragmentLeaveBinding} contract.
 */
public class FragmentLeaveBindingImpl extends FragmentLeaveBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// The eight slots match the count given to mapBindings; slot 0 is the root FrameLayout,
		// and its two include tags go to slots 2 and 3 together with their layout ids.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[]{"leave_empty_state", "leave_initial_state"}, new int[]{2, 3}, new int[]{R.layout.leave_empty_state, R.layout.leave_initial_state});
		// Views found by id fill slots 4 to 7; slot 1 has no entry here, and the constructor reads
		// it as layoutPlaceholderLeave.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_leave_content, 4);
		sViewsWithIds.put(R.id.button_apply, 5);
		sViewsWithIds.put(R.id.recycler_view_leave, 6);
		sViewsWithIds.put(R.id.container_employee_picker, 7);
	}
	
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	
	public FragmentLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	
	private FragmentLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of observed local fields and matches the two cases in onFieldChange.
		// Each cast assumes the view class used in the layout, so changing a view's type in XML
		// without changing this line fails with a ClassCastException.
		super(bindingComponent, root, 2, (com.google.android.material.button.MaterialButton) bindings[5], (android.widget.LinearLayout) bindings[7], (com.zalnevan.fragments.databinding.LeaveEmptyStateBinding) bindings[2], (com.zalnevan.fragments.databinding.LeaveInitialStateBinding) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
		// Marking the includes as contained by this binding routes any rebind they request through
		// this binding.
		setContainedBinding(this.emptyState);
		setContainedBinding(this.initialState);
		// Binding tags on mapped views are cleared once the views are stored, which leaves each
		// view's tag free for other use.
		this.layoutPlaceholderLeave.setTag(null);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves only the 0x4 bit set and a rebind scheduled, so the first bind runs even though
		// no variable was ever set.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing drops the child bits 0x1 and 0x2, because both children
			// are invalidated directly below.
			mDirtyFlags = 0x4L;
		}
		this.emptyState.invalidateAll();
		this.initialState.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This binding's own flags are checked first, under the lock; the children are asked
			// only when this binding is clean.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.emptyState.hasPendingBindings()) {
			return true;
		}
		if (this.initialState.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Nothing is stored, and every variable id gets true.
		return true;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is initialState and 1 is emptyState, matching flag bits 0x1 and 0x2; any
		// other id reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeInitialState((com.zalnevan.fragments.databinding.LeaveInitialStateBinding) object, fieldId);
			case 1:
				return onChangeEmptyState((com.zalnevan.fragments.databinding.LeaveEmptyStateBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeInitialState(com.zalnevan.fragments.databinding.LeaveInitialStateBinding InitialState, int fieldId) {
		// Only a whole-object change (BR._all) marks the child dirty; a property-level id returns
		// false and leaves the flags alone.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeEmptyState(com.zalnevan.fragments.databinding.LeaveEmptyStateBinding EmptyState, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// With no expressions of its own, execution only clears the flags and then flushes
			// each child's pending bindings, emptyState first and then initialState.
			mDirtyFlags = 0;
		}
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.initialState);
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The children get the same owner, so anything they observe follows the same lifecycle as
		// this binding.
		super.setLifecycleOwner(lifecycleOwner);
		this.emptyState.setLifecycleOwner(lifecycleOwner);
		this.initialState.setLifecycleOwner(lifecycleOwner);
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): initialState
		flag 1 (0x2L): emptyState
		flag 2 (0x4L): null
	flag mapping end*/
}
