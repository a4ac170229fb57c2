/*
 * Hilt_FilterFragment.inject casts its component to this type to inject a FilterFragment.
 */
package com.ixtetia.filter;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
