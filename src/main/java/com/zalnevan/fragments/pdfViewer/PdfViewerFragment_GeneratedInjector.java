/*
 * Declares the one method through which a PdfViewerFragment receives its injected members.
 */
package com.zalnevan.fragments.pdfViewer;

public interface PdfViewerFragment_GeneratedInjector {
  void injectPdfViewerFragment(PdfViewerFragment pdfViewerFragment);
}
