/*
 * Gives the quick links LinearLayout Hilt injection: each of the four constructors calls the
 * superclass constructor and then inject, which pulls the view's component from a lazily created
 * ViewComponentManager and injects the view once. The manager is made on first use and kept.
 */
package com.ixtetia.quicklinks;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_QuickLinksView extends LinearLayout implements GeneratedComponentManagerHolder {
    /**
     * Created on first use without locking, unlike the fragment's manager.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    public Hilt_QuickLinksView(Context context) {
        super(context);
        // Injection happens inside the constructor, so injected members exist before any code that
        // runs after the constructor.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return resolveComponentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // Guards against injecting twice if inject is called again after construction.
        if (!this.injected) {
            this.injected = true;
            ((QuickLinksView_GeneratedInjector) generatedComponent()).injectQuickLinksView((QuickLinksView) this);
        }
    }

    public Hilt_QuickLinksView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public GeneratedComponentManager<?> componentManager() {
        return resolveComponentManager();
    }

    public final ViewComponentManager resolveComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public Hilt_QuickLinksView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }

    @TargetApi(21)
    public Hilt_QuickLinksView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        inject();
    }
}
