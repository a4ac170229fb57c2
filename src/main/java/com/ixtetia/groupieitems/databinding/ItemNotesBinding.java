/*
 * Exposes the item_notes layout as a typed binding whose one view field is the notes EditText,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * Each non-deprecated factory first touches DataBindingUtil, then forwards to a deprecated
 * overload with a null component. That overload asks ViewDataBinding to inflate or bind against
 * R.layout.item_notes and casts the result to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class ItemNotesBinding extends ViewDataBinding {
  public final EditText editTextNotes;

  /**
   * Subclasses hand in the EditText they located in the inflated tree; the local field count tells
   * the base class how many observed fields to track, and the Impl passes zero.
   */
  public ItemNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextNotes = editTextNotes;
  }

  public static ItemNotesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemNotesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemNotesBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemNotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notes, null, false, component);
  }

  @Deprecated
  public static ItemNotesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemNotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notes, parent, attachToParent, component);
  }

  public static ItemNotesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemNotesBinding bind(View view, Object component) {
    return (ItemNotesBinding)bind(component, view, R.layout.item_notes);
  }
}
