/*
 * Declares the call that fills a CustomFieldEntriesFragment's injected members.
 */
package com.ixtetia.customfields;

public interface CustomFieldEntriesFragment_GeneratedInjector {
  void injectCustomFieldEntriesFragment(CustomFieldEntriesFragment customFieldEntriesFragment);
}
