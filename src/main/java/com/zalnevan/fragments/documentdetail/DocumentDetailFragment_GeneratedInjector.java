/*
 * Lets the fragment's component fill DocumentDetailFragment's injected fields in one call.
 */
package com.zalnevan.fragments.documentdetail;

public interface DocumentDetailFragment_GeneratedInjector  {
  void injectDocumentDetailFragment(DocumentDetailFragment documentDetailFragment);
}
