/*
 * Creates the BaseUtils instance for the Toothpick injector: it calls the no-argument constructor,
 * then fills the injected fields. Binding to the root scope and reporting the singleton flag make
 * one instance shared across all child scopes.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseUtils__Factory implements Factory<BaseUtils> {
    private MemberInjector<BaseUtils> memberInjector = new BaseUtils__MemberInjector();

    @Override
    public BaseUtils createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseUtils baseUtils = new BaseUtils();
        memberInjector.inject(baseUtils, targetScope);
        return baseUtils;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Resolving against the root scope keeps the singleton out of shorter-lived child scopes.
        return scope.getRootScope();
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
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
    public boolean hasScopeAnnotation() {
        return true;
    }
}
