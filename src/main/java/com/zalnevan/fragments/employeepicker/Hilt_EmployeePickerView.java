/*
 * Base LinearLayout that injects its subclass EmployeePickerView's dependencies as soon as any
 * constructor runs. Each constructor calls inject, which gets the generated component through a
 * lazily created ViewComponentManager. It casts that component to
 * EmployeePickerView_GeneratedInjector and passes this, cast to EmployeePickerView. The injected
 * flag keeps later calls from injecting again.
 */
package com.zalnevan.fragments.employeepicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EmployeePickerView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_EmployeePickerView(Context context) {
    super(context);
    inject();
  }

  public GeneratedComponentManager<?> componentManager() {
    return viewComponentManager();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that re-enters inject during injection does
      // nothing.
      injected = true;
      ((EmployeePickerView_GeneratedInjector) generatedComponent()).injectEmployeePickerView((EmployeePickerView) this);
    }
  }

  public final ViewComponentManager viewComponentManager() {
    // Built on the first call, normally from inject inside a constructor, and reused for the
    // view's lifetime.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public Hilt_EmployeePickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_EmployeePickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @TargetApi(21)
  public Hilt_EmployeePickerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
