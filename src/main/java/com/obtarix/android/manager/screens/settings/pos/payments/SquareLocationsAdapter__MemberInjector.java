/*
 * Fills a SquareLocationsAdapter's dependencies from a Toothpick scope through its setters,
 * looking up BaseUtils, ManagerDialogs and OrgInfoDb in that order.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquareLocationsAdapter__MemberInjector
    implements MemberInjector<SquareLocationsAdapter> {

  /**
   * No superclass injector runs here, unlike the view injectors, so only these three setters
   * receive values.
   */
  @Override public void inject(SquareLocationsAdapter target, Scope scope) {
    target.setBaseUtils(scope.getInstance(BaseUtils.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
