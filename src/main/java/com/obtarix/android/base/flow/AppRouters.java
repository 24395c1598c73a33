/*
 * Connects bottom-navigation items to routers. Selecting a tab either rewinds the current router
 * to its root or switches to that tab's router through the ViewManager. Subclasses supply the
 * mapping between item ids and routers, plus the remaining router operations. setViewManager must
 * be called before any item is selected and setBottomNav before setBottomNavItem, otherwise those
 * calls throw NullPointerException.
 */
package com.obtarix.android.base.flow;

import android.view.Menu;
import android.view.MenuItem;

import com.obtarix.android.base.base.BaseController;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AppRouters implements BottomNavigationView.OnNavigationItemSelectedListener {

    //
    //
    // Class variables
    //
    protected Flow flow;
    protected ViewManager viewManager;
    protected BottomNavigationView bottomNav;

    //
    //
    // Class methods
    //
    public void setViewManager(final ViewManager vm) {
        viewManager = vm;
    }

    public void setFlow(final Flow f) {
        flow = f;
    }

    public BaseController getRootController(final Router router) {
        return router.getRootController();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final Router router = getRouterFromBottomNavIcon(item.getItemId());
        // Reference comparison. Tapping the tab of the router already on screen rewinds it to its
        // root, and any other tab switches routers.
        if (router == viewManager.getCurrRouter()) {
            viewManager.rewindRouterToRoot();
        } else {
            viewManager.switchToRouter(router);
        }
        // Always returns true, which tells BottomNavigationView to show the tapped item as
        // selected.
        return true;
    }

    public void gotoRootOfRouter(final Router router) {
        // Switches first, so that the rewind applies to the router that has just become current.
        viewManager.switchToRouter(router);
        viewManager.rewindRouterToRoot();
    }

    public void setBottomNav(final BottomNavigationView bottomNav) {
        this.bottomNav = bottomNav;
    }

    public void setBottomNavItem(final int id) {
        Menu menu = bottomNav.getMenu();
        MenuItem i = menu.findItem(id);
        // Unknown ids are ignored instead of failing.
        if (i != null) {
            i.setChecked(true);
        }
    }

    public abstract Router getRouterFromBottomNavIcon(final int id);

    public abstract int getBottomNavIconFromRouter(final Router router);

    public abstract Class<? extends BaseController> getRootClassFromRouter(final Router router);

    public abstract boolean belongsToMainRouter(final Class<? extends BaseController> clazz);

    public abstract boolean shouldShowBottomNav(final OrientationHelper orientationHelper);

    public abstract void selectedBottomNavMainTab();

    public abstract void printAll(final Router router);

    public abstract void clearAll();

    public abstract void exitSiblingRouters();

}
