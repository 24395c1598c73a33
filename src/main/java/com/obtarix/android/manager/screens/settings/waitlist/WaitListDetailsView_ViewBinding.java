package com.obtarix.android.manager.screens.settings.waitlist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Butter Knife binder that assigns WaitListDetailsView's ten view fields from the inflated layout.
 */
public class WaitListDetailsView_ViewBinding implements Unbinder {
  private WaitListDetailsView target;

  public WaitListDetailsView_ViewBinding(WaitListDetailsView target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.customerEmail = Utils.findRequiredViewAsType(source, R.id.customerEmail, "field 'customerEmail'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customerPhone, "field 'customerPhone'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", TextView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staffName, "field 'staffName'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.waitListInviteBtn = Utils.findRequiredViewAsType(source, R.id.btnInviteWaitList, "field 'waitListInviteBtn'", Button.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitListDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerEmail = null;
    target.customerPhone = null;
    target.locationName = null;
    target.staffName = null;
    target.serviceName = null;
    target.startTime = null;
    target.endTime = null;
    target.waitListInviteBtn = null;
    target.statusText = null;
  }
}
