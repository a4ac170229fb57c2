/*
 * Declares the method through which an AvailabilityFragment receives its injected members.
 */
package com.zalnevan.fragments.availability;

public interface AvailabilityFragment_GeneratedInjector {
  void injectAvailabilityFragment(AvailabilityFragment availabilityFragment);
}
