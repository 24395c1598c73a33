/*
 * Binds note and charCount as TextViews and customerMessage as an EditText from source; a missing
 * id or a view of another class makes the lookup throw. unbind nulls the stored target first, so
 * calling it again throws, and then clears the three fields.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds CustomerMessageView's fields to the views of its layout and clears them again on unbind.
 */
public class CustomerMessageView_ViewBinding implements Unbinder {
  private CustomerMessageView target;

  public CustomerMessageView_ViewBinding(CustomerMessageView target, View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // customerMessage is the only editable field here; it must be an EditText or a subclass at
    // this id.
    target.customerMessage = Utils.findRequiredViewAsType(source, R.id.customerMessage, "field 'customerMessage'", EditText.class);
    target.charCount = Utils.findRequiredViewAsType(source, R.id.charCount, "field 'charCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.customerMessage = null;
    target.charCount = null;
  }
}
