/*
 * Holds one named backstack of controllers and passes every push, removal and show to a
 * RouterHelper that is static and shared by all routers. Pushing goes through add, and removal
 * goes through pop and the methods built on it. Lookups such as inBackstack, getController and
 * popTo match by controller class through isSame, searching from the top of the stack.
 */
package com.obtarix.android.base.flow;

import android.util.Log;

import com.obtarix.android.base.base.BaseController;
import com.google.common.base.MoreObjects;

import java.util.Stack;

/**
 * Main navigation data structure. All <code>BaseControllers</code> are organized
 * into <code>routers</code>. Routers maintain a backstack of controllers, which are pushed
 * and poped to and off of the screen.
 */
public class Router {
  private static final String TAG = Router.class.getSimpleName();

  /**
   * Must be set through setRouterHelper before add, show or pop run, since they call it without a
   * null check.
   */
  private static RouterHelper routerHelper;

  static void setRouterHelper(RouterHelper routerHelper) {
    Router.routerHelper = routerHelper;
  }

  public interface RouterHelper {
    void hide(BaseController controller);
    void show(BaseController controller);
    void remove(BaseController controller);
    void add(BaseController controller);
  }

  private final Stack<BaseController> controllers = new Stack<>();
  private RouterType routerType;

  private String title;

  public Router(RouterType routerType, String title) {
    this.routerType = routerType;
    this.title = title;
  }

  RouterType getRouterType() {
    return routerType;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Pops one controller at a time, so each one is passed to routerHelper.remove.
   */
  public void clear() {
    while (!controllers.empty()) {
      pop();
    }
  }

  public int size() {
    return controllers.size();
  }

  /**
   * Pushes onto the backstack, registers the controller with the helper, then shows it.
   */
  public void add(BaseController nextView) {
    this.controllers.add(nextView);
    routerHelper.add(nextView);
    show(nextView);
  }

  public void show(BaseController nextView) {
    routerHelper.show(nextView);
  }

  void pop() {
    if (controllers.empty()) return;

    BaseController oldView = controllers.pop();
    routerHelper.remove(oldView);
  }

  /**
   * If no controller of targetView's class is in the stack, nothing is popped; otherwise
   * controllers are popped until the top one isSame as targetView.
   */
  void popTo(BaseController targetView) {
    if (!inBackstack(targetView)) return;

    while (!controllers.empty()) {
      BaseController currController = getCurrController();
      if (currController != null && currController.isSame(targetView)) return;
      pop();
    }
  }

  /**
   * Returns the topmost controller of the class, or null when none is in the stack.
   */
  public BaseController getController(Class<? extends BaseController> targetClass) {
    if (!inBackstack(targetClass)) return null;

    for (int i = controllers.size() - 1; i >= 0; i--) {
      BaseController controller = controllers.get(i);
      if (controller != null && controller.isSame(targetClass)) {
        return controller;
      }
    }

    return null;
  }

  /**
   * Leaves only the bottom controller; an empty or single-entry stack is unchanged.
   */
  void popToRoot() {
    while (controllers.size() > 1) {
      pop();
    }
  }

  BaseController getRootController() {
    if (controllers.empty()) return null;
    return controllers.firstElement();
  }

  BaseController getCurrController() {
    if (controllers.empty()) return null;
    return controllers.peek();
  }

  /**
   * Counts from the top, with 1 as the top: with 3 controllers, previous 2 gives index 1, the one
   * under the top; a previous larger than the size returns null.
   */
  BaseController getCurrControllerMinus(int previous) {
    if (controllers.empty()) return null;

    int size = controllers.size();
    if (size < previous) return null;

    return controllers.get(size - previous);
  }

  boolean inBackstack(Class<? extends BaseController> targetClass) {
    for (int i = controllers.size() - 1; i >= 0; i--) {
      BaseController controller = controllers.get(i);
      if (controller.isSame(targetClass)) {
        return true;
      }
    }
    return false;
  }

  boolean inBackstack(BaseController nextView) {
    // Checks by class, so any other instance of the same class counts as present.
    return nextView != null && inBackstack(nextView.getClass());
  }

  public String getInfo() {
    StringBuilder retVal = new StringBuilder(title + " - ");
    int count = controllers.size();
    for (int i = 0; i < count; i++) {
      BaseController view = controllers.get(i);
      retVal.append(view.getObjectTag()).append(", ");
    }
    return retVal.toString();
  }

  @Override
  public boolean equals(Object obj) {
    // Two routers are equal when their hashCode values match.
    return obj instanceof Router && hashCode() == obj.hashCode();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Starts from Object's identity-based hash, then mixes in routerType and title with the 31
    // multiplier.
    int result = super.hashCode();
    result = prime * result + ((routerType == null) ? 0 : routerType.hashCode());
    result = prime * result + ((title == null) ? 0 : title.hashCode());
    Log.i(TAG, "hashCode: " + result);
    return result;
  }

  @Override
  public String toString() {
    return super.toString() +
        MoreObjects.toStringHelper(this)
            .add("routerType", routerType)
            .add("title", title)
            .toString();
  }
}
