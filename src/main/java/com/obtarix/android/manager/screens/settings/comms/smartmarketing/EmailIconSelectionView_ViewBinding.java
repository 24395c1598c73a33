/*
 * ButterKnife binding for EmailIconSelectionView: the constructor finds the emailIconsGrid
 * GridView inside the source view and stores it in the target's field, and unbind clears that
 * field and drops the target reference.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class EmailIconSelectionView_ViewBinding implements Unbinder {
  private EmailIconSelectionView target;

  public EmailIconSelectionView_ViewBinding(EmailIconSelectionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not a
    // GridView, so the layout must supply it.
    target.emailIconsGrid = Utils.findRequiredViewAsType(source, R.id.emailIconsGrid, "field 'emailIconsGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    EmailIconSelectionView target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailIconsGrid = null;
  }
}
