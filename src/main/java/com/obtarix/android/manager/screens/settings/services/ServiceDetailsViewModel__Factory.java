/*
 * Toothpick factory for ServiceDetailsViewModel. It builds each instance with the no-argument
 * constructor and then lets the member injector fill its @Inject fields from the scope.
 * getTargetScope returns the given scope unchanged, and every annotation query answers false.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceDetailsViewModel__Factory implements Factory<ServiceDetailsViewModel> {
  private MemberInjector<ServiceDetailsViewModel> memberInjector = new ServiceDetailsViewModel__MemberInjector();

  public ServiceDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Construction and injection both happen inside the same call, so the caller receives a fully
    // injected object.
    ServiceDetailsViewModel instance = new ServiceDetailsViewModel();
    memberInjector.inject(instance, targetScope);
    return instance;
    }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  
  
	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
  
}
