/*
 * ButterKnife binding for SmartMarketingView: the constructor finds the templateList RecyclerView
 * in the source view and assigns it to the target, and unbind nulls that field and the stored
 * target.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class SmartMarketingView_ViewBinding implements Unbinder {
  private SmartMarketingView target;

  public SmartMarketingView_ViewBinding(SmartMarketingView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.templateList = Utils.findRequiredViewAsType(source, R.id.templateList, "field 'templateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartMarketingView target = this.target;
    // Guards against unbinding twice; the target reference is cleared before the view field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateList = null;
  }
}
