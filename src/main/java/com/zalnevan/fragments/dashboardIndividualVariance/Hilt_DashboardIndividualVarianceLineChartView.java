/*
 * Base LinearLayout that fills its own fields through Hilt as soon as it is built. Each of the
 * four constructors calls inject, which gets the component from a lazily created
 * ViewComponentManager. inject then hands this view, cast to
 * DashboardIndividualVarianceLineChartView, to that component's injector. Because this happens
 * during the superclass constructor, an explicit field initializer in the subclass would overwrite
 * the injected value.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_DashboardIndividualVarianceLineChartView extends LinearLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    /**
     * Set before injecting so that any later or nested call to inject does nothing.
     */
    private boolean injected;

    public Hilt_DashboardIndividualVarianceLineChartView(Context context) {
        super(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public final ViewComponentManager viewComponentManager() {
        // Created on first use and then reused; createComponentManager can be overridden, but only
        // its first result is kept.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public GeneratedComponentManager<?> componentManager() {
        return viewComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardIndividualVarianceLineChartView_GeneratedInjector) generatedComponent()).injectDashboardIndividualVarianceLineChartView((DashboardIndividualVarianceLineChartView) this);
        }
    }

    public Hilt_DashboardIndividualVarianceLineChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public Hilt_DashboardIndividualVarianceLineChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public Hilt_DashboardIndividualVarianceLineChartView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        inject();
    }
}
