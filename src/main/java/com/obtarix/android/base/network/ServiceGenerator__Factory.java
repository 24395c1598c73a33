package com.obtarix.android.base.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to construct 'inject' annotated (members-injected only) classes and their instances.
 * This class as well as the entire set of factories, should not change unless the factory method of one of the classes below is changed.
 * This class is never directly used by the programmer.
 */
@SuppressWarnings("unused")
public final class ServiceGenerator__Factory implements Factory<ServiceGenerator> {
  private MemberInjector<ServiceGenerator> memberInjector;

  public ServiceGenerator__Factory() {
    memberInjector = new ServiceGenerator__MemberInjector();
  }

  @Override
  public ServiceGenerator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ServiceGenerator serviceGenerator = new ServiceGenerator();
    memberInjector.inject(serviceGenerator, targetScope);
    return serviceGenerator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
