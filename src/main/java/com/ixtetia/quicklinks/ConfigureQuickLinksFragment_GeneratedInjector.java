/*
 * Declares the single method through which a component fills a ConfigureQuickLinksFragment's
 * injected fields.
 */
package com.ixtetia.quicklinks;

public interface ConfigureQuickLinksFragment_GeneratedInjector {
  void injectConfigureQuickLinksFragment(ConfigureQuickLinksFragment configureQuickLinksFragment);
}
