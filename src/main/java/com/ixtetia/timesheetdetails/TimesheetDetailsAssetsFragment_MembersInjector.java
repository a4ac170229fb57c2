/*
 * Fills the baseSchedulerProvider and simpleDialogBuilder fields of a
 * TimesheetDetailsAssetsFragment from two providers. On each call, injectMembers asks each
 * provider for a value and assigns it through the static helpers, scheduler first and then dialog
 * builder. The static helpers can also be called directly with ready values.
 */
package com.ixtetia.timesheetdetails;

import com.ixtetia.dialoghelper.SimpleDialogBuilder;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimesheetDetailsAssetsFragment_MembersInjector implements MembersInjector<TimesheetDetailsAssetsFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<SimpleDialogBuilder> simpleDialogBuilderProvider;

  public TimesheetDetailsAssetsFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.simpleDialogBuilderProvider = simpleDialogBuilderProvider;
  }

  public static MembersInjector<TimesheetDetailsAssetsFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    return new TimesheetDetailsAssetsFragment_MembersInjector(baseSchedulerProvider, simpleDialogBuilderProvider);
  }

  @Override
  public void injectMembers(TimesheetDetailsAssetsFragment instance) {
    // Each injection calls get() again, so whether the fragment receives a shared or a new
    // instance depends on the provider's scope.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectSimpleDialogBuilder(instance, simpleDialogBuilderProvider.get());
  }

  public static void injectBaseSchedulerProvider(
      TimesheetDetailsAssetsFragment instance, BaseSchedulerProvider baseSchedulerProvider) {
    // Writes the field directly, so the field must not be private in
    // TimesheetDetailsAssetsFragment.
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectSimpleDialogBuilder(TimesheetDetailsAssetsFragment instance,
      SimpleDialogBuilder simpleDialogBuilder) {
    instance.simpleDialogBuilder = simpleDialogBuilder;
  }
}
