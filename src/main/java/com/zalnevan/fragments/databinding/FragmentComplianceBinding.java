/*
 * Holds typed references for the compliance layout: fourteen views and the nested binding of an
 * included empty-state template. It declares no bindable variables, so any data a caller shows
 * must be set on the views directly. The static inflate and bind methods all target the compliance
 * layout resource. The overloads that take a component do the work, and the shorter ones pass null
 * for it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FragmentComplianceBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton buttonGenerateReport;

  /**
   * This is the binding of the included template, not a view. Its views are reached through this
   * binding.
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateCompliance;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutFilterDate;

  @NonNull
  public final LinearLayout layoutFilterProject;

  @NonNull
  public final LinearLayout layoutFilterQualification;

  @NonNull
  public final LinearLayout layoutFilterRole;

  @NonNull
  public final LinearLayout layoutFilterTerminated;

  @NonNull
  public final ConstraintLayout layoutForeground;

  @NonNull
  public final RecyclerView recyclerViewCompliance;

  @NonNull
  public final SwitchMaterial switchTerminated;

  @NonNull
  public final TextView textDateSelection;

  @NonNull
  public final TextView textProjectSelection;

  @NonNull
  public final TextView textQualificationSelection;

  @NonNull
  public final TextView textRoleSelection;

  /**
   * The subclass passes every reference in its slot order. _localFieldCount is the number of
   * observer slots it reserves, and this class passes it on to the parent without checking it.
   */
  public FragmentComplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton buttonGenerateReport,
      TemplateEmptyStateBinding emptyStateCompliance, LinearLayout layoutBackground,
      LinearLayout layoutFilterDate, LinearLayout layoutFilterProject,
      LinearLayout layoutFilterQualification, LinearLayout layoutFilterRole,
      LinearLayout layoutFilterTerminated, ConstraintLayout layoutForeground,
      RecyclerView recyclerViewCompliance, SwitchMaterial switchTerminated,
      TextView textDateSelection, TextView textProjectSelection,
      TextView textQualificationSelection, TextView textRoleSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGenerateReport = buttonGenerateReport;
    this.emptyStateCompliance = emptyStateCompliance;
    this.layoutBackground = layoutBackground;
    this.layoutFilterDate = layoutFilterDate;
    this.layoutFilterProject = layoutFilterProject;
    this.layoutFilterQualification = layoutFilterQualification;
    this.layoutFilterRole = layoutFilterRole;
    this.layoutFilterTerminated = layoutFilterTerminated;
    this.layoutForeground = layoutForeground;
    this.recyclerViewCompliance = recyclerViewCompliance;
    this.switchTerminated = switchTerminated;
    this.textDateSelection = textDateSelection;
    this.textProjectSelection = textProjectSelection;
    this.textQualificationSelection = textQualificationSelection;
    this.textRoleSelection = textRoleSelection;
  }

  @NonNull
  public static FragmentComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default one is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload: the view is inflated without a parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentComplianceBinding bind(@NonNull View view) {
    // Resolves to the component overload with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the compliance layout under the given parent and returns the
    // binding created for its root.
    return ViewDataBinding.<FragmentComplianceBinding>inflateInternal(inflater, R.layout.fragment_compliance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComplianceBinding>inflateInternal(inflater, R.layout.fragment_compliance, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentComplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding for this layout id and view, and the
    // result is cast to this type.
    return (FragmentComplianceBinding)bind(component, view, R.layout.fragment_compliance);
  }
}
