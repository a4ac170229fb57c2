/*
 * Supplies Hilt dependency injection to the quick links configuration fragment. On attach it wraps
 * the host context in a component context, then injects the fragment at most once through the
 * component that a lazily built FragmentComponentManager provides. getContext and the layout
 * inflater hand out that wrapped context, and the default ViewModel factory is routed through
 * Hilt. The component manager is shared under a lock; the wrapped context is kept once made.
 */
package com.ixtetia.quicklinks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ConfigureQuickLinksFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Made on the first attach or getContext call and then reused; nothing here clears it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
     * when the fragment has no context of its own.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_ConfigureQuickLinksFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call builds anything, so calling it from both onAttach overloads and from
     * getContext is harmless.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return resolveComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Both onAttach overloads call inject, so this flag keeps members from being injected a
        // second time.
        if (!this.injected) {
            this.injected = true;
            ((ConfigureQuickLinksFragment_GeneratedInjector) generatedComponent()).injectConfigureQuickLinksFragment((ConfigureQuickLinksFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared before injection so the fragment's context is already the
        // component context while injection runs.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeated attach the kept wrapper must still belong to the same activity; a
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports a null context as a plain fragment
        // would, instead of the kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the component context, so views inflated for this fragment can
        // reach its Hilt components.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public GeneratedComponentManager<?> componentManager() {
        return resolveComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager resolveComponentManager() {
        // The unlocked check skips locking once the manager exists; the volatile field makes that
        // read see a fully built manager, and the second check stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
