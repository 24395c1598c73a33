/*
 * Toothpick factory that builds a PosSettingsModel and then fills its @Inject fields through
 * PosSettingsModel__MemberInjector from the scope it is given. Every annotation query returns
 * false, so the class is declared without singleton, scope or releasable annotations, and
 * getTargetScope hands back the caller's scope unchanged.
 */
package com.obtarix.android.manager.models.pos.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosSettingsModel__Factory implements Factory<com.obtarix.android.manager.models.pos.settings.PosSettingsModel> {
  private MemberInjector<com.obtarix.android.manager.models.pos.settings.PosSettingsModel> memberInjector = new com.obtarix.android.manager.models.pos.settings.PosSettingsModel__MemberInjector();

  @Override
  public com.obtarix.android.manager.models.pos.settings.PosSettingsModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.models.pos.settings.PosSettingsModel posSettingsModel = new com.obtarix.android.manager.models.pos.settings.PosSettingsModel();
    // Member injection runs after construction, so this path has not set serviceUtils while the
    // constructor body executes.
    memberInjector.inject(posSettingsModel, targetScope);
    return posSettingsModel;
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
  public boolean hasScopeAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
