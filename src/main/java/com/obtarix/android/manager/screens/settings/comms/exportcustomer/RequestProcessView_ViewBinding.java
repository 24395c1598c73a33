/*
 * Uses Butterknife to link a RequestProcessView's button, icon and four text fields to views in an
 * inflated layout, and to unlink them. The constructor finds each id under the source view. unbind
 * nulls the same six fields and throws if it is called a second time.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class RequestProcessView_ViewBinding implements Unbinder {
  private RequestProcessView target;

  public RequestProcessView_ViewBinding(RequestProcessView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // has a different class.
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
    target.downloadMessage = Utils.findRequiredViewAsType(source, R.id.downloadMessage, "field 'downloadMessage'", TextView.class);
    target.downloadMessageTitle = Utils.findRequiredViewAsType(source, R.id.downloadMessageTitle, "field 'downloadMessageTitle'", TextView.class);
    target.csvIcon = Utils.findRequiredViewAsType(source, R.id.csvIcon, "field 'csvIcon'", ImageView.class);
    target.learnMore = Utils.findRequiredViewAsType(source, R.id.learnMore, "field 'learnMore'", TextView.class);
    target.maxEmailQuota = Utils.findRequiredViewAsType(source, R.id.maxEmailQuota, "field 'maxEmailQuota'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestProcessView target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.done = null;
    target.downloadMessage = null;
    target.downloadMessageTitle = null;
    target.csvIcon = null;
    target.learnMore = null;
    target.maxEmailQuota = null;
  }
}
