/*
 * Declares the method through which a dependency component fills a TimeClockEventDialogFragment's
 * injected members.
 */
package com.ixtetia.timesheetdetails.components;

public interface TimeClockEventDialogFragment_GeneratedInjector {
    void injectTimeClockEventDialogFragment(TimeClockEventDialogFragment fragment);
}
