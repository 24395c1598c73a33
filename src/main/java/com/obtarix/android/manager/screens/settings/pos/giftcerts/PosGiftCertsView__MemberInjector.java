/*
 * Fills the injected members of PosGiftCertsView from a Toothpick scope. The BaseObject injector
 * runs first for inherited members, then this injector assigns the dialog helper and the request
 * manager straight to the view's fields.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link PosGiftCertsView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class PosGiftCertsView__MemberInjector implements MemberInjector<PosGiftCertsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosGiftCertsView target, Scope scope) {
    // Superclass members are set before the view's own, so the inherited state is already present
    // when the subclass fields are written.
    this.superMemberInjector.inject(target, scope);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
  }
}
