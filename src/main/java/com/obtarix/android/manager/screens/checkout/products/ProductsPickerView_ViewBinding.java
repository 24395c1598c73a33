/*
 * Three lookups run in the constructor, and each throws when source has no view of the given id
 * and class, so after a successful bind no field is null. unbind works only once: it nulls the
 * stored target, then the three fields.
 */
package com.obtarix.android.manager.screens.checkout.products;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds ProductsPickerView's fields to the views of its layout and clears them again on unbind.
 */
public class ProductsPickerView_ViewBinding implements Unbinder {
  private ProductsPickerView target;

  public ProductsPickerView_ViewBinding(ProductsPickerView target, View source) {
    this.target = target;

    target.checkoutItemsListView = Utils.findRequiredViewAsType(source, R.id.checkoutItemsListView, "field 'checkoutItemsListView'", ListView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // The quoted field name only feeds the exception message of a failed lookup.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ProductsPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutItemsListView = null;
    target.layoutBottom = null;
    target.button = null;
  }
}
