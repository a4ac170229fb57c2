package com.zalnevan.fragments.documents;

/**
 * Single entry point for filling a DocumentsFragment's dependency fields.
 */
public interface DocumentsFragment_GeneratedInjector {
  // DocumentsFragment 객체를 주입하는 메서드입니다.
  void injectDocumentsFragment(DocumentsFragment documentsFragment);
}
