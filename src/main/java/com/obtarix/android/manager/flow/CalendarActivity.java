/*
 * Main manager-app activity that hosts the screen flow, with the calendar router as the default.
 * onCreate injects dependencies, finds the overlay panels, sets up routers and analytics, and
 * stores the saved state. onPostCreate then picks the first screen from that state or from the
 * launch intent: a no-splash shortcut, an Intercom push, a settings deep link, a password-reset
 * link, or the splash screen. Later intents pass through onNewIntent in the same order, with
 * notification clicks checked first. The shared disposables, the Timer service and the minute-tick
 * receiver follow resume, pause and destroy. The toolbar title, orientation and drop-down all
 * depend on the flow's current view.
 */
package com.obtarix.android.manager.flow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseMainActivity;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.Router;
import com.obtarix.android.base.logging.LogUploader;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.progress.ProgressIndicator;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.ScreenVisibility;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.base.AppLaunchInit;
import com.obtarix.android.manager.base.AppUpdateCheck;
import com.obtarix.android.manager.base.Appirater;
import com.obtarix.android.manager.base.ManualInjector;
import com.obtarix.android.manager.calendar.ScreenTintPanel;
import com.obtarix.android.manager.calendar.event.EventEditPanel;
import com.obtarix.android.manager.cloud.CloudUpdate;
import com.obtarix.android.manager.cloud.Timer;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.appointments.SearchBookingsView;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.screens.login.LoginView;
import com.obtarix.android.manager.screens.misc.InboxView;
import com.obtarix.android.manager.screens.reviews.ReviewsListView;
import com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView;
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView;
import com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView;
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsView;
import com.obtarix.android.manager.screens.settings.communicating.smartmarketing.SmartMarketingSettings;
import com.obtarix.android.manager.screens.settings.connecting.BookingUrlView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView;
import com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView;
import com.obtarix.android.manager.screens.settings.scheduling.StaffSelectionOptionsView;
import com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView;
import com.obtarix.android.manager.screens.settings.services.ServicesListView;
import com.obtarix.android.manager.screens.settings.sublevel.RafSettingsView;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListView;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListView;
import com.obtarix.android.manager.screens.splash.SplashView;
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.views.settings.LocationsSettingsView;
import com.obtarix.android.manager.views.settings.MultiSvcApptsSettingsView;
import com.obtarix.android.manager.views.settings.SettingsView;
import com.obtarix.android.manager.views.settings.closedawaydates.ClosedAwayDatesListView;
import com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView;
import com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView;
import com.obtarix.android.manager.views.settings.sublevel.BusinessProfileSettingsView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.uxcam.OnVerificationListener;
import com.uxcam.UXCam;

import io.intercom.android.sdk.Intercom;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.prefs.PreferenceChangeEvent;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class CalendarActivity extends BaseMainActivity implements ActivityHelper {
    @Inject
    protected UserDb userDb;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected CloudUpdate cloudUpdate;
    @Inject
    protected JodaTimeUtils jodaTimeUtils;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected AppUpdateCheck appUpdateCheck;
    @Inject
    protected FcmHelper fcmHelper;
    @Inject
    protected ManagerAnalytics managerAnalytics;
    @Inject
    protected Appirater appirater;
    @Inject
    protected LogUploader logUploader;
    @Inject
    protected InboxService inboxService;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected AppLaunchInit appLaunchInit;

    /**
     * Both panels are looked up once in onCreate. They overlay the calendar: the tint panel marks
     * a tapped time slot, and the edit panel shows event times.
     */
    protected ScreenTintPanel screenTintPanel;
    protected EventEditPanel eventEditPanel;

    /**
     * Collects every subscription this activity starts, through add2ActivityDisposables. onDestroy
     * replaces the field with whatever JavaUtils.disposeAll returns.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept from onCreate so that initOnPostCreate can tell a fresh launch (null) from a restore.
     */
    private Bundle savedInstanceStateOnCreation;
    /**
     * Non-null from startTimer until stopTimer. stopTimer uses it to stop the Timer service it
     * started.
     */
    private Intent timerServiceIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableStrictMode();

        // TAG is set before the first crumb so that every log line from this activity carries the
        // class name.
        TAG = CalendarActivity.class.getSimpleName();
        // Injection runs first, so fields such as userDb, appUpdateCheck and baseUtils are set
        // before any later step reads them.
        JavaUtils.inject(this);
        setContentView(getContentViewId());
        crashData.crumb(TAG, "onCreate");
        // A ProgressIndicator is built only when the layout has a progressBar view. ManualInjector
        // receives the field either way.
        ProgressBar progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressIndicator = new ProgressIndicator(progressBar, this);
        }
        ManualInjector manualInjector = new ManualInjector();
        manualInjector.doManualInjections(this, progressIndicator);
        // super.onCreate runs only after the content view is set and both injections are done.
        super.onCreate(savedInstanceState);

        screenTintPanel = findViewById(R.id.screenTintPanel);
        eventEditPanel = findViewById(R.id.eventTime);

        // initOnPostCreate runs later, from onPostCreate, and reads this value to decide whether
        // to use the launch intent.
        savedInstanceStateOnCreation = savedInstanceState;
        appHelper.checkSignInStatus();

        appUpdateCheck.init();
        baseUtils.init();

        // set the router for the main view
        viewManager.init(this, contentFrame, ManagerRouters.ROUTER_CALENDAR);
        appirater.appLaunched(this);

        // load the operating hours week start value
        OperatingHoursWeekStartViewModel.init(getContext());

        // initialize uxCam Screen recording analytics
        UXCam.startWithKey(getString(R.string.uxcam_account_key));

        // attach the recording links to crash reports once verified
        UXCam.addVerificationListener(new OnVerificationListener() {
            // Once UXCam verifies the session, the session and user recording URLs are attached to
            // Crashlytics as custom keys.
            @Override
            public void onVerificationSuccess() {
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                instance.setCustomKey("UXCam: Session Recording link", UXCam.urlForCurrentSession());
                instance.setCustomKey("UXCam: User Recordings link", UXCam.urlForCurrentUser());
            }

            // On failure, no keys are set and the reason is dropped.
            @Override
            public void onVerificationFailed(String reason) {
            }
        });

        logUploader.onAppLaunch();
        inboxService.onAppLaunch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        crashData.crumb(TAG, "onNewIntent::intent: " + intent);

        // Notification clicks win over everything else. A true result means navigation already
        // happened.
        if (processNotificationIntent(intent)) {
            return;
        }

        Uri data = intent.getData();
        // interCom related
        if (data != null && data.getEncodedPath().contains("intercom_sdk")) {
            Intercom.client().handlePushMessage();
            return;
        }
        // Extras may be null. processDeepLinkParamsToBundle then returns NopView, and the
        // subscriber below does nothing.
        Bundle bundle = intent.getExtras();

        if (processDeepLinks(data)) {
            return;
        }

        // income here from OS level (forgot password)
        disposables.add(processDeepLinkParamsToBundle(intent.getData(), bundle)
                .subscribe(clazz -> {
                    if (clazz == LoginView.class) {
                        BaseController baseView = flow.getCurrView();
                        if (baseView instanceof LoginView) {
                            baseView.setBundle(bundle);
                            ((LoginView) baseView).launchedFromDeepLink();
                        }
                    }
                }, OnErrorConsumer::showError));
    }

    @Override
    public void invalidatePageTitle() {
        // The location subtitle is shown only under the CalendarView title and holds the current
        // location name.
        super.invalidatePageTitle();

        BaseController baseView = flow.getCurrView();
        if (baseView instanceof CalendarView) {
            locationTitle.setVisibility(View.VISIBLE);
            locationTitle.setText(userDb.getCurrentLocationName());
        } else {
            locationTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePageTitleColor() {
        BaseController baseController = flow.getCurrView();
        if (baseController instanceof CalendarView) {
            pageTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        } else {
            pageTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
        }
    }

    @Override
    public void updatePageTitle(boolean isEditMode) {
        // Edit mode swaps the title for the edit-mode text and removes the click listeners and the
        // arrow. Leaving edit mode restores the staff name, the arrow and the staff listener.
        if (isEditMode) {
            locationTitle.setVisibility(View.GONE);
            pageTitle.setText(getString(R.string.editModeTitle));
            pageTitle.setOnClickListener(null);
            locationTitle.setOnClickListener(null);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            locationTitle.setVisibility(View.VISIBLE);
            locationTitle.setOnClickListener(staffChangeListener);
            pageTitle.setOnClickListener(staffChangeListener);
            pageTitle.setText(userDb.getCurrentStaffName());
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_icon, 0);
        }
    }

    /**
     * Returns true only when the extras map to the inbox, reviews or wait-list screen. False lets
     * onNewIntent go on to the link checks.
     */
    private boolean processNotificationIntent(Intent intent) {
        // With no logged-in user, stored user info is cleared and the intent falls through to the
        // later checks.
        if (userDb.getLoggedInUser() == null) {
            appHelper.cleanUpOnSignOut();       // clear out all stored user info
            return false;
        }

        BaseController baseView = flow.getCurrView();
        // No current view means the flow has no screen yet, so notification routing is skipped.
        if (baseView == null) {
            return false;
        }

        // Any other or null class matches no branch below and ends in false.
        Class clazz = fcmHelper.checkIntentForNotifications(intent.getExtras());
        if (clazz == InboxView.class) {
            // If the target screen is already showing, it refreshes in place instead of being
            // pushed again.
            if (baseView instanceof InboxView) {
                baseView.refresh();
            } else {
                appRouters.gotoRootOfRouter(ManagerRouters.ROUTER_INBOX);
            }
            return true;
        } else if (clazz == ReviewsListView.class) {
            if (baseView instanceof ReviewsListView) {
                baseView.refresh();
            } else {
                appRouters.gotoRootOfRouter(ManagerRouters.ROUTER_REVIEWS);
            }
            return true;
        } else if (clazz == ManageWaitListView.class) {
            // wait list view notification click
            if (baseView instanceof ManageWaitListView) {
                ((ManageWaitListView) baseView).resetContainer();
            } else {
                crashData.crumb(TAG, "*** waitlist push notification");
                // A wait-list click off that screen pushes ManageWaitListView with finish(true)
                // and a "splashView" flag in its bundle.
                Flow.Builder builder = flow.create().clazz(clazz).finish(true);
                Bundle bundle = new Bundle();
                bundle.putBoolean("splashView", true);
                builder.bundle(bundle);

                builder.goForward();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        initOnPostCreate();
    }

    @Override
    public void add2ActivityDisposables(@NonNull Disposable d) {
        // The null check matters because onDestroy overwrites the field with the result of
        // disposeAll.
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public Context getActivityContext() {
        return this.getContext();
    }

    @Override
    public void dial(String number, ScreenVisibility screenVisibility) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        // When no installed app handles the dial intent, a toast is shown instead.
        if (!baseUtils.isCallable(intent)) {
            displayHelper.showToast(R.string.msg_cannot_make_calls);
        } else {
            startActivityWithIntent(screenVisibility, intent);
        }
    }

    @Override
    public void setRequestedOrientation() {
        setRequestedOrientation(getActivityOrientation());
    }

    /**
     * Uses the current view's own orientation when it gives one. With no view, or a null
     * orientation, it falls back to SCREEN_ORIENTATION_USER.
     */
    private int getActivityOrientation() {
        BaseController baseView = flow.getCurrView();
        if (baseView != null) {
            Integer orientation = baseView.getViewOrientation();
            if (orientation != null) {
                return orientation;
            }
        }
        return ActivityInfo.SCREEN_ORIENTATION_USER;
    }

    @Override
    public void onScreenTransition() {
        super.onScreenTransition();
        // Each screen change re-evaluates whether the title acts as a staff drop-down.
        checkStaffNameDropDown();   // check drop down triangle here
    }

    @Override
    public void updateSoftInputMode() {
        // The keyboard starts hidden, and the window resizes instead of panning when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * All init should be done here
     */
    private void initOnPostCreate() {
        // On a restore, the saved bundle is used and data stays null, so links in the original
        // intent are not handled again. On a fresh launch, the launch intent's extras and URI are
        // used, and both are null if there is no intent.
        Bundle bundle = savedInstanceStateOnCreation;
        Uri data = null;

        if (savedInstanceStateOnCreation == null) {
            Intent intent = getIntent();
            if (intent != null) {
                bundle = intent.getExtras();
                data = intent.getData();
            } else {
                bundle = null;
            }
        }
        init(bundle, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // startTimer stops any earlier service first, so each resume leaves one Timer service
        // running.
        startTimer();
        // ACTION_TIME_TICK arrives once a minute and can only be received through a receiver
        // registered at runtime, like this one.
        registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Lets preferenceChange update the inbox badge. The listener is removed in onDestroy.
        prefs.addPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the Timer service and unregisters tickReceiver, the same two things onResume
        // started.
        stopTimer();
        unregisterReceiver(tickReceiver);
    }

    @Override
    protected void onDestroy() {
        // stopTimer is null-guarded, so calling it again here after onPause does nothing.
        stopTimer();
        crashData.crumb(TAG, "onDestroy");

        logUploader.emptyCache();

        prefs.removePreferenceChangeListener(this);
        unregisterPushNotifications();
        managerAnalytics.exit();
        super.onDestroy();
        // Pending subscriptions are disposed only after super.onDestroy has run.
        disposables = JavaUtils.disposeAll(disposables);

        // clean up the view manager
        viewManager.cleanUp();
    }

    @Override
    public void finishAffinity() {
        // The real finishAffinity runs 500 ms later on baseUtils' delayed post, not right away.
        baseUtils.postDelayed(() -> {
            super.finishAffinity();
            crashData.i(TAG, "finishAffinity::");
        }, 500L);
    }

    private void startTimer() {
        // Stopping first means timerServiceIntent never points at an older, still-running service.
        stopTimer();
        try {
            timerServiceIntent = new Intent(this, Timer.class);
            startService(timerServiceIntent);
        } catch (IllegalStateException e) {
            crashData.e(TAG, "startTimer", e);
        }
    }

    private void stopTimer() {
        if (timerServiceIntent != null) {
            stopService(timerServiceIntent);
            timerServiceIntent = null;
        }
    }

    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only TIME_TICK is acted on. Minute updates go to CalendarView alone, and other
            // screens ignore them.
            if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                BaseController baseView = flow.getCurrView();

                if (baseView instanceof CalendarView) {
                    ((CalendarView) baseView).onMinuteTick();
                }
            }
        }
    };

    private void init(Bundle bundle, Uri data) {
        // The title opens the staff selection by default, and checkStaffNameDropDown adjusts this
        // on each screen change.
        pageTitle.setOnClickListener(staffChangeListener);

        // The launch cases are checked in order, and the first match wins. A bundle with
        // BUNDLE_PARAM_NO_SPLASH set to true goes straight to CalendarView as the calendar root.
        if (bundle != null && bundle.getBoolean("BUNDLE_PARAM_NO_SPLASH")) {
            goForwardTo(CalendarView.class, ManagerRouters.ROUTER_CALENDAR, bundle);
            return;
        } else if (data != null && data.getEncodedPath().contains("intercom_sdk")) {
            // interCom related push notifications
            goForwardTo(SplashView.class, ManagerRouters.ROUTER_CALENDAR, bundle);
            // The Intercom message is handled 250 ms after the splash screen is pushed, not at the
            // same moment.
            baseUtils.postDelayed(() -> Intercom.client().handlePushMessage(), 250L);
            return;
        } else if (processDeepLinks(data)) {
            return;
        }

        // income here from OS level (forgot password)
        add2ActivityDisposables(processDeepLinkParamsToBundle(data, bundle)
                .subscribe(
                        clazz -> {
                            // goto splash view for default processing
                            if (clazz == NopView.class) {
                                clazz = SplashView.class;
                            }
                            goForwardTo(clazz, ManagerRouters.ROUTER_CALENDAR, bundle);
                        },
                        OnErrorConsumer::showError
                ));
    }

    private Single<Class<? extends BaseController>> processDeepLinkParamsToBundle(Uri uriData, Bundle bundle) {
        crashData.crumb(TAG, "processDeepLinkParamsToBundle::uriData: " + uriData + " bundle:" + bundle);
        // Both the URI and the bundle must be non-null. Otherwise the result is NopView, and no
        // sign-out happens.
        if (uriData != null && bundle != null) {
            if (userDb.isSignedIn()) {
                // For a signed-in user, the transfer runs only after the sign-out cleanup
                // succeeds. A failure goes to the subscriber's error consumer.
                return appUpdateCheck.cleanUpOnSignOutInternal()
                        .flatMap(__ -> Single.just(transferDeepLinkParamsToBundle(uriData, bundle)));
            } else {
                return Single.just(transferDeepLinkParamsToBundle(uriData, bundle));
            }
        }

        return Single.just(NopView.class);
    }

    private Class<? extends BaseController> transferDeepLinkParamsToBundle(Uri uriData, Bundle bundle) {
        crashData.crumb(TAG, "init::uriData: " + uriData);
        String username = getUsernameFromIntentData(uriData);
        String hash = getHashFromIntentData(uriData);
        // Both query parameters must be non-empty. The caller's bundle is then written in place,
        // which is how the parameters reach LoginView.
        if (JavaUtils.isNotEmpty(username) && JavaUtils.isNotEmpty(hash)) {
            bundle.putString("BUNDLE_PARAM_DEEPLINK_RESETPWD_USERNAME", username);
            bundle.putString("BUNDLE_PARAM_DEEPLINK_RESETPWD_HASH", hash);
            return LoginView.class;
        }
        return NopView.class;
    }

    /**
     * Shared by the page and location titles, and attached or removed by updatePageTitle, init and
     * checkStaffNameDropDown.
     */
    private final View.OnClickListener staffChangeListener = v -> onStaffNameClick();

    private boolean processDeepLinks(Uri data) {
        if (data != null) {
            String path = data.getEncodedPath();

            crashData.crumb(TAG, "processDeepLinks, path: " + path);

            // Matching needs both the service provider and the organization stored. Without them,
            // no settings link is recognised and false is returned.
            if (orgInfoDb.getServiceprovider() != null && orgInfoDb.getOrganizationInfo() != null) {
                Long spId = orgInfoDb.getServiceprovider().getId();
                Long orgId = orgInfoDb.getOrganizationInfo().getId();

                // Each test is a substring match on the IDs joined to a label. For example, with
                // spId 42, the path must contain "42" followed by the services label. Customer
                // reviews puts orgId after its label, and referrals puts orgId before its label.
                if ((path.contains(spId + JavaUtils.DeepLinks.SERVICES.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.LOCATIONS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.LOCATION_HOURS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.CLOSED_DATES.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.MULTI_SERVICES.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.LOGO_HEADER_IMAGE.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.PAYMENTS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.GIFT_CERTS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.CANCELLATION_POLICY.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.WAITLIST.label)) ||
                        (path.contains(JavaUtils.DeepLinks.CUSTOMER_REVIEWS.label + orgId)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.CUSTOMER_REMINDERS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.SMARTMARKETING.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.ANNOUCEMENTS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.ADDITIONAL_CUSTOMERINFO.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.DOUBLE_BOOKING.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.STAFF_SELECTION_OPTIONS.label)) ||
                        (path.contains(orgId + JavaUtils.DeepLinks.REFERRALS.label)) ||
                        (path.contains(spId + JavaUtils.DeepLinks.DOMAINNAME.label))
                ) {

                    // check if view is already displayed
                    if (checkIfDeepLinkScreenIsVisible()) {
                        // True whenever the current view is any of the listed settings screens.
                        // The link is then consumed without navigating.
                        return true;
                    }

                    // All routers are cleared, and the splash screen is pushed with the deepLink
                    // flag and the raw path. The splash screen then resolves the actual
                    // destination.
                    appRouters.clearAll();
                    // now process the deeplink
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("deepLink", true);
                    bundle.putString("path", path);
                    goForwardTo(SplashView.class, ManagerRouters.ROUTER_CALENDAR, bundle);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkIfDeepLinkScreenIsVisible() {
        // check if the currently displayed view is already the destination view
        BaseController baseView = flow.getCurrView();
        // The list covers the settings screens that the deep-link paths lead to. Any one of them
        // counts, whichever screen the link points at.
        return ((baseView instanceof ServicesListView) ||
                (baseView instanceof LocationsSettingsView) ||
                (baseView instanceof ClosedAwayDatesListView) ||
                (baseView instanceof MultiSvcApptsSettingsView) ||
                (baseView instanceof CustomerReviewsView) ||
                (baseView instanceof CustomerRemindersView) ||
                (baseView instanceof SmartMarketingSettings) ||
                (baseView instanceof AnnouncementView) ||
                (baseView instanceof AdditionalRequestsView) ||
                (baseView instanceof DoubleBookingView) ||
                (baseView instanceof StaffSelectionOptionsView) ||
                (baseView instanceof RafSettingsView) ||
                (baseView instanceof BookingUrlView) ||
                (baseView instanceof WaitListView) ||
                (baseView instanceof PaymentsPartnerView) ||
                (baseView instanceof PosGiftCertsView) ||
                (baseView instanceof CancellationPolicySettingsView) ||
                (baseView instanceof BusinessProfileSettingsView) ||
                (baseView instanceof LogoHeaderView));
    }

    private void goForwardTo(@NonNull Class<? extends BaseController> clazz, @NonNull Router router, Bundle bundle) {
        // The target becomes a new root in the given router. Each call also re-registers the
        // empty-bucket receiver.
        flow.create().clazz(clazz).bundle(bundle).isRoot(true).router(router).goForward();

        // setup push notifications
        registerPushNotifications();
    }

    private String getUsernameFromIntentData(@NonNull Uri uri) {
        return uri.getQueryParameter("username");
    }

    private String getHashFromIntentData(@NonNull Uri uri) {
        return uri.getQueryParameter("hash");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An open month view on the calendar is dismissed before any menu item is handled.
        closeMonthView();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionBarIconClick(View view) {
        Object tag = view.getTag();
        // The settings icon is identified by a view tag equal to the settings string resource. Any
        // other icon goes to the base handler.
        if (tag != null && tag.equals(getString(R.string.settings))) {
            goForward(SettingsView.class, null, ManagerRouters.ROUTER_SETTINGS);
        } else {
            super.onActionBarIconClick(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // hide the tint panel when device orientation changes
        screenTintPanel.setScreenTintMode(false);
        screenTintPanel.setVisibility(View.GONE);
    }

    @Override
    public void showScreenTintPanel(LocalDate date, LocalTime time, String startTime, Bundle bundle) {
        // The tint panel is never shown while the edit panel is visible.
        if (eventEditPanel.getVisibility() == View.VISIBLE) {
            return;
        }

        screenTintPanel.setScreenTintMode(true);
        // The mask is placed for the given date and time, using the toolbar and bottom bar heights
        // as vertical offsets.
        screenTintPanel.updateMaskLocation(date, time, startTime, toolbar.getHeight(), bottomNav.getHeight(), bundle);
        screenTintPanel.setVisibility(View.VISIBLE);
        screenTintPanel.requestLayout();
    }

    @Override
    public void showEditEvenPanel(Bundle bundle) {
        // The bottom bar height counts only while it is visible. For example, a hidden bar gives
        // 0, so the panel can reach the bottom of the screen.
        int bottomNavHeight = bottomNav.getVisibility() == View.VISIBLE ? bottomNav.getHeight() : 0;
        eventEditPanel.updateEditTime(bundle, toolbar.getHeight(), bottomNavHeight);

        eventEditPanel.setVisibility(View.VISIBLE);
        eventEditPanel.requestLayout();
    }

    @Override
    public void updateCalendarScrollViewY() {
        eventEditPanel.updateScrollViewY();
    }

    private void closeMonthView() {
        BaseController baseController = flow.getCurrView();
        if (baseController instanceof CalendarView) {
            ((CalendarView) baseController).dismissMonthView();
        }
    }

    public ScreenTintPanel getScreenTintPanel() {
        return screenTintPanel;
    }

    public EventEditPanel getEventEditPanel() {
        return this.eventEditPanel;
    }

    /**
     * Handles the click on staff name drop down in the toolbar
     */
    public void onStaffNameClick() {
        // Check which view it is
        BaseController baseView = flow.getCurrView();
        // Only these two screens react to a title click. On CalendarView the staff bottom sheet
        // opens; on ResourceOperatingHoursView the locations menu updates. On any other screen the
        // click does nothing.
        boolean isCalendarView = (baseView instanceof CalendarView);
        boolean isOperatingView = (baseView instanceof ResourceOperatingHoursView);

        if (isCalendarView) {
            // staff selection menu
            ((CalendarView) baseView).showBottomSheet();
        } else if (isOperatingView) {
            // location selection menu
            ((ResourceOperatingHoursView) baseView).updateLocationsMenu();
        }
    }

    // check whether to show the staff name drop down
    private void checkStaffNameDropDown() {
        BaseController baseController = flow.getCurrView();
        boolean isCalendarView = baseController instanceof CalendarView;

        // The arrow and click listeners are shown for ResourceOperatingHoursView in any
        // orientation, and for CalendarView only in portrait. Every other case removes both.
        if ((baseController instanceof ResourceOperatingHoursView) || (isCalendarView && !orientationHelper.isLandscape())) {
            pageTitle.setOnClickListener(staffChangeListener);
            locationTitle.setOnClickListener(staffChangeListener);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_icon, 0);
        } else {
            pageTitle.setOnClickListener(null);
            locationTitle.setOnClickListener(null);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    protected boolean onOptionsItemSelectedInternal(int itemId) {
        // Search refreshes the title before pushing SearchBookingsView. Other item ids return
        // false.
        if (itemId == R.id.ic_action_search) {
            invalidatePageTitle();
            goForward(SearchBookingsView.class, null);
            return true;
        }
        return false;
    }

    private void registerPushNotifications() {
        // Unregistering first keeps a single registration, even though goForwardTo runs this on
        // every root change.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(emptyBucketReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(emptyBucketReceiver, new IntentFilter("com.obtarix.android.manager.emptybucket"));
    }

    private void unregisterPushNotifications() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(emptyBucketReceiver);
    }

    @Override
    public void destroyViews(List<? extends View> views) {
        // Only records a crumb and does nothing to the views.
        crashData.crumb(TAG, "destroyViews");
    }

    private void enableStrictMode() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void preferenceChange(PreferenceChangeEvent pce) {
        // Only the inbox_count key is handled. The work is skipped once disposables is disposed.
        if (pce.getKey().equals("inbox_count")) {
            if (JavaUtils.isDisposed(disposables)) {
                return;
            }

            add2ActivityDisposables(Single.defer(() -> {
                // The new value is parsed on an io thread, and the badge is shown on the UI
                // thread. Empty or non-digit text gives 0: for example, "7" gives 7 and "-3" gives
                // 0.
                String countStr = pce.getNewValue();
                if (JavaUtils.isNotEmpty(countStr) && TextUtils.isDigitsOnly(countStr)) {
                    return Single.just(Integer.parseInt(countStr));
                } else {
                    return Single.just(0);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::showInboxBadge));
        }
    }

    private final BroadcastReceiver emptyBucketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast runs appLaunchInit.initialize on an io thread. Afterwards, if a user
            // is still logged in, cloudUpdate.emptyBucket runs on that same thread, since there is
            // no observeOn. Errors go to OnErrorConsumer.
            add2ActivityDisposables(Single.defer(() -> appLaunchInit.initialize())
                    .subscribeOn(Schedulers.io())
                    .subscribe(__ -> {
                                if (userDb.getLoggedInUser() != null) {
                                    cloudUpdate.emptyBucket();
                                }
                            },
                            OnErrorConsumer::showError
                    ));
        }
    };
}
