/*
 * Toothpick member injector that fills the crashData field of TipsManualViewsPlacer from the given
 * scope.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TipsManualViewsPlacer__MemberInjector implements MemberInjector<TipsManualViewsPlacer> {
  @Override public void inject(TipsManualViewsPlacer target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
  }
}
