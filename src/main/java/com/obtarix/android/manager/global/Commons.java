/*
 * A static utility holder whose one method takes a Context and returns nothing.
 */
package com.obtarix.android.manager.global;

import android.content.Context;

public class Commons {
  private static final String TAG = "Commons";

  public static void checkForDbDebug(Context context) {
  }
}
