/*
 * Toothpick factory that builds an EditAppointmentViewModel: createInstance calls the no-argument
 * constructor and then fills the @Inject fields through the member injector, using the scope it
 * was given unchanged. All five annotation flags report false, so the factory declares no scope,
 * singleton or releasable binding.
 */
package com.obtarix.android.manager.screens.appointments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EditAppointmentViewModel__Factory implements Factory<EditAppointmentViewModel> {
    private MemberInjector<EditAppointmentViewModel> memberInjector = new EditAppointmentViewModel__MemberInjector();

    @Override
    public EditAppointmentViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        EditAppointmentViewModel object = new EditAppointmentViewModel();
        // Injection runs after construction, so fields set here are not yet filled while the
        // constructor runs.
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
