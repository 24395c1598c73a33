/*
 * Sets BaseNoteView's dateText and noteText from source and nulls them on unbind.
 * ShowNoteView_ViewBinding extends this class and calls its constructor and unbind, so these two
 * fields are bound first and cleared last. A second unbind throws.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class BaseNoteView_ViewBinding implements Unbinder {
  private BaseNoteView target;

  public BaseNoteView_ViewBinding(BaseNoteView target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseNoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.noteText = null;
  }
}
