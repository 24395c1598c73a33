/*
 * Fills PosTipsView's injected members from a Toothpick scope. Fields of the BaseObject supertype
 * are set first through their own injector. requestManager is then assigned directly, which its
 * protected access allows within this package.
 */
package com.obtarix.android.manager.screens.settings.pos.tips;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members to com.obtarix.android.manager.screens.settings.pos.tips.PosTipsView. */
@SuppressWarnings("rawtypes")
public final class PosTipsView__MemberInjector implements MemberInjector<PosTipsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosTipsView target, Scope scope)  {
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}
