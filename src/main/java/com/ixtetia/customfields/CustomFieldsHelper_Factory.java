/*
 * Creates CustomFieldsHelper objects from a CustomFieldDialogHelper supplied by a Provider; get()
 * asks the provider and builds a new helper on each call, newInstance takes the dialog helper
 * directly, and create wraps a provider.
 */
package com.ixtetia.customfields;

import javax.inject.Provider;

public final class CustomFieldsHelper_Factory implements Provider<CustomFieldsHelper> {
  private final Provider<CustomFieldDialogHelper> dialogHelperProvider;

  public CustomFieldsHelper_Factory(Provider<CustomFieldDialogHelper> dialogHelperProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public CustomFieldsHelper get() {
    return newInstance(dialogHelperProvider.get());
  }

  public static CustomFieldsHelper_Factory create(
      Provider<CustomFieldDialogHelper> dialogHelperProvider) {
    return new CustomFieldsHelper_Factory(dialogHelperProvider);
  }

  public static CustomFieldsHelper newInstance(CustomFieldDialogHelper dialogHelper) {
    return new CustomFieldsHelper(dialogHelper);
  }
}
