/*
 * Supplies a CustomFieldDialogHelper by calling provideCustomFieldDialogHelper on a held
 * CustomFieldHelperModule instance, passing a SimpleDialogBuilder fetched from a Provider on each
 * get() call. The static overload runs the same path for callers that already have both values and
 * refuses a null result.
 */
package com.ixtetia.customfields;

import com.ixtetia.dialoghelper.SimpleDialogBuilder;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CustomFieldHelperModule_ProvideCustomFieldDialogHelperFactory implements Provider<CustomFieldDialogHelper> {
  /**
   * Kept because the module method is an instance method; every get() call goes through this same
   * module object.
   */
  private final CustomFieldHelperModule module;

  private final Provider<SimpleDialogBuilder> simpleDialogBuilderProvider;

  public CustomFieldHelperModule_ProvideCustomFieldDialogHelperFactory(
      CustomFieldHelperModule module,
      Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    this.module = module;
    this.simpleDialogBuilderProvider = simpleDialogBuilderProvider;
  }

  @Override
  public CustomFieldDialogHelper get() {
    return provideCustomFieldDialogHelper(module, simpleDialogBuilderProvider.get());
  }

  public static CustomFieldHelperModule_ProvideCustomFieldDialogHelperFactory create(
      CustomFieldHelperModule module, Provider<SimpleDialogBuilder> simpleDialogBuilderProvider) {
    return new CustomFieldHelperModule_ProvideCustomFieldDialogHelperFactory(module, simpleDialogBuilderProvider);
  }

  public static CustomFieldDialogHelper provideCustomFieldDialogHelper(
      CustomFieldHelperModule instance, SimpleDialogBuilder simpleDialogBuilder) {
    CustomFieldDialogHelper helper = instance.provideCustomFieldDialogHelper(simpleDialogBuilder);
    // A null from the module raises a NullPointerException here rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
