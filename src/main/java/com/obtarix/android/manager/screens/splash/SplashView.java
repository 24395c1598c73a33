/*
 * Launch screen that runs start-up as a chain of view states: each state from SplashViewLogic
 * reaches render on the UI scheduler, which shows a dialog, starts the next background step, or
 * navigates away. Resuming starts the chain with load, which yields the initial state or one of
 * two update dialogs. The initial state runs checksPassed, which picks login, onboarding or the
 * notification check. That check refreshes organisation data and, while the Comms3FirstLaunch flag
 * is set, loads customers before navigating. Every subscription is passed to add2Disp.
 */
package com.obtarix.android.manager.screens.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.screens.login.LoginView;
import com.obtarix.android.manager.screens.misc.InboxView;
import com.obtarix.android.manager.screens.onboarding.OnboardingView;
import com.obtarix.android.manager.screens.reviews.ReviewsListView;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListView;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.views.settings.SettingsView;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashView extends BaseController {

    private static final String TAG = SplashView.class.getSimpleName();

    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected FcmHelper fcmHelper;
    @Inject
    protected AppUtils appUtils;
    @Inject
    protected ManagerDialogs managerDialogs;

    public SplashView() { this(null); }

    public SplashView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public Integer getViewOrientation() { return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public Boolean isFullScreen() { return true; }

    @Override
    protected BaseViewLogic createViewLogic() {
        return new SplashViewLogic();
    }

    private SplashViewLogic viewLogic() {
        return (SplashViewLogic) viewLogic;
    }

    @Override
    public boolean isFullScreenInOrientation(int currentOrientation) {
        return true;
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        // Each resume starts a fresh load, which also restarts the splash timer kept in the logic
        // object.
        add2Disp(viewLogic().load()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    @Override
    public boolean showActionBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result delivered here finishes the host activity instead of resuming
        // start-up.
        exitApp();
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
    }

    @Override
    public void render(BaseViewState viewState) {
        Log.i(TAG, "render::viewState: " + viewState);
        if (viewState instanceof SplashViewState.InitialState) {
            callInitViews();
        } else if (viewState instanceof SplashViewState.ShowMinSupportedVersionDialog) {
            showMinSupportedVersionDialog();
        } else if (viewState instanceof SplashViewState.ShowLatestVersionDialog) {
            showLatestVersionDialog();
        } else if (viewState instanceof  SplashViewState.CheckIntentForNotifications) {
            checkIntentForNotifications();
        } else if (viewState instanceof GotoView) {
            launchFirstScreen(((GotoView) viewState).geteScreen());
        } else if (viewState instanceof BaseViewState.GenericViewState) {
            // Reached when customer loading ends, or at once for users without access to all
            // customers. Clearing the flag sends later launches straight from the organisation
            // refresh to navigation. The destination is the class fcmHelper picks from this
            // screen's bundle.
            prefs.put("Comms3FirstLaunch", false);
            Class view = fcmHelper.checkIntentForNotifications(getBundle());
            gotoView(view);
        } else {
            // States not handled above, such as NOP or error states from customer loading, go to
            // the base controller.
            super.render(viewState);
        }
    }

    private void callInitViews() {
        add2Disp(viewLogic().checksPassed()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    /**
     * Mandatory prompt: the user either opens the Play Store, which also exits, or dismisses and
     * the app closes. Start-up never continues past it.
     */
    private void showMinSupportedVersionDialog() {
        int positiveButtonText = R.string.btn_visit_play_store;
        int negativeButtonText = R.string.btn_dismiss;
        displayHelper.displayDialog(null, R.string.min_supported_version_title,
                R.string.min_supported_version_msg, positiveButtonText, negativeButtonText, result -> {
                    if(result)
                        gotoPlayStore(R.string.mgr_play_store_url);
                    else
                        exitApp();
                });
    }

    /**
     * Optional prompt: dismissing re-enters the normal start-up path through callInitViews.
     */
    private void showLatestVersionDialog() {
        int positiveButtonText = R.string.btn_visit_play_store;
        int negativeButtonText = R.string.btn_dismiss;
        displayHelper.displayDialog(null, R.string.latest_version_title,
                R.string.latest_version_msg, positiveButtonText, negativeButtonText, result -> {
                    if(result)
                        gotoPlayStore(R.string.mgr_play_store_url);
                    else
                        callInitViews();
                });
    }

    /**
     * Runs the blocking organisation and payment refresh, then checks the Comms3FirstLaunch
     * preference, which defaults to true when unset, to choose between loading customers first and
     * navigating at once.
     */
    private void checkIntentForNotifications() {
        add2Disp(viewLogic().updateOrgInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe(result -> {
                if (prefs.get("Comms3FirstLaunch", true))
                    getCustomers();
                else {
                    Class view = fcmHelper.checkIntentForNotifications(getBundle());
                    gotoView(view);
                }
        }));
    }

    /**
     * Only LOGIN and ONBOARDING are mapped here. Any other value is reported to crashData,
     * triggers an app restart with an error message, and leaves view null.
     */
    private void launchFirstScreen(EScreen eScreen) {
        Class view;
        switch (eScreen) {
            case LOGIN:
                view = LoginView.class;
                break;
            case ONBOARDING:
                view = OnboardingView.class;
                break;
            default:
                crashData.e(TAG, new Exceptions.ObtarixException("launchFirstScreen::default: Shouldn't be here!"));
                appHelper.restartAppAndShowError("Unknown Error");
                view = null;
                break;
        }
        activityHelper.runOnUiThread(() -> gotoView(view));
    }

    /**
     * Opens the store URL from the string resource in whatever app handles ACTION_VIEW. If no app
     * resolves it, a toast is shown instead. Either way, the activity is finished afterwards.
     */
    private void gotoPlayStore(int resId) {
        Uri uri = Uri.parse(appHelper.getString(resId));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (intent.resolveActivity(activityHelper.getActivity().getPackageManager()) != null)
            startActivity(intent);
        else
            displayHelper.showToast(R.string.no_play_store_app_found);

        exitApp();
    }

    private void exitApp() {
        activityHelper.getActivity().finish();
    }

    /**
     * Starts a flow to the chosen controller with finish(true). Some destinations also get a
     * bundle and a router; other classes get neither.
     */
    private void gotoView(Class<? extends BaseController> view) {
        Flow.Builder builder = flow.create()
                .clazz(view)
                .finish(true);
        // Inbox and reviews each open in their own router with a refresh flag, and the
        // calendarFirstLaunch preference is set to true.
        if (view == InboxView.class || view == ReviewsListView.class) {
            prefs.put("calendarFirstLaunch", true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_PARAM_REFRESH_REQUIRED", true);
            builder.bundle(bundle);
            builder.router(view == InboxView.class ? ManagerRouters.ROUTER_INBOX : ManagerRouters.ROUTER_REVIEWS);
        }
        // The calendar receives this screen's own bundle, marked with calendarFirstLaunch, so the
        // splash arguments carry over.
        if (view == CalendarView.class) {
            getBundle().putBoolean("calendarFirstLaunch", true);
            builder.bundle(getBundle());
        }
        // A wait-list destination opens in the settings router with a new bundle holding a
        // splashView flag.
        if (view == ManageWaitListView.class) {
            crashData.crumb(TAG, "*** waitlist push notification");
            Bundle bundle = new Bundle();
            bundle.putBoolean("splashView", true);
            builder.bundle(bundle);
            builder.router(ManagerRouters.ROUTER_SETTINGS);
        }
        // Settings also use the settings router and receive the splash bundle unchanged.
        if (view == SettingsView.class) {
            crashData.crumb(TAG, "*** deep linking");
            builder.bundle(getBundle());
            builder.router(ManagerRouters.ROUTER_SETTINGS);
        }
        builder.goForward();
    }

    /**
     * Customer loading can emit several states; render navigates only on the final
     * GenericViewState.
     */
    private void getCustomers() {
        add2Disp(viewLogic().getCustomers()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }
}
