/*
 * Creates CustomFieldDialogHelperImpl objects from a SimpleDialogBuilder supplied by a Provider.
 * get() asks the provider each time and builds a new helper, newInstance takes a builder directly,
 * and create wraps a provider in a new factory.
 */
package com.ixtetia.customfields;

import com.ixtetia.dialoghelper.SimpleDialogBuilder;

import javax.inject.Provider;

public final class CustomFieldDialogHelperImpl_Factory implements Provider<CustomFieldDialogHelperImpl> {
  private final Provider<SimpleDialogBuilder> simpleDialogBuilderProvider;

  public CustomFieldDialogHelperImpl_Factory(Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    this.simpleDialogBuilderProvider = simpleDialogBuilderProvider;
  }

  @Override
  public CustomFieldDialogHelperImpl get() {
    return newInstance(simpleDialogBuilderProvider.get());
  }

  public static CustomFieldDialogHelperImpl_Factory create(
      Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    return new CustomFieldDialogHelperImpl_Factory(simpleDialogBuilderProvider);
  }

  /**
   * Passes the builder straight to the constructor with no check of its own.
   */
  public static CustomFieldDialogHelperImpl newInstance(SimpleDialogBuilder simpleDialogBuilder) {
    return new CustomFieldDialogHelperImpl(simpleDialogBuilder);
  }
}
