/*
 * Fills LocalDb's crashData and dbProvider fields from the given scope. Both must be set before
 * LocalDb is used, because db() reads dbProvider on each call and the booking insert logs through
 * crashData.
 */
package com.obtarix.android.manager.database;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.database.base.DbProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalDb__MemberInjector implements MemberInjector<LocalDb> {
  @Override 
  public void inject(LocalDb target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.dbProvider = scope.getInstance(DbProvider.class);
  }
}
