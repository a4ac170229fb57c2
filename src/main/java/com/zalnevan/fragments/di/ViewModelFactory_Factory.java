/*
 * Builds a ViewModelFactory around the supplied view-model provider. get() and newInstance() hand
 * over the provider itself, not an instance, so no ViewModel is obtained here.
 */
package com.zalnevan.fragments.di;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<VM extends ViewModel> implements Provider {
  private final Provider<VM> viewModelProvider;

  public ViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    return newInstance(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(Provider<VM> viewModelProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(Provider<VM> viewModelProvider) {
    return new ViewModelFactory<VM>(viewModelProvider);
  }
}
