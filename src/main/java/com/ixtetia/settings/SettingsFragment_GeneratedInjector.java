/*
 * Declares the single method a component exposes to inject a SettingsFragment's fields.
 */
package com.ixtetia.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
