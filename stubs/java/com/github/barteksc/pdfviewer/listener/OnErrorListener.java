// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; the served build renders through
// pdfium's native Android library, which can't load on the JVM host, and uses the support library):
// told when a document can't be read.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
