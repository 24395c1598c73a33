/*
 * Kinds of router; ViewManager's back handling branches on MAIN, SIBLING and ORDINARY.
 */
package com.obtarix.android.base.flow;

public enum RouterType {
  ROUTER_TYPE_INVALID,
  ROUTER_TYPE_MAIN,
  ROUTER_TYPE_SIBLING,
  ROUTER_TYPE_ORDINARY,
}
