/*
 * Toothpick factory for ServiceDetailsView. createInstance calls the no-argument constructor, then
 * runs ServiceDetailsView__MemberInjector against the scope from getTargetScope, which is the
 * scope passed in. The annotation flags are all false.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceDetailsView__Factory implements Factory<ServiceDetailsView> {
  private MemberInjector<ServiceDetailsView> memberInjector = new ServiceDetailsView__MemberInjector();

  public ServiceDetailsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The instance exists before injection, so its constructor cannot rely on the injected fields.
    ServiceDetailsView instance = new ServiceDetailsView();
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
