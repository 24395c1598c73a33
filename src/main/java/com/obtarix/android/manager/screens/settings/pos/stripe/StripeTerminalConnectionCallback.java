/*
 * Receives reader connection success, timeout and update progress; implementers scale progress by
 * 100.
 */
package com.obtarix.android.manager.screens.settings.pos.stripe;

public interface StripeTerminalConnectionCallback {
    void onConnected();

    void onConnectionTimeOut();

    void onProgressUpdate(final float progress);
}
