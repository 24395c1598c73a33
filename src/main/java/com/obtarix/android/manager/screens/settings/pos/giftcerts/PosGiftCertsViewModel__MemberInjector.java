/*
 * Assigns the organization info database and the list adapter from the Toothpick scope; the
 * adapter is requested from the scope rather than constructed here.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosGiftCertsViewModel__MemberInjector implements MemberInjector<PosGiftCertsViewModel> {
  @Override public void inject(PosGiftCertsViewModel target, Scope scope) {
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.listAdapter = scope.getInstance(PosGiftCertsListAdapter.class);
  }
}
