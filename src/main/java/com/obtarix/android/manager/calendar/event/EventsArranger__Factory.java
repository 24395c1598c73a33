/*
 * Toothpick factory that builds an EventsArranger with its no-argument constructor, then runs
 * EventsArranger__MemberInjector on it, so CrashData is set before the object is returned.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link com.obtarix.android.manager.calendar.event.EventsArranger}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class EventsArranger__Factory implements Factory<com.obtarix.android.manager.calendar.event.EventsArranger> {
  private MemberInjector<com.obtarix.android.manager.calendar.event.EventsArranger> memberInjector = new EventsArranger__MemberInjector();

  @Override public com.obtarix.android.manager.calendar.event.EventsArranger createInstance(Scope scope) {
    // The target scope is the caller's own scope, so dependencies come from wherever the request
    // was made.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.calendar.event.EventsArranger _inst = new com.obtarix.android.manager.calendar.event.EventsArranger();
    memberInjector.inject(_inst, targetScope);
    return _inst;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  // All five annotation flags are false, so Toothpick treats the type as unscoped and creates a
  // new instance for each request rather than caching one.
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
