/*
 * Connects a CheckoutPaymentsView to the widgets of its layout and later releases them. The
 * constructor looks up each widget by resource id inside the given source view and stores it, cast
 * to the expected class, in the matching field of the target. unbind clears those same fields and
 * forgets the target. The constructor must run before unbind, and unbind can succeed only once per
 * binding object.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.checkout.paymentmodes.PaymentsView;
import com.obtarix.android.manager.viewhelpers.CustomEditText;

public class CheckoutPaymentsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null value means the bindings are
   * already cleared.
   */
  private CheckoutPaymentsView target;

  public CheckoutPaymentsView_ViewBinding(CheckoutPaymentsView target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
    // source or the widget has another class, and names the quoted field in the message. The id
    // paym is what feeds paymentsView.
    target.paymentsView = Utils.findRequiredViewAsType(source, R.id.paym, "field 'paymentsView'", PaymentsView.class);
    target.txtPaymentSecAction = Utils.findRequiredViewAsType(source, R.id.txtPaymentSecAction, "field 'txtPaymentSecAction'", TextView.class);
    target.txtReaderStatusAdjust = Utils.findRequiredViewAsType(source, R.id.txtReaderStatusAdjust, "field 'txtReaderStatusAdjust'", TextView.class);
    // The amount field is looked up as CustomEditText rather than a plain TextView, so the layout
    // must declare that class under this id.
    target.txtReaderStatusAmount = Utils.findRequiredViewAsType(source, R.id.txtReaderStatusAmount, "field 'txtReaderStatusAmount'", CustomEditText.class);
    target.readerStatusAdjustLayout = Utils.findRequiredViewAsType(source, R.id.readerStatusAdjustLayout, "field 'readerStatusAdjustLayout'", RelativeLayout.class);
    target.tips_panel = Utils.findRequiredViewAsType(source, R.id.tips_panel, "field 'tips_panel'", RelativeLayout.class);
    target.tip10Percent = Utils.findRequiredViewAsType(source, R.id.tip10Percent, "field 'tip10Percent'", TextView.class);
    target.tip15Percent = Utils.findRequiredViewAsType(source, R.id.tip15Percent, "field 'tip15Percent'", TextView.class);
    target.tip20Percent = Utils.findRequiredViewAsType(source, R.id.tip20Percent, "field 'tip20Percent'", TextView.class);
    target.tipManual = Utils.findRequiredViewAsType(source, R.id.tipManual, "field 'tipManual'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.connectionProgress = Utils.findRequiredViewAsType(source, R.id.connectionProgress, "field 'connectionProgress'", ProgressBar.class);
    target.mainBtn = Utils.findRequiredViewAsType(source, R.id.mainBtn, "field 'mainBtn'", Button.class);
    target.readerText = Utils.findRequiredViewAsType(source, R.id.readerText, "field 'readerText'", TextView.class);
    target.partialPayment = Utils.findRequiredViewAsType(source, R.id.partialPayment, "field 'partialPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the field can be cleared before the target's views are
    // released.
    CheckoutPaymentsView target = this.target;
    // A second unbind fails loudly instead of doing nothing, because the first call left the field
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the target no longer holds the view
    // tree; code in the target that reads these fields after unbind will get null.
    target.paymentsView = null;
    target.txtPaymentSecAction = null;
    target.txtReaderStatusAdjust = null;
    target.txtReaderStatusAmount = null;
    target.readerStatusAdjustLayout = null;
    target.tips_panel = null;
    target.tip10Percent = null;
    target.tip15Percent = null;
    target.tip20Percent = null;
    target.tipManual = null;
    target.layoutBottom = null;
    target.connectionProgress = null;
    target.mainBtn = null;
    target.readerText = null;
    target.partialPayment = null;
  }
}
