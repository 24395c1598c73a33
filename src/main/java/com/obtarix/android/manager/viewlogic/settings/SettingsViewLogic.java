/*
 * Drives the settings screen. createView pushes SettingsView on the settings router and reports
 * true at once. The view then asks for headings and a staff item title, which change with the
 * signed-in user's role as read from userDb. getPaymentSettings fetches payment settings and,
 * depending on the error, trial and authorization flags, shows an error, shows a subscribe dialog,
 * or opens the partner-choice or partner screen with the model in a Bundle.
 */
package com.obtarix.android.manager.viewlogic.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView;
import com.obtarix.android.manager.views.settings.SettingsView;

import io.reactivex.Single;

import javax.inject.Inject;

public class SettingsViewLogic extends BaseViewLogic {
    private static final String TAG = "SettingsViewLogic";

    @Inject
    protected UserDb userDb;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected ManagerDialogs managerDialogs;


    public SettingsViewLogic() {

    }

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.title_settings);
    }


    @Override
    public Single<Boolean> createView() {
        // Navigation happens synchronously, before the Single is returned, and no request is made
        // here.
        gotoView();

        return Single.just(true);
    }

    public String getSectionHeading() {
        // Default heading for anyone who is not an admin, staff included.
        @StringRes int strResId = R.string.settings_section_heading_profile;

        // A user with all settings available (an admin) gets the business-profile heading instead.
        if(userDb.isAllSettingsAvailable()) {
            // admin
            strResId = R.string.settings_section_heading_business_profile;
        }

        return appHelper.getAppContext().getString(strResId);
    }

    public String getSectionSubHeading() {
        // Stays empty for a user who is neither an admin nor a staff-visibility user.
        String strVal = "";

        // The admin check comes first, so a user who matches both checks gets the admin text.
        if(userDb.isAllSettingsAvailable()) {
            // admin
            strVal = appHelper.getAppContext().getString(R.string.settings_section_subheading_business_profile);
        } else if(userDb.isVisibilityStaff()) {
            // staff
            String signedInUserResourceName = userDb.getSignedInUserResourceName();

            // The signed-in user's resource name fills the string's format argument.
            strVal = appHelper.getAppContext().getString(R.string.settings_section_subheading_business_profile_staff,
                    signedInUserResourceName);
        }

        return strVal;
    }

    public String getStaffItemTitle() {
        String strVal;

        // An admin sees the generic resource label, and anyone else sees their own resource name.
        if(userDb.isAllSettingsAvailable()) {
            strVal = appHelper.getAppContext().getString(R.string.settings_resource);
        } else {
            strVal = userDb.getSignedInUserResourceName();
        }

        return strVal;
    }


    /*
     ***************************************************************************
     *
     * <Intents>
     *
     ***************************************************************************
     */

    protected void gotoView() {
        // Pushes SettingsView on ManagerRouters.ROUTER_SETTINGS with this logic passed to the
        // view.
        goForward(SettingsView.class, this, ManagerRouters.ROUTER_SETTINGS);
    }


    public void getPaymentSettings() {

       // Registered with add2Disp so the subscription is tracked with this logic. Results are
       // handled after applySchedulers.
       add2Disp( requestManager.getPaymentsSettings()
               .compose(rxHelper.applySchedulers(true))
               .subscribe(paymentSettingsModel -> {

                   // An error reply is shown and nothing else happens.
                   if (paymentSettingsModel.isError()){
                       OnErrorConsumer.showError(paymentSettingsModel.getError());
                       return;
                   } else if(paymentSettingsModel.getIntrial()){
                       showSubscribeDialog();
                   }else if(!paymentSettingsModel.getAuthorized() && !paymentSettingsModel.getIntrial()){
                       Bundle b = new Bundle();
                       // Both target screens get the model as a Parcelable under the key
                       // "paymentSettings".
                       b.putParcelable("paymentSettings", paymentSettingsModel);
                       goForward(ChoosePaymentsPartnerView.class, b);
                   }else if (paymentSettingsModel.getAuthorized()){
                       Bundle b = new Bundle();
                       b.putParcelable("paymentSettings", paymentSettingsModel);
                       goForward(PaymentsPartnerView.class, b);
                   }

               }, OnErrorConsumer::showError)
        );

    }


    private void showSubscribeDialog() {
        // The current activity from activityHelper serves as the dialog's context and the
        // inflater's source.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityHelper.getActivity());
        LayoutInflater inflater = LayoutInflater.from(activityHelper.getActivity());
        // Inflated without a parent because the dialog supplies its own container.
        View dialogView = inflater.inflate(R.layout.subscribe_dialog, null, false);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // Wired after show(). The OK button only dismisses the dialog.
        Button okButton = (Button) dialogView.findViewById(R.id.okButton);
        okButton.setOnClickListener(v -> alertDialog.dismiss());
    }
}
