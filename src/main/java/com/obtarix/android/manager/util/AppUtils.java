/*
 * Groups app-wide helpers: registering the logged-in user with Intercom and logging them out,
 * sending Google Analytics screen views, and turning a Stripe Card into a token id. It also picks
 * test or production payment keys from appHelper.isTest() and moves booking, wait-list and date
 * values through Bundles. The Intercom and logging helpers read the logged-in user from userDb on
 * every call, so their results follow whoever is signed in at that moment. The analytics objects
 * are created lazily on first use and then kept in fields.
 */
package com.obtarix.android.manager.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.obtarix.android.base.logging.ApiAnalytics;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.CustomerDetails;
import com.obtarix.android.manager.models.misc.SupportRequestModel;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDateTime;
import org.parceler.Parcels;

@Singleton
public class AppUtils
{
    @Inject protected ActivityHelper activityHelper;
    @Inject protected JodaTimeUtils jodaTimeUtils;
    @Inject protected Context context;
    @Inject protected AppHelper appHelper;
    @Inject protected CrashData crashData;
    @Inject protected ApiAnalytics apiAnalytics;
    @Inject protected UserDb userDb;
    /**
     * Created by the first logIntercomCallToFirebase call and reused after that.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Cached after the first setScreenNameAndSend call, unlike mGaTracker, which is rebuilt on
     * every call.
     */
    private GoogleAnalytics mGaInstance;
    private Tracker mGaTracker;

    /**
     * Both parcel methods store BookingDetails under this key and getDetailsFromBundle reads it
     * back, so a second store replaces the first.
     */
    private static final String BUNDLE_PARAM_APPOINTMENT_DETAILS = "BUNDLE_PARAM_APPOINTMENT_DETAILS";

    private static final String TAG = "AppUtils";


    /**
     * Formats each duration from 59 minutes up to just under 200 hours, in steps of 261 seconds,
     * and discards the results. The values are 3,540,000 + k·261,000 ms below 720,000,000 ms, so k
     * runs from 0 to 2745, which gives 2746 calls.
     */
    public void testDurationInString() {
        for (long time = 59 * 60 * 1000; time < 200 * 60 * 60 * 1000; time += 1000 * 261) {
            JavaUtils.durationInString(time);
        }
    }


    // -----------------------------------------------------------------------
    // -------------------------- Intercom Methods ---------------------------
    // -----------------------------------------------------------------------
    public void registerUserOnSuccessfulSignIn() {
        // This method should be called after the user logs in to the app
        long userId = getUserId();

        // getUserId returns 0 when nobody is logged in, so this branch also covers a missing user.
        // In that case only a breadcrumb is recorded and Intercom is not called.
        if (userId <= 0) {
            crashData.crumb(TAG, "registerUserOnSuccessfulSignIn::userId is null");
        } else {
            String userIdString = Long.toString(userId);

            // Build Intercom Registration
            Registration registration = Registration.create().withUserId(userIdString);

            // Register user with Intercom
            Intercom.client().registerIdentifiedUser(registration);
            onIntercomApiCalled("registerIdentifiedUser");

            // Attributes are sent after registration, and updateUserAttributes itself returns
            // early if no user is logged in.
            updateUserAttributes();
        }
    }


    public void unRegisterUserOnSignOut() {
        // Logs out unconditionally, even when no user was registered, and reports the call through
        // apiAnalytics.
        Intercom.client().logout();
        onIntercomApiCalled("logout");
    }


    /**
     * Use these to provide more information about the particular user.
     */
    private void updateUserAttributes() {
        if (userDb.getLoggedInUser() == null) return;

        // Only the OS API level and the Build.DEVICE name are sent here. No user identity is
        // included.
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withCustomAttribute("os_api_level", Build.VERSION.SDK_INT)
                .withCustomAttribute("device", Build.DEVICE)
                .build();

        // Send UserAttributes to Intercom
        Intercom.client().updateUser(userAttributes);
        onIntercomApiCalled("updateUser");
    }


    // -----------------------------------------------------------------------
    // --------------------------- Google Analytics --------------------------
    // -----------------------------------------------------------------------
    public void setScreenNameAndSend(String name, Context context)
    {
        // getInstance runs only until an instance is cached. The passed context is also used to
        // read the tracking id below.
        if (mGaInstance == null)
            mGaInstance = GoogleAnalytics.getInstance(context);

        // A new Tracker is built from the ga_tracking_id string resource on every call and
        // replaces the previous one.
        if (mGaInstance != null)
            mGaTracker = mGaInstance.newTracker(context.getString(R.string.ga_tracking_id));

        if (mGaTracker != null)
        {
            mGaTracker.setScreenName(name);
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    // -----------------------------------------------------------------------
    // ---------------------------- Stripe Account ---------------------------
    // -----------------------------------------------------------------------
    public Single<String> createToken(Card card)
    {
        // Nothing runs until something subscribes. Each subscriber gets its own Stripe instance
        // and token request, and the Single emits the token id string rather than the Token.
        return Single.create(emitter -> {

            if (card == null)
            {
                // A null card fails the Single with a bare Exception that carries no message.
                emitter.onError(new Exception());
                return;
            }

            Stripe stripe = new Stripe(context, getStripeKey());
            stripe.createToken(card, new TokenCallback()
            {
                @Override public void onSuccess(Token token)
                {
                    emitter.onSuccess(token.getId());
                }

                @Override public void onError(Exception error)
                {
                    emitter.onError(error);
                }
            });
        });
    }

    private String getStripeKey()
    {
        // isTest() selects the test key and otherwise the production key. getSquareKey makes the
        // same choice for Square.
        return appHelper.getString(appHelper.isTest() ? R.string.stripe_test_key : R.string.stripe_prod_key);
    }


    // -----------------------------------------------------------------------
    // ----------------------------- Square Account --------------------------
    // -----------------------------------------------------------------------
    public String getSquareKey() {
        return appHelper.getString(appHelper.isTest() ? R.string.square_sandbox_application_id : R.string.square_application_id);
    }


    // -----------------------------------------------------------------------
    // --------------------------------- Misc --------------------------------
    // -----------------------------------------------------------------------
    public static void parcelCloneIntoBundle(Bundle bundle, BookingDetails details) {
        if (bundle != null && details != null ) {
            // Stores a new BookingDetails built by its constructor from details, not details
            // itself. A null bundle or null details stores nothing.
            bundle.putParcelable(BUNDLE_PARAM_APPOINTMENT_DETAILS, Parcels.wrap(new BookingDetails(details)));
        }
    }

    public static void parcelIntoBundle(Bundle bundle, BookingDetails details) {
        if (bundle != null && details != null ) {
            // Wraps details itself under the same key that parcelCloneIntoBundle uses.
            bundle.putParcelable(BUNDLE_PARAM_APPOINTMENT_DETAILS, Parcels.wrap(details));
        }
    }

    public void putWaitListCustomerDetailsIntoBundle(Bundle bundle, CustomerDetails customerDetails) {
        if (bundle != null && customerDetails != null ) {
            // Uses a separate key, which is read back by getWaitListCustomerDetailsFromBundle.
            bundle.putParcelable("BUNDLE_WAITLIST_CUSTOMER_DETAILS", Parcels.wrap(customerDetails));
        }
    }


    /**
     * When nothing is stored and createIfAbsent is true, this returns an empty BookingDetails
     * built from a null BookingModel. Otherwise it returns null.
     */
    public static BookingDetails getDetailsFromBundle(Bundle bundle, BaseUtils baseUtils, boolean createIfAbsent) {
        BookingDetails details = getDetailsFromBundle(bundle, baseUtils);

        if (details != null) {
            return details;
        } else if (createIfAbsent) {
            return new BookingDetails((BookingModel) null);
        }

        return null;
    }

    public static BookingDetails getDetailsFromBundle(Bundle bundle, BaseUtils baseUtils ) {
        if (bundle == null) return null;

        // Whatever baseUtils returns for the shared key is cast to BookingDetails. Any other type
        // throws ClassCastException.
        Object parcelable = baseUtils.getParcelable(bundle, BUNDLE_PARAM_APPOINTMENT_DETAILS);
        if (parcelable == null) return null;

        BookingDetails details = (BookingDetails ) parcelable;

        // Runs on every successful read, so callers receive details that are already initialised.
        details.initialiseDetails();

        return details;
    }

    public CustomerDetails getWaitListCustomerDetailsFromBundle(Bundle bundle,  BaseUtils baseUtils ) {
        if (bundle == null) return null;

        Object parcelable = baseUtils.getParcelable(bundle, "BUNDLE_WAITLIST_CUSTOMER_DETAILS");
        if (parcelable == null) return null;

        // Same pattern as getDetailsFromBundle, but with no initialise step.
        return (CustomerDetails ) parcelable;
    }

    public LocalDateTime getChosenDateTime(Bundle bundle) {
        LocalDateTime dateTime = null;

        // A null bundle or a missing key yields null. Otherwise the stored string is parsed by
        // jodaTimeUtils.
        if (bundle != null && bundle.containsKey("BUNDLE_PARAM_DATETIME_CHOSEN")) {
            dateTime = jodaTimeUtils.string2LocalDateTime(bundle.getString("BUNDLE_PARAM_DATETIME_CHOSEN"));
        }

        return dateTime;
    }

    public LocalDateTime getDateTimeBeforeEdit(Bundle bundle) {
        LocalDateTime dateTime = null;

        // Same rule as getChosenDateTime, but under the before-edit key.
        if (bundle != null && bundle.containsKey("BUNDLE_PARAM_DATETIME_BEFORE_EDIT")) {
            dateTime = jodaTimeUtils.string2LocalDateTime(bundle.getString("BUNDLE_PARAM_DATETIME_BEFORE_EDIT"));
        }

        return dateTime;
    }

    public void startEmailActivity(String address, String subject, String content) {
        final Intent intent= new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Twelve line breaks push the support data well below the user's text. A null content
        // becomes the text "null" before it.
        content += "\n\n\n\n\n\n\n\n\n\n\n\n" + SupportRequestModel.getSupportData(userDb, appHelper);
        intent.putExtra(Intent.EXTRA_TEXT, content);

        // The message/rfc822 type narrows the chooser to apps that handle email.
        intent.setType("message/rfc822");

        activityHelper.startActivityWithIntent(null,
                Intent.createChooser(intent, appHelper.getAppContext().getString(R.string.select_an_email_client)));
    }

    private void onIntercomApiCalled(String event)
    {
        // Every Intercom call in this class is reported here with TAG and the API method name.
        apiAnalytics.logIntercomCall(TAG, event);
    }

    private void logIntercomCallToFirebase(String event, String contentType)
    {
        // Created lazily from the application context on first use.
        if (mFirebaseAnalytics == null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(appHelper.getAppContext());

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "intercom");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        // When nobody is logged in, userId is 0 and email is empty, as set by getUserId and
        // getEmail.
        bundle.putLong("userId", getUserId());
        bundle.putString("email", getEmail());
        // A zone-less local time in ISO form, from LocalDateTime.toString.
        bundle.putString("timestamp", LocalDateTime.now().toString());
        mFirebaseAnalytics.logEvent("third_party_api_call", bundle);
    }


    private long getUserId() {
        // 0 stands for "no user", and registerUserOnSuccessfulSignIn treats any id <= 0 as
        // missing.
        if (userDb.getLoggedInUser() == null) return 0;

        return userDb.getLoggedInUser().getId();
    }

    private String getEmail() {
        // Returns an empty string, not null, when nobody is logged in.
        if (userDb.getLoggedInUser() == null) return "";

        return userDb.getLoggedInUser().getEmail();
    }
}
