/*
 * Binds the screen's service and product tax blocks by id to its two fields and clears them on
 * unbind. Each lookup requires the view to exist and to be of the expected block class.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class PosTaxesView_ViewBinding implements Unbinder {
  private PosTaxesView target;

  public PosTaxesView_ViewBinding(PosTaxesView target, View source) {
    this.target = target;

    target.posTaxesServiceBlockView = Utils.findRequiredViewAsType(source, R.id.posTaxesServiceBlockView, "field 'posTaxesServiceBlockView'", PosTaxesServiceBlockView.class);
    target.posTaxesProductBlockView = Utils.findRequiredViewAsType(source, R.id.posTaxesProductBlockView, "field 'posTaxesProductBlockView'", PosTaxesProductBlockView.class);
  }

  @Override
  public void unbind() {
    PosTaxesView target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posTaxesServiceBlockView = null;
    target.posTaxesProductBlockView = null;
  }
}
