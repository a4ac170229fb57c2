/*
 * Cast target for the generated component in Hilt_MainActivity.inject, which passes it the
 * activity to be filled.
 */
package com.ixtetia.main.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
