/*
 * Connects SettingsView's @BindView fields to an inflated view tree and later releases them. The
 * constructor takes the screen and the root view and fills each of the seventeen fields by looking
 * up its id under that root. unbind sets the same seventeen fields back to null.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class SettingsView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value means the bindings have already been cleared.
   */
  private SettingsView target;

  public SettingsView_ViewBinding(SettingsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class, and it uses the quoted field name in that message. So every id listed here must
    // exist in the inflated layout with a matching view type.
    target.layoutBusinessProfile = Utils.findRequiredViewAsType(source, R.id.layoutBusinessProfile, "field 'layoutBusinessProfile'", LinearLayout.class);
    target.layoutScheduling = Utils.findRequiredViewAsType(source, R.id.layoutScheduling, "field 'layoutScheduling'", LinearLayout.class);
    target.layoutCommunicating = Utils.findRequiredViewAsType(source, R.id.layoutCommunicating, "field 'layoutCommunicating'", LinearLayout.class);
    target.layoutComms = Utils.findRequiredViewAsType(source, R.id.layoutComms, "field 'layoutComms'", LinearLayout.class);
    target.layoutCalendar = Utils.findRequiredViewAsType(source, R.id.layoutCalendar, "field 'layoutCalendar'", LinearLayout.class);
    target.layoutLmb = Utils.findRequiredViewAsType(source, R.id.layoutLmb, "field 'layoutLmb'", LinearLayout.class);
    target.layoutHeadingHelpSupport = Utils.findRequiredViewAsType(source, R.id.layoutHeadingHelpSupport, "field 'layoutHeadingHelpSupport'", LinearLayout.class);
    target.layoutConnecting = Utils.findRequiredViewAsType(source, R.id.layoutConnecting, "field 'layoutConnecting'", LinearLayout.class);
    target.connectingSubHeading = Utils.findRequiredViewAsType(source, R.id.connectingSubHeading, "field 'connectingSubHeading'", TextView.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layoutFeedback, "field 'layoutFeedback'", LinearLayout.class);
    target.layoutAbout = Utils.findRequiredViewAsType(source, R.id.layoutAbout, "field 'layoutAbout'", LinearLayout.class);
    target.btnSignOut = Utils.findRequiredViewAsType(source, R.id.btnSignOut, "field 'btnSignOut'", Button.class);
    target.txtVersionInfo = Utils.findRequiredViewAsType(source, R.id.txtVersionInfo, "field 'txtVersionInfo'", TextView.class);
    target.txtHeadingBusinessProfile = Utils.findRequiredViewAsType(source, R.id.txtHeadingBusinessProfile, "field 'txtHeadingBusinessProfile'", TextView.class);
    target.txtSubHeadingBusinessProfile = Utils.findRequiredViewAsType(source, R.id.txtSubHeadingBusinessProfile, "field 'txtSubHeadingBusinessProfile'", TextView.class);
    target.layoutWaitlist = Utils.findRequiredViewAsType(source, R.id.layoutWaitlist, "field 'layoutWaitlist'", LinearLayout.class);
    target.layoutPayments = Utils.findRequiredViewAsType(source, R.id.layoutPayments, "field 'layoutPayments'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsView target = this.target;
    // A second unbind throws instead of repeating quietly, because the first call nulls the target
    // reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the screen no longer holds references to the old views, and any code that
    // touches these fields sees null.
    target.layoutBusinessProfile = null;
    target.layoutScheduling = null;
    target.layoutCommunicating = null;
    target.layoutComms = null;
    target.layoutCalendar = null;
    target.layoutLmb = null;
    target.layoutHeadingHelpSupport = null;
    target.layoutConnecting = null;
    target.connectingSubHeading = null;
    target.layoutFeedback = null;
    target.layoutAbout = null;
    target.btnSignOut = null;
    target.txtVersionInfo = null;
    target.txtHeadingBusinessProfile = null;
    target.txtSubHeadingBusinessProfile = null;
    target.layoutWaitlist = null;
    target.layoutPayments = null;
  }
}
