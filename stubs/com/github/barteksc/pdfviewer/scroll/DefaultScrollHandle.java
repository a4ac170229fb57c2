// Stand-in for AndroidPdfViewer 3.2.0-beta.1 (com.github.barteksc:android-pdf-viewer), which the
// registry does not serve; keeps what it is given and renders nothing. Written from the app's calls,
// not from the library's source.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

/** The scroll handle beside the document (a plain View here). */
public class DefaultScrollHandle extends View implements ScrollHandle {
    private final boolean inverted;
    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        this(context, false);
    }

    public DefaultScrollHandle(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        pdfView = null;
    }
}
