/*
 * Toothpick factory for EditAppointmentView: it builds the view with its no-argument constructor,
 * then injects the fields through EditAppointmentView__MemberInjector in the scope passed in.
 * Every annotation flag returns false, so no scope, singleton or releasable binding is declared.
 */
package com.obtarix.android.manager.screens.appointments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EditAppointmentView__Factory implements Factory<EditAppointmentView> {
    private MemberInjector<EditAppointmentView> memberInjector = new EditAppointmentView__MemberInjector();

    @Override
    public EditAppointmentView createInstance(Scope scope) {
        scope = getTargetScope(scope);
        EditAppointmentView object = new EditAppointmentView();
        // Injection follows construction, so the constructor cannot use these fields.
        memberInjector.inject(object, scope);
        return object;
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
