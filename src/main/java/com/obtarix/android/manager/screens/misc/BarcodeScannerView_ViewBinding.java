/*
 * Sets the scanner's barcodePreview SurfaceView from source; BarcodeScannerView uses this field in
 * onViewAttached and startPreview, so it must be bound before those run. unbind nulls it after
 * dropping the stored target, and a second unbind throws.
 */
package com.obtarix.android.manager.screens.misc;

import android.view.View;
import android.view.SurfaceView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds BarcodeScannerView's fields to the views of its layout and clears them again on unbind.
 */
public class BarcodeScannerView_ViewBinding implements Unbinder {
  private BarcodeScannerView target;

  public BarcodeScannerView_ViewBinding(BarcodeScannerView target, View source) {
    this.target = target;

    target.barcodePreview = Utils.findRequiredViewAsType(source, R.id.barcodePreview, "field 'barcodePreview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    BarcodeScannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodePreview = null;
  }
}
