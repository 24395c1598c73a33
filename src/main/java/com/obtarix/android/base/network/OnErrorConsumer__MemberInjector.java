/*
 * Fills OnErrorConsumer's appHelper, crashData and displayHelper from the scope. processError uses
 * appHelper and crashData on every call, and displayHelper for toasts and dialogs, so all three
 * must resolve.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnErrorConsumer__MemberInjector
    implements MemberInjector<com.obtarix.android.base.network.OnErrorConsumer> {
  @Override
  public void inject(com.obtarix.android.base.network.OnErrorConsumer target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);

    target.crashData = scope.getInstance(CrashData.class);

    target.displayHelper = scope.getInstance(DisplayHelper.class);

  }
}
