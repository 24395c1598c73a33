/*
 * Sends app logging to Firebase Crashlytics. The v, i, d and w methods only append a line to the
 * Crashlytics log, prefixed with a level letter and the tag. The e overloads all end in the
 * four-argument variant, which also records the throwable as a non-fatal report. The class keeps
 * no state of its own: each call fetches FirebaseCrashlytics.getInstance().
 */
package com.obtarix.android.base.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Singleton;

@Singleton
public class CrashData {

    /**
     * Message texts that callers can pass when they reach a state they treat as impossible.
     */
    public final static String MSG_ERR_LOGGED_IN_1 = "onLogin with state LOGGED_IN. Shouldn't be here. Something wrong!";
    public final static String MSG_ERR_LOGGED_IN_2 = "updateUi with state LOGGED_IN. Shouldn't be here. Something wrong!";
    public final static String MSG_ERR_EMAIL_NULL_1 = "email from Prefs is null. Shouldn't be here!";

    /**
     * Custom-key names. In this class only IS_EMAIL_VALIDATED is written, by setEmailValidated.
     */
    public final static String PREFS_CNTXT_NULL = "prefs_cntxt_null";
    public final static String BUILD_TYPE = "build_type";
    public final static String UNIT_TESTING = "unit_testing";
    public final static String APP_WAS_KILLED = "app_was_killed";
    public final static String LAST_SCREEN = "last_screen";
    public final static String VERSION_INFO = "version_info";
    public final static String LAST_LOGIN_STATE = "last_login_state";
    public final static String PLAY_SERV_VER = "play_serv_ver";
    public final static String IS_EMAIL_VALIDATED = "is_email_validated";
    public final static String IS_REGISTERED = "is_registered";

    /**
     * The level methods never write to logcat, so their text shows only in the log attached to a
     * later Crashlytics report.
     */
    public void v(String tag, String msg) {
        FirebaseCrashlytics.getInstance().log("V/" + tag + " " + msg);
    }

    public void i(String tag, String msg) {
        FirebaseCrashlytics.getInstance().log("I/" + tag + " " + msg);
    }

    public void d(String tag, String msg) {
        FirebaseCrashlytics.getInstance().log("D/" + tag + " " + msg);
    }

    /**
     * Uses the throwable's own message as msg, which then also goes to logcat, since the
     * three-argument form passes true.
     */
    public void e(String tag, Throwable rt) {
        e(tag, rt.getMessage(), rt);
    }

    public void e(String tag, Throwable rt, boolean showLocalLog) {
        e(tag, rt.getMessage(), rt, showLocalLog);
    }

    public void e(String tag, String msg, Throwable rt) {
        e(tag, msg, rt, true);
    }

    /**
     * The Crashlytics log line always takes rt.getMessage(), even when msg differs; msg reaches
     * only logcat. rt must be non-null, because it is dereferenced before any check.
     */
    public void e(String tag, String msg, Throwable rt, boolean showLocalLog) {
        // FirebaseCrashlytics will report this Exception
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("E/" + tag + " " + rt.getMessage());
        crashlytics.recordException(rt);

        if (showLocalLog)
            Log.e(tag, msg, rt);
    }

    public void w(String tag, String msg) {
        FirebaseCrashlytics.getInstance().log("W/" + tag + " " + msg);
    }

    public void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }

    public void setEmailValidated(boolean b) {
        FirebaseCrashlytics.getInstance().setCustomKey(IS_EMAIL_VALIDATED, b);
    }

    /**
     * Unlike the other level methods, this one writes to both Crashlytics and logcat. " Crumb: "
     * marks the line in the report.
     */
    public void crumb(String tag, String msg) {
        FirebaseCrashlytics.getInstance().log("I/" + tag + " Crumb: " + msg);
        Log.i(tag, msg);
    }
}
