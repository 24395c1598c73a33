/*
 * Builds PosSettingsView instances for the Toothpick injector. createInstance calls the
 * no-argument constructor, then fills the @Inject fields from the given scope through the member
 * injector. The scope is used unchanged, and every annotation flag returns false, so no singleton
 * or scope binding applies and each request gets a new view.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PosSettingsView__Factory implements Factory<PosSettingsView> {

    private MemberInjector<PosSettingsView> memberInjector = new PosSettingsView__MemberInjector();

    @Override
    public PosSettingsView createInstance(Scope scope) {
        Scope targetScope = (Scope) getTargetScope(scope);
        // The no-argument constructor has already run JavaUtils.inject before this injection.
        PosSettingsView view = new PosSettingsView();
        memberInjector.inject(view, targetScope);
        return view;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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
