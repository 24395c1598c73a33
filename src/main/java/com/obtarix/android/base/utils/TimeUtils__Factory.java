/*
 * Toothpick factory for TimeUtils: createInstance builds a new instance on every call, then the
 * member injector fills crashData from the caller's scope. The target scope is the scope passed
 * in, and every annotation flag is false, so instances are not scoped, cached or releasable.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeUtils__Factory implements Factory<TimeUtils> {

    private MemberInjector<TimeUtils> memberInjector = new TimeUtils__MemberInjector();

    @Override
    public TimeUtils createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        TimeUtils timeUtils = new TimeUtils();
        // Injection runs only after the constructor has finished, so crashData is set by the time
        // the instance is returned.
        memberInjector.inject(timeUtils, targetScope);
        return timeUtils;
    }

    @Override
    public Scope getTargetScope(Scope currentScope) {
        return currentScope;
    }

    @Override
    public boolean hasScopeAnnotation() {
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
