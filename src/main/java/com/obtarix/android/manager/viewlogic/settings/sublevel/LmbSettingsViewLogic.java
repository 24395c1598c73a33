/*
 * Drives the LMB settings screen. createView first checks that payments are enabled for the
 * service provider, then fetches the current settings from the server, stores them, and only then
 * navigates to LmbSettingsView, which reads them back through getLmbSettings. saveLmbSettings
 * posts the edited values and returns to the previous screen when the response carries no error.
 * onDiscountClick offers the discount choices from a string array resource and reports the chosen
 * percentage as an int.
 */
package com.obtarix.android.manager.viewlogic.settings.sublevel;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.organization.LmbSettingsModel;
import com.obtarix.android.manager.models.organization.LmbSettingsRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.views.settings.sublevel.LmbSettingsView;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LmbSettingsViewLogic extends BaseViewLogic {

    private static final String TAG = LmbSettingsViewLogic.class.getSimpleName();

    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected RequestManager requestManager;

    /**
     * Null until createView's request succeeds; it is set before navigation, so by the time the
     * view opens, getLmbSettings returns the loaded model.
     */
    private LmbSettingsModel lmbSettings;

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.settings_lmb_heading);
    }

    @Override
    public Single<Boolean> createView() {
        // With payments disabled, the dialog is shown and false is emitted without any network
        // request.
        if(!orgInfoDb.getOrganizationInfo().getServiceprovider().isPaymentsenabled()){
            managerDialogs.showLmbNotAllowed();
            return Single.just(false);
        }

        return requestManager.getLmbSettings()
                .compose(rxHelper.applySchedulers(true))
                .flatMap(lmbSettings -> {
                    // When showIfError reports an error, nothing is stored and the view is not
                    // opened; false is emitted instead.
                    if(OnErrorConsumer.showIfError(lmbSettings)) return Single.just(false);
                    this.lmbSettings = lmbSettings;
                    // Navigation comes after the assignment above, so the new view can read the
                    // fetched settings.
                    goForward(LmbSettingsView.class, this, (android.os.Bundle) null);
                    return Single.just(true);
                });
    }

    public LmbSettingsModel getLmbSettings() {
        return lmbSettings;
    }

    /**
     * Sends LMB settings to the server for processing.
     * @param enabled enable LMB
     * @param discount discount LMB value
     * @param window LMB window setting
     */
    public void saveLmbSettings(boolean enabled, int discount, String window){
        LmbSettingsRequestModel request = new LmbSettingsRequestModel();
        request.setEnabled(enabled);
        request.setDiscount(discount);
        request.setWindow(window);
        // Builds the request model from the three arguments and serialises it into the body for
        // the save call.
        RequestBody body = JavaUtils.modelToRequestBody(request, true);

        // The subscription is registered through add2Disp, and each response is handled by
        // processResponse.
        add2Disp(requestManager.saveLmbSettings(body)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processResponse));
    }

    /**
     * Processes LMB save resposne
     * @param lmbSettingsResponse any error will be returned and processed here
     */
    private void processResponse(LmbSettingsModel lmbSettingsResponse){
        // On an error the user stays on the settings screen; only a response without an error
        // leaves it through goBack.
        if(OnErrorConsumer.showIfError(lmbSettingsResponse))
            return;

        goBack();
    }

    /**
     * Call this method to show a list of discounts and callback with the selection
     * @param callback pass in an int callback to pass back the selection
     */
    public void onDiscountClick(final Callbacks.CallbackInt callback) {
        // The choice labels are the strings of the lmb_discounts array resource, shown in array
        // order.
        final List<String> discounts = Arrays.asList(appHelper.getAppContext()
                .getResources().getStringArray(R.array.lmb_discounts));

        managerDialogs.showChoices(discounts, choiceInt -> {
            // The chosen label is turned into a number by stripping "%" and parsing it, so a label
            // such as "15%" yields 15. A label that is still not an integer after stripping throws
            // NumberFormatException.
            int discountInt = Integer.parseInt(discounts.get(choiceInt).replace("%", ""));
            callback.done(discountInt);
        });
    }
}
