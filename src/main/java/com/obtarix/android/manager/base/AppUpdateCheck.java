/*
 * Handles app-version upgrades and user sign-out. init prepares network and week helpers, then
 * compares the stored version code with the current one. On a change from a version at or below a
 * threshold, it signs the user out and deletes old preference files and databases. Sign-out first
 * disables notifications and clears user data on an io thread, then navigates to the login screen
 * on the UI scheduler. restartAppAndShowError reacts to specific server error texts, either
 * signing out or prompting for terms acceptance.
 */
package com.obtarix.android.manager.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.ViewManager;
import com.obtarix.android.base.logging.LogUploader;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.NetworkConnection;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.database.base.DbProvider;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.login.LoginView;
import com.obtarix.android.manager.screens.misc.BrowserView;
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.util.WeekUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppUpdateCheck {
  private static final String TAG = AppUpdateCheck.class.getSimpleName();
  
  private static final String PROPERTY_APP_VERSION = "appVersion";
  /**
   * Upgrades from this version code or lower force a full sign-out and cleanup. A missing stored
   * version reads as 0, so it falls in this range.
   */
  private static final int MAX_PREVIOUS_VERSION_TO_SIGN_OUT = 265;
  
  @Inject
  protected Flow flow;
  @Inject
  protected UserDb userDb;
  @Inject
  protected Context context;
  @Inject
  protected JavaPrefs prefs;
  @Inject
  protected AppUtils appUtils;
  @Inject
  protected RxHelper rxHelper;
  @Inject
  protected FcmHelper fcmHelper;
  @Inject
  protected OrgInfoDb orgInfoDb;
  @Inject
  protected AppHelper appHelper;
  @Inject
  protected CrashData crashData;
  @Inject
  protected AppRouters appRouters;
  @Inject
  protected DbProvider dbProvider;
  @Inject
  protected LogUploader logUploader;
  @Inject
  protected ViewManager viewManager;
  @Inject
  protected InboxService inboxService;
  @Inject
  protected DisplayHelper displayHelper;
  @Inject
  protected JodaTimeUtils jodaTimeUtils;
  @Inject
  protected ActivityHelper activityHelper;
  @Inject
  protected ManagerDialogs managerDialogs;
  @Inject
  protected RequestManager requestManager;
  @Inject
  protected ServiceGenerator serviceGenerator;
  @Inject
  protected NetworkConnection networkConnection;
  
  /**
   * Set by checkUpdate before cleanUp runs. cleanUp and the error log in cleanUpPrefs read it.
   */
  private int prevAppVersion;
  
  public void init() {
    networkConnection.init(context);
    crashData.crumb(TAG, "onCreate");
    WeekUtils.init(context);
    
    // Runs last, after the network and week helpers are initialized.
    checkUpdate();
  }
  
  private void checkUpdate() {
    prevAppVersion = prefs.get(PROPERTY_APP_VERSION, 0);
    int currAppVersion = appHelper.getVersionCode();
    crashData.crumb(TAG, "prevAppVersion: " + prevAppVersion + " currAppVersion: " + currAppVersion);
    // An unchanged version skips all cleanup. The stored value is rewritten only when the version
    // differs.
    if (currAppVersion == prevAppVersion) return;
    
    cleanUp();
    
    // Written after cleanUp, so cleanUp still sees the old version in prevAppVersion.
    prefs.put(PROPERTY_APP_VERSION, currAppVersion);
  }
  
  /**
   * Clears every preference but keeps two values. The app version is kept because losing it would
   * make the next launch read 0, which is at or below the threshold and would force another
   * cleanup. The local time zone is kept as well.
   */
  private void clearAllOnSignOut() {
    int prevVersion = prefs.get(PROPERTY_APP_VERSION, 0);
    String timeZoneLocal = jodaTimeUtils.getTimeZoneLocal();
    
    prefs.clearAll();
    prefs.put(PROPERTY_APP_VERSION, prevVersion);
    
    jodaTimeUtils.putTimeZoneLocal(timeZoneLocal);
  }
  
  private void cleanUp() {
    // Full cleanup and sign out only when upgrading from an old enough version.
    if (prevAppVersion > MAX_PREVIOUS_VERSION_TO_SIGN_OUT) return;
    
    userDb.setSignIn(false);
    cleanUpPrefs();
    cleanUpOldDbs();
    deleteCouchDbFiles();
  }
  
  private void cleanUpPrefs() {
    int currV = appHelper.getVersionCode();
    
    String[] pNames = new String[]{"Session_Sets", "db_session_sets_25"};
    
    try {
      File sharedPrefsDir = new File(context.getFilesDir().getParent() + "/shared_prefs/");
  
      for (int i = 0; i < 2; i++) {
        String pName = pNames[i];
        // commit writes synchronously, so each file is emptied before the deletion pass below.
        context.getSharedPreferences(pName, Context.MODE_PRIVATE).edit().clear().commit();
      }
  
      // Wait a bit before deleting the cleared prefs files.
      JavaUtils.sleep(500);
  
      for (int i = 0; i < 2; i++) {
        String pName = pNames[i];
        File prefsFile = new File(sharedPrefsDir, pName + ".xml");
        if (prefsFile.exists()) {
          prefsFile.delete();
        }
      }
    } catch (Exception e) {
      // Any failure is logged with both version codes instead of stopping the upgrade check.
      crashData.e(TAG, "Cleanup prevVersion: " + prevAppVersion + " currVersion: " + currV, e);
    }
  }
  
  private void cleanUpOldDbs() {
    String[] dbNames = new String[] {"GenMgr.db"};
    
    File dbDir = new File(context.getFilesDir().getParent() + "/databases/");
    
    // The bound of 1 matches the single entry in dbNames. Each listed database file is deleted
    // only if it exists.
    for (int i = 0; i < 1; i++) {
      String dbName = dbNames[i];
      File dbFile = new File(dbDir, dbName);
      if (dbFile.exists()) {
        dbFile.delete();
      }
    }
  }
  
  private void deleteCouchDbFiles() {
    String[] dbNames = new String[] {"mgr-db-bookings", "mgr-db-login", "mgr-db-orginfo", "mgr-db-customers"};
    
    File dbDir = new File(context.getFilesDir().getParent() + "/files/");
    
    // The bound of 4 matches the four names in dbNames. A store can be a .cblite2 directory or a
    // single file, so both cases are handled.
    for (int i = 0; i < 4; i++) {
      String dbName = dbNames[i];
      File dbFile = new File(dbDir, dbName + ".cblite2");
      if (dbFile.exists()) {
        if (dbFile.isDirectory()) {
          deleteRecursive(dbFile);
        } else {
          boolean result = dbFile.delete();
          Log.i(TAG, "file delete result: " + result);
        }
      }
    }
  }
  
  /**
   * Children are deleted depth-first because File.delete only removes a directory once it is
   * empty.
   */
  private void deleteRecursive(File fileOrDirectory) {
    if (fileOrDirectory.isDirectory())
      for (File child : fileOrDirectory.listFiles())
        deleteRecursive(child);
    
    boolean result = fileOrDirectory.delete();
    Log.i(TAG, "dir delete result: " + result);
  }
  
  public void signOut(boolean skipLogOffDlg) {
    // True signs out at once. False shows a confirmation dialog that runs the same cleanup when
    // confirmed.
    if (skipLogOffDlg) {
      cleanUpOnSignOut();
    } else {
      managerDialogs.showSignOut(this::cleanUpOnSignOut);
    }
  }
  
  public void cleanUpOnSignOut() {
    // Success is ignored and errors go to OnErrorConsumer.showError. The subscription is held in
    // the app-level disposables.
    appHelper.add2AppDisposables(
    cleanUpOnSignOutInternal()
        .subscribe(
        __ -> {
    
        }, OnErrorConsumer::showError)
    );
  }
  
  public Single<Boolean> cleanUpOnSignOutInternal() {
    crashData.crumb(TAG, "cleanUpOnSignOutInternal");
    logUploader.onSignOut();
    // With no logged-in user, only the log uploader is told. The result is true without any
    // clearing or navigation.
    if (userDb.getLoggedInUser() == null) {
      return Single.just(true);
    }

    // Notifications are turned off on the server before local user data is cleared. An error here
    // stops the rest of the chain.
    return fcmHelper.putNotification(false, false)
        .flatMap( __ -> {
          return clearUserDataOnSignOut();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(JavaUtils.getUiScheduler())
        .flatMap( __ -> {
          userDb.setSignIn(false);
          // Makes the login screen the new root, finishing the current stack on the calendar
          // router.
          flow.create()
              .clazz(LoginView.class)
              .isRoot(true)
              .finish(true)
              .router(ManagerRouters.ROUTER_CALENDAR)
              .goForward();

          appRouters.exitSiblingRouters();
          
          viewManager.printAll();
    
          fcmHelper.clearAllNotification();
          return Single.just(true);
        });
  }
  
  private Single<Boolean> clearUserDataOnSignOut() {
    // Deferred so the clearing runs at subscription time on the io thread, not when the chain is
    // built.
    return Single.defer(() -> {
      orgInfoDb.cleanUp();
      userDb.cleanUp();
      serviceGenerator.cleanup();
      appUtils.unRegisterUserOnSignOut();
      // Preferences are cleared here, keeping the app version and time zone, before every database
      // table is wiped.
      clearAllOnSignOut();
  
      dbProvider.get().clearAllTables();
      return Single.just(true);
    });
  }
  
  public void restartAppAndShowError(String strErr) {
    // Only two error texts are acted on, matched by substring. Any other text does nothing.
    if (strErr.contains("Username or password incorrect!")) {
      cleanUpOnSignOut();
      displayHelper.displayDialog(null, strErr);
    } else if (strErr.contains("Business Terms of Use")) {
      // Returns early when a browser view is already showing, so the terms prompt is not stacked.
      if (flow.getCurrView() instanceof BrowserView) return;
      
      // The callback is registered before the dialog appears, so the browser view can accept terms
      // through requestManager.
      BrowserView.setTnCViewCb(tnCViewCb);
      managerDialogs.acceptTermsDlg(() -> gotoBusTnC(), () -> acceptTerms());
    }
  }
  
  private void gotoBusTnC() {
    Bundle extras = new Bundle();
    // The browser view reads the page to open from the "file_type" extra, here a bundled asset.
    extras.putString("file_type", "file:///android_asset/TermsOfUse.htm");
    flow.create()
        .clazz(BrowserView.class)
        .bundle(extras)
        .goForward();
  }
  
  private void acceptTerms() {
    // The request's subscription is held in the app-level disposables and observed on the UI
    // scheduler.
    appHelper.add2AppDisposables(
    requestManager.acceptTerms()
        .observeOn(JavaUtils.getUiScheduler())
        .subscribe());
  }
  
  // Reloads the inbox bookings from the backend.
  public void refreshInboxBookings(boolean skipLoadingInc) {
    crashData.crumb(TAG, "refreshInboxBookings::");
    // Errors carried in the response go to showIfError, and stream failures go to showError. The
    // subscription is added to the activity disposables.
    activityHelper.add2ActivityDisposables(
    inboxService.getInboxBookingsFromBackend(skipLoadingInc)
        .compose(rxHelper.applySchedulers(false))
        .subscribe(OnErrorConsumer::showIfError, OnErrorConsumer::showError));
  }
  
  
  // ==============================================================================================
  // Browser View Callback
  // ==============================================================================================
  private BrowserView.TnCViewCb tnCViewCb = new BrowserView.TnCViewCb() {
    @Override
    public Single<EmptyResponse> acceptTerms(Parcelable args) {
      return requestManager.acceptTerms();
    }
    
    @Override
    public boolean onAccepted(Parcelable extra1, Parcelable extra2, Parcelable extra3) {
      return false;
    }
  };
}
