/*
 * Base for AnnouncementPopupFragment that ties dependency injection into the dialog fragment
 * lifecycle. On attach it builds a component-aware ContextWrapper around the host context once,
 * then injects members once, guarded by the injected flag. getContext and onGetLayoutInflater hand
 * out that wrapper rather than the raw context, so lookups and inflated views see the fragment's
 * component.
 */
package com.zalnevan.fragments.announcements.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixtetia.base.classes.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AnnouncementPopupFragment extends BaseDialogFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a null super context yields null. With it disabled, any wrapper built
    // earlier is returned, even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The cast requires the component from generatedComponent to implement the injector
      // interface.
      AnnouncementPopupFragment_GeneratedInjector injector = (AnnouncementPopupFragment_GeneratedInjector) generatedComponent();
      injector.injectAnnouncementPopupFragment((AnnouncementPopupFragment)this);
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attaching is allowed only to the activity the wrapper was built from; a null wrapper
    // means this is the first attach.
    boolean sameActivity = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
