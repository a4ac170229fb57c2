/*
 * Holds one PdfViewerFragment reference, fixed at construction in a public final field.
 */
package com.zalnevan.fragments.pdfViewer;

public final class PdfViewerFragmentHolder {
  public final PdfViewerFragment fragment;

  public PdfViewerFragmentHolder(PdfViewerFragment fragment) {
    this.fragment = fragment;
  }
}
