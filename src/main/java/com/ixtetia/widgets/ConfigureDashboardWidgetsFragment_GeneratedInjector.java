/*
 * Declares the member-injection entry point that fills a ConfigureDashboardWidgetsFragment's
 * injected fields.
 */
package com.ixtetia.widgets;

public interface ConfigureDashboardWidgetsFragment_GeneratedInjector {
  void injectConfigureDashboardWidgetsFragment(
      ConfigureDashboardWidgetsFragment configureDashboardWidgetsFragment);
}
