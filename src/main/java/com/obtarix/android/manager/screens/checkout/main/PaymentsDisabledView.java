/*
 * Checkout-titled screen with an HTML-formatted list text and a button that loads the payment
 * settings. A failed response shows its error; otherwise a trial shows the subscribe dialog, and
 * any other result opens ChoosePaymentsPartnerView if not authorized or PaymentsPartnerView if
 * authorized. Both screens receive the settings in a Bundle under "paymentSettings". The request
 * subscription is passed to add2Disp along with the controller's other subscriptions.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView;

import javax.inject.Inject;

public class PaymentsDisabledView extends BaseController {

    @Inject protected RequestManager requestManager;

    /**
     * Delegates with a null Bundle; the factory builds the screen this way.
     */
    @SuppressWarnings("WeakerAccess")
    public PaymentsDisabledView(){
        this((Bundle) null);
    }

    public PaymentsDisabledView(Bundle args) {
        super(args);
    }

    @Override
    public String getTitle(){
        return getContext().getString(R.string.checkout);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_pos_payments_disabled;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        TextView listItemsTv = (TextView) findViewById(R.id.listItems);
        // The string resource is run through baseUtils.fromHtml so its markup renders rather than
        // showing as raw text.
        listItemsTv.setText(baseUtils.fromHtml(getResources().getText(R.string.list_items)));

        Button enablePaymentsBtn = (Button) findViewById(R.id.enablePayments);
        // Each click starts a new request; nothing blocks repeated taps.
        enablePaymentsBtn.setOnClickListener(v -> {
            getPaymentsSettings();
        });
    }

    private void getPaymentsSettings() {
        add2Disp(requestManager.getPaymentsSettings()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(paymentSettings -> {
                    // Both a response flagged isError and a failed stream end in
                    // OnErrorConsumer.showError.
                    if (paymentSettings.isError()) {
                        OnErrorConsumer.showError(paymentSettings.getError());
                    } else {
                        // Trial is checked first, so a settings object that is both in trial and
                        // authorized only shows the dialog.
                        if (paymentSettings.getIntrial()) {
                            showSubscribeDialog();
                        } else if (!paymentSettings.getAuthorized() && !paymentSettings.getIntrial()) {
                            Bundle bundle = new Bundle();
                            // Both destinations read the settings under the same "paymentSettings"
                            // key, which requires the settings model to be Parcelable.
                            bundle.putParcelable("paymentSettings", paymentSettings);
                            flow.create()
                                .clazz(ChoosePaymentsPartnerView.class)
                                .bundle(bundle)
                                .finish(true)
                                .goForward();
                        } else if (paymentSettings.getAuthorized()) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("paymentSettings", paymentSettings);
                            flow.create()
                                .clazz(PaymentsPartnerView.class)
                                .bundle(bundle)
                                .finish(true)
                                .goForward();
                        }
                    }
                }, OnErrorConsumer::showError));
    }

    /**
     * Builds the dialog from the subscribe_dialog layout; its OK button only dismisses the dialog.
     */
    private void showSubscribeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent because the dialog supplies its own container
        // through setView.
        View v = inflater.inflate(R.layout.subscribe_dialog, null, false);

        builder.setView(v);
        final AlertDialog subscribeDialog = builder.create();
        subscribeDialog.show();

        Button okButton = (Button) v.findViewById(R.id.okButton);
        okButton.setOnClickListener(vw -> {
            subscribeDialog.dismiss();
        });
    }
}
