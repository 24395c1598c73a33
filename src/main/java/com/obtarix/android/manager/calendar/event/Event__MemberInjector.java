/*
 * Toothpick member injector for Event that supplies JodaTimeUtils, UserDb, Flow and CrashData
 * through setters, looking each one up in the scope passed to inject.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.event.Event}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class Event__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.event.Event> {

  @Override public void inject(com.obtarix.android.manager.calendar.event.Event target, Scope scope) {
    com.obtarix.android.manager.calendar.event.Event target$$2 = (com.obtarix.android.manager.calendar.event.Event) target;
    target$$2.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
    target$$2.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    // Flow is resolved by type like the rest, so whichever Flow binding the scope chain holds is
    // the one set here.
    target$$2.setFlow(scope.getInstance(com.obtarix.android.base.flow.Flow.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
  }
}
