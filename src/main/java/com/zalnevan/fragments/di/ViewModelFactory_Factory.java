package com.zalnevan.fragments.di;

import androidx.lifecycle.ViewModel;

import qc.a_2;

/**
 * Each get() builds a new ViewModelFactory. The VM provider is handed over unresolved.
 */
public final class ViewModelFactory_Factory<VM extends ViewModel> implements a_2 {
  private final a_2<VM> viewModelProvider;

  public ViewModelFactory_Factory(a_2<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    return newInstance(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(a_2<VM> viewModelProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelProvider);
  }

  /**
   * Passes the provider itself rather than an instance, so the factory decides when and how often
   * a VM is created.
   */
  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(a_2<VM> viewModelProvider) {
    return new ViewModelFactory<VM>(viewModelProvider);
  }
}
