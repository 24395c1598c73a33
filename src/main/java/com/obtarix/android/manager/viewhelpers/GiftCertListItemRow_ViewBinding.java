/*
 * Looks up the row's two text views by id inside a source view and assigns them to the row's
 * fields, then clears those fields on unbind.
 */
package com.obtarix.android.manager.viewhelpers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class GiftCertListItemRow_ViewBinding implements Unbinder {
  private GiftCertListItemRow target;

  public GiftCertListItemRow_ViewBinding(GiftCertListItemRow target) {
    this(target, target);
  }

  public GiftCertListItemRow_ViewBinding(GiftCertListItemRow target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error here, naming the field in the
    // message.
    target.itemKey = Utils.findRequiredViewAsType(source, R.id.itemKey, "field 'itemKey'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.itemValue, "field 'itemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCertListItemRow target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemKey = null;
    target.itemValue = null;
  }
}
