/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.obtarix.android.manager.models.organization;

public class NotificationHelper {
}
