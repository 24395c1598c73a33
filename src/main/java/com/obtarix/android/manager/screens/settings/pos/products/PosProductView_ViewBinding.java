package com.obtarix.android.manager.screens.settings.pos.products;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds PosProductView's fields to the views of its layout and clears them again on unbind.
 */
public class PosProductView_ViewBinding implements Unbinder {
  private PosProductView target;

  public PosProductView_ViewBinding(PosProductView target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    target.salesPrice = Utils.findRequiredViewAsType(source, R.id.salesPrice, "field 'salesPrice'", EditText.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", EditText.class);
    target.barcodeIcon = Utils.findRequiredViewAsType(source, R.id.barcodeIcon, "field 'barcodeIcon'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    PosProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.salesPrice = null;
    target.barcode = null;
    target.barcodeIcon = null;
    target.btnDelete = null;
  }
}
