/*
 * A LinearLayout base class that injects WorkScheduleView's fields at the end of every
 * constructor. The component manager is created on first use. inject() casts the component it
 * returns to WorkScheduleView_GeneratedInjector, and the injected flag stops a later inject() call
 * from injecting twice.
 */
package com.ixtetia.workschedule.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_WorkScheduleView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_WorkScheduleView(Context context) {
    super(context);
    inject();
  }

  public Hilt_WorkScheduleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_WorkScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_WorkScheduleView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager lazyComponentManager() {
    // The manager is built on the first call. Later calls reuse the same manager, and so the same
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so an inject() call made during injection returns early.
      // This object must be a WorkScheduleView, or the cast below throws ClassCastException.
      injected = true;
      ((WorkScheduleView_GeneratedInjector) generatedComponent()).injectWorkScheduleView((WorkScheduleView) this);
    }
  }
}
