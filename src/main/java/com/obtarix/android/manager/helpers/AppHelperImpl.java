/*
 * Serves the app-wide AppHelper calls: build flags and the backend URL, app context, strings and
 * private files, sign-in checks, progress and keyboard, and string encryption for stored values.
 * Most calls forward to a helper handed in through a setter. Progress, orientation and the user
 * lookups tolerate a missing helper, while keyboard, sign-out, inbox refresh and restart forward
 * directly, so their setters must run before use. encrypt and decrypt share one AES key that
 * getKey creates once per install, keeps in private preferences and caches for the life of the
 * process.
 */
package com.obtarix.android.manager.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.progress.ProgressIndicator;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.BuildConfig;
import com.obtarix.android.manager.base.AppUpdateCheck;
import com.obtarix.android.manager.base.ManagerApplication;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.user.LoginUserModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application-wide AppHelper: the backend's URL, build flags, sign-in state, progress,
 * keyboard, files and the encryption of what the app stores (the password, the user file).
 * The helpers it forwards to are handed over by ManualInjector.
 */
@Singleton
public class AppHelperImpl implements AppHelper {
    private static final String TAG = AppHelperImpl.class.getSimpleName();

    /** A setting that points the app at another backend, e.g. http://127.0.0.1:8080 */
    public static final String PROPERTY_SERVER_URL = "manager.server.url";

    /**
     * Names the private preferences file that holds only the encryption key, under the entry named
     * by KEY_NAME.
     */
    private static final String KEY_PREFS = "app_helper";
    private static final String KEY_NAME = "k";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    /**
     * AES works in 16-byte blocks and CBC needs an IV of one block; encrypt writes the IV in front
     * of the ciphertext, and decrypt reads it back from there.
     */
    private static final int IV_SIZE = 16;

    /**
     * Unlike the other helpers, this one is injected rather than set through a setter;
     * checkSignInStatus uses it to leave a trail when it clears a stale flag.
     */
    @Inject
    protected CrashData crashData;

    private UserDb userDb;
    private BaseUtils baseUtils;
    private OrientationHelper orientationHelper;
    private AppUpdateCheck appUpdateCheck;
    private ProgressIndicator progressIndicator;

    private final CompositeDisposable appDisposables = new CompositeDisposable();
    /**
     * The cached key, filled on the first getKey call and reused for the rest of the process.
     */
    private SecretKeySpec key;

    public AppHelperImpl() {
    }

    public void setUserDb(UserDb userDb) {
        this.userDb = userDb;
    }

    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

    public void setOrientationHelper(OrientationHelper orientationHelper) {
        this.orientationHelper = orientationHelper;
    }

    public void setAppUpdateCheck(AppUpdateCheck appUpdateCheck) {
        this.appUpdateCheck = appUpdateCheck;
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    @Override
    public void add2AppDisposables(Disposable d) {
        appDisposables.add(d);
    }

    @Override
    public Context getAppContext() {
        return ManagerApplication.getAppContext();
    }

    /**
     * A sign-in flag without a stored user is stale (the user file is gone): it is cleared.
     */
    @Override
    public void checkSignInStatus() {
        // Without setUserDb there is nothing to check, so the call returns quietly.
        if (userDb == null) {
            return;
        }
        if (userDb.isSignedIn() && userDb.getLoggedInUser() == null) {
            crashData.crumb(TAG, "checkSignInStatus::signed in without a stored user");
            userDb.setSignIn(false);
        }
    }

    @Override
    public void cleanUpOnSignOut() {
        appUpdateCheck.cleanUpOnSignOut();
    }

    @Override
    public FileInputStream openFileInput(String filename) throws FileNotFoundException {
        return getAppContext().openFileInput(filename);
    }

    @Override
    public FileOutputStream openFileOutput(String filename) throws FileNotFoundException {
        // MODE_PRIVATE replaces any existing file of that name rather than appending to it, and
        // the file is readable only by this app.
        return getAppContext().openFileOutput(filename, Context.MODE_PRIVATE);
    }

    @Override
    public boolean deleteFile(String filename) {
        return getAppContext().deleteFile(filename);
    }

    @Override
    public void hideProgress() {
        if (progressIndicator != null) {
            progressIndicator.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if (progressIndicator != null) {
            progressIndicator.showProgress();
        }
    }

    @Override
    public boolean isProgressShowing() {
        // Returns false when no indicator has been set, matching show and hide, which do nothing
        // in that case.
        return progressIndicator != null && progressIndicator.isProgressShowing();
    }

    @Override
    public void signOut(boolean cleanupApp) {
        appUpdateCheck.signOut(cleanupApp);
    }

    @Override
    public void hideKeyboard() {
        baseUtils.hideKeyboard();
    }

    @Override
    public void showKeyboard(View v) {
        baseUtils.showKeyboard(v);
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * A build that talks to a backend other than the production one.
     */
    @Override
    public boolean isTest() {
        return !isProd();
    }

    @Override
    public boolean isProdRelease() {
        return isProd() && !isDebug();
    }

    @Override
    public boolean isProd() {
        // Any value of the property, even an empty one, counts as a non-production build here.
        return System.getProperty(PROPERTY_SERVER_URL) == null;
    }

    /**
     * The backend's URL: the setting when given, else the build's server.
     */
    @Override
    public String getBaseUrl() {
        String url = System.getProperty(PROPERTY_SERVER_URL);
        // An empty property is treated like a missing one, so the URL falls back to https plus the
        // build's SERVER_URL.
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return "https://" + BuildConfig.SERVER_URL;
    }

    @Override
    public String getAppPackageName() {
        return getAppContext().getPackageName();
    }

    @Override
    public String getProdAppPackageName() {
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    public String getString(int resId) {
        return getAppContext().getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return getAppContext().getString(resId, formatArgs);
    }

    /**
     * Reverses encrypt; "" for an empty or unreadable string.
     */
    @Override
    public String decrypt(String string) {
        // Null and empty both give "" without touching the cipher, so the key is not created just
        // to read nothing.
        if (string == null || string.isEmpty()) {
            return "";
        }
        try {
            // The layout read back is 16 bytes of IV followed by the ciphertext; for "hello", 44
            // Base64 characters decode to 32 bytes, 16 of IV and 16 of ciphertext.
            byte[] all = Base64.decode(string, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(all, 0, IV_SIZE));
            byte[] plain = cipher.doFinal(all, IV_SIZE, all.length - IV_SIZE);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt", e);
            return "";
        }
    }

    /**
     * AES with this install's own key and a fresh IV, as one line of Base64.
     */
    @Override
    public String encrypt(String string) {
        // Null gives "", but an empty string is still encrypted, to 44 characters: 16 bytes of IV
        // plus one 16-byte block of padding.
        if (string == null) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_SIZE];
            // A fresh random IV per call means the same text encrypts differently each time, so
            // stored values cannot be compared as ciphertext.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
            // PKCS5 padding rounds up to whole blocks: the 5 bytes of "hello" become 16, and 16
            // bytes become 32.
            byte[] enc = cipher.doFinal(string.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[IV_SIZE + enc.length];
            System.arraycopy(iv, 0, all, 0, IV_SIZE);
            System.arraycopy(enc, 0, all, IV_SIZE, enc.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            // On failure the caller gets "", which decrypt also turns back into "".
            Log.e(TAG, "encrypt", e);
            return "";
        }
    }

    /**
     * synchronized so that two first callers cannot each create and store a different key.
     */
    private synchronized SecretKeySpec getKey() throws Exception {
        if (key == null) {
            SharedPreferences sp = getAppContext().getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
            String stored = sp.getString(KEY_NAME, null);
            // On first use on this install, a new 128-bit key is made and stored as Base64 before
            // any value is encrypted with it.
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
                // commit writes synchronously, so the key is on disk before the caller stores
                // anything encrypted with it; if the entry is later lost, a new key is made and
                // older values decrypt to "".
                sp.edit().putString(KEY_NAME, stored).commit();
            }
            key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        return key;
    }

    @Override
    public String getLoggedInUserEmail() {
        LoginUserModel user = userDb != null ? userDb.getLoggedInUser() : null;
        // Returns empty when there is no database, no signed-in user or no email.
        return user != null && user.getEmail() != null ? user.getEmail() : "";
    }

    @Override
    public String getUserInfo() {
        LoginUserModel user = userDb != null ? userDb.getLoggedInUser() : null;
        // The version and server lines always appear; the user lines appear only with a stored
        // user, and a missing user field prints as null.
        String info = "App version: " + getVersionName() + " (" + getVersionCode() + ")"
                + "\nServer: " + getBaseUrl();
        if (user != null) {
            info += "\nUser ID: " + user.getId()
                    + "\nUser email: " + user.getEmail()
                    + "\nOrganization ID: " + user.getOrganizationid()
                    + "\nService provider ID: " + user.getServiceproviderid();
        }
        return info;
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public boolean isValidPhoneNumber(String phoneStr) {
        String trimmed = trimPhoneNumber(phoneStr);
        // The length check counts the trimmed form, with any leading '+' included: "555-0102"
        // trims to "5550102", which has seven digits and passes on to isGlobalPhoneNumber.
        return trimmed.length() >= 7 && PhoneNumberUtils.isGlobalPhoneNumber(trimmed);
    }

    @Override
    public void refreshInboxBookings(boolean force) {
        appUpdateCheck.refreshInboxBookings(force);
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public boolean isLandscape() {
        return orientationHelper != null && orientationHelper.isLandscape();
    }

    @Override
    public void restartAppAndShowError(String msg) {
        appUpdateCheck.restartAppAndShowError(msg);
    }

    /**
     * Keeps the digits and a leading '+', e.g. "+1 (555) 010-2030" gives "+15550102030".
     */
    @Override
    public String trimPhoneNumber(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String s = str.trim();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A '+' is kept only while nothing has been appended, so "++1" gives "+1" and "12+34"
            // gives "1234"; Character.isDigit also accepts digits of other scripts.
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
