/*
 * Typed handle on the item_work_schedule_note layout, exposing its single notes text view. Static
 * factories either inflate the layout or attach to a view already inflated from it. Each
 * non-deprecated method calls DataBindingUtil.getDefaultComponent and forwards to a deprecated
 * overload with a null component. That overload passes R.layout.item_work_schedule_note to
 * ViewDataBinding and casts the resulting binding to this type. The textNotes field is set once in
 * the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemWorkScheduleNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView textNotes;

  public ItemWorkScheduleNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textNotes = textNotes;
  }

  @NonNull
  public static ItemWorkScheduleNoteBinding bind(@NonNull View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated item_work_schedule_note, since the binding is
    // chosen by that layout id.
    return bind(view, null);
  }

  @NonNull
  public static ItemWorkScheduleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is false, root only supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemWorkScheduleNoteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the lookup by item_work_schedule_note returns this binding type.
    return (ItemWorkScheduleNoteBinding)bind(bindingComponent, view, R.layout.item_work_schedule_note);
  }

  @Deprecated
  public static ItemWorkScheduleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemWorkScheduleNoteBinding)inflateInternal(inflater, R.layout.item_work_schedule_note, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWorkScheduleNoteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemWorkScheduleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with root null and attachToRoot false.
    return (ItemWorkScheduleNoteBinding)inflateInternal(inflater, R.layout.item_work_schedule_note, null, false, bindingComponent);
  }
}
