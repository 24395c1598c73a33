/*
 * Toothpick member injector for CustomizeTemplateViewModel that resolves OrgInfoDb from the given
 * scope and hands it to the target's setter, with no superclass injection step.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomizeTemplateViewModel__MemberInjector implements MemberInjector<CustomizeTemplateViewModel> {
  @Override public void inject(CustomizeTemplateViewModel target, Scope scope) {
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
