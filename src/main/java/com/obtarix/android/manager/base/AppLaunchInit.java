/*
 * Runs the one-time process setup when the application is created, and gives later callers a way
 * to wait for startup to finish. onAppCreate registers this object as the JavaUtils callback,
 * which supplies crash data, time utilities and the main-thread scheduler. It then sets up the
 * time libraries, starts Intercom and Amplitude with production or test keys, and creates
 * notification channels. The first subscriber to initialize() releases a shared latch; every later
 * subscriber blocks on that latch and then emits true. cleanUp disposes whatever this object still
 * holds.
 */
package com.obtarix.android.manager.base;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.global.Commons;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.intercom.android.sdk.Intercom;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.danlew.android.joda.JodaTimeAndroid;

@Singleton
public class AppLaunchInit implements JavaUtils.JavaUtilsCb {
  private static final String TAG = AppLaunchInit.class.getSimpleName();

  @Inject protected FcmHelper fcmHelper;
  @Inject protected AppHelper appHelper;
  @Inject protected CrashData crashData;
  @Inject protected UserDb userDb;
  @Inject protected TimeUtils timeUtils;
  @Inject protected JodaTimeUtils jodaTimeUtils;

  private Context appContext;
  private ManagerApplication application;
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Becomes true only as the last step of onAppCreate, so a true value means every setup call
   * above has returned.
   */
  public AtomicBoolean wasAppCreated = new AtomicBoolean(false);

  // perform the initialize flow only once
  private AtomicBoolean wasRun = new AtomicBoolean(false);
  /**
   * Has a count of one and is released by the first run of initialize. Any later subscriber waits
   * on it until that happens.
   */
  private CountDownLatch initCompleteLatch = new CountDownLatch(1);

  /**
   * Order matters here: the callback is registered first. Joda time is initialized before
   * jodaTimeUtils is asked for the local zone that seeds timeUtils.
   */
  void onAppCreate(ManagerApplication application) {
    Log.i(TAG, "onAppCreate::application: " + application);
    this.application = application;
    this.appContext = application.getApplicationContext();
    JavaUtils.setJavaUtilsCb(this);

    JodaTimeAndroid.init(appContext);
    crashData.crumb(TAG, "initialize::");
    timeUtils.init(jodaTimeUtils.getTimeZoneLocal());
    AndroidThreeTen.init(appContext);

    initIntercom();
    initAmplitude();
    Commons.checkForDbDebug(appContext);

    // Notification channels exist only from API 26 (Android O) onward, so older devices skip
    // creating them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      fcmHelper.createChannels();
    }

    wasAppCreated.set(true);
  }

  void cleanUp() {
    // disposeAll's return value replaces the field, so later additions go into whatever container
    // it hands back.
    disposables = JavaUtils.disposeAll(disposables);
  }

  public Single<Boolean> initialize() {
    Log.i(TAG, "initialize::");
    // Deferring makes the run-or-wait choice at each subscription rather than when initialize() is
    // called. Because getAndSet is atomic, exactly one subscriber takes the first branch, even
    // when several subscribe at once.
    return Single.defer(() -> {
      if (!wasRun.getAndSet(true)) {
        return initialize(initCompleteLatch);
      }
      Log.i(TAG, "initialize::Waiting to ensure initialize is done.");
      // This blocks the subscribing thread. The subscribeOn below puts that wait on an io thread
      // instead of the caller's thread.
      initCompleteLatch.await();
      Log.i(TAG, "initialize::I was already run");
      return Single.just(true);
    })
    .subscribeOn(Schedulers.io());
  }

  /**
   * Counts the latch down and emits true at once, so any subscriber already waiting is released
   * straight away.
   */
  private Single<Boolean> initialize(CountDownLatch initCompleteLatch) {
    Log.i(TAG, "initialize::initCompleteLatch: " + initCompleteLatch);
    Log.i(TAG, "initialize::initCompleteLatch counted Down");
    initCompleteLatch.countDown();
    return Single.just(true);
  }

  @Override
  public CrashData getCrashData() {
    return crashData;
  }

  @Override
  public JodaTimeUtils getJodaTimeUtils() {
    return jodaTimeUtils;
  }

  @Override
  public Scheduler getUiScheduler() {
    // Handed to JavaUtils as the scheduler for UI work, and always the Android main thread.
    return AndroidSchedulers.mainThread();
  }

  // ==============================================================================================
  // Init Services
  // ==============================================================================================
  private void initIntercom() {
    // Production releases use the production Intercom key and app id. All other builds use the
    // test pair from resources.
    if (appHelper.isProdRelease()) {
      Intercom.initialize(application, appContext.getString(R.string.intercom_api_key), appContext.getString(R.string.intercom_app_id));
    } else {
      Intercom.initialize(application, appContext.getString(R.string.intercom_api_key_test), appContext.getString(R.string.intercom_app_id_test));
    }
  }

  public void initFabric(Context context) {
    String pkg = context.getPackageName();

    boolean isProd = appHelper.isProdRelease();
  }

  private void initAmplitude() {
    // Amplitude is set up only for a signed-in user. Otherwise nothing is initialized here.
    if (userDb.isSignedIn()) {
      LoginUserModel loggedInUser = userDb.getLoggedInUser();
      // Falls back to 0 when the user record is missing. For example, a signed-in state with a
      // null user is initialized and tracked as user id "0".
      long userId = 0;
      if (loggedInUser != null) {
        userId = loggedInUser.getId();
      }

      if (appHelper.isProdRelease()) {
        Amplitude.getInstance()
            .initialize(appContext, appContext.getString(R.string.amplitude_api_key), Long.toString(userId))
            .enableForegroundTracking(application);
        Amplitude.getInstance().setUserId(Long.toString(userId));
      } else {
        // Non-production builds take the context and the test API key from appHelper, not from
        // appContext.
        Amplitude.getInstance()
            .initialize(appHelper.getAppContext(), appHelper.getAppContext().getString(R.string.amplitude_api_key_test), Long.toString(userId))
            .enableForegroundTracking(application);
        Amplitude.getInstance().setUserId(Long.toString(userId));
      }
    }
  }
}
