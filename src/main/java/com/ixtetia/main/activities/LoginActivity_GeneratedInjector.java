/*
 * Cast target for the generated component in Hilt_LoginActivity.inject, which passes it the
 * activity to fill.
 */
package com.ixtetia.main.activities;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
