/*
 * Looks up the five child views of a tax block by id and assigns them to the block's fields, then
 * clears them again on unbind. The block's constructor relies on this: it binds before it sets the
 * label text and the switch listeners.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class PosTaxesBaseBlockView_ViewBinding implements Unbinder {
  private PosTaxesBaseBlockView target;

  public PosTaxesBaseBlockView_ViewBinding(PosTaxesBaseBlockView target) {
    // The block is itself the LinearLayout that holds the inflated layout, so it serves as both
    // the target and the view that is searched.
    this(target, target);
  }

  public PosTaxesBaseBlockView_ViewBinding(PosTaxesBaseBlockView target, View source) {
    this.target = target;

    target.txtTaxBlockLabel = Utils.findRequiredViewAsType(source, R.id.txtTaxBlockLabel, "field 'txtTaxBlockLabel'", TextView.class);
    target.switchInclude = Utils.findRequiredViewAsType(source, R.id.switchInclude, "field 'switchInclude'", Switch.class);
    target.switchExclude = Utils.findRequiredViewAsType(source, R.id.switchExclude, "field 'switchExclude'", Switch.class);
    target.edtTaxRate = Utils.findRequiredViewAsType(source, R.id.edtTaxRate, "field 'edtTaxRate'", EditText.class);
    target.taxRateLabel = Utils.findRequiredViewAsType(source, R.id.taxRateLabel, "field 'taxRateLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PosTaxesBaseBlockView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTaxBlockLabel = null;
    target.switchInclude = null;
    target.switchExclude = null;
    target.edtTaxRate = null;
    target.taxRateLabel = null;
  }
}
