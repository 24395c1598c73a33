/*
 * Toothpick factory that builds a PosSettingsDiscountsModel and fills its injected members in the
 * scope it is given. Every has-annotation check returns false, and each call creates a new,
 * unscoped instance.
 */
package com.obtarix.android.manager.models.pos.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosSettingsDiscountsModel__Factory implements Factory<PosSettingsDiscountsModel> {

    private MemberInjector<PosSettingsDiscountsModel> memberInjector = new PosSettingsDiscountsModel__MemberInjector();

    /**
     * The constructor already calls JavaUtils.inject, and the member injector then sets
     * serviceUtils from the target scope.
     */
    public PosSettingsDiscountsModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        PosSettingsDiscountsModel posSettingsDiscountsModel = new PosSettingsDiscountsModel();
        memberInjector.inject(posSettingsDiscountsModel, targetScope);
        return posSettingsDiscountsModel;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the caller's scope unchanged, since no scope annotation is declared.
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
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
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

}
