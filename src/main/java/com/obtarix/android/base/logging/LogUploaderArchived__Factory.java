/*
 * Creates LogUploaderArchived for the Toothpick container: it resolves the root scope, calls the
 * no-argument constructor, then assigns the five @Inject fields through
 * LogUploaderArchived__MemberInjector. The flags report a scope and singleton annotation, and
 * getTargetScope always returns the root scope.
 */
package com.obtarix.android.base.logging;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The factory in charge of creating an instance of LogUploaderArchived and inject its dependencies.
 */
public final class LogUploaderArchived__Factory implements Factory<LogUploaderArchived> {
  private MemberInjector<LogUploaderArchived> memberInjector =
      new LogUploaderArchived__MemberInjector();

  @Override
  public LogUploaderArchived createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LogUploaderArchived logUploaderArchived = new LogUploaderArchived();
    // Fields are set only after construction, so a constructor or field initializer cannot use
    // context, prefs or the helpers.
    memberInjector.inject(logUploaderArchived, targetScope);
    return logUploaderArchived;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
