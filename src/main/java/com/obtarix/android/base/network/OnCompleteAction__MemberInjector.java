/*
 * Sets OnCompleteAction's appHelper from the scope, which run needs to call hideProgress.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.AppHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnCompleteAction__MemberInjector
    implements MemberInjector<com.obtarix.android.base.network.OnCompleteAction> {
  @Override
  public void inject(com.obtarix.android.base.network.OnCompleteAction target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);

  }
}
