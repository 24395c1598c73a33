/*
 * ButterKnife binding that assigns seven views of CheckoutMainView by resource id from the
 * inflated layout and clears them on unbind. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, naming the field from the description string. unbind works once per
 * binding.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CheckoutMainView_ViewBinding implements Unbinder {
  private CheckoutMainView target;

  /**
   * The target fields are assigned directly, so they must not be private and are ready only after
   * this constructor returns.
   */
  public CheckoutMainView_ViewBinding(CheckoutMainView target, View source) {
    this.target = target;

    target.squareTaxBanner = Utils.findRequiredViewAsType(source, R.id.squareTaxBanner, "field 'squareTaxBanner'", TextView.class);
    target.checkoutItemsListView = Utils.findRequiredViewAsType(source, R.id.checkoutItemsListView, "field 'checkoutItemsListView'", ListView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.imgIconBarcode = Utils.findRequiredViewAsType(source, R.id.imgIconBarcode, "field 'imgIconBarcode'", ImageView.class);
    target.imgIconCart = Utils.findRequiredViewAsType(source, R.id.imgIconCart, "field 'imgIconCart'", ImageView.class);
    target.imgIconGiftCert = Utils.findRequiredViewAsType(source, R.id.imgIconGiftCert, "field 'imgIconGiftCert'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckoutMainView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields are nulled, so any repeat call hits the check
    // above.
    this.target = null;

    target.squareTaxBanner = null;
    target.checkoutItemsListView = null;
    target.layoutBottom = null;
    target.button = null;
    target.imgIconBarcode = null;
    target.imgIconCart = null;
    target.imgIconGiftCert = null;
  }
}
