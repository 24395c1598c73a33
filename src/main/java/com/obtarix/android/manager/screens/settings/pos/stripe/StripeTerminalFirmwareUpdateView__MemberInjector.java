/*
 * Injects StripeTerminalFirmwareUpdateView in two stages from one scope.
 * BaseObject__MemberInjector fills the inherited fields first, then the view's four own fields are
 * assigned directly.
 */
package com.obtarix.android.manager.screens.settings.pos.stripe;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StripeTerminalFirmwareUpdateView__MemberInjector implements MemberInjector<StripeTerminalFirmwareUpdateView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(StripeTerminalFirmwareUpdateView target, Scope scope) {
    // Inherited fields are filled before the view's own, and both stages read from the same scope.
    superMemberInjector.inject(target, scope);
    // Direct assignment works because these fields are protected or package-private and share this
    // package.
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.stripeTerminalManager = scope.getInstance(StripeTerminalManager.class);
  }
}
