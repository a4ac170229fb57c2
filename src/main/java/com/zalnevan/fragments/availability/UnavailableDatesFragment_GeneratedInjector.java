/*
 * Declares the method through which an UnavailableDatesFragment receives its injected members.
 */
package com.zalnevan.fragments.availability;

public interface UnavailableDatesFragment_GeneratedInjector {
  void injectUnavailableDatesFragment(UnavailableDatesFragment unavailableDatesFragment);
}
