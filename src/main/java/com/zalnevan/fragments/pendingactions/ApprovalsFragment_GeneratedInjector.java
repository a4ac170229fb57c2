/*
 * Declares the one method through which an ApprovalsFragment receives its injected members.
 */
package com.zalnevan.fragments.pendingactions;

public interface ApprovalsFragment_GeneratedInjector {
  void injectApprovalsFragment(ApprovalsFragment approvalsFragment);
}
