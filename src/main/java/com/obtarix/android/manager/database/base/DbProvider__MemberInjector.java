/*
 * Fills DbProvider's context and crashData fields from the given Toothpick scope; those fields
 * need at least package visibility for this class to set them.
 */
package com.obtarix.android.manager.database.base;

import android.content.Context;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DbProvider__MemberInjector implements MemberInjector<DbProvider> {
  @Override
  public void inject(DbProvider target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}
