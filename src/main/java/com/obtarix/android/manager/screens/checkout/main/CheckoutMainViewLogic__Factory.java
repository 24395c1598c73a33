/*
 * Toothpick factory for CheckoutMainViewLogic. It takes the Bundle bound in the given scope,
 * passes it to the constructor and then fills the @Inject fields through
 * CheckoutMainViewLogic__MemberInjector. All the has...Annotation methods return false and
 * getTargetScope returns its argument, so the object is not kept as a singleton or bound to
 * another scope.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.os.Bundle;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutMainViewLogic__Factory implements Factory<CheckoutMainViewLogic> {
    private MemberInjector<CheckoutMainViewLogic> memberInjector = new CheckoutMainViewLogic__MemberInjector();

    @Override
    public CheckoutMainViewLogic createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The Bundle must be resolvable from this scope, because it is looked up before
        // construction.
        Bundle parentArgs = targetScope.getInstance(Bundle.class);
        CheckoutMainViewLogic checkoutMainViewLogic = new CheckoutMainViewLogic(parentArgs);
        // Injection runs only after the constructor, which is why the constructor cannot use
        // injected fields.
        memberInjector.inject(checkoutMainViewLogic, targetScope);
        return checkoutMainViewLogic;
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
