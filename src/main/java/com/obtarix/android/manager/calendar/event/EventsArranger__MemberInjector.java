/*
 * Toothpick member injector for EventsArranger that resolves CrashData from the given Scope and
 * passes it to setCrashData. EventsArranger__Factory calls it right after construction, so the
 * setter runs before the factory returns the instance.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.event.EventsArranger}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class EventsArranger__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.event.EventsArranger> {

  @Override public void inject(com.obtarix.android.manager.calendar.event.EventsArranger target, Scope scope) {
    com.obtarix.android.manager.calendar.event.EventsArranger target$$2 = (com.obtarix.android.manager.calendar.event.EventsArranger) target;
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
  }
}
