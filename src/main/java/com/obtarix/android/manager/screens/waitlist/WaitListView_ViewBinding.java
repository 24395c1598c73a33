/*
 * Binds the six TextViews of a WaitListView layout to the view's fields with Butterknife and
 * releases them again. The constructor looks each one up by id in the source view. unbind clears
 * the same fields and can succeed only once per binding.
 */
package com.obtarix.android.manager.screens.waitlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class WaitListView_ViewBinding implements Unbinder {
  private WaitListView target;

  public WaitListView_ViewBinding(WaitListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, naming the
    // field in the message, so a layout mismatch surfaces at bind time.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", TextView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staffName, "field 'staffName'", TextView.class);
    target.startDateTime = Utils.findRequiredViewAsType(source, R.id.startDateTime, "field 'startDateTime'", TextView.class);
    target.finishDateTime = Utils.findRequiredViewAsType(source, R.id.finishDateTime, "field 'finishDateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    // Nulling each bound field drops the WaitListView's references to the views of the old layout.
    target.customerName = null;
    target.serviceName = null;
    target.locationName = null;
    target.staffName = null;
    target.startDateTime = null;
    target.finishDateTime = null;
  }
}
