/*
 * Defines the manager app's six navigation routers and ties four of them (calendar, inbox,
 * customers and reviews) to bottom navigation items. The ids of those items, 0 to 3, double as
 * their menu positions. The overrides turn a tapped item into a router and back, give the root
 * controller class of a router, and decide whether the bottom bar shows. The routers are static,
 * so every caller shares the same stacks; clearAll and exitSiblingRouters reset them.
 */
package com.obtarix.android.manager.flow;

import android.os.Build;
import android.view.Menu;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.flow.Router;
import com.obtarix.android.base.flow.RouterType;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.screens.customer.CardDetails;
import com.obtarix.android.manager.screens.customer.CustomersView;
import com.obtarix.android.manager.screens.login.LoginView;
import com.obtarix.android.manager.screens.misc.InboxView;
import com.obtarix.android.manager.screens.onboarding.OnboardingView;
import com.obtarix.android.manager.screens.reviews.ReviewsListView;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListView;
import com.obtarix.android.manager.screens.splash.SplashView;
import com.obtarix.android.manager.views.settings.SettingsView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Routers of the manager app and their mapping to the bottom navigation tabs.
 */
@Singleton
public class ManagerRouters extends AppRouters {
    /**
     * Each id is also the item's order and the index passed to getItem in setBottomNav, so
     * changing one value means changing all three places.
     */
    private static final int BOTTOM_NAV_MENU_ITEM_ID_CALENDAR = 0;
    private static final int BOTTOM_NAV_MENU_ITEM_ID_INBOX = 1;
    private static final int BOTTOM_NAV_MENU_ITEM_ID_CUSTOMERS = 2;
    private static final int BOTTOM_NAV_MENU_ITEM_ID_REVIEWS = 3;

    protected static final String TAG = ManagerRouters.class.getSimpleName();

    /**
     * Calendar is the only main router and inbox, customers and reviews are siblings. Editing and
     * settings are ordinary routers with no bottom nav item.
     */
    public static final Router ROUTER_CALENDAR = new Router(RouterType.ROUTER_TYPE_MAIN, "Calendar");
    public static final Router ROUTER_INBOX = new Router(RouterType.ROUTER_TYPE_SIBLING, "Inbox");
    public static final Router ROUTER_CUSTOMERS = new Router(RouterType.ROUTER_TYPE_SIBLING, "Customers");
    public static final Router ROUTER_REVIEWS = new Router(RouterType.ROUTER_TYPE_SIBLING, "Reviews");
    public static final Router ROUTER_EDITING = new Router(RouterType.ROUTER_TYPE_ORDINARY, "New Appt");
    public static final Router ROUTER_SETTINGS = new Router(RouterType.ROUTER_TYPE_ORDINARY, "Settings");

    @Inject protected CrashData crashData;

    @Override
    public void clearAll() {
        // Clears all six routers, unlike exitSiblingRouters, which leaves calendar, editing and
        // settings untouched.
        ROUTER_CALENDAR.clear();
        ROUTER_CUSTOMERS.clear();
        ROUTER_INBOX.clear();
        ROUTER_EDITING.clear();
        ROUTER_REVIEWS.clear();
        ROUTER_SETTINGS.clear();
    }

    @Override
    public void setBottomNav(BottomNavigationView bottomNav) {
        super.setBottomNav(bottomNav);
        Menu menu = bottomNav.getMenu();
        // Adding each item with an id equal to its order keeps menu.getItem(index) pointing at the
        // item with that id.
        menu.add(Menu.NONE, ManagerRouters.BOTTOM_NAV_MENU_ITEM_ID_CALENDAR, 0, R.string.calendar).setIcon(R.drawable.icon_nav_calendar);
        menu.add(Menu.NONE, ManagerRouters.BOTTOM_NAV_MENU_ITEM_ID_INBOX, 1, R.string.inbox).setIcon(R.drawable.icon_nav_inbox);
        menu.add(Menu.NONE, ManagerRouters.BOTTOM_NAV_MENU_ITEM_ID_CUSTOMERS, 2, R.string.customers).setIcon(R.drawable.icon_nav_customers);
        menu.add(Menu.NONE, ManagerRouters.BOTTOM_NAV_MENU_ITEM_ID_REVIEWS, 3, R.string.reviews).setIcon(R.drawable.icon_nav_reviews);
        // MenuItem.setContentDescription exists only from API 26 (Android O), so older devices get
        // no descriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menu.getItem(0).setContentDescription("Calendar_BTN");
            menu.getItem(1).setContentDescription("Inbox_BTN");
            menu.getItem(2).setContentDescription("Customers_BTN");
            menu.getItem(3).setContentDescription("Reviews_BTN");

        }
    }

    @Override
    public Router getRouterFromBottomNavIcon(int iconId) {
        // Any id not added in setBottomNav yields null.
        switch (iconId) {
            case BOTTOM_NAV_MENU_ITEM_ID_CALENDAR:  return ROUTER_CALENDAR;
            case BOTTOM_NAV_MENU_ITEM_ID_INBOX: return ROUTER_INBOX;
            case BOTTOM_NAV_MENU_ITEM_ID_CUSTOMERS:  return ROUTER_CUSTOMERS;
            case BOTTOM_NAV_MENU_ITEM_ID_REVIEWS:  return ROUTER_REVIEWS;
            default:    return null;
        }
    }

    @Override
    public int getBottomNavIconFromRouter(Router router) {
        // Matches with Router.equals, so editing, settings and null fall through to -1. Example:
        // ROUTER_INBOX gives 1, and getRouterFromBottomNavIcon(1) gives ROUTER_INBOX back.
        if (ROUTER_CALENDAR.equals(router))  return BOTTOM_NAV_MENU_ITEM_ID_CALENDAR;
        if (ROUTER_INBOX.equals(router)) return BOTTOM_NAV_MENU_ITEM_ID_INBOX;
        if (ROUTER_CUSTOMERS.equals(router))  return BOTTOM_NAV_MENU_ITEM_ID_CUSTOMERS;
        if (ROUTER_REVIEWS.equals(router))  return BOTTOM_NAV_MENU_ITEM_ID_REVIEWS;
        return -1;
    }

    @Override
    public boolean shouldShowBottomNav(OrientationHelper orientationHelper) {
        RouterType currRouterType = viewManager.getCurrRouterType();
        // Editing and settings are ordinary routers, so the bar is hidden on them whatever the
        // screen.
        boolean isMainOrSiblingRouter = currRouterType == RouterType.ROUTER_TYPE_MAIN || currRouterType == RouterType.ROUTER_TYPE_SIBLING;

        BaseController controller = flow.getCurrView();
        // A null current view counts as allowed. Otherwise the view's object tag is compared,
        // ignoring case, with five class simple names, so a screen is excluded only if its tag
        // matches one of those names.
        boolean isForbiddenScreen = controller!=null && (
                controller.getObjectTag().equalsIgnoreCase(SplashView.class.getSimpleName())
                || controller.getObjectTag().equalsIgnoreCase(LoginView.class.getSimpleName())
                || controller.getObjectTag().equalsIgnoreCase(OnboardingView.class.getSimpleName())
                || controller.getObjectTag().equalsIgnoreCase(ManageWaitListView.class.getSimpleName())
                || controller.getObjectTag().equalsIgnoreCase(CardDetails.class.getSimpleName())

        );

        // Example: CalendarView on the calendar router in portrait shows the bar. The same screen
        // in landscape, or CardDetails on any router, hides it.
        return isMainOrSiblingRouter && !isForbiddenScreen && !orientationHelper.isLandscape();
    }

    @Override
    public Class<? extends BaseController> getRootClassFromRouter(Router router) {
        // Compares routers by identity; ROUTER_EDITING and any router not listed return null.
        if (router == ROUTER_CALENDAR) return CalendarView.class;
        else if (router == ROUTER_INBOX) return InboxView.class;
        else if (router == ROUTER_CUSTOMERS) return CustomersView.class;
        else if (router == ROUTER_REVIEWS) return ReviewsListView.class;
        else if (router == ROUTER_SETTINGS) return SettingsView.class;
        return null;
    }

    @Override
    public boolean belongsToMainRouter(Class<? extends BaseController> clazz) {
       // Uses exact class identity, so a subclass of any of these four classes returns false.
       return (
               clazz == SplashView.class
               || clazz == LoginView.class
               || clazz == OnboardingView.class
               || clazz == CalendarView.class
                );
    }

    @Override
    public void selectedBottomNavMainTab() {
        // Resolves the calendar item id, 0, and selects it. BottomNavigationView treats
        // setSelectedItemId like a tap, so its selection listener also fires.
        bottomNav.setSelectedItemId(getBottomNavIconFromRouter(ROUTER_CALENDAR));
    }

    @Override
    public void exitSiblingRouters() {
        // Clears only the sibling routers; the calendar stack and the ordinary routers keep their
        // screens.
        ROUTER_INBOX.clear();
        ROUTER_CUSTOMERS.clear();
        ROUTER_REVIEWS.clear();
    }

    @Override
    public void printAll(Router currRouter) {
        // Joins the info of all six routers with a separator into one breadcrumb, then records the
        // current router as a second breadcrumb.
        String routerInfo = "";
        routerInfo += ROUTER_CALENDAR.getInfo() + " |||||||||| ";
        routerInfo += ROUTER_INBOX.getInfo() + " |||||||||| ";
        routerInfo += ROUTER_CUSTOMERS.getInfo() + " |||||||||| ";
        routerInfo += ROUTER_REVIEWS.getInfo() + " |||||||||| ";

        routerInfo += ROUTER_EDITING.getInfo() + " |||||||||| ";
        routerInfo += ROUTER_SETTINGS.getInfo() + " |||||||||| ";

        crashData.crumb(TAG, "Router Info for All |||||||||| " + routerInfo);
        crashData.crumb(TAG, "Current Router: " + currRouter);
    }

    public void refreshCalendarView() {
        BaseController calendarView = this.getRootController(ROUTER_CALENDAR);
        // The instanceof check also rejects null, so nothing happens when there is no calendar
        // root. The view is only flagged here, not redrawn.
        if(calendarView instanceof CalendarView)
            calendarView.setRefreshRequired(true);
    }
}
