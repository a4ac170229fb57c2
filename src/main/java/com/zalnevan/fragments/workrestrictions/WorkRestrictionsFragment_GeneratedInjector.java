/*
 * Declares the hook through which Hilt injects the dependencies of a WorkRestrictionsFragment.
 */
package com.zalnevan.fragments.workrestrictions;

public interface WorkRestrictionsFragment_GeneratedInjector {
  void injectWorkRestrictionsFragment(WorkRestrictionsFragment workRestrictionsFragment);
}
