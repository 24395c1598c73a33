/*
 * Builds BookingUrlView objects for Toothpick by calling the no-argument constructor and then
 * running BookingUrlView__MemberInjector on the caller's scope. All annotation flags are false, so
 * Toothpick treats the class as unscoped and not a singleton. getTargetScope returns its argument
 * as is.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingUrlView__Factory implements Factory<BookingUrlView> {
  private MemberInjector<BookingUrlView> memberInjector = new BookingUrlView__MemberInjector();

  @Override public BookingUrlView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BookingUrlView bookingUrlView = new BookingUrlView();

    // The OrgInfoDb is set only at this point, after the constructor has finished.
    memberInjector.inject(bookingUrlView, targetScope);
    return bookingUrlView;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
