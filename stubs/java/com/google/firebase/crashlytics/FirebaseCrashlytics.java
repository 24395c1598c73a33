// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics; the served SDK needs the
// Firebase components that manifest merging registers and its backend, neither of which this build
// has, so FirebaseCrashlytics.getInstance() would throw): crash reporting that keeps the breadcrumb
// log, custom keys and user id in memory and writes recorded exceptions to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOG_LINES = 500;
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<String> logLines = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** Keeps the latest lines, as Crashlytics keeps a bounded log for the next report. */
    public synchronized void log(String message) {
        logLines.add(message);
        if (logLines.size() > MAX_LOG_LINES) logLines.remove(0);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception (user " + userId + ", keys " + customKeys + ")", throwable);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, boolean value) {
        customKeys.put(key, Boolean.toString(value));
    }
}
