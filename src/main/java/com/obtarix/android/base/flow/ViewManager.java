/*
 * Drives forward and back navigation across routers. Each move finds or creates the target
 * controller, adjusts the backstacks of the current and target routers, exits the old controller
 * and shows the new one, then calls transitionDone. Forward moves are posted through
 * activityHelper.runOnUiThread, while back moves and rewinding to root call straight through on
 * the caller's thread. switchToRouter delegates to goForward. Router lookup, controller creation
 * and the exit and show steps come from BaseViewManager and its injected helpers.
 */
package com.obtarix.android.base.flow;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.Exceptions;

import javax.inject.Singleton;

/**
 * Manages transitions within and between <code>MainRouters</code>.
 */
@Singleton
public class ViewManager extends BaseViewManager {

  void goForward(final Class<? extends BaseController> targetClass,
                 final BaseViewLogic targetLogic,
                        final Bundle data,
                        final boolean isRoot,
                        final boolean finish,
                        final Router targetRouter) {
    // transitionDone runs inside the same posted block, so it follows the navigation it reports.
    activityHelper.runOnUiThread(() -> {
      goForwardInternal(targetClass, targetLogic, data, isRoot, finish, targetRouter);
      transitionDone();
    });
  }

  /**
   * Returns true only when the current router is the main one and holds just its root, or finish
   * is set; every other outcome, including a back press the controller consumed, returns false.
   */
  boolean goBack(Class<? extends BaseController> targetClass,
                        Bundle data,
                        boolean bypassOnBackCall,
                        boolean previousScreen,
                        boolean finish) {
    boolean handled = goBackInternal(targetClass, data, bypassOnBackCall, previousScreen, finish);
    transitionDone();
    return handled;
  }

  /**
   * Closes all controllers in the current router and then resets with the rootView.
   */
  void rewindRouterToRoot() {
    Router currRouter = getCurrRouter();
    if (currRouter == null) return;

    currRouter.popToRoot();

    BaseController controller = currRouter.getCurrController();
    if (controller != null) {
      // The root is marked for refresh before it is shown again, since everything above it was
      // removed.
      controller.setRefreshRequired(true);
      currRouter.show(controller);
    }
    transitionDone();
  }

  void switchToRouter(Router newRouter) {
    Router currRouter = getCurrRouter();
    // Compares by reference; switching to the router that is already current does nothing.
    if (newRouter == currRouter) return;

    BaseController newController = newRouter.getCurrController();
    // An empty router has no top controller, so its root class from appRouters is used and the
    // forward move creates it.
    Class<? extends BaseController> rootClass = newController == null ? appRouters.getRootClassFromRouter(newRouter) : newController.getClass();
    goForward(rootClass, null, null, false, false, newRouter);
  }

  private void goForwardInternal(final Class<? extends BaseController> targetClass,
                                       final BaseViewLogic targetLogic,
                                       final Bundle data,
                                       final boolean isRoot,
                                       final boolean finish,
                                       final Router targetRouter) {
    crashData.crumb(TAG, String.format("clazz= %s, bundle= %s, isRoot= %s, finish= %s, newRouter= %s",
        targetClass, data, isRoot, finish, targetRouter));

    appHelper.hideKeyboard();
    appHelper.hideProgress();

    Router currRouter = getCurrRouter();
    // Assumes a current router exists, as getCurrController is called on it directly.
    BaseController currController = currRouter.getCurrController();

    BaseController newController = null;
    // look for the controller in target router
    if (targetRouter != null && targetRouter != currRouter) {
      // Only a different router is searched. When targetRouter is null or already current and a
      // class is given, a new controller is created below.
      if (targetClass != null) {
        newController = targetRouter.getController(targetClass);
      } else {
        // no class given, use the router's current controller
        newController = targetRouter.getCurrController();
      }
    }

    if (newController == null && targetClass != null) {
      // didn't find controller so create a new one
      if (targetLogic != null) {
        newController = baseUtils.getView(targetClass, targetLogic);
      } else {
        newController = baseUtils.getView(targetClass, data);
      }
    }

    // Reached when no class was given and the target router yielded no controller, including when
    // targetRouter is null or current.
    if (newController == null && targetClass == null) {
      crashData.e(TAG, new Exceptions.ObtarixException("Both, target class and router, cannot be null. Need at least one!"));
      return;
    }

    printNavigation("goForward", currRouter, currController, targetRouter, newController);

    // Example: isRoot with no targetRouter clears the current router. With a targetRouter whose
    // class is absent from the current router, the target router is cleared unless it already
    // holds that class.
    if (isRoot && (targetRouter == null || !inBackstack(currRouter, newController))) {
      if (targetRouter != null) {
        if (!inBackstack(targetRouter, newController)) targetRouter.clear();
      } else {
        currRouter.clear();
      }
    }

    // The current controller exits, with finish passed through, before the new one is added or
    // shown.
    exitCurrController(currRouter, currController, finish);
    addOrShowNewController(targetRouter, currRouter, newController);
  }

  private boolean goBackInternal(Class<? extends BaseController> targetClass,
                                       Bundle data,
                                       boolean bypassOnBackCall,
                                       boolean previousScreen,
                                       boolean finish) {
    Router currRouter = getCurrRouter();
    if (currRouter == null) { // empty flow backstack
      return false;
    }

    BaseController currController = getCurrView();
    if (currController == null) {
      return false;
    }

    GoBackResult goBackResult = null;
    // The controller sees the back press first and may consume it; a processed result stops here
    // with nothing popped.
    if (!bypassOnBackCall) {
      goBackResult = currController.onBackPressed();
      if (goBackResult != null && goBackResult.backButtonProcessed) {
        return false;
      }
    }

    appHelper.hideKeyboard();
    appHelper.hideProgress();

    Router newRouter;
    boolean onlyRootViewPresent = isOnlyRootViewPresent(currRouter);
    BaseController newController;
    // At the root, or when finish is set, the router type decides: MAIN returns true, SIBLING
    // calls appRouters.selectedBottomNavMainTab and returns false, and ORDINARY exits its router
    // and continues below with whatever router is now current; INVALID also continues there.
    if (onlyRootViewPresent || finish) {
      switch(currRouter.getRouterType()) {
        case ROUTER_TYPE_MAIN:
          return true;

        case ROUTER_TYPE_SIBLING:
          appRouters.selectedBottomNavMainTab();
          return false;

        case ROUTER_TYPE_ORDINARY:
          exitOrdinaryRouter();
          // fall through
        default:
          // no op
      }

      newRouter = getCurrRouter();
      newController = getCurrView();
      // previousScreen steps back one more controller within the now-current router, but never
      // pops its last one.
      if (previousScreen && newRouter.size() > 1) {
        newRouter.pop();
        newController = newRouter.getCurrController();
      }
    } else {
      // Otherwise getTargetController picks the destination; with none, one controller is popped,
      // else the stack is popped down to the found one by class.
      newController = getTargetController(targetClass, previousScreen);
      if (newController == null) {
        currRouter.pop();
        newController = currRouter.getCurrController();
      } else {
        currRouter.popTo(newController);
      }
      newRouter = currRouter;
    }

    if (newController != null) {
      // Explicit data wins; otherwise the bundle from the controller's onBackPressed result is
      // handed back, and with no destination the data is dropped.
      if (data == null) {
        data = goBackResult != null ? goBackResult.bundle : null;
      }
    } else {
      data = null;
    }

    printNavigation("goBack", currRouter, currController, newRouter, newController);

    if (newController != null) {
      // The destination receives the result data before it is shown.
      newController.onControllerResult(data);
      newRouter.show(newController);
    } else {
      crashData.e(TAG, new Exceptions.ObtarixException("newController cannot be null and reach here!"));
    }

    return false;
  }
}
