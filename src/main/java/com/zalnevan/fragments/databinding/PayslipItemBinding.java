/*
 * Abstract binding for a payslip_item list row. It exposes a bottom divider, an expand arrow,
 * primary and secondary labels, and their container, all stored as given by the subclass. The
 * public inflate and bind methods first touch DataBindingUtil's default component. They then
 * delegate with a null component to overloads that call ViewDataBinding against
 * R.layout.payslip_item and cast to this type.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class PayslipItemBinding extends ViewDataBinding {
  public final View dividerBottom;

  /**
   * Held here as a plain ImageView; the binding itself never changes its state, so any expand or
   * collapse rotation is up to the caller.
   */
  public final ImageView expandArrow;

  public final TextView textPrimary;

  public final TextView textSecondary;

  public final LinearLayout textviewContainer;

  public PayslipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView expandArrow, TextView textPrimary, TextView textSecondary,
      LinearLayout textviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once; since the fields are final, reassigning them elsewhere is
    // impossible.
    this.dividerBottom = dividerBottom;
    this.expandArrow = expandArrow;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textviewContainer = textviewContainer;
  }

  public static PayslipItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PayslipItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the row joins root; with false, root only shapes the layout
    // parameters.
    return (PayslipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_item, root, attachToRoot, component);
  }

  public static PayslipItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Null root and attachToRoot false return a detached row, for callers that attach it later.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PayslipItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PayslipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_item, null, false, component);
  }

  public static PayslipItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PayslipItemBinding bind(View view, Object component) {
    // The layout id picks the binding class, so a view from another layout fails this cast.
    return (PayslipItemBinding)bind(component, view, R.layout.payslip_item);
  }
}
