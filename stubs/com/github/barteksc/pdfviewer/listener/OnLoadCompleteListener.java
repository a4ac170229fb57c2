// Stand-in for AndroidPdfViewer 3.2.0-beta.1 (com.github.barteksc:android-pdf-viewer), which the
// registry does not serve; keeps what it is given and renders nothing. Written from the app's calls,
// not from the library's source.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
