/*
 * Builds the top-level settings screen. It shows or hides each settings row from the signed-in
 * user's permissions in userDb, fills the heading texts and the version line, and sends row clicks
 * to sub screens through goForward. On resume it first tries to follow a deep link path taken from
 * the bundle. A matched link opens the sub screen directly and sets the "isDeepLink" preference,
 * which onBackPressed later reads to send the user to the calendar. The payments row and payments
 * links both go through getPaymentSettings, which fetches settings from the server and picks a
 * dialog or a screen from the trial and authorization flags.
 */
package com.obtarix.android.manager.views.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.screens.settings.connecting.ConnectingView;
import com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView;
import com.obtarix.android.manager.screens.settings.scheduling.SchedulingView;
import com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CommunicatingView;
import com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.HelpSupportSettingsView;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListView;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;
import com.obtarix.android.manager.viewlogic.settings.sublevel.LmbSettingsViewLogic;
import com.obtarix.android.manager.views.settings.sublevel.BusinessProfileSettingsView;
import com.jakewharton.rxbinding2.view.RxView;

import javax.inject.Inject;

public class SettingsView extends BaseController {

    private final static String TAG = SettingsView.class.getSimpleName();

    @BindView(R.id.layoutBusinessProfile)
    protected LinearLayout layoutBusinessProfile;

    @BindView(R.id.layoutScheduling)
    protected LinearLayout layoutScheduling;

    @BindView(R.id.layoutCommunicating)
    protected LinearLayout layoutCommunicating;

    @BindView(R.id.layoutComms)
    protected LinearLayout layoutComms;

    @BindView(R.id.layoutCalendar)
    protected LinearLayout layoutCalendar;

    @BindView(R.id.layoutLmb)
    protected LinearLayout layoutLmb;

    @BindView(R.id.layoutHeadingHelpSupport)
    protected LinearLayout layoutHeadingHelpSupport;

    @BindView(R.id.layoutConnecting)
    protected LinearLayout layoutConnecting;

    @BindView(R.id.connectingSubHeading)
    protected TextView connectingSubHeading;

    @BindView(R.id.layoutFeedback)
    protected LinearLayout layoutFeedback;

    @BindView(R.id.layoutAbout)
    protected LinearLayout layoutAbout;

    @BindView(R.id.btnSignOut)
    protected Button btnSignOut;

    @BindView(R.id.txtVersionInfo)
    protected TextView txtVersionInfo;

    @BindView(R.id.txtHeadingBusinessProfile)
    protected TextView txtHeadingBusinessProfile;

    @BindView(R.id.txtSubHeadingBusinessProfile)
    protected TextView txtSubHeadingBusinessProfile;

    @BindView(R.id.layoutWaitlist)
    protected LinearLayout layoutWaitlist;

    @BindView(R.id.layoutPayments)
    protected LinearLayout layoutPayments;

    @Inject
    protected UserDb userDb;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected JavaPrefs prefs;

    @Inject
    protected StripeTerminalManager stripeTerminalManager;

    /**
     * Passes a null bundle to the base. This is the constructor the Toothpick factory uses.
     */
    public SettingsView() {
        this(null);
    }

    public SettingsView(Bundle bundle) {
        super(bundle);
        // Injection runs inside the constructor, before any lifecycle callback, so userDb, prefs
        // and the other @Inject fields can be read from the first onViewResume.
        JavaUtils.inject(this);
    }

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.title_settings);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings;
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // A true result means a sub screen was opened, so this screen's rows are neither filled
        // nor wired for clicks on that pass. The payments link returns false after setting the
        // flag itself, so populateUi still runs here while that payment request is pending.
        if(checkDeepLinks()){
            // a deep link opened a sub screen; remember it for back navigation
            prefs.put("isDeepLink", true);
        }
        else {
            populateUi();
        }
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // This path does not call checkDeepLinks, so a restored screen does not reopen a sub
        // screen from its bundle path.
        populateUi();
    }


    @Override
    public GoBackResult onBackPressed() {
        // when deep link screen is closed, make sure to take user to calendar tab
        final boolean isDeepLink = prefs.get("isDeepLink", false);
        // The flag is cleared before navigating, so the next back press here takes the plain
        // branch. The two branches differ only in the first GoBackResult argument: true after
        // redirecting to CalendarView with calendarFirstLaunch and finish(true), false otherwise.
        if(isDeepLink) {
            prefs.put("isDeepLink", false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("calendarFirstLaunch", true);
            flow.create()
                    .clazz(CalendarView.class)
                    .bundle(bundle)
                    .router(ManagerRouters.ROUTER_CALENDAR)
                    .finish(true)
                    .goForward();
            return new GoBackResult(true, null);
        }else {
            return new GoBackResult(false, null);
        }
    }

    private void populateUi() {
        // Level 1 settings
        layoutBusinessProfile.setVisibility(userDb.isVisibilityStaff() ? View.VISIBLE : View.GONE);
        // isAllSettingsAvailable gates the scheduling, communicating, calendar and waitlist rows
        // together. Business profile depends only on isVisibilityStaff, the Lmb row on isPrincipal
        // and comms on isCommsAccessAvailable. checkDeepLinks applies the same rules to its link
        // groups.
        layoutScheduling.setVisibility(userDb.isAllSettingsAvailable() ? View.VISIBLE : View.GONE);
        layoutCommunicating.setVisibility(userDb.isAllSettingsAvailable() ? View.VISIBLE : View.GONE);
        layoutCalendar.setVisibility(userDb.isAllSettingsAvailable() ? View.VISIBLE : View.GONE);
        layoutLmb.setVisibility(userDb.isPrincipal() ? View.VISIBLE : View.GONE);
        layoutWaitlist.setVisibility(userDb.isAllSettingsAvailable() ? View.VISIBLE : View.GONE);
        layoutComms.setVisibility(userDb.isCommsAccessAvailable() ? View.VISIBLE : View.GONE);

        // payments only available with all settings and edit payment access
        if(userDb.isAllSettingsAvailable() && userDb.hasEditAccessToPayments()){
            layoutPayments.setVisibility(View.VISIBLE);
        }else{
            layoutPayments.setVisibility(View.GONE);
        }

        // connecting is shown with all settings or with customer import access
        if (userDb.isAllSettingsAvailable() || userDb.canImportCustomers())
            layoutConnecting.setVisibility(View.VISIBLE);
        else
            layoutConnecting.setVisibility(View.GONE);
        // connecting sub heading depends on the user's role and access
        if (!userDb.isPrincipal() && userDb.canImportCustomers())
            connectingSubHeading.setText(R.string.settings_connecting_subtitle_invite_customers);
        // The three checks run in order, and a later match overwrites the earlier text. Example: a
        // non-principal with both customer import and visibility gets the invite text, then the
        // all-settings text, then the plain subtitle from the last check. A non-principal with
        // neither flag keeps the text the layout started with.
        if (!userDb.isPrincipal() && userDb.isVisibilityStaff())
            connectingSubHeading.setText(R.string.settings_connecting_subtitle_all_settings);
        // principal, or staff with visibility and customer import
        if (userDb.isPrincipal() || (userDb.isVisibilityStaff() && userDb.canImportCustomers()))
            connectingSubHeading.setText(R.string.settings_connecting_subtitle);

        // header and sub-header text
        txtHeadingBusinessProfile.setText(getSectionHeading());
        // getSectionSubHeading can return an empty string, which leaves this line blank for users
        // who have neither all settings nor staff visibility.
        txtSubHeadingBusinessProfile.setText(getSectionSubHeading());

        // get the version info & display
        txtVersionInfo.setText(baseUtils.getDisplayableAppVersionInfo());

        // click events - Level 1 settings
        add2Disp(RxView.clicks(layoutBusinessProfile).subscribe(__ -> goForward(BusinessProfileSettingsView.class)));
        // Handlers are attached to every row, including rows set to GONE above. A GONE view cannot
        // be tapped, so visibility alone decides which routes the user can reach. Each
        // subscription is handed to add2Disp.
        add2Disp(RxView.clicks(layoutScheduling).subscribe(__ -> goForward(SchedulingView.class)));
        add2Disp(RxView.clicks(layoutCommunicating).subscribe(__ -> goForward(CommunicatingView.class)));
        add2Disp(RxView.clicks(layoutComms).subscribe(__ -> goForward(CommsSettingsView.class)));
        add2Disp(RxView.clicks(layoutCalendar).subscribe(__ -> goForward(CalendarSettingsView.class)));
        // The Lmb row is the one row launched through createAndLaunch with a view-logic object
        // instead of goForward with a view class.
        add2Disp(RxView.clicks(layoutLmb).subscribe(__ -> createAndLaunch(new LmbSettingsViewLogic())));
        add2Disp(RxView.clicks(layoutHeadingHelpSupport).subscribe(__ -> goForward(HelpSupportSettingsView.class)));
        add2Disp(RxView.clicks(layoutConnecting).subscribe(__ -> goForward(ConnectingView.class)));
        add2Disp(RxView.clicks(layoutFeedback).subscribe(__ -> goForward(FeedbackSettingsView.class)));
        add2Disp(RxView.clicks(layoutAbout).subscribe(__ -> goForward(AboutSettingsView.class)));
        add2Disp(RxView.clicks(btnSignOut).subscribe(__ -> {
            // Stripe terminal credentials are cleared before signOut(false) is called.
            stripeTerminalManager.clearCredentials();
            appHelper.signOut(false);
        }));
        add2Disp(RxView.clicks(layoutWaitlist).subscribe(__ -> goForward(WaitListView.class)));
        // The payments row does not navigate by itself, because its destination depends on the
        // payment settings that getPaymentSettings fetches.
        add2Disp(RxView.clicks(layoutPayments).subscribe(__ -> getPaymentSettings()));
    }

    private boolean checkDeepLinks(){
        // With no bundle, or no "path" string in it, there is no deep link, and false sends
        // onViewResume on to populateUi.
        if(getBundle() != null)  {
            final String path = getBundle().getString("path");
            if( path == null){
                return false;
            }

            // Matching uses contains() and the first matching group wins. A path holding labels
            // from two groups opens the earlier group's screen. The whole bundle is forwarded so
            // the sub screen can read the path. A group whose row populateUi() hides is skipped.
            final boolean all = userDb.isAllSettingsAvailable();
            // all is read once and reused by the later branches. Business profile links need only
            // isVisibilityStaff, the same rule as that row's visibility.
            if (userDb.isVisibilityStaff() && (path.contains(JavaUtils.DeepLinks.SERVICES.label) ||
                path.contains(JavaUtils.DeepLinks.LOCATIONS.label) ||
                path.contains(JavaUtils.DeepLinks.LOCATION_HOURS.label) ||
                path.contains(JavaUtils.DeepLinks.CLOSED_DATES.label) ||
                path.contains(JavaUtils.DeepLinks.MULTI_SERVICES.label) ||
                path.contains(JavaUtils.DeepLinks.LOGO_HEADER_IMAGE.label))){
                goForward(BusinessProfileSettingsView.class, getBundle());
                return true;
            } else if(all && userDb.hasEditAccessToPayments() && (path.contains(JavaUtils.DeepLinks.PAYMENTS.label) ||
                    path.contains(JavaUtils.DeepLinks.GIFT_CERTS.label) ||
                    path.contains(JavaUtils.DeepLinks.CANCELLATION_POLICY.label))){
                // This screen opens asynchronously, so the branch returns false and sets the flag
                // here instead of in onViewResume. The settings rows are then filled behind
                // whatever getPaymentSettings opens. A payments-group path from a user without
                // payment edit access skips this branch and is tested against the remaining
                // groups.
                getPaymentSettings();
                prefs.put("isDeepLink", true);
                return false;
            }else if(all && path.contains(JavaUtils.DeepLinks.WAITLIST.label)){
                goForward(WaitListView.class, getBundle());
                return true;
            }
            else if (all && (path.contains(JavaUtils.DeepLinks.CUSTOMER_REVIEWS.label) ||
                     path.contains(JavaUtils.DeepLinks.CUSTOMER_REMINDERS.label) ||
                     path.contains(JavaUtils.DeepLinks.SMARTMARKETING.label) ||
                     path.contains(JavaUtils.DeepLinks.ANNOUCEMENTS.label) ||
                     path.contains(JavaUtils.DeepLinks.ADDITIONAL_CUSTOMERINFO.label))){
                goForward(CommunicatingView.class, getBundle());
                return true;
            } else if (all && (path.contains(JavaUtils.DeepLinks.DOUBLE_BOOKING.label) ||
                    path.contains(JavaUtils.DeepLinks.STAFF_SELECTION_OPTIONS.label))){
                goForward(SchedulingView.class, getBundle());
                return true;
            }else if((all || userDb.canImportCustomers()) && (path.contains(JavaUtils.DeepLinks.REFERRALS.label) ||
                     path.contains(JavaUtils.DeepLinks.DOMAINNAME.label))){
                // Connecting links also reach users who only have customer import rights, the same
                // rule that shows the connecting row.
                goForward(ConnectingView.class, getBundle());
                return true;
            }
        }
        // Reached with no bundle, or with a path that matched no group the user is allowed to
        // open.
        return false;
    }

    public String getSectionHeading() {
        final int headingRes = userDb.isAllSettingsAvailable() ? R.string.settings_section_heading_business_profile : R.string.settings_section_heading_profile;
        return appHelper.getAppContext().getString(headingRes);
    }

    public String getSectionSubHeading() {
        if (userDb.isAllSettingsAvailable())
            return appHelper.getAppContext().getString(R.string.settings_section_subheading_business_profile);

        // All settings takes priority over staff visibility. Example: with isAllSettingsAvailable
        // false and isVisibilityStaff true, the staff string is formatted with the signed-in
        // user's resource name. With both false the result is an empty string, not null.
        if (userDb.isVisibilityStaff()) {
            final String signedInUserResourceName = userDb.getSignedInUserResourceName();
            return appHelper.getAppContext().getString(R.string.settings_section_subheading_business_profile_staff, signedInUserResourceName);
        }
        return "";
    }

    /**
     * Called from both the payments row click and the payments deep link branch. The request runs
     * through rxHelper.applySchedulers(true) and its subscription goes to add2Disp. A failed
     * stream is passed to OnErrorConsumer::showError. An error carried inside a successful
     * response is shown from that response's own getError.
     */
    public void getPaymentSettings() {
        add2Disp(
                requestManager.getPaymentsSettings()
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe(
                                paymentSettings -> {
                                    if (paymentSettings.isError()) {
                                        OnErrorConsumer.showError(paymentSettings.getError());
                                    } else {
                                        // Trial is checked first, so a response that is both in
                                        // trial and authorized shows the subscribe dialog.
                                        // Otherwise, unauthorized goes to
                                        // ChoosePaymentsPartnerView with a new bundle. Authorized
                                        // goes to PaymentsPartnerView with the settings added to
                                        // this screen's own bundle, so any deep link path in that
                                        // bundle goes along.
                                        if (paymentSettings.getIntrial()) {
                                            showSubscribeDialog();
                                        } else {
                                            if (!paymentSettings.getAuthorized() && !paymentSettings.getIntrial()) {
                                                // if payments not authorized and not in trial yet, go to choose payment service screen
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("paymentSettings", paymentSettings);
                                                goForward(ChoosePaymentsPartnerView.class, bundle);
                                            } else {
                                                if (paymentSettings.getAuthorized()) {
                                                    getBundle().putParcelable("paymentSettings", paymentSettings);
                                                    goForward(PaymentsPartnerView.class, getBundle());
                                                }
                                            }
                                        }
                                    }
                                },
                                OnErrorConsumer::showError));
    }

    private void showSubscribeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activityHelper.getActivity());
        // The view is inflated with no parent and attached through setView. The OK button is found
        // in that inflated view after show(), and all it does is dismiss the dialog.
        final View v = LayoutInflater.from(activityHelper.getActivity()).inflate(R.layout.subscribe_dialog, null, false);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final Button okButton = v.findViewById(R.id.okButton);
        okButton.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

    }
}
