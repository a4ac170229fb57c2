/*
 * Declares the single entry point through which an AboutFragment receives its dependencies.
 */
package com.zalnevan.fragments.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
