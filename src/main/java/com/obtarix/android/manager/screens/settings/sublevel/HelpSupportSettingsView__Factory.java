/*
 * Builds HelpSupportSettingsView instances for the Toothpick injector. createInstance calls the
 * no-argument constructor, then fills the @Inject fields from the given scope through the member
 * injector. The scope is used unchanged, and every annotation flag returns false, so no singleton
 * or scope binding applies and each request gets a new view.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HelpSupportSettingsView__Factory implements Factory<HelpSupportSettingsView> {

    private MemberInjector<HelpSupportSettingsView> memberInjector = new HelpSupportSettingsView__MemberInjector();

    @Override
    public HelpSupportSettingsView createInstance(Scope scope) {
        Scope targetScope = (Scope) getTargetScope(scope);
        // The no-argument constructor has already run its own JavaUtils.inject call before this
        // member injection.
        HelpSupportSettingsView view = new HelpSupportSettingsView();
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
