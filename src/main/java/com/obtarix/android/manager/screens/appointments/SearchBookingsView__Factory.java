/*
 * Toothpick factory for SearchBookingsView that builds it with the no-argument constructor and
 * then fills its @Inject fields from the scope it is given. getTargetScope returns that scope
 * unchanged, and every annotation flag is false, so each createInstance call yields a new
 * instance.
 */
package com.obtarix.android.manager.screens.appointments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchBookingsView__Factory implements Factory<SearchBookingsView> {
  private MemberInjector<SearchBookingsView> memberInjector = new SearchBookingsView__MemberInjector();

  @Override
  public SearchBookingsView createInstance(Scope scope) {
    Scope targetScope = scope;
    SearchBookingsView searchBookingsView = new SearchBookingsView();
    memberInjector.inject(searchBookingsView, targetScope);
    return searchBookingsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
