/*
 * Declares application-wide services that do not depend on one activity. They cover the app
 * context and private file access, sign-in and sign-out handling, a global progress indicator and
 * keyboard control. They also cover build flavor checks, string resources, encryption helpers,
 * input validation and version info.
 */
package com.obtarix.android.base.utils;

import android.content.Context;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public interface AppHelper {
    void add2AppDisposables(Disposable d);

    Context getAppContext();

    void checkSignInStatus();

    void cleanUpOnSignOut();

    /**
     * Both file-opening methods declare FileNotFoundException, so callers must handle a file that
     * is missing or cannot be opened.
     */
    FileInputStream openFileInput(String filename) throws FileNotFoundException;

    FileOutputStream openFileOutput(String filename) throws FileNotFoundException;

    boolean deleteFile(String filename);

    void hideProgress();

    void showProgress();

    boolean isProgressShowing();

    void signOut(boolean cleanupApp);

    void hideKeyboard();

    void showKeyboard(View v);

    boolean isDebug();

    boolean isTest();

    boolean isProdRelease();

    boolean isProd();

    String getBaseUrl();

    String getAppPackageName();

    String getProdAppPackageName();

    String getString(int resId);

    /**
     * formatArgs fill the placeholders of the resource string named by resId.
     */
    String getString(int resId, Object... formatArgs);

    String decrypt(String string);

    String encrypt(String string);

    String getLoggedInUserEmail();

    String getUserInfo();

    boolean isValidEmail(CharSequence target);

    boolean isValidPhoneNumber(String phoneStr);

    void refreshInboxBookings(boolean force);

    String getVersionName();

    int getVersionCode();

    boolean isLandscape();

    void restartAppAndShowError(String msg);

    String trimPhoneNumber(String str);
}
