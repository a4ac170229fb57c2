/*
 * Declares the hook a component uses to inject SuperannuationFragment instances.
 */
package com.zalnevan.fragments.superannuation;

public interface SuperannuationFragment_GeneratedInjector {
  void injectSuperannuationFragment(SuperannuationFragment superannuationFragment);
}
