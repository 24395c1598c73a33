/*
 * The constructor sets pdfView from source and throws if the id is absent or is not a PDFView.
 * unbind nulls the stored target first, so a repeat call throws, and then clears pdfView.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import android.view.View;
import com.github.barteksc.pdfviewer.PDFView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds InvoiceView's fields to the views of its layout and clears them again on unbind.
 */
public class InvoiceView_ViewBinding implements Unbinder {
  private InvoiceView target;

  public InvoiceView_ViewBinding(InvoiceView target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    InvoiceView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
