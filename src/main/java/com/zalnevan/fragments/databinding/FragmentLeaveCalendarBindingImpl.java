/*
 * Connects the fragment_leave_calendar layout's views and one included empty-state binding to the
 * fields of FragmentLeaveCalendarBinding. mapBindings fills a seven-slot array using the static
 * tables, and the private constructor casts each slot to its field. Invalidation, pending checks,
 * execution and the lifecycle owner are forwarded to the included binding, and mDirtyFlags tracks
 * whether that child or the whole binding is dirty.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

/**
 * Implementation of the {@link FragmentLeaveCalendarBinding} contract.
 */
public class FragmentLeaveCalendarBindingImpl extends FragmentLeaveCalendarBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// The include sits under slot 1, the FrameLayout, not under the root; its tag maps to slot
		// 2. R here is the resources package, so the layout id for template_empty_state comes from
		// there.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(1, new String[]{"template_empty_state"}, new int[]{2}, new int[]{R.layout.template_empty_state});
		// The ids are written with the fragments package's R, because the imported R belongs to
		// the resources package; the ids fill slots 3 to 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_calendar, 3);
		sViewsWithIds.put(com.zalnevan.fragments.R.id.calendar_view_leave, 4);
		sViewsWithIds.put(com.zalnevan.fragments.R.id.calendar_expand_icon, 5);
		sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_leave_calendar, 6);
	}
	
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.FrameLayout mboundView1;
	
	public FragmentLeaveCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	
	private FragmentLeaveCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 matches the single case in onFieldChange; the argument order
		// follows the superclass constructor, not the slot order.
		super(bindingComponent, root, 1, (android.widget.ImageView) bindings[5], (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4], (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
		// Marks the include as contained by this binding, so its rebind requests are routed
		// through this one.
		setContainedBinding(this.emptyStateLeaveCalendar);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.FrameLayout) bindings[1];
		// Both plain container views have their binding tags cleared once they are stored.
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Starts with only bit 0x2 set and a rebind scheduled, so a first bind runs without any
		// variable being set.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment clears the child bit 0x1, since the child is invalidated directly below.
			mDirtyFlags = 0x2L;
		}
		this.emptyStateLeaveCalendar.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The child is asked only when this binding's own flags are zero.
		if (this.emptyStateLeaveCalendar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Nothing is stored, and any id gets true.
		return true;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the included empty state, flag bit 0x1; any other id reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeEmptyStateLeaveCalendar((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeEmptyStateLeaveCalendar(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateLeaveCalendar, int fieldId) {
		// Only BR._all marks the child dirty; a property-level change returns false.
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
			// There are no expressions here, so execution clears the flags and flushes the child's
			// pending bindings.
			mDirtyFlags = 0;
		}
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateLeaveCalendar);
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child follows the same lifecycle owner as this binding.
		this.emptyStateLeaveCalendar.setLifecycleOwner(lifecycleOwner);
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): emptyStateLeaveCalendar
		flag 1 (0x2L): null
	flag mapping end*/
}
