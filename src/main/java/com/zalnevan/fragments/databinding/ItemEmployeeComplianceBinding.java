/*
 * Abstract holder for an employee compliance row. It keeps non-null references to six views and
 * offers static inflate and bind entry points, but declares no bindable variables, so callers fill
 * the views directly through these fields. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * call ViewDataBinding with R.layout.item_employee_compliance.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Binding of R.layout.item_employee_compliance: the employee's photo with its spinner, name, status
 * text, terminated label and status icon.
 */
public abstract class ItemEmployeeComplianceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEmployee;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * Protected, so only subclasses construct it; the views come from the slots that the subclass
   * maps.
   */
  protected ItemEmployeeComplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmployee, ImageView imageStatus, ProgressBar progressSpinner, TextView textEnd, TextView textPrimary, TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmployee = imageEmployee;
    this.imageStatus = imageStatus;
    this.progressSpinner = progressSpinner;
    this.textEnd = textEnd;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; a null root means no parent
   * layout parameters are applied.
   */
  @NonNull
  public static ItemEmployeeComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmployeeComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal gives the result its type without a cast.
    return ViewDataBinding.<ItemEmployeeComplianceBinding>inflateInternal(inflater, R.layout.item_employee_compliance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemEmployeeComplianceBinding>inflateInternal(inflater, R.layout.item_employee_compliance, null, false, component);
  }

  public static ItemEmployeeComplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmployeeComplianceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmployeeComplianceBinding)bind(component, view, R.layout.item_employee_compliance);
  }
}
