/*
 * Declares the method through which an AnnualStatementsFragment receives its injected members.
 */
package com.zalnevan.fragments.annualstatements;

public interface AnnualStatementsFragment_GeneratedInjector {
  void injectAnnualStatementsFragment(AnnualStatementsFragment annualStatementsFragment);
}
