/*
 * Keeps the signed-in user's login model in file storage through FileDb, runs sign-in and silent
 * re-sign-in against requestManager, and answers permission questions from that user's role ids. A
 * sign-in goes from requestManager.signIn to the private processLogin. It rejects error or
 * inactive results, records the login (sign-in flag, encrypted password, registered flag, stored
 * model), then refreshes organization data through orgInfoDb, turning any failure into an error
 * LoginUserModel. relogin runs the same path with the stored name and decrypted password and
 * reduces the outcome to a BooleanResponse. Current staff and location ids live in JavaPrefs and
 * are resolved against orgInfoDb, so setOrgInfoDb must be called before a login or any of those
 * lookups.
 */
package com.obtarix.android.manager.database;

import android.util.Log;

import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.BooleanResponse;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.base.FileDb;
import com.obtarix.android.manager.models.login.LoginRequestModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.obtarix.android.manager.models.user.LoginUserModel.Role;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDb extends FileDb<LoginUserModel> implements ServiceGenerator.Relogin {

    /**
     * Role and access ids compared against Role.getId() by contains and containsAccess; the
     * permission checks below combine the 100-range values with isPrincipal.
     */
    public static final int ROLE_INVALID = 0;
    public static final int ROLE_BOOKMGR = 1;
    public static final int ROLE_SIGNUP_WIZARD = 2;
    public static final int ROLE_SERVICE_PROVIDER = 3;
    public static final int ROLE_BM_STAFF = 4;
    public static final int ROLE_CONSUMER_PORTAL = 5;
    public static final int ROLE_PREVIEW_CONSUMER_PORTAL = 6;
    public static final int ROLE_CS_REP = 10;
    public static final int ROLE_CS_SUPERUSER = 11;
    public static final int ROLE_SALES_REP = 20;
    public static final int ROLE_SALES_SUPERUSER = 21;
    public static final int ROLE_CRM_BASE_USER = 30;
    public static final int ROLE_CRM_SUPERUSER = 31;
    public static final int ROLE_ACCESS_VIEW_REVIEWS = 100;
    public static final int ROLE_ACCESS_PUBLISH_REVIEWS = 101;
    public static final int ROLE_ACCESS_SELF_SETTINGS = 102;
    public static final int ROLE_ACCESS_ALL_SETTINGS = 103;
    public static final int ROLE_ACCESS_VIEW_CALENDAR = 104;
    public static final int ROLE_ACCESS_EDIT_CALENDAR = 105;
    public static final int ROLE_ACCESS_VIEW_SELF_CUST = 106;
    public static final int ROLE_ACCESS_EDIT_SELF_CUST = 107;
    public static final int ROLE_ACCESS_VIEW_ALL_CUST = 108;
    public static final int ROLE_ACCESS_EDIT_ALL_CUST = 109;
    public static final int ROLE_ACCESS_CUST_IMPORT = 110;
    public static final int ROLE_ACCESS_VIEW_PAYMENT_INFO = 111;
    public static final int ROLE_ACCESS_EDIT_PAYMENT_INFO = 112;
    public static final int ROLE_ACCESS_VIEW_OFFERS = 113;
    public static final int ROLE_ACCESS_EDIT_OFFERS = 114;
    public static final int ROLE_ACCESS_COMMS = 115;
    public static final int ROLE_ACCEPTANCE_OF_TERMS_REQUIRED = 200;
    /**
     * Name handed to FileDb for the file that holds the stored LoginUserModel.
     */
    private static final String FILENAME = "vrfq";
    /**
     * Keys into JavaPrefs; the PASSWORD entry holds only the value returned by appHelper.encrypt,
     * never the plain password.
     */
    private static final String IS_REGISTERED = "is_registered";
    private static final String LOGGED_IN = "loggedIn";
    private static final String PREFS_CURRENT_STAFF_ID = "currentStaffId";
    private static final String PREFS_CURRENT_STAFF_LOCATION_ID = "currentStaffLocationId";
    private static final String PASSWORD = "password";
    /**
     * These injected fields are filled by UserDb__MemberInjector after the constructor returns, so
     * they are still null inside the constructor.
     */
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected TimeUtils timeUtils;
    @Inject
    protected JodaTimeUtils jodaTimeUtils;
    @Inject
    protected JavaPrefs prefs;
    /**
     * Not injected; it stays null until setOrgInfoDb runs, and processLogin and every location or
     * staff lookup dereference it.
     */
    private OrgInfoDb orgInfoDb;

    public UserDb() {
        super(FILENAME);
        TAG = UserDb.class.getSimpleName();
    }

    public void setOrgInfoDb(OrgInfoDb orgInfoDb) {
        this.orgInfoDb = orgInfoDb;
    }

    public void updateUser(LoginUserModel loginUserModel) {
        Log.i(TAG, "updateUser:: ");
        updateDbModel(loginUserModel);
    }

    public LoginUserModel getLoggedInUser() {
        // Returns the model held by FileDb; isPrincipal, contains and getSignedInUserResourceId
        // dereference it without a null check, while getAuthHeaderValue checks for null first.
        return getDbModel();
    }

    @Override
    protected Class<LoginUserModel> getDbModelClass() {
        return LoginUserModel.class;
    }

    /**
     * Builds a sign-in Single on the io scheduler; when isInitial is false or the result is not
     * valid, the server model is passed straight through without storing anything or loading org
     * data.
     */
    public Single<LoginUserModel> createLoginObservable(String userName, String password, final boolean isInitial) {

        LoginRequestModel request = new LoginRequestModel(userName, password);

        return requestManager.signIn(request).subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginUserModel, SingleSource<LoginUserModel>>() {

                    @Override
                    public SingleSource<LoginUserModel> apply(final LoginUserModel loginUserModel) {

                        // Error results skip processLogin, so nothing is saved and no progress
                        // indicator is shown.
                        if(loginUserModel.isError()){
                            return Single.just(loginUserModel);
                        }

                        if(loginUserModel.isValid() && isInitial) {
                            // The private processLogin stores the user and password and refreshes
                            // org info before emitting.
                            return processLogin(loginUserModel, password);
                        } else {
                            return Single.just(loginUserModel);
                        }
                    }
                });
    }

    /**
     * Runs the private processLogin and then, unless the result is an error, stores the passed-in
     * model's resource id as the current staff id.
     */
    public Single<LoginUserModel> processLogin(final LoginUserModel loginUserModel, String userName, String password) {
        Log.i(TAG, "processLogin::");

        return Single.defer(() -> processLogin(loginUserModel, password))
                .subscribeOn(Schedulers.io())
                .flatMap(loggedInUser -> {
                    if(loggedInUser.isError()){
                        return Single.just(loggedInUser);
                    }
                    long resourceId = loginUserModel.getResourceid();
                    // A resource id of 0 leaves the stored current staff id as it was: an earlier
                    // 57 survives a resource id of 0, but a resource id of 42 replaces it.
                    if(!(resourceId == 0)) {
                        putCurrentStaffId(resourceId);
                    }

                    return Single.just(loggedInUser);
                });
    }

    @Override
    public String getAuthHeaderValue() {

        // With no stored user the header value is empty; otherwise an authorization of abc gives
        // "OBTARIX-TOKEN abc".
        if (getLoggedInUser() == null) {
            return "";
        }

        return "OBTARIX-TOKEN " + getLoggedInUser().getAuthorization();
    }

    /**
     * Called through ServiceGenerator.Relogin; records the current date and time in Crashlytics,
     * signs in again with the stored name and decrypted password, and runs the full processLogin
     * path, so org info is refreshed as well.
     */
    @Override
    public Single<BooleanResponse> relogin() {

        DateFormat df = DateFormat.getDateTimeInstance();
        Date d1 = new Date();
        String dateString = df.format(d1);
        FirebaseCrashlytics.getInstance().setCustomKey("relogin",dateString);

        // Requires a stored user, since getName is called on it directly.
        final String username = getLoggedInUser().getName();
        final String password = getPassword();
        LoginRequestModel request = new LoginRequestModel(username, password);
        return requestManager.signIn(request)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginUserModel, SingleSource<LoginUserModel>>() {
                    @Override
                    public SingleSource<LoginUserModel> apply(LoginUserModel loginUserModel) {
                        Log.i(TAG, "loginUserModel: " + loginUserModel);
                        return processLogin(loginUserModel, password);
                    }
                })
                .flatMap(new Function<LoginUserModel, SingleSource<BooleanResponse>>() {
                    @Override
                    public SingleSource<BooleanResponse> apply(LoginUserModel loginUserModel) {
                        Log.i(TAG, "loginUserModel: " + loginUserModel);

                        // An error model, whether from the server, an inactive account or org info
                        // loading, becomes BooleanResponse.error; anything else counts as success.
                        if (loginUserModel.isError())
                            return BooleanResponse.error(loginUserModel);

                        return BooleanResponse.success();
                    }
                })
                .onErrorReturn(BooleanResponse::new);
    }

    /**
     * The defer delays the checks and prefs writes until subscription, on the io scheduler; the
     * intermediate BooleanResponse decides whether orgInfoDb.updateOrgInfo is called. The result
     * is the passed-in model on success, or a model built by createWithError that carries the
     * first error met.
     */
    private Single<LoginUserModel> processLogin(final LoginUserModel loginUserModel, final String password) {
        return Single.defer(() -> {
            if (loginUserModel.isError()) {
                return Single.just(new BooleanResponse(loginUserModel.getError()));
            }

            // An inactive account becomes an InvalidLoginException and is never stored.
            if (!loginUserModel.isActive()) {
                return Single.just(new BooleanResponse(new Exceptions.InvalidLoginException("Account Deactivated")));
            }

            appHelper.checkSignInStatus();

            // userLoggedIn runs first, so the sign-in flag, password and registered flag are
            // written before the model is saved here.
            userLoggedIn(loginUserModel, password);
            updateUser(loginUserModel);

            return BooleanResponse.success();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(success -> appHelper.showProgress())
                .flatMap(booleanResponse -> {
                    // A rejected login becomes an error model without contacting org info; the
                    // progress indicator shown on subscribe is hidden by doFinally on success,
                    // error and disposal alike.
                    if (booleanResponse.isError()) {
                        return Single.just(LoginUserModel.createWithError(booleanResponse.getError()));
                    }

                    // Load in org stuff
                    return orgInfoDb.updateOrgInfo()
                            .map(organizationModel -> {
                                // A failed org info load turns the whole login into an error, even
                                // though the user and password were already saved.
                                if (organizationModel.isError())
                                    return LoginUserModel.createWithError(organizationModel.getError());
                                else
                                    return loginUserModel;
                            });
                })
                .doFinally(() -> appHelper.hideProgress());
    }

    /**
     * Skips null or inactive models. Otherwise it saves the model, tags crash reports with the
     * person id, marks the session signed in, stores the encrypted password and records a
     * registered flag.
     */
    private void userLoggedIn(LoginUserModel loginUserModel, String password) {
        if (loginUserModel == null || !loginUserModel.getActive()) {
            return;
        }

        updateUser(loginUserModel);

        crashData.setUserIdentifier(Long.toString(loginUserModel.getPerson().getId()));

        setSignIn(true);
        setPassword(password);
        // An empty first name stores false for the registered flag; any other first name stores
        // true.
        final boolean isRegistered = !loginUserModel.getPerson().getFirstname().isEmpty();
        prefs.put(IS_REGISTERED, isRegistered);
    }

    public void setSignIn(boolean signIn) {
        Log.i(TAG, String.format("setSignIn::signIn: %b", signIn));
        prefs.put(LOGGED_IN, signIn);

        // Signing out also resets database_initialized to false; signing in leaves that flag as it
        // is.
        if (!signIn) {
            prefs.put("database_initialized", false);
        }
    }

    public boolean isSignedIn() {
        // Defaults to false when the flag was never written.
        boolean isSignedIn = prefs.get(LOGGED_IN, false);
        Log.i(TAG, String.format("isSignedIn::isSignedIn: %b", isSignedIn));
        return isSignedIn;
    }

    public boolean isPrincipal() {
        return getLoggedInUser().isPrincipal();
    }

    public boolean contains(int access) {
        return contains(getLoggedInUser(), access);
    }

    /**
     * Linear scan of the user's role ids: with roles 4 and 105, contains(105) is true and
     * contains(104) is false.
     */
    public boolean contains(LoginUserModel loginUserModel, int access) {
        List<Role> roles = loginUserModel.getRoles();
        for (Role r : roles) {
            if (r.getId() == access) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the role ids in ascending order with no separator, so roles 105, 4 and 100 give
     * "4100105".
     */
    private String getSortedRolesString(List<Role> roles) {
        List<Long> ints = new ArrayList<>();
        for (Role r : roles) {
            ints.add(r.getId());
        }
        // An empty list skips sorting and yields an empty string.
        if (JavaUtils.isNotEmpty(ints)) {
            Collections.sort(ints);
        }

        String newString = "";
        for (Long i : ints) {
            newString += Long.toString(i);
        }
        return newString;
    }

    /**
     * Most checks below let principal users through; canImportCustomers ignores principal status,
     * and isVisibilityStaffOnly returns false for principals.
     */
    public boolean hasEditAccessToAllCustomers() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_EDIT_ALL_CUST);
    }

    /**
     * Edit rights imply view rights, so a user holding only 109 still passes.
     */
    public boolean hasViewAccessToAllCustomers() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_VIEW_ALL_CUST) ||
                contains(ROLE_ACCESS_EDIT_ALL_CUST);
    }

    public boolean hasEditAccessToOtherStaffAppointments() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_EDIT_CALENDAR);
    }

    public boolean hasViewAccessToOtherStaffAppointments() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_VIEW_CALENDAR) ||
                contains(ROLE_ACCESS_EDIT_CALENDAR);
    }

    public boolean hasViewAccessToOtherStaffAppointments(long staffId) {
        // A user can always view their own appointments: a staff id equal to the signed-in user's
        // resource id passes without any calendar role.
        return hasViewAccessToOtherStaffAppointments() || isStaffSignedInUser(staffId);
    }

    public boolean hasViewAccessToPayments() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_VIEW_PAYMENT_INFO) ||
                contains(ROLE_ACCESS_EDIT_PAYMENT_INFO);
    }

    public boolean isPosSettingsAvailable() {
        // Non-principals need both all-settings (103) and edit-payment (112); 103 alone returns
        // false.
        return isPrincipal() ||
                (contains(ROLE_ACCESS_ALL_SETTINGS) && contains(ROLE_ACCESS_EDIT_PAYMENT_INFO));
    }

    public boolean hasEditAccessToPayments() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_EDIT_PAYMENT_INFO);
    }

    public boolean canEditCalendar() {
        return isPrincipal() ||
                        containsAccess(ROLE_ACCESS_EDIT_CALENDAR);
    }

    public boolean isAllSettingsAvailable() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_ALL_SETTINGS);
    }

    public boolean isVisibilityStaff() {
        return isAllSettingsAvailable() ||
                contains(ROLE_ACCESS_SELF_SETTINGS);
    }

    public boolean canImportCustomers() {
        return contains(ROLE_ACCESS_CUST_IMPORT);
    }

    public boolean isVisibilityStaffOnly() {
        // True only for users limited to their own settings, that is 102 without 103 and not
        // principal.
        return !isAllSettingsAvailable() &&
                contains(ROLE_ACCESS_SELF_SETTINGS);
    }

    public boolean isCommsAccessAvailable() {
        return isPrincipal() ||
                contains(ROLE_ACCESS_COMMS);
    }

    public boolean isCurrentStaffSignedInUser() {
        // Compares the current staff id from prefs, 0 when never stored, with the logged-in user's
        // resource id.
        return isStaffSignedInUser(getCurrentStaffId());
    }

    public boolean isStaffSignedInUser(long staffId) {
        return staffId == getSignedInUserResourceId();
    }

    public boolean doesCurrentStaffMatchResourceId() {
        return getCurrentStaffId() == getSignedInUserResourceId();
    }

    public long getCurrentStaffId() {
        // Returns 0 when no current staff id has been stored.
        return prefs.get(PREFS_CURRENT_STAFF_ID, 0L);
    }

    public void putCurrentStaffId(long currStaffId) {
        prefs.put(PREFS_CURRENT_STAFF_ID, currStaffId);
        Log.i(TAG, "putCurrentStaffId: " + currStaffId);
    }

    public long getCurrentStaffLocationId() {
        return prefs.get(PREFS_CURRENT_STAFF_LOCATION_ID, 0L);
    }

    public void putCurrentStaffLocationId(long currLocationId) {
        prefs.put(PREFS_CURRENT_STAFF_LOCATION_ID, currLocationId);
        Log.i(TAG, "putCurrentStaffLocationId: "+ currLocationId);
    }

    /**
     * Finds the current location in orgInfoDb and, if it exists, stores its time zone id in
     * JodaTimeUtils, re-initializes TimeUtils from that zone and passes the same id to
     * MaterialCalendarView.setCountryCode; an unknown location id leaves all three unchanged.
     */
    public void updateCurrentLocationTimeZone() {
        LocationViewModel currentLocation = orgInfoDb.getLocation(getCurrentStaffLocationId());

        if (currentLocation == null) {
            return;
        }
        String id = currentLocation.getTimeZone().getId();
        jodaTimeUtils.putTimeZoneLocal(id);
        timeUtils.init(jodaTimeUtils.getTimeZoneLocal());
        MaterialCalendarView.setCountryCode(id);
    }

    public String getCurrentLocationName() {
        // Linear search over the service provider's locations; returns an empty string when the
        // stored location id matches none.
        List<LocationViewModel> locations = orgInfoDb.getServiceprovider().getLocations();
        for (LocationViewModel location : locations) {
            if (location.getId() == getCurrentStaffLocationId()) {
                return location.getName();
            }
        }

        return "";
    }

    public String getCurrentLocationCode() {
        List<LocationViewModel> locations = orgInfoDb.getServiceprovider().getLocations();
        for (LocationViewModel location : locations) {
            if (location.getId() == getCurrentStaffLocationId()) {
                return location.getCode();
            }
        }

        return "";
    }

    public String getCurrentStaffName() {
        String staffName = "";
        // Same search over the service provider's resources by current staff id; an empty name is
        // returned when none matches.
        List<ResourceModel> resources = orgInfoDb.getServiceprovider().getResources();
        for (ResourceModel resource : resources) {
            if (resource.getId() == getCurrentStaffId()) {
                staffName = resource.getName();
                return staffName;
            }
        }
        return staffName;
    }

    // get current logged in resource (staff member)
    public long getSignedInUserResourceId() {
        return getLoggedInUser().getResourceid();
    }

    public String getSignedInUserResourceName() {
        return orgInfoDb.getResourceNameFromId(getSignedInUserResourceId());
    }

    private String getPassword() {
        // Reverses setPassword; when nothing has been stored, the empty default is what gets
        // passed to decrypt.
        return appHelper.decrypt(prefs.get(PASSWORD, ""));
    }

    private void setPassword(String password) {
        prefs.put(PASSWORD, appHelper.encrypt(password));
    }

    private boolean containsAccess(int access) {
        List<Role> roles = getLoggedInUser().getRoles();
        for (Role r : roles) {
            if (r.getId() == access) {
                return true;
            }
        }
        return false;
    }
}
