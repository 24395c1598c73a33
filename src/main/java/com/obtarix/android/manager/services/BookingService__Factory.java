/*
 * Builds BookingService for Toothpick: it creates the object with its no-argument constructor,
 * then hands it to BookingService__MemberInjector so its fields are filled. The flags tell the
 * container the class is a scoped singleton, with no provider-level singleton or releasable
 * marking.
 */
package com.obtarix.android.manager.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingService__Factory implements Factory<BookingService> {
    private MemberInjector<BookingService> memberInjector = new BookingService__MemberInjector();

    @Override public BookingService createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BookingService bookingService = new BookingService();
        memberInjector.inject(bookingService, targetScope);
        return bookingService;
    }

    @Override public Scope getTargetScope(Scope scope) {
        // Whatever scope is asked, the root scope is returned, so the instance and its
        // dependencies come from the root.
        return scope.getRootScope();
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return true;
    }
}
