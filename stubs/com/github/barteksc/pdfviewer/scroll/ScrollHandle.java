// Stand-in for AndroidPdfViewer 3.2.0-beta.1 (com.github.barteksc:android-pdf-viewer), which the
// registry does not serve; keeps what it is given and renders nothing. Written from the app's calls,
// not from the library's source.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();
}
