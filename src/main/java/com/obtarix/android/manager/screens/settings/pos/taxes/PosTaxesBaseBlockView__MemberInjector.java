/*
 * Fills the block's displayHelper from the Toothpick scope; inputValidationFailed uses it to show
 * its warning toast.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosTaxesBaseBlockView__MemberInjector implements MemberInjector<PosTaxesBaseBlockView> {

  @Override public void inject(PosTaxesBaseBlockView target, Scope scope) {
    target.displayHelper = scope.getInstance(DisplayHelper.class);
  }

}
