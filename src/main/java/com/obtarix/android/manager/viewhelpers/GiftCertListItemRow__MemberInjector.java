/*
 * Fills the row's five injected fields, giving each one the instance the Toothpick scope holds for
 * its type. The row's constructor reads crashData right after injection, so every field must be
 * assigned before the constructor goes on. The order of the assignments does not matter, because
 * none of them reads another field.
 */
package com.obtarix.android.manager.viewhelpers;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GiftCertListItemRow__MemberInjector implements MemberInjector<com.obtarix.android.manager.viewhelpers.GiftCertListItemRow> {
  @Override
  public void inject(com.obtarix.android.manager.viewhelpers.GiftCertListItemRow target, Scope scope) {
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.displayHelper = scope.getInstance(com.obtarix.android.base.utils.DisplayHelper.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
