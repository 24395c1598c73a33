/*
 * Sets UserDb's injected fields for Toothpick: FileDb's members first through their own injector,
 * then prefs, appHelper, timeUtils and jodaTimeUtils from the given scope.
 */
package com.obtarix.android.manager.database;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.base.FileDb;
import com.obtarix.android.manager.database.base.FileDb__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDb__MemberInjector implements MemberInjector<UserDb> {
  private MemberInjector<FileDb> superMemberInjector = new FileDb__MemberInjector();

  @Override public void inject(UserDb target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Each getInstance resolves in the scope passed in, which UserDb__Factory makes the root
    // scope.
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
  }
}
