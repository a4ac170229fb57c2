/*
 * Connects a dialog fragment to Hilt: it wraps the fragment's context in a component-aware
 * wrapper, runs member injection once on attach, and clones the layout inflater onto a wrapped
 * context. The wrapper is built lazily, cached in componentContext and shared by getContext and
 * both onAttach overloads.
 */
package com.zalnevan.fragments.announcements.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixtetia.base.classes.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AnnouncementNavigationFragment extends BaseDialogFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, super.getContext is null and the fix flag is still false, so null is
    // returned; when the fix is disabled, this check is skipped and the cached or newly built
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The flag makes repeat calls from either onAttach overload a no-op, so fields are set once
    // per fragment instance.
    if (!injected) {
      injected = true;
      ((AnnouncementNavigationFragment_GeneratedInjector) generatedComponent())
              .injectAnnouncementNavigationFragment(((AnnouncementNavigationFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment is reattached to a different activity than the one its wrapper was
    // built for.
    Preconditions.checkState(
            componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
            .cloneInContext(
                    FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
