/*
 * Uses Butterknife to link a DownloadView's twelve TextView fields and one Button field to views
 * in an inflated layout, and later to unlink them. The constructor finds each id under the source
 * view and stores the result on the target. unbind nulls the same fields, so the target stops
 * referring to the layout's views, and it may run only once per binding.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class DownloadView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind; null afterwards marks this binding as already cleared.
   */
  private DownloadView target;

  public DownloadView_ViewBinding(DownloadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is not found under source
    // or the view is not of the given class. A layout that lacks any of the thirteen ids therefore
    // fails at bind time rather than leaving a null field.
    target.appointmentsLabel = Utils.findRequiredViewAsType(source, R.id.appointmentsLabel, "field 'appointmentsLabel'", TextView.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.locationLabel, "field 'locationLabel'", TextView.class);
    target.staffLabel = Utils.findRequiredViewAsType(source, R.id.staffLabel, "field 'staffLabel'", TextView.class);
    target.serviceLabel = Utils.findRequiredViewAsType(source, R.id.serviceLabel, "field 'serviceLabel'", TextView.class);
    target.timePeriodLabel = Utils.findRequiredViewAsType(source, R.id.timePeriodLabel, "field 'timePeriodLabel'", TextView.class);
    target.hasHadLabel = Utils.findRequiredViewAsType(source, R.id.hasHadLabel, "field 'hasHadLabel'", TextView.class);
    target.appointments = Utils.findRequiredViewAsType(source, R.id.appointments, "field 'appointments'", TextView.class);
    target.hasHad = Utils.findRequiredViewAsType(source, R.id.hasHad, "field 'hasHad'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.staff = Utils.findRequiredViewAsType(source, R.id.staff, "field 'staff'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.timePeriod = Utils.findRequiredViewAsType(source, R.id.timePeriod, "field 'timePeriod'", TextView.class);
    target.downloadCsv = Utils.findRequiredViewAsType(source, R.id.downloadCsv, "field 'downloadCsv'", Button.class);
  }

  @Override
  public void unbind() {
    DownloadView target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so any later unbind call stops at the check above.
    this.target = null;

    target.appointmentsLabel = null;
    target.locationLabel = null;
    target.staffLabel = null;
    target.serviceLabel = null;
    target.timePeriodLabel = null;
    target.hasHadLabel = null;
    target.appointments = null;
    target.hasHad = null;
    target.location = null;
    target.staff = null;
    target.service = null;
    target.timePeriod = null;
    target.downloadCsv = null;
  }
}
