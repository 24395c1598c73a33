/*
 * Sets PosSettingsModel's serviceUtils to the ServiceUtils instance the given Toothpick scope
 * provides; sharing the package lets it assign the protected field directly.
 */
package com.obtarix.android.manager.models.pos.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosSettingsModel__MemberInjector implements MemberInjector<com.obtarix.android.manager.models.pos.settings.PosSettingsModel> {
  @Override
  public void inject(com.obtarix.android.manager.models.pos.settings.PosSettingsModel target, Scope scope) {
    target.serviceUtils = scope.getInstance(ServiceUtils.class);
  }
}
