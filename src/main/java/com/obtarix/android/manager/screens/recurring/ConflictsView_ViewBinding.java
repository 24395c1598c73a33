/*
 * Connects a ConflictsView to the widgets in its layout and later disconnects them. The
 * constructor finds each widget by resource id under the given root view and stores it in the
 * matching field of the target. unbind clears those same fields so the target no longer holds the
 * view hierarchy, and it may run only once per binding.
 */
package com.obtarix.android.manager.screens.recurring;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class ConflictsView_ViewBinding implements Unbinder {
  private ConflictsView target;

  public ConflictsView_ViewBinding(ConflictsView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, and the quoted field name appears in that error message.
    target.layoutConflicts = Utils.findRequiredViewAsType(source, R.id.layoutConflicts, "field 'layoutConflicts'", LinearLayout.class);
    target.layoutResolved = Utils.findRequiredViewAsType(source, R.id.layoutResolved, "field 'layoutResolved'", LinearLayout.class);
    target.layoutDeleted = Utils.findRequiredViewAsType(source, R.id.layoutDeleted, "field 'layoutDeleted'", LinearLayout.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staffName, "field 'staffName'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.durationText, "field 'durationText'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    ConflictsView target = this.target;
    // A second unbind finds target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target before clearing the fields, so a failure later in unbind
    // cannot leave it ready to run again.
    this.target = null;

    target.layoutConflicts = null;
    target.layoutResolved = null;
    target.layoutDeleted = null;
    target.serviceName = null;
    target.staffName = null;
    target.durationText = null;
    target.cancelButton = null;
    target.saveButton = null;
  }
}
