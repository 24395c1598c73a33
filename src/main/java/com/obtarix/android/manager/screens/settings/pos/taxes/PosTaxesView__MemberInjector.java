/*
 * Injects a PosTaxesView by first running BaseObject's injector for the inherited fields, then
 * setting requestManager from the scope.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosTaxesView__MemberInjector implements MemberInjector<PosTaxesView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosTaxesView target, Scope scope) {
    // BaseObject's injector covers the fields declared above this class; requestManager is the
    // only field set here.
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
  }

}
