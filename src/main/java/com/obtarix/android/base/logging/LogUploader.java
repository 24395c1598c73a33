/*
 * Provides the same logging hooks as LogUploaderArchived with empty bodies, so every call has no
 * effect.
 */
package com.obtarix.android.base.logging;

import javax.inject.Singleton;

@Singleton
public class LogUploader {
    private static final String TAG = LogUploader.class.getSimpleName();

    public void onAppLaunch() {
    }

    public void log(String tag, String value) {
    }

    public void onSignOut() {
    }

    public void emptyCache() {
    }
}
