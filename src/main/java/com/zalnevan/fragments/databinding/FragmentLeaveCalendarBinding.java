/*
 * Declares the typed view fields for the fragment_leave_calendar layout and the static entry
 * points that either inflate that layout or bind an existing view to it. Each overload without a
 * binding component first touches the default component, then calls the deprecated overload that
 * takes one explicitly. That overload calls ViewDataBinding.inflateInternal or bind with the
 * layout id. The concrete subclass hands the view objects to the constructor.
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
 * A full binding declaration for the {@link FragmentLeaveCalendarBindingImpl} implementation.
 */
public abstract class FragmentLeaveCalendarBinding extends androidx.databinding.ViewDataBinding {
	
	@NonNull
	public final android.widget.ImageView calendarExpandIcon;
	@NonNull
	public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarViewLeave;
	/**
	 * An included layout, exposed as its own binding rather than as a view, so its inner views are
	 * reached through this object.
	 */
	@NonNull
	public final com.ixtetia.resources.databinding.TemplateEmptyStateBinding emptyStateLeaveCalendar;
	@NonNull
	public final android.widget.LinearLayout layoutCalendar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerViewLeaveCalendar;
	
	/**
	 * The local field count is passed on unchanged; the implementation passes 1 for the one
	 * included binding it observes.
	 */
	public FragmentLeaveCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView calendarExpandIcon, com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarViewLeave, com.ixtetia.resources.databinding.TemplateEmptyStateBinding emptyStateLeaveCalendar, android.widget.LinearLayout layoutCalendar, androidx.recyclerview.widget.RecyclerView recyclerViewLeaveCalendar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.calendarExpandIcon = calendarExpandIcon;
		this.calendarViewLeave = calendarViewLeave;
		this.emptyStateLeaveCalendar = emptyStateLeaveCalendar;
		this.layoutCalendar = layoutCalendar;
		this.recyclerViewLeaveCalendar = recyclerViewLeaveCalendar;
	}
	
	@NonNull
	public static FragmentLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
		// reading the shared mapper makes sure the binding utility is initialized
		DataBindingUtil.getDefaultComponent();
		// Passes null as the second argument, which the overload below uses as the binding
		// component.
		return inflate(inflater, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
		// The layout is inflated with no parent and not attached, so inflate(inflater) returns a
		// binding whose root stands on its own.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_calendar, null, false, root);
	}
	@NonNull
	public static FragmentLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null binding component.
		return inflate(inflater, root, attachToRoot, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true the new view is added to root; with false, root only supplies
		// layout parameters.
		return (FragmentLeaveCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_calendar, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentLeaveCalendarBinding bind(@NonNull View root) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null binding component.
		return bind(root, null);
	}
	@NonNull
	@Deprecated
	public static FragmentLeaveCalendarBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast holds only if root was inflated from fragment_leave_calendar, since the layout
		// id selects which binding class is built.
		return (FragmentLeaveCalendarBinding) bind(bindingComponent, root, R.layout.fragment_leave_calendar);
	}
}
