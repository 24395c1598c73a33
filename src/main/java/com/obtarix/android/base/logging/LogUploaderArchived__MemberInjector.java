package com.obtarix.android.base.logging;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The member injector in charge of giving values to the fields annotated with @Inject of LogUploaderArchived.
 */
public final class LogUploaderArchived__MemberInjector implements MemberInjector<LogUploaderArchived> {
  @Override
  public void inject(LogUploaderArchived target, Scope scope) {
    // All five fields come from the scope the factory passes in, which is the root scope, so each
    // type must be bound there.
    target.context = scope.getInstance(android.content.Context.class);
    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.activityHelper = scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class);
  }

}
