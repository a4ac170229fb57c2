/*
 * Holds typed references to the views of the fragment_leave_application layout: a status layout, a
 * status image, two status text views, a list, a floating action button, and submit, approve,
 * update, reject and withdraw buttons. The constructor only stores views that a concrete subclass
 * has already located. Static inflate and bind overloads create or wrap the hierarchy for
 * R.layout.fragment_leave_application. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLeaveApplicationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApprove;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final Button buttonWithdraw;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageApplicationStatus;

  @NonNull
  public final RelativeLayout layoutApplicationStatus;

  @NonNull
  public final RecyclerView recyclerViewLeaveApplication;

  @NonNull
  public final TextView textApplicationStatus;

  @NonNull
  public final TextView textApplicationStatusReason;

  /**
   * Parameters follow field name order; the concrete subclass passes slot 8 first for
   * buttonApprove, so a new view needs a matching parameter, field assignment and slot cast.
   */
  public FragmentLeaveApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApprove, Button buttonReject, Button buttonSubmit,
      Button buttonUpdate, Button buttonWithdraw, FloatingActionButton fab,
      ImageView imageApplicationStatus, RelativeLayout layoutApplicationStatus,
      RecyclerView recyclerViewLeaveApplication, TextView textApplicationStatus,
      TextView textApplicationStatusReason) {
    // _localFieldCount counts observed fields; this layout's subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApprove = buttonApprove;
    this.buttonReject = buttonReject;
    this.buttonSubmit = buttonSubmit;
    this.buttonUpdate = buttonUpdate;
    this.buttonWithdraw = buttonWithdraw;
    this.fab = fab;
    this.imageApplicationStatus = imageApplicationStatus;
    this.layoutApplicationStatus = layoutApplicationStatus;
    this.recyclerViewLeaveApplication = recyclerViewLeaveApplication;
    this.textApplicationStatus = textApplicationStatus;
    this.textApplicationStatusReason = textApplicationStatusReason;
  }

  @NonNull
  public static FragmentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; with true the view is
    // also added to root.
    return ViewDataBinding.<FragmentLeaveApplicationBinding>inflateInternal(inflater, R.layout.fragment_leave_application, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveApplicationBinding>inflateInternal(inflater, R.layout.fragment_leave_application, null, false, component);
  }

  /**
   * The view must be the root of this layout.
   */
  public static FragmentLeaveApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because bind returns the base binding type.
    return (FragmentLeaveApplicationBinding)bind(component, view, R.layout.fragment_leave_application);
  }
}
