/*
 * Shows the refer-a-friend summary: credit available, credit earned, a cash-out button and a
 * share-link button. ButterKnife binds the views from the view_raf_summary layout. Each resume
 * requests the referrals from RequestManager and, if the response has no error, fills both amounts
 * and enables and restyles cash-out when credit is available. Sharing builds a plain-text send
 * intent with the organization's referral URL, opens a chooser and logs an analytics event. The
 * help menu item opens the related help page in the in-app browser.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.organization.ReferralsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.misc.BrowserView;
import com.obtarix.android.manager.screens.settings.sublevel.cashout.CashOutView;

import javax.inject.Inject;

public class RafSettingsView extends BaseController {

    private final static String TAG = "RafSettingsView";

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected UserDb userDb;

    /**
     * Cash-out button. processResponse enables it only when the available credit is above zero.
     */
    @BindView(R.id.cashOut)
    protected Button cashOut;

    @BindView(R.id.shareReferLink)
    protected Button shareReferLink;

    @BindView(R.id.txtCreditAvail)
    protected TextView txtCreditAvail;

    @BindView(R.id.txtCreditEarned)
    protected TextView txtCreditEarned;

    public RafSettingsView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    public RafSettingsView() {
        this(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_raf_summary;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.raf_summary_title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here; any other item id returns false.
        if (item.getItemId() == R.id.action_help) {
            Bundle bundle = new Bundle();
            bundle.putString("file_type", "https://help.scheduler.example/settings-and-features/referring-a-friend/refer-a-friend");
            goForward(BrowserView.class, bundle);
            return true;
        }
        return false;
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();

        //Load referral data
        populateUi();

        // Listeners are set on every resume, but setOnClickListener replaces the earlier one, so
        // handlers do not pile up.
        cashOut.setOnClickListener(view -> {
            goForward(CashOutView.class);
        });

        shareReferLink.setOnClickListener(view -> onShareLinkClick());
    }

    private void populateUi() {
        // Runs on every resume, so the amounts are requested again each time.
        add2Disp(requestManager.getReferrals().compose(rxHelper.applySchedulers(true))
                .subscribe(this::processResponse));
    }

    private void processResponse(ReferralsModel response) {
        if (OnErrorConsumer.showIfError(response)) return;

        // getDollarsInString formats each amount as display text.
        txtCreditAvail.setText(JavaUtils.getDollarsInString(response.getCreditavailable()));
        txtCreditEarned.setText(JavaUtils.getDollarsInString(response.getTotalcreditearned()));

        // Zero or a negative amount leaves the button as the layout defines it. A positive amount,
        // for example 1, enables it and switches it to a green border and green text.
        if (response.getCreditavailable() > 0) {
            cashOut.setEnabled(true);
            cashOut.setBackground(getContext().getDrawable(R.drawable.button_green_border));
            cashOut.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
        }
    }

    private void onShareLinkClick() {
        final String SUBJECT = getContext().getString(R.string.raf_link_share_subject);
        // The share text is the localized message, a space, then the referral URL from the stored
        // organization info.
        final String SHARE_TEXT = getContext().getString(R.string.raf_link_share_text) + " " + orgInfoDb.getOrganizationInfo().getReferralurl();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
        intent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
        intent.setType("text/plain");
        // Wrapping the intent in a chooser makes the user pick the app each time.
        activityHelper.startActivityWithIntent(this, Intent.createChooser(intent, "Select an App:"));

        // The event is logged as soon as the chooser launches, whether or not a share follows.
        Amplitude.getInstance().logEvent(getContext().getString(R.string.amp_raf_link));
    }
}
