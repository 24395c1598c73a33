/*
 * Fills a BrowserView's injected fields from a Toothpick scope: first the BaseObject fields
 * through that class's own injector, then userDb from the scope's UserDb binding.
 */
package com.obtarix.android.manager.screens.misc;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrowserView__MemberInjector implements MemberInjector<BrowserView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(BrowserView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
  }

}
