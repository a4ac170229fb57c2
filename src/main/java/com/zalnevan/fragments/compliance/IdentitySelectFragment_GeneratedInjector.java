/*
 * Declares the single method a Dagger component implements to fill the fields of an
 * IdentitySelectFragment.
 */
package com.zalnevan.fragments.compliance;

public interface IdentitySelectFragment_GeneratedInjector {
  void injectIdentitySelectFragment(IdentitySelectFragment identitySelectFragment);
}
