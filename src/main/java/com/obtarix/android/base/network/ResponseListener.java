/*
 * Callback that reports whether an operation succeeded, together with its ResponseStatus.
 */
package com.obtarix.android.base.network;

public interface ResponseListener {
    void onResponse(boolean initSuccess, ResponseStatus responseStatus);
}
