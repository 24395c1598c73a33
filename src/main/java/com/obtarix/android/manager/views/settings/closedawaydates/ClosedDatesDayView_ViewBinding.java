/*
 * Binds the detail screen's description field, the two date rows and their labels into
 * ClosedDatesDayView's fields, and unbind clears them again. The constructor throws if any id is
 * absent from source or holds a different widget type, and the message names the field. So the
 * layout must contain all five views.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class ClosedDatesDayView_ViewBinding implements Unbinder {
  private ClosedDatesDayView target;

  public ClosedDatesDayView_ViewBinding(ClosedDatesDayView target, View source) {
    this.target = target;

    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.layoutStartDate = Utils.findRequiredViewAsType(source, R.id.layoutStartDate, "field 'layoutStartDate'", RelativeLayout.class);
    target.layoutEndDate = Utils.findRequiredViewAsType(source, R.id.layoutEndDate, "field 'layoutEndDate'", RelativeLayout.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", android.widget.TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ClosedDatesDayView target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDescription = null;
    target.layoutStartDate = null;
    target.layoutEndDate = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
  }
}
