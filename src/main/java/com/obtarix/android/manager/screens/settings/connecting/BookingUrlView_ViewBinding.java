/*
 * Connects a BookingUrlView to its layout with ButterKnife. The constructor looks up the two
 * TextViews and the Button by resource id in source and stores them in the view's fields. unbind
 * clears those fields and can run only once.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class BookingUrlView_ViewBinding implements Unbinder {
  private BookingUrlView target;

  public BookingUrlView_ViewBinding(BookingUrlView target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has a different type; the
    // quoted field name goes into that error message.
    target.changeUrl = Utils.findRequiredViewAsType(source, R.id.changeUrl, "field 'changeUrl'", TextView.class);
    target.bookingUrl = Utils.findRequiredViewAsType(source, R.id.bookingUrl, "field 'bookingUrl'", TextView.class);
    target.btnShareWebPage = Utils.findRequiredViewAsType(source, R.id.btnShareWebPage, "field 'btnShareWebPage'", Button.class);
  }

  @Override
  public void unbind() {
    BookingUrlView target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the view's references to the layout widgets.
    target.changeUrl = null;
    target.bookingUrl = null;
    target.btnShareWebPage = null;
  }
}
