/*
 * Creates CustomFieldEntriesViewModel objects around a CustomFieldsHelper from a Provider; get()
 * asks the provider and builds a new view model on every call, and newInstance accepts a helper
 * directly.
 */
package com.ixtetia.customfields;

import javax.inject.Provider;

public final class CustomFieldEntriesViewModel_Factory implements Provider<CustomFieldEntriesViewModel> {
  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  public CustomFieldEntriesViewModel_Factory(
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public CustomFieldEntriesViewModel get() {
    // A change in what the provider returns is picked up by the next get() call.
    return newInstance(customFieldsHelperProvider.get());
  }

  public static CustomFieldEntriesViewModel_Factory create(
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    return new CustomFieldEntriesViewModel_Factory(customFieldsHelperProvider);
  }

  public static CustomFieldEntriesViewModel newInstance(CustomFieldsHelper customFieldsHelper) {
    return new CustomFieldEntriesViewModel(customFieldsHelper);
  }
}
