/*
 * Fills the injected fields of an OrgInfoDb from a Toothpick scope: first the FileDb fields
 * through FileDb's member injector, then userDb, timeUtils and jodaTimeUtils.
 */
package com.obtarix.android.manager.database;

import com.obtarix.android.manager.database.base.FileDb;
import com.obtarix.android.manager.database.base.FileDb__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrgInfoDb__MemberInjector implements MemberInjector<OrgInfoDb> {
  private MemberInjector<FileDb> superMemberInjector = new FileDb__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(OrgInfoDb target, Scope scope) {
    // Superclass fields are set before the subclass ones, so the FileDb members are in place
    // first.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.timeUtils = scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
    target.jodaTimeUtils = scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
  }
}
