/*
 * Adds okButton to the note binding. The super constructor binds dateText and noteText first, then
 * okButton is looked up; unbind clears okButton and then lets the base clear its own fields.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class ShowNoteView_ViewBinding extends BaseNoteView_ViewBinding {
  private ShowNoteView target;

  public ShowNoteView_ViewBinding(ShowNoteView target, View source) {
    super(target, source);

    // This target is kept apart from the base class's, which stays private there; each one guards
    // its own unbind.
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    ShowNoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;

    super.unbind();
  }
}
