/*
 * Declares the one method through which a ChangeDutiesFragment receives its injected members.
 */
package com.ixtetia.timeclock;

public interface ChangeDutiesFragment_GeneratedInjector {
  void injectChangeDutiesFragment(ChangeDutiesFragment changeDutiesFragment);
}
