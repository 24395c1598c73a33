/*
 * Runs the login screen's logic as Rx Single streams, each ending in a view state for the view to
 * render: sign-in, terms acceptance, forgot-password and create-new-password. Clicks arrive as a
 * Cluster keyed by the PACKAGE_KEY constants, and onBtMainClick and onLinkSecClick choose a flow
 * by matching the clicked control's text against string resources. Sign-in passes through onLogin,
 * requestAuthentication, processAuthentication and checkIfTermsAccepted, then reaches
 * processLogin, which ends in GotoView to onboarding. The email and hash fields carry state
 * between calls, so sendResetPasswordUrl or the deep-link path must set them before changePassword
 * reads them.
 */
package com.obtarix.android.manager.screens.login;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.BaseViewState.ErrorState;
import com.obtarix.android.base.base.BaseViewState.NOP;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.models.login.ChangePasswordRequestModel;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.login.LoginViewState.ResetPasswordInitialState;
import com.obtarix.android.manager.screens.login.LoginViewState.ResetPasswordUrlSent;
import com.obtarix.android.manager.screens.login.LoginViewState.ShowAcceptTermsDlg;
import com.obtarix.android.manager.screens.login.LoginViewState.ShowAccountLapsed;
import com.obtarix.android.manager.screens.login.LoginViewState.ShowCreateNewPassword;
import com.obtarix.android.manager.screens.login.LoginViewState.ShowCreatingNewPasswordInProgressData;
import com.obtarix.android.manager.screens.misc.BrowserView;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

import static com.obtarix.android.manager.screens.login.LoginViewState.PACKAGE_KEY_DEEPLINK_RESETPWD_HASH;
import static com.obtarix.android.manager.screens.login.LoginViewState.PACKAGE_KEY_EMAIL;
import static com.obtarix.android.manager.screens.login.LoginViewState.PACKAGE_KEY_LOGINUSER_MODEL;
import static com.obtarix.android.manager.screens.login.LoginViewState.PACKAGE_KEY_PASSWORD;

public class LoginViewLogic extends BaseViewLogic {
    private static final String TAG = LoginViewLogic.class.getSimpleName();

    /**
     * Key under which the view stores the main button's current label; onBtMainClick compares that
     * label with string resources to decide what the click means.
     */
    @SuppressWarnings("SameParameterValue")
    static final String PACKAGE_KEY_BTNMAIN_TEXT = "PACKAGE_KEY_BTNMAIN_TEXT";
    /**
     * Key for the secondary link's current label, read by onLinkSecClick in the same way as the
     * main button label.
     */
    @SuppressWarnings("SameParameterValue")
    static final String PACKAGE_KEY_SECLINK_TEXT = "PACKAGE_KEY_SECLINK_TEXT";

    /**
     * State shared across calls: email is set by sendResetPasswordUrl and by the deep-link path,
     * and read by gotoLoginView, changePassword and processChangePassword; hash is set only by the
     * deep-link path and read only by changePassword.
     */
    private String hash, email;

    /**
     * These three fields are filled by LoginViewLogic__MemberInjector and stay null until inject
     * runs, so any method below that uses them fails if called before injection.
     */
    @Inject protected UserDb userDb;
    @Inject protected ManagerAnalytics managerAnalytics;
    @Inject protected RequestManager requestManager;

    /**
     * savedInstanceState is ignored, so email and hash start as null after the screen is
     * recreated, even if a reset flow was under way.
     */
    public LoginViewLogic(Bundle savedInstanceState) {
        // Do nothing atm
    }

    /**
     * @param viewCluster views data
     * 1. check inputs for empty
     * 2. check inputs for validity
     *      2.1 check email address
     * 3. request login via database
     */
    private Single<? extends BaseViewState> onLogin(Cluster viewCluster) {
        crashData.crumb(TAG, "onLogin::");
        // Deferred, so the cluster is read and checked when the stream is subscribed, on the io
        // scheduler, not at the moment onLogin is called.
        return Single.defer((Callable<Single<? extends BaseViewState>>) () -> {
            String email = viewCluster.getString(PACKAGE_KEY_EMAIL);
            String password = viewCluster.getString(PACKAGE_KEY_PASSWORD);
            // Both fields must be non-empty; if either is empty the user gets a toast and the
            // stream falls through to NOP, so the view does not change.
            if (JavaUtils.isNotEmpty(email) && JavaUtils.isNotEmpty(password)) {
                // >>> Inputs are not empty
                if (JavaUtils.isValidEmails(email)) {
                    // Ask model to launch login
                    return requestAuthentication(email, password);
                } else {
                    // An address that fails the email check shows a dialog and also falls through
                    // to NOP; no request is sent.
                    displayHelper.displayDialog(null, appHelper.getString(R.string.invalid_email));
                }
            } else {
                displayHelper.showToast(appHelper.getString(R.string.username_password_empty_msg));
            }

            return Single.just(new NOP());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * @return view state to update view
     */
    private Single<? extends BaseViewState> requestAuthentication(final String email, final String password) {
        Log.i(TAG, "requestAuthentication::");

        // flatMap keeps the original email and password in scope so processAuthentication gets
        // them together with the model the database emits.
        return userDb.createLoginObservable(email, password, false)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(loginUserModel -> processAuthentication(loginUserModel, email, password));
    }

    private Single<? extends BaseViewState> processAuthentication(LoginUserModel loginUserModel, String email, String password) {
        Log.i(TAG, "processAuthentication::");

        // An error model stops here, before person, token or active flag are read.
        if (loginUserModel.isError())
            return Single.just(new ErrorState(loginUserModel.getError()));

        // Success needs both a non-null person and a non-empty token; any other combination falls
        // through to the plain ErrorState at the end.
        if (loginUserModel.getPerson() != null && !JavaUtils.isEmpty(loginUserModel.getToken())) {
            // >>> Received login credentuals
            userDb.putCurrentStaffId(0L);  // Clear staff current id

            // An inactive account returns ShowAccountLapsed and never reaches the terms check or
            // processLogin, although the current staff id has already been reset to 0 by then.
            if (!loginUserModel.getActive())
                return Single.just(new ShowAccountLapsed());
            else
                return checkIfTermsAccepted(loginUserModel, email, password);
        }

        // No credentials received
        return Single.just(new ErrorState());
    }

    /**
     * The model is unwrapped and saved to userDb as soon as this is called, before the returned
     * Single is subscribed; only the terms request itself is lazy.
     */
    Single<EmptyResponse> acceptTerms(Parcelable parcelableLoginUser) {
        final LoginUserModel loginUserModel = Parcels.unwrap(parcelableLoginUser);
        userDb.updateUser(loginUserModel);
        return requestManager.acceptTerms();
    }

    /**
     * Rebuilds the login cluster from three Parceler-wrapped values, runs processLogin, and
     * delivers the state to consumer on the UI scheduler. The subscription goes to add2Disp, and
     * the method returns true on its only path.
     */
    boolean onAccepted(Parcelable parcelableLoginUser, Parcelable parcelableEmail, Parcelable parcelablePassword, Consumer<BaseViewState> consumer) {
        final Cluster cluster = LoginViewState.getClusterFrom(
                Parcels.unwrap(parcelableLoginUser),
                Parcels.unwrap(parcelableEmail),
                Parcels.unwrap(parcelablePassword));

        add2Disp(processLogin(cluster)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(consumer));

        return true;
    }

    private Single<? extends BaseViewState> checkIfTermsAccepted(LoginUserModel loginUserModel, String email, String password) {
        Log.i(TAG, "checkIfTermsAccepted::");

        // The cluster packs model, email and password together, so whichever branch runs next can
        // still reach the credentials.
        final Cluster cluster = LoginViewState.getClusterFrom(loginUserModel, email, password);

        // Check whether terms of use have been accepted or not
        if (userDb.contains(loginUserModel, 200)) {
            // When userDb.contains with the argument 200 returns true, the view gets the terms
            // dialog state carrying the cluster, and login waits for acceptance; otherwise
            // processLogin runs at once.
            return Single.just(new ShowAcceptTermsDlg(cluster));
        } else {
            // Move to onboarding process otherwise
            return processLogin(cluster);
        }
    }

    /**
     * Saves the model first, then sends the accept-terms request. An invalid response becomes
     * ErrorState and login stops there; otherwise processLogin runs with the same cluster.
     */
    Single<? extends BaseViewState> callAcceptTermsAndLogin(Cluster viewCluster) {
        Log.i(TAG, "callAcceptTermsAndLogin::");

        final LoginUserModel loginUserModel = (LoginUserModel) viewCluster.getObject(PACKAGE_KEY_LOGINUSER_MODEL);
        userDb.updateUser(loginUserModel);

        return requestManager.acceptTerms()
                .compose(rxHelper.applySchedulers(true))
                .flatMap(emptyResponse -> {
                    if (emptyResponse.isInvalid()) {
                        return Single.just(new ErrorState(emptyResponse.getError()));
                    } else {
                        return processLogin(viewCluster);
                    }
                });
    }

    /**
     * The cluster must hold the model under PACKAGE_KEY_LOGINUSER_MODEL along with email and
     * password; the model is cast directly from that entry.
     */
    Single<? extends BaseViewState> processLogin(Cluster viewCluster) {
        Log.i(TAG, "processLogin::");

        final LoginUserModel loginUserModel = (LoginUserModel) viewCluster.getObject(PACKAGE_KEY_LOGINUSER_MODEL);
        final String email = viewCluster.getString(PACKAGE_KEY_EMAIL);
        final String password = viewCluster.getString(PACKAGE_KEY_PASSWORD);

        return userDb.processLogin(loginUserModel, email, password)
                .subscribeOn(Schedulers.io())
                .flatMap(resultModel -> {
                    // A failed login returns ErrorState before any analytics or Amplitude setup,
                    // so tracking starts only after a successful processLogin.
                    if (resultModel.isError())
                        return Single.just(new ErrorState(resultModel.getError()));

                    // Initialize tracker analytics
                    managerAnalytics.trackSignin(loginUserModel, email);
                    initAmplitude(loginUserModel);

                    // Success always leads to onboarding, whether or not the terms step was taken.
                    return Single.just(new GotoView(EScreen.ONBOARDING));
                });
    }

    /**
     * Picks the production or test Amplitude key string by isProdRelease; otherwise both branches
     * do the same thing, using the model id as the Amplitude user id in string form (id 42 becomes
     * "42").
     */
    private void initAmplitude(LoginUserModel loginUserModel) {
        if (appHelper.isProdRelease()) {
            Amplitude.getInstance().initialize(appHelper.getAppContext(), appHelper.getAppContext().getString(R.string.amplitude_api_key), Long.toString(loginUserModel.getId()))
                    .enableForegroundTracking(activityHelper.getActivity().getApplication());
            Amplitude.getInstance().setUserId(Long.toString(loginUserModel.getId()));
        } else {
            Amplitude.getInstance().initialize(appHelper.getAppContext(), appHelper.getAppContext().getString(R.string.amplitude_api_key_test), Long.toString(loginUserModel.getId()))
                    .enableForegroundTracking(activityHelper.getActivity().getApplication());
            Amplitude.getInstance().setUserId(Long.toString(loginUserModel.getId()));
        }
    }

    /**
     * Triggers for main button on login view.
     */
    Single<? extends BaseViewState> onBtMainClick(Cluster viewCluster) {
        Log.i(TAG, "onBtMainClick::");

        // Deferred onto the io scheduler. Each check compares the label with a resource string, so
        // the view must set labels from those same resources or the click falls through to NOP.
        return Single.defer((Callable<Single<? extends BaseViewState>>) () -> {
            final String text = viewCluster.getString(PACKAGE_KEY_BTNMAIN_TEXT);

            // Check for sign in
            if (text.equals(appHelper.getString(R.string.log_in_text))) {
                // onLogin returns its own deferred stream, which does its own input checks.
                return onLogin(viewCluster);
            }

            // Check for sending reset password url to backend to process
            if (text.equals(appHelper.getString(R.string.main_button_reset_password))) {
                // Only the email entry of the cluster is used for the reset request.
                return sendResetPasswordUrl(viewCluster.getString(PACKAGE_KEY_EMAIL));
            }

            // Move view flow to login
            if (text.equals(appHelper.getString(R.string.back_to_login_screen))) {
                return gotoLoginView();
            }

            // Check the new password fields
            if (text.equals(appHelper.getString(R.string.main_button_confirm))) {
                // Confirm only checks the two fields locally; the network call is made later
                // through changePassword.
                return validatePasswords(viewCluster);
            }

            // No required action yet
            return Single.just(new NOP());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Trigger for callbacks of secondary link in login view.
     */
    Single<? extends BaseViewState> onLinkSecClick(Cluster viewCluster) {
        Log.i(TAG, "onLinkSecClick::");

        // Unlike onBtMainClick this is not deferred, so it runs on the caller's thread when
        // called. Forgot-password builds a cluster through getClusterFrom with a null password, so
        // only the email key is present.
        String text = viewCluster.getString(PACKAGE_KEY_SECLINK_TEXT);  // Retrieve link's text

        // Process forgot password click event
        if (text.equals(appHelper.getString(R.string.forgot_password))) {
            // Show reset password view
            return Single.just(new ResetPasswordInitialState(LoginViewState.getClusterFrom(viewCluster.getString(PACKAGE_KEY_EMAIL), null)));
        }

        // Process back to signin click event
        if (text.equals(appHelper.getString(R.string.back_to_login_screen))) {
            return gotoLoginView();
        }

        return Single.just(new NOP());
    }

    /**
     * Uses the email field, not a cluster value, so the login screen is prefilled with the address
     * last stored by the reset or deep-link flow.
     */
    private Single<? extends BaseViewState> gotoLoginView() {
        Cluster cluster = new Cluster();
        cluster.putString(PACKAGE_KEY_EMAIL, email);

        return Single.just(new GotoView(EScreen.BACKTO_LOGIN, cluster));
    }

    /**
     * Sends an email to the server in order to process reset password logistics.
     * If user provides a valid email address then a url link is sent to his/her email address.
     *
     * @param email user's email address
     */
    private Single<? extends BaseViewState> sendResetPasswordUrl(String email) {
        crashData.crumb(TAG, "sendResetPasswordUrl::");
        // Stored before validation, so even an empty or invalid entry replaces the field that
        // gotoLoginView and changePassword read later.
        this.email = email;

        // Local failures are wrapped in an EmptyResponse rather than raised as stream errors, so
        // they reach processSendResetPasswordUrl on the same path as server replies.
        return Single.defer((Callable<Single<? extends EmptyResponse>>) () -> {
            if (JavaUtils.isEmpty(email))
                return Single.just(new EmptyResponse(createException(appHelper.getString(R.string.email_empty_msg))));
            else if (!JavaUtils.isValidEmails(email))
                return Single.just(new EmptyResponse(createException(appHelper.getString(R.string.invalid_email))));

            // Only a non-empty address that passes the email check reaches the network.
            return requestManager.sendResetPasswordUrl(email);
        }).compose(rxHelper.applySchedulers(true))
                .flatMap(this::processSendResetPasswordUrl);
    }

    /**
     * Compares the values under PACKAGE_KEY_EMAIL and PACKAGE_KEY_PASSWORD: both must be non-empty
     * and equal. For example, "abc" and "abd" give the mismatch ErrorState.
     */
    private Single<? extends BaseViewState> validatePasswords(Cluster viewCluster) {

        String emailPassword = viewCluster.getString(PACKAGE_KEY_EMAIL);
        String pwdConfirm = viewCluster.getString(PACKAGE_KEY_PASSWORD);

        if (JavaUtils.isEmpty(emailPassword) || JavaUtils.isEmpty(pwdConfirm))
            return Single.just(new ErrorState(new Exception ("The password field cannot be empty"))); //TODO: Localize

        else if (!emailPassword.equals(pwdConfirm))
            return Single.just(new ErrorState(new Exception("The password fields don't match"))); //TODO: Localize

        else
            return Single.just(new ShowCreatingNewPasswordInProgressData());
    }

    /**
     * Relies on the hash and email fields set by the deep-link path; the new password travels in
     * the request model together with the hash.
     */
    Single<? extends BaseViewState> changePassword(String password) {
        crashData.crumb(TAG, "changePassword::");

        ChangePasswordRequestModel changePasswordRequestModel = new ChangePasswordRequestModel(hash, password);

        // doFinally hides the progress indicator whether the request succeeds or fails, and it
        // runs on the UI scheduler set just above.
        return requestManager.changePassword(email, changePasswordRequestModel)
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(emptyResponse -> processChangePassword(emptyResponse, password))
                ;
    }

    /**
     * Logs the error, shows it to the user, then returns ShowCreateNewPassword, the same state the
     * deep-link entry produces, so the view goes back to that step.
     */
    private Single<? extends BaseViewState> onChangePasswordError(Throwable err) {
        crashData.e(TAG, "changePassword", err);

        OnErrorConsumer.showError(err);

        return Single.just(new ShowCreateNewPassword());
    }

    /**
     * Trigger this when app is opened using a reset password deep link.
     */
    boolean launchedFromDeepLink(Bundle bundle, Consumer<BaseViewState> consumer) {
        // An empty or missing username means the bundle is not a reset link: the method returns
        // false and subscribes to nothing.
        String email = bundle.getString("BUNDLE_PARAM_DEEPLINK_RESETPWD_USERNAME");
        if (JavaUtils.isEmpty(email))
            return false;

        Cluster cluster = new Cluster();
        cluster.putString(PACKAGE_KEY_EMAIL, email);
        // The hash is copied as given; it is not checked here.
        cluster.putString(PACKAGE_KEY_DEEPLINK_RESETPWD_HASH, bundle.getString("BUNDLE_PARAM_DEEPLINK_RESETPWD_HASH"));

        // The subscription is held by add2Disp, and the state reaches consumer on the UI
        // scheduler.
        add2Disp(launchedFromDeepLink(cluster)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(consumer));

        return true;
    }

    private Single<? extends BaseViewState> processSendResetPasswordUrl(EmptyResponse emptyResponse) {
        crashData.crumb(TAG, "processSendResetPasswordUrl::emptyResponse: " + emptyResponse);

        // The invalid case wraps the whole response in ErrorState, not just its error as the other
        // handlers do.
        if (emptyResponse.isInvalid()) {
            return Single.just(new ErrorState(emptyResponse));
        } else {
            return Single.just(new ResetPasswordUrlSent());
        }
    }

    private Single<? extends BaseViewState> processChangePassword(EmptyResponse emptyResponse, String password) {
        crashData.crumb(TAG, "processChangePassword::emptyResponse: " + emptyResponse);

        if (emptyResponse.isInvalid()) {
            return onChangePasswordError(emptyResponse.getError());
        } else {
            // After a successful change, the user is signed in with the stored email and the new
            // password, running the full authentication path again, including the terms check.
            return requestAuthentication(email, password);
        }
    }

    private Single<? extends BaseViewState> launchedFromDeepLink(Cluster viewCluster) {
        crashData.crumb(TAG, "getShowCreateNewPasswordData::");

        // These field writes are what changePassword reads later; without this call both stay
        // null.
        email = viewCluster.getString(PACKAGE_KEY_EMAIL);
        hash = viewCluster.getString(PACKAGE_KEY_DEEPLINK_RESETPWD_HASH);

        return Single.just(new ShowCreateNewPassword());
    }

    /**
     * Opens the bundled terms page in BrowserView. The model, email and password are wrapped with
     * Parceler, which is the form onAccepted and acceptTerms unwrap.
     */
    void gotoBusTnC(Cluster viewCluster) {
        Bundle bundle = new Bundle();
        bundle.putString("file_type", "file:///android_asset/TermsOfUse.htm");
        bundle.putParcelable("bundle_key_bus_terms_obj1", Parcels.wrap(viewCluster.getObject(PACKAGE_KEY_LOGINUSER_MODEL)));
        bundle.putParcelable("bundle_key_bus_terms_obj2", Parcels.wrap(viewCluster.getString(PACKAGE_KEY_EMAIL)));
        bundle.putParcelable("bundle_key_bus_terms_obj3", Parcels.wrap(viewCluster.getString(PACKAGE_KEY_PASSWORD)));

        goForward(BrowserView.class, bundle);
    }
}
