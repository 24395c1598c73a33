/*
 * Builds RecurrenceResponseModel instances for Toothpick. createInstance calls the no-arg
 * constructor and then fills the injected fields from the scope. The target scope is the given
 * scope, unchanged. Every annotation query returns false, so no instance is cached, and each call
 * yields a new model.
 */
package com.obtarix.android.manager.models.bookings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecurrenceResponseModel__Factory implements Factory<com.obtarix.android.manager.models.bookings.RecurrenceResponseModel> {
  /**
   * Created once per factory and reused for every instance it builds.
   */
  private MemberInjector<RecurrenceResponseModel> memberInjector = new RecurrenceResponseModel__MemberInjector();

  @Override
  public com.obtarix.android.manager.models.bookings.RecurrenceResponseModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.models.bookings.RecurrenceResponseModel recurrenceResponseModel = new com.obtarix.android.manager.models.bookings.RecurrenceResponseModel();
    memberInjector.inject(recurrenceResponseModel, targetScope);
    return recurrenceResponseModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
