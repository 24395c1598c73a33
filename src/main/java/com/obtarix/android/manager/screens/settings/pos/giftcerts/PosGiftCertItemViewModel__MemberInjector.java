/*
 * Fills the time utility field of a gift certificate row view model from the given Toothpick
 * scope; the field must stay non-private for this assignment to compile.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosGiftCertItemViewModel__MemberInjector implements MemberInjector<PosGiftCertItemViewModel> {
  @Override public void inject(PosGiftCertItemViewModel target, Scope scope) {
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }
}
