/*
 * Shows the help and support settings screen and hands itself to its data-binding layout as the
 * view, so the layout can read callUsString and reach the click methods. When the view attaches,
 * it reads the organization's service-provider status id from OrgInfoDb to choose a phone number,
 * which it stores in phoneNo and shows in callUsString. The email action opens a form dialog and
 * posts the subject and content through RequestManager on the IO scheduler, then shows a toast on
 * the UI scheduler if the response carries no error. The other actions open the chat composer, the
 * in-app browser, an email app or the dialer.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.databinding.ViewSettingsHelpSupportBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.misc.SupportRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.misc.BrowserView;
import com.obtarix.android.manager.util.AppUtils;

import io.intercom.android.sdk.Intercom;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpSupportSettingsView extends BaseController {
    private final static String TAG = "HelpSupportSettingsView";

    @Inject
    protected UserDb userDb;

    @Inject
    protected AppUtils appUtils;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected RequestManager requestManager;

    /**
     * Bound call text. It starts empty and onViewAttached fills it with the call label, a space
     * and phoneNo.
     */
    public ObservableField<String> callUsString = new ObservableField<>("");

    /**
     * Number dialled by onCallUsClick. It stays null until onViewAttached runs, then holds the
     * same number shown in callUsString.
     */
    private String phoneNo;

    public HelpSupportSettingsView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    /**
     * Passes a null bundle to the bundle constructor, so JavaUtils.inject still runs on this path.
     */
    public HelpSupportSettingsView() {
        this(null);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        //Decide whether to call the Sales or the Support team
        long currentSubLevel = orgInfoDb.getOrganizationInfo().getServiceprovider().getSpstatus().getId();
        // Status ids 8 and 10 select the sales number. Any other id, for example 3, selects the
        // support number.
        if (currentSubLevel == 8L || currentSubLevel == 10L)
            phoneNo = getResources().getString(R.string.settings_help_support_phoneno_sales);
        else
            phoneNo = getResources().getString(R.string.settings_help_support_phoneno_support);

        // Example: with a call label L and a number N, the bound text becomes "L N".
        callUsString.set(getResources().getString(R.string.settings_help_support_call) + " " + phoneNo);
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsHelpSupportBinding.inflate(inflater, container, false);
        ((ViewSettingsHelpSupportBinding) binding).setView(this);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.settings_help_support);
    }

    @Override
    public GoBackResult onBackPressed() {
        return new GoBackResult(false, getBundle());
    }

    public void onChatClick() {
        Intercom.client().displayMessageComposer();
    }

    public void onEmailClick() {
        final String title = getContext().getString(R.string.settings_help_support_email);
        // The form callback gets the entered subject and content and passes the dialog title along
        // as the request title.
        managerDialogs.showDialogForm(title, (subject, content) -> sendRequestSupport(subject, content, title));
    }

    public void onHelpCenterClick() {
        Bundle bundle = new Bundle();
        // The help centre address is passed to BrowserView under the "file_type" key.
        bundle.putString("file_type", "https://help.scheduler.example");
        goForward(BrowserView.class, bundle);
    }

    public void onSuggestFeatureClick() {
        appUtils.startEmailActivity("features@scheduler.example", "Scheduler Manager (Android) Feedback", "");
    }

    public void onCallUsClick() {
        // Dials the number chosen in onViewAttached, not the text shown in callUsString.
        activityHelper.dial(phoneNo, this);
    }

    private void sendRequestSupport(String subject, String message, String title) {
        SupportRequestModel requestSupport = new SupportRequestModel();
        // init builds the request from the current user data, the app helper and the three strings
        // taken from the form.
        requestSupport.init(userDb, appHelper, subject, message, title);
        // The request runs on the IO scheduler and the result is handled on the UI scheduler,
        // because the toast works on views. add2Disp registers the subscription with this view.
        add2Disp(requestManager.sendRequestSupport(requestSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe((SimpleResponse response) -> {
                    // showIfError displays a response that carries an error and the method returns
                    // here, so the success toast appears only for error-free responses.
                    if (OnErrorConsumer.showIfError(response)) return;
                    displayHelper.showToast(R.string.support_request_sent_msg);
                }, OnErrorConsumer::showError));
    }
}
