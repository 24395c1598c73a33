/*
 * Tracks the current router and supplies the helpers a ViewManager uses to move between
 * controllers. It keeps two slots: a main router, and an optional ordinary router that takes
 * precedence while it is set. setCurrRouter fills one slot or the other by router type. The
 * constructor registers this instance with Router.setRouterHelper, which exposes the inherited
 * add, show, hide and remove. Collaborators arrive by field injection after construction, so init,
 * which calls appRouters.clearAll, must come after injection.
 */
package com.obtarix.android.base.flow;

import android.widget.FrameLayout;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseMainActivity;
import com.obtarix.android.base.base.ViewManagerDelegate;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import javax.inject.Inject;

public class BaseViewManager extends ViewManagerDelegate {

    protected static final String TAG = ViewManager.class.getSimpleName();

    //
    //
    // Injected variables
    //
    //
    @Inject
    protected ActivityHelper activityHelper;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected CrashData crashData;

    @Inject
    protected AppRouters appRouters;

    //
    //
    // Class variables
    //
    //
    private Router currRouterMain = null;
    /**
     * When non-null, this overrides currRouterMain in getCurrRouter.
     */
    private Router currRouterOrdinary = null;

    //
    //
    // Class methods
    //
    //
    BaseViewManager() {
        // Registration happens during construction, before any injected field has been set.
        Router.setRouterHelper(this);
    }

    public void init(final BaseMainActivity baseActivity, final FrameLayout contentFrame, final Router mainRouter) {
        super.init(baseActivity, contentFrame);
        // Set before clearAll, so that the printAll inside it logs against the main router while
        // no ordinary router is set.
        currRouterMain = mainRouter;
        clearAll();
    }

    public void cleanUp() {
        clearAll();
    }

    private void clearAll() {
        appRouters.clearAll();
        printAll();
    }

    public RouterType getCurrRouterType() {
        final Router router = getCurrRouter();
        // With no router at all, the main type is reported.
        return router == null ? RouterType.ROUTER_TYPE_MAIN : router.getRouterType();
    }

    @Override // RouterHelper
    public Router getCurrRouter() {
        return currRouterOrdinary != null ? currRouterOrdinary : currRouterMain;
    }

    private Router setCurrRouter(final Router router) {
        // An ordinary router sits over the main one without replacing it, while any other type
        // clears the ordinary slot and becomes main. For example, main A followed by ordinary B
        // makes B current. A later main C then makes C current and drops B.
        if (router.getRouterType() == RouterType.ROUTER_TYPE_ORDINARY) {
            currRouterOrdinary = router;
        } else {
            currRouterOrdinary = null;
            currRouterMain = router;
        }
        return getCurrRouter();
    }

    @Override
    protected BaseController getCurrView() {
        return getCurrView(getCurrRouter());
    }

    private BaseController getCurrView(final Router router) {
        return (router == null) ? null : router.getCurrController();
    }

    void exitOrdinaryRouter() {
        // Requires an ordinary router to be set, and throws NullPointerException otherwise. After
        // the reference is cleared, getCurrRouter falls back to the main router.
        currRouterOrdinary.clear();
        currRouterOrdinary = null;
    }

    public boolean isOnlyRootViewPresent() {
        return isOnlyRootViewPresent(getCurrRouter());
    }

    boolean isOnlyRootViewPresent(final Router router) {
        // Throws NullPointerException for a null router. Returns true only when the router holds
        // exactly one controller.
        return router.size() == 1;
    }

    public boolean isFullScreen() {
        BaseController vc = getCurrView();
        // Having no current controller counts as full screen.
        return (vc == null) ? true : vc.isFullScreen();
    }

    boolean inBackstack(final Class<? extends BaseController> clazz) {
        return inBackstack(getCurrRouter(), clazz);
    }

    private boolean inBackstack(final Router router, final Class<? extends BaseController> clazz) {
        return (router != null) ? router.inBackstack(clazz) : false;
    }

    boolean inBackstack(final Router router, final BaseController view) {
        return (router != null) ? router.inBackstack(view) : false;
    }

    /**
     * Logs a breadcrumb such as "tag: R1::A -> R2::B". A missing controller is shown as NONE, and
     * the current router is repeated when newRouter is null.
     */
    void printNavigation(final String tag, final Router currRouter, final BaseController currController, final Router newRouter, final BaseController newController) {
        crashData.crumb(TAG,
                new StringBuilder()
                        .append(tag)
                        .append(": ")
                        .append(currRouter)
                        .append("::")
                        .append(currController != null ? currController.getObjectTag() : "NONE")
                        .append(" -> ")
                        .append((newRouter != null ? newRouter : currRouter) + "::" + (newController != null ? newController.getObjectTag() : "NONE"))
                        .toString()
        );
    }

    void addOrShowNewController(final Router newRouter, Router currRouter, final BaseController newController) {
        if (newRouter != null) {
            // A non-null newRouter becomes current first, so the checks below run against it.
            // Otherwise the caller's currRouter is used as given.
            currRouter = setCurrRouter(newRouter);
        }
        final BaseController currController = currRouter.getCurrController();
        // If the top controller reports isSame for the new one, it is only shown again. Otherwise
        // the new controller is added on top.
        if (currController != null && currController.isSame(newController)) {
            currRouter.show(newController);
        } else {
            currRouter.add(newController);
        }
    }

    BaseController getTargetController(final Class<? extends BaseController> clazz, final boolean skipPreviousScreen) {
        final Router currRouter = getCurrRouter();
        // A class already in the current router's backstack resolves to that instance. A null
        // class, or no match, yields getCurrControllerMinus(3) when skipPreviousScreen is set and
        // null otherwise.
        if (clazz != null && currRouter.inBackstack(clazz)) {
            return currRouter.getController(clazz);
        } else {
            return skipPreviousScreen ? currRouter.getCurrControllerMinus(3) : null;
        }
    }

    void exitCurrController(final Router currRouter, final BaseController currController, final boolean exitCurrFlow) {
        // exitCurrFlow pops the router. Otherwise the controller is kept, its bundle is cleared,
        // and it is hidden through the inherited hide.
        if (exitCurrFlow) {
            currRouter.pop();
        } else {
            if (currController != null) {
                currController.setBundle(null);
                hide(currController);
            }
        }
    }

    void transitionDone() {
        // After a transition, this notifies the activity helper, checks the bottom-nav item that
        // belongs to the now current router, and then logs the routers.
        activityHelper.onScreenTransition();

        int id = appRouters.getBottomNavIconFromRouter(getCurrRouter());
        appRouters.setBottomNavItem(id);

        printAll();
    }

    public void printAll() {
        appRouters.printAll(getCurrRouter());
    }

}
