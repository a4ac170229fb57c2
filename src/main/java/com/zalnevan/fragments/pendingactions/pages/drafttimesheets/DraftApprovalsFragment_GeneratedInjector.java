/*
 * Declares the entry point through which a DraftApprovalsFragment receives its injected
 * dependencies.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

public interface DraftApprovalsFragment_GeneratedInjector {
  void injectDraftApprovalsFragment(DraftApprovalsFragment draftApprovalsFragment);
}
