/*
 * Butter Knife binder for the gift certificate screen: the constructor looks up four views by id
 * in the source view and assigns them to the screen's fields, and unbind sets those fields back to
 * null.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class PosGiftCertsView_ViewBinding implements Unbinder {
  private PosGiftCertsView target;

  @UiThread
  public PosGiftCertsView_ViewBinding(PosGiftCertsView target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the found view has another
    // type.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.searchLayoutDivider = Utils.findRequiredView(source, R.id.searchLayoutDivider, "field 'searchLayoutDivider'");
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosGiftCertsView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.edtSearch = null;
    target.searchLayoutDivider = null;
    target.txtCancel = null;
  }
}
