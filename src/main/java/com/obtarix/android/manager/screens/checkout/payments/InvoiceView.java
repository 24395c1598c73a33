/*
 * Shows the invoice PDF for the current checkout and lets the user email it. Each time the view
 * attaches, viewInvoicePdf downloads the PDF by the invoice key from checkoutDetails and streams
 * it into the PDFView. The share menu item loads the booking so its email can be offered in a
 * send-email dialog. The address returned by that dialog goes to sendInvoiceByEmail, which posts
 * it with the same invoice key. Every subscription is passed to add2Disp. Network failures and PDF
 * rendering failures are both reported through OnErrorConsumer.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.SendEmailRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.services.BookingService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class InvoiceView extends BaseController implements OnErrorListener {

	@Inject protected RequestManager requestManager;
	@Inject protected BookingService bookingService;
	@Inject protected ManagerDialogs managerDialogs;
	@Inject protected CheckoutDetailsFactory checkoutDetailsFactory;


	private static final String TAG = InvoiceView.class.getSimpleName();
	@BindView(R.id.pdfView)
	protected PDFView pdfView;
	@Inject
	protected ManagerAnalytics mAnalytics;

	/**
	 * Asks the factory again on every call instead of caching the result, so each request uses
	 * whatever checkout the factory returns at that moment.
	 */
	private CheckoutDetails checkoutDetails(){
        return checkoutDetailsFactory.getCheckoutDetails();
    }

	public InvoiceView() {
		// Passes null args so that both constructors end up calling JavaUtils.inject.
		this(null);
	}

	public InvoiceView(Bundle args) {
		super(args);
		JavaUtils.inject(this);
	}

	@Override
	public void onViewAttached() {
		super.onViewAttached();
		crashData.crumb(TAG, "onCreate");
		// The download is started on every attach, so reattaching the view fetches the PDF again.
		viewInvoicePdf();
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.title_invoice);
	}

	@Override
	public Integer getViewOrientation() {
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	@Override
	public boolean hasOptionsMenu() {
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.menu_share, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_share is handled here. Any other item returns false so that it can be
		// handled elsewhere.
		switch (item.getItemId()) {
			case R.id.action_share:
				share();
				return true;
		}
		return false;
	}

    private void share() {
        add2Disp(bookingService.getBookingFromDb(checkoutDetails().getBookingId())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(booking -> {
                    // If showIfError reports an error in the booking result, no dialog is opened.
                    if (OnErrorConsumer.showIfError(booking)) return;
                    // The booking's email is passed to the dialog, and the dialog's callback hands
                    // an address on to sendInvoiceByEmail.
                    managerDialogs.showSendEmailDlg(booking.getEmail(),
                            R.string.pos_dlg_share_invoice_by_email_title,
                            this::sendInvoiceByEmail);
                }, OnErrorConsumer::showError));
    }

    private void viewInvoicePdf() {
        add2Disp(requestManager.getInvoicePdf(checkoutDetails().getInvoiceModel().getKey())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::show, OnErrorConsumer::showError));

        // Recorded when the request is started, before it completes, so a load that later fails is
        // still tracked as a view.
        mAnalytics.trackInvoiceDocUsage("Menu", "View", "");

    }
    
    private void sendInvoiceByEmail(String emailAddress) {
        SendEmailRequestModel model = new SendEmailRequestModel();
        model.setEmailaddress(emailAddress);

        // The request runs on the io scheduler and the result is handled on the UI scheduler,
        // because processSendInvoiceByEmail shows a toast.
        add2Disp(requestManager.shareInvoice(checkoutDetails().getInvoiceModel().getKey(), model)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(response -> processSendInvoiceByEmail(response,emailAddress), OnErrorConsumer::showError));
    }

    private void processSendInvoiceByEmail(EmptyResponse response, String email) {
        // The toast and the share analytics happen only when the response carries no error, and
        // the analytics event records the recipient address.
        if (OnErrorConsumer.showIfError(response)) return;
        displayHelper.showToast(R.string.pos_dlg_email_sent);
        mAnalytics.trackInvoiceDocUsage("Menu", "Share", email);
    }


    @Override
	public int getLayoutRes() {
		return R.layout.pdfviewer;
	}

	/**
	 * Passes the response body's byte stream to PDFView, which reads it while loading. Rendering
	 * failures come back through onError below.
	 */
	private void show(ResponseBody bytes) {
		pdfView
			.fromStream(bytes.byteStream())
			.onError(this)
			.load();
	}

	/**
	 * PDFView calls this for load failures, which are then reported the same way as network
	 * errors.
	 */
	@Override
	public void onError(Throwable t) {
		OnErrorConsumer.showError(t);
	}

}
