/*
 * Connects a CheckoutItem's annotated fields to the views in its inflated layout and clears them
 * again. The constructor looks each view up by id in the source view, which by default is the row
 * itself, and unbind later nulls every field it set.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;

public class CheckoutItem_ViewBinding implements Unbinder {
  private CheckoutItem target;

  @UiThread
  public CheckoutItem_ViewBinding(CheckoutItem target) {
    this(target, target);
  }

  @UiThread
  public CheckoutItem_ViewBinding(CheckoutItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all eight views with these types.
    target.checkoutItemOuterLayout = Utils.findRequiredViewAsType(source, R.id.checkoutItemOuterLayout, "field 'checkoutItemOuterLayout'", LinearLayout.class);
    target.checkoutItemInnerLayout = Utils.findRequiredViewAsType(source, R.id.checkoutItemInnerLayout, "field 'checkoutItemInnerLayout'", RelativeLayout.class);
    target.checkoutItemLabel = Utils.findRequiredViewAsType(source, R.id.checkoutItemLabel, "field 'checkoutItemLabel'", TextView.class);
    target.itemCountDecrement = Utils.findRequiredViewAsType(source, R.id.itemCountDecrement, "field 'itemCountDecrement'", TextView.class);
    target.checkoutItemCount = Utils.findRequiredViewAsType(source, R.id.checkoutItemCount, "field 'checkoutItemCount'", TextView.class);
    target.itemCountIncrement = Utils.findRequiredViewAsType(source, R.id.itemCountIncrement, "field 'itemCountIncrement'", TextView.class);
    target.checkoutItemValue = Utils.findRequiredViewAsType(source, R.id.checkoutItemValue, "field 'checkoutItemValue'", CurrencyEditText.class);
    // The divider needs no cast because its field is a plain View.
    target.itemDivider = Utils.findRequiredView(source, R.id.itemDivider, "field 'itemDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutItem target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields makes any later unbind fail the
    // check above.
    this.target = null;

    target.checkoutItemOuterLayout = null;
    target.checkoutItemInnerLayout = null;
    target.checkoutItemLabel = null;
    target.itemCountDecrement = null;
    target.checkoutItemCount = null;
    target.itemCountIncrement = null;
    target.checkoutItemValue = null;
    target.itemDivider = null;
  }
}
