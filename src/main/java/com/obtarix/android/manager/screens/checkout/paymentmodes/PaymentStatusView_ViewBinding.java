/*
 * Connects PaymentStatusView's view fields to child views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the target itself as the root to
 * search. Every lookup is required: ButterKnife's Utils throws if an id is missing or the view has
 * the wrong type, and the quoted field description goes into that error message. unbind works once
 * per binding.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CircleView;

public class PaymentStatusView_ViewBinding implements Unbinder {
  private PaymentStatusView target;

  public PaymentStatusView_ViewBinding(PaymentStatusView target) {
    // The target is its own view root, so its ids are searched within its own hierarchy.
    this(target, target);
  }

  public PaymentStatusView_ViewBinding(PaymentStatusView target, View source) {
    this.target = target;

    target.paymentStatusView = Utils.findRequiredViewAsType(source, R.id.paymentStatusView, "field 'paymentStatusView'", RelativeLayout.class);
    target.feedbackStatusLayout = Utils.findRequiredViewAsType(source, R.id.feedbackStatusLayout, "field 'feedbackStatusLayout'", LinearLayout.class);
    target.imgPaymentStatus = Utils.findRequiredViewAsType(source, R.id.imgPaymentStatus, "field 'imgPaymentStatus'", ImageView.class);
    // imageOverlay is bound as a plain View with no type check.
    target.imageOverlay = Utils.findRequiredView(source, R.id.imageOverlay, "field 'imageOverlay'");
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
    target.txtPaymentStatus = Utils.findRequiredViewAsType(source, R.id.txtPaymentStatus, "field 'txtPaymentStatus'", TextView.class);
    target.readerStatusLayout = Utils.findRequiredViewAsType(source, R.id.readerStatusLayout, "field 'readerStatusLayout'", RelativeLayout.class);
    target.readerStatusAdjustLayout = Utils.findRequiredViewAsType(source, R.id.readerStatusAdjustLayout, "field 'readerStatusAdjustLayout'", RelativeLayout.class);
    target.txtReaderStatusAmount = Utils.findRequiredViewAsType(source, R.id.txtReaderStatusAmount, "field 'txtReaderStatusAmount'", EditText.class);
    target.txtReaderStatusAdjust = Utils.findRequiredViewAsType(source, R.id.txtReaderStatusAdjust, "field 'txtReaderStatusAdjust'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentStatusView target = this.target;
    // A second unbind call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is detected even if a later step fails.
    this.target = null;

    target.paymentStatusView = null;
    target.feedbackStatusLayout = null;
    target.imgPaymentStatus = null;
    target.imageOverlay = null;
    target.circleView = null;
    target.txtPaymentStatus = null;
    target.readerStatusLayout = null;
    target.readerStatusAdjustLayout = null;
    target.txtReaderStatusAmount = null;
    target.txtReaderStatusAdjust = null;
  }
}
