/*
 * Declares one method, injectApp, which SingletonC implements to take an App for injection.
 */
package com.ixtetia;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
