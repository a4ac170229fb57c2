/*
 * Declares one method that, when called, fills a TimesheetsFragment's injected fields.
 */
package com.zalnevan.fragments.timesheets;

public interface TimesheetsFragment_GeneratedInjector {
    void injectTimesheetsFragment(TimesheetsFragment timesheetsFragment);
}
