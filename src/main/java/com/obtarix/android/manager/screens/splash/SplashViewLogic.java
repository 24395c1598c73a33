/*
 * Background half of the splash screen, returning RxJava streams that SplashView subscribes to and
 * renders. load runs launch initialisation, holds the splash for a minimum time, then compares the
 * server's version list with the build constant to choose an update dialog or the initial state.
 * checksPassed picks login, onboarding or the notification path from the sign-in state and a
 * preferences flag. updateOrgInfo and updatePaymentSettings block on latches until their remote
 * refreshes finish. getCustomers turns paged customer results into navigation, no-op or error
 * states.
 */
package com.obtarix.android.manager.screens.splash;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.HttpException2;
import com.obtarix.android.base.network.ResponseStatus;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.base.AppLaunchInit;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.models.misc.VersionModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class SplashViewLogic extends BaseViewLogic {

    private static final String TAG = SplashViewLogic.class.getSimpleName();
    /**
     * Preferences key holding the latest build number the user was already prompted about, so the
     * optional dialog appears once per newer build.
     */
    private static final String LATEST_BUILD_SUGGESTED = "latest_build_suggested";
    /**
     * Matched case-insensitively against VersionModel names to find this app's entry.
     */
    private static final String appPackageNameWithoutDebug = "com.obtarix.android.manager";
    private static final long SHOW_SPLASH_IMAGE_DURATION = 2000;

    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected UserDb userDb;
    @Inject
    protected AppLaunchInit appLaunchInit;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected PaymentSettingsDb paymentSettingsDb;
    @Inject
    protected CustomerService customerService;

    /**
     * Written by load and read by displaySplashDelay to measure how long the splash has been
     * visible.
     */
    private long timeOnResume;
    /**
     * Each latch starts at one and is counted down once, after which await returns at once. Later
     * calls on the same instance therefore no longer wait for a refresh.
     */
    private final CountDownLatch
            initCompleteLatch = new CountDownLatch(1),
            initPaymentSettings = new CountDownLatch(1);

    Single<? extends BaseViewState> load() {
        crashData.crumb(TAG, "load:: ");
        timeOnResume = System.currentTimeMillis();
        // defer postpones initialize until subscription, so it runs on the io scheduler rather
        // than on the caller's thread.
        return Single.defer(() -> appLaunchInit.initialize())
                .subscribeOn(Schedulers.io())
                .flatMap(bool -> {
                    // Example: if initialisation took 500 ms, this sleeps 1500 ms on the io thread
                    // before the version request starts.
                    displaySplashDelay();
                    return getVersions();
                });
    }

    // Keeps the splash image up for at least SHOW_SPLASH_IMAGE_DURATION ms since resume
    private void displaySplashDelay() {
        long displayTime = System.currentTimeMillis() - timeOnResume;
        if (displayTime >= SHOW_SPLASH_IMAGE_DURATION) return;

        long sleepTime = SHOW_SPLASH_IMAGE_DURATION - displayTime;
        JavaUtils.sleep(sleepTime);
    }

    private Single<? extends BaseViewState> getVersions() {
        crashData.crumb(TAG, "getVersions:: ");
        return requestManager.getVersions()
                .subscribeOn(Schedulers.io())
                .flatMap(versions -> {
                    // A failed version response does not stop start-up; it yields the initial
                    // state.
                    if(versions.isError()) {
                        return callInitViews();
                    } else {
                        return processVersions(versions.getVersionModels());
                    }
                })
                .onErrorReturn((t) -> {
                    // Stream errors, including a NumberFormatException from an unparsable build
                    // string in processVersions, also end in the initial state. blockingGet
                    // returns immediately because callInitViews yields a ready Single.
                    return callInitViews().blockingGet();
                });
    }

    private Single<? extends BaseViewState> callInitViews() {
        // Runs on every path that leads to the initial state, so setRelogin is applied whenever no
        // update dialog is chosen.
        ServiceGenerator.setRelogin(userDb);
        return Single.just(new SplashViewState.InitialState());
    }

    private Single<? extends BaseViewState> processVersions(List<VersionModel> versions) {
        String minSupportedBuild;
        String latestBuild;
        if (JavaUtils.isNotEmpty(versions)) {
            for (VersionModel versionModel : versions) {
                // Only the entry named after the app package counts. If no entry matches or the
                // list is empty, the loop ends and the initial state is returned.
                if (versionModel.getName().equalsIgnoreCase(appPackageNameWithoutDebug)) {
                    minSupportedBuild = versionModel.getMinsupportedbuild();
                    if (JavaUtils.isNotEmpty(minSupportedBuild)) {
                        // Example: a minimum of "500" exceeds 458, so the mandatory dialog is
                        // returned and the latest-build check is skipped.
                        if (458 < Integer.parseInt(minSupportedBuild)) {
                            return Single.just(new SplashViewState.ShowMinSupportedVersionDialog());
                        } else {
                            latestBuild = versionModel.getLatestbuild();
                            if (JavaUtils.isNotEmpty(latestBuild)) {
                                int currentBuild = 458;
                                int latestBuildInt = Integer.parseInt(latestBuild);
                                if (currentBuild < latestBuildInt) {
                                    // The default is the current build, so the first newer build
                                    // always differs. Example: latest "470" with nothing stored
                                    // saves 470 and shows the dialog; on the next launch the
                                    // stored 470 matches, so start-up continues without it.
                                    int latestBuildSuggested = prefs.get(LATEST_BUILD_SUGGESTED, currentBuild);
                                    if (latestBuildSuggested != latestBuildInt) {
                                        prefs.put(LATEST_BUILD_SUGGESTED, latestBuildInt);
                                        return Single.just(new SplashViewState.ShowLatestVersionDialog());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return callInitViews();
    }

    Single<? extends BaseViewState> checksPassed() {
        crashData.crumb(TAG, "checksPassed:: ");
        // Starts from a constant true on the io scheduler, so launchFirstScreen and its database
        // reads run there.
        return Single.defer(() -> Single.just(true))
                .subscribeOn(Schedulers.io())
                .flatMap(result -> launchFirstScreen());
    }

    private Single<? extends BaseViewState> launchFirstScreen() {
        EScreen eScreen;
        if (userDb.isSignedIn()) {
            if(prefs.get("database_initialized", false)) {
                // If the stored service provider has no locations list, organisation info is
                // fetched first. Its result is ignored, and the notification-check state follows.
                if (orgInfoDb.getServiceprovider().getLocations() == null) {
                    return orgInfoDb.updateOrgInfo()
                            .subscribeOn(Schedulers.io())
                            .flatMap(result -> Single.just(new SplashViewState.CheckIntentForNotifications()));
                } else {
                    return Single.just(new SplashViewState.CheckIntentForNotifications());
                }
            } else {
                eScreen = EScreen.ONBOARDING;
            }
        } else {
            eScreen = EScreen.LOGIN;
        }
        return Single.just(new GotoView(eScreen));
    }

    Single<Boolean> updateOrgInfo() {
        /// Add in a blocking step
        if (userDb.getLoggedInUser() != null) {
            // While wasAppCreated is set, organisation info is fetched again and this thread
            // blocks until either callback counts the latch down. An error is logged but still
            // releases the wait.
            if (appLaunchInit.wasAppCreated.get()) {
                final Disposable initDisp = orgInfoDb.updateOrgInfo()
                        .subscribe(organizationModel -> {
                            crashData.crumb(TAG, "initialize::initCompleteLatch counted Down");
                            initCompleteLatch.countDown();
                        }, throwable -> {
                            crashData.e(TAG, "updateOrgInfo", throwable);
                            initCompleteLatch.countDown();
                        });
                try {
                    crashData.crumb(TAG, "initialize::Waiting to ensure initialize is done.");
                    initCompleteLatch.await();
                } catch (InterruptedException e) {
                    crashData.e(TAG, "InterruptedException", e);
                }
                initDisp.dispose();
                crashData.crumb(TAG, "initialize:: Complete");
            } else {
                crashData.crumb(TAG, "initialize:: already initialized");
                initCompleteLatch.countDown();
            }
        } else {
            initCompleteLatch.countDown();
        }

        // The payment refresh must come after the check above, because updatePaymentSettings
        // clears the flag both methods read.
        return updatePaymentSettings();
    }

    private Single<Boolean> updatePaymentSettings() {
        if (userDb.getLoggedInUser() != null) {
            if (appLaunchInit.wasAppCreated.get()) {
                // Clearing the flag makes later calls skip both refreshes for as long as it stays
                // false.
                appLaunchInit.wasAppCreated.getAndSet(false);
                Disposable initDisp = paymentSettingsDb.updatePaymentSettings()
                        .subscribe(paymentSettings -> {
                            crashData.crumb(TAG, "paymentSettings updated");
                            initPaymentSettings.countDown();
                        }, throwable -> {
                            crashData.e(TAG, "updatePaymentSettings", throwable);
                            initPaymentSettings.countDown();
                        });
                try {
                    initPaymentSettings.await();
                } catch (InterruptedException e) {
                    crashData.e(TAG, "InterruptedException", e);
                }
                initDisp.dispose();
            } else {
                crashData.crumb(TAG, "paymentSettings already updated");
                initPaymentSettings.countDown();
            }
        } else {
            initPaymentSettings.countDown();
        }
        // Always true: refresh failures are only logged, so the caller continues whatever the
        // outcome.
        return Single.just(true);
    }

    Observable<? extends BaseViewState> getCustomers() {
        // Users without access to all customers skip loading and get a GenericViewState with no
        // data, which still makes the view navigate.
        if (!userDb.hasViewAccessToAllCustomers())
            return Observable.just(new BaseViewState.GenericViewState(null));

        else
            return customerService.getCustomers()
                    .observeOn(JavaUtils.getUiScheduler())
                    .concatMap(result -> {
                        // Results are observed on the UI scheduler, and concatMap keeps their
                        // order, so NOP states for results flagged isMore come before the final
                        // GenericViewState.
                        if (result.isError()) {
                            return processCustomersListError(result.getError());
                        } else if (result.isMore())
                            return Observable.just(new BaseViewState.NOP());
                        else
                            return Observable.just(new BaseViewState.GenericViewState(result));
                    });
    }

    Observable<? extends BaseViewState> processCustomersListError(Throwable t) {
        if (t instanceof HttpException2) {
            HttpException2 httpException = (HttpException2) t;
            boolean isSilent = false;
            // An unauthorized response ends like an empty success, so start-up still navigates.
            if (httpException.code() == ResponseStatus.HTTP_UNAUTHORIZED) {
                // Silently throw this one away.
                isSilent = true;
            } else if (JavaUtils.getRestError(httpException) != null) {
                // When getRestError finds a value, the error goes to the view without a crash
                // report; other HTTP failures are reported first.
                return Observable.just(new BaseViewState.ErrorState(t));
            }

            if (isSilent)
                return Observable.just(new BaseViewState.GenericViewState(null));
            else {
                crashData.e(TAG, new Exceptions.ObtarixException("Failure in getCustomersList"));
                return Observable.just(new BaseViewState.ErrorState(t));
            }
        } else {
            // Non-HTTP failures are logged with their cause and turned into an ErrorState that
            // does not carry the throwable.
            crashData.e(TAG, "getCustomersList", t);
            return Observable.just(new BaseViewState.ErrorState());
        }
    }
}
