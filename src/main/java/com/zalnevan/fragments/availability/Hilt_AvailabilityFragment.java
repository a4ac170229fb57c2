/*
 * Ties AvailabilityFragment to a Hilt component and injects its members during attach. On first
 * attach, FragmentComponentManager wraps the host context once, and getContext and the layout
 * inflater then hand out that wrapper, so code using them reaches the fragment's component. The
 * component manager is created lazily under double-checked locking. Both onAttach overloads wrap
 * the context and call inject, whose flag limits injection to once per instance. The Activity
 * overload also requires any later attach to come from the same activity, since the wrapper is
 * never replaced.
 */
package com.zalnevan.fragments.availability;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AvailabilityFragment extends BaseFragment implements GeneratedComponentManagerHolder {

   /**
    * volatile, so the unlocked null check in getComponentManagerInstance sees a fully constructed
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Assigned at most once by initializeComponentContext and never cleared.
    */
   private ContextWrapper componentContext;
   private boolean injected = false;
   /**
    * Read from the host context at first wrap; false until then.
    */
   private boolean disableGetContextFix;

   private void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public GeneratedComponentManager<?> componentManager() {
      return getComponentManagerInstance();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManagerInstance().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before first attach, or after detach, super.getContext() is null and null is returned. A
      // detached fragment keeps getting the old wrapper only when the flag read at first wrap
      // disables this check.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }

      initializeComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
         * Injects the fragment's members on its first attach.
         */
   public void inject() {
      if (!injected) {
         injected = true;
         ((AvailabilityFragment_GeneratedInjector) generatedComponent()).injectAvailabilityFragment(((AvailabilityFragment) this));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a component-aware wrapper, so views inflated through it can reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
         * Returns the {@link FragmentComponentManager} for this Fragment.
         *
         * <p>This always returns the same instance.
         */
   public final FragmentComponentManager getComponentManagerInstance() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = componentContext;

      // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity is
      // the one attaching now; a fragment reattached to another activity fails here.
      boolean isUnreachableState = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
      Preconditions.checkState(
               isUnreachableState,
               "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );

      initializeComponentContext();
      inject();
   }
}
