/*
 * Drives the appointment details screen. It loads the booking from the local store and the
 * backend, fetches its invoice and payments, and sends the user on to the customer, card-on-file,
 * payment history or checkout screens. The view model wraps the BookingDetails that every step
 * reads and replaces. One CheckoutDetails instance collects the invoice, payments, POS settings
 * and booking identifiers; it is handed to CheckoutDetailsFactory before navigating so later
 * checkout screens see the same data. Most actions return Rx Singles of BooleanResponse, and their
 * subscriptions are tied to this logic's lifetime via add2Disp or getDisposables. Every model
 * update ends in notifyChange, which refreshes bindings and asks the optional container to
 * recompute the main button text.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.BooleanResponse;
import com.obtarix.android.base.network.HttpException2;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.bookings.ChangeBookingStatusRequestModel;
import com.obtarix.android.manager.models.bookings.CustomerDetails;
import com.obtarix.android.manager.models.bookings.ResendConfirmationEmailRequestModel;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.screens.appointments.EditAppointmentView;
import com.obtarix.android.manager.screens.appointments.payments.PaymentsHistoryView;
import com.obtarix.android.manager.screens.checkout.helpers.BaseCheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.screens.checkout.main.CheckoutMainView;
import com.obtarix.android.manager.screens.checkout.main.PaymentsDisabledView;
import com.obtarix.android.manager.screens.checkout.payments.CheckoutPaymentsView;
import com.obtarix.android.manager.screens.customer.CardDetails;
import com.obtarix.android.manager.screens.customer.CustomerDetailsView;
import com.obtarix.android.manager.screens.customer.CustomerView;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.services.ProductService;
import com.obtarix.android.manager.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen logic for one booking. Field injection fills the collaborators after construction, so the
 * constructor only builds the view model and the empty checkout state.
 */
@SuppressWarnings("WeakerAccess")
public class AppointmentDetailsViewLogic extends BaseViewLogic {

    /**
     * Callbacks implemented by the hosting view. checkForNoShows runs after a successful status
     * change. updateMainButtonText runs after each notifyChange and when a card is found among the
     * booking's payments.
     */
    public interface ApptDetailsViewContainer {
        void checkForNoShows();
        void updateMainButtonText();
    }

    /**
     * Injected collaborators; they are null until injection has run, which is why the constructor
     * touches none of them.
     */
    @Inject protected OrgInfoDb                   orgInfoDb;
    @Inject protected BookingService              bookingService;
    @Inject protected InboxService                inboxService;
    @Inject protected ProductService productService;
    @Inject protected UserDb                      userDb;
    @Inject protected JavaPrefs                   prefs;
    @Inject protected CheckoutDetailsFactory checkoutDetailsFactory;
    @Inject protected CheckoutPayments checkoutPayments;
    @Inject protected ManagerDialogs              managerDialogs;
    @Inject protected ManagerAnalytics            managerAnalytics;

    /**
     * Used for direct backend calls: booking, invoice, payments and POS settings. Booking status
     * changes and local reads go through bookingService instead.
     */
    @Inject protected RequestManager requestManager;

    /**
     * Label passed with every crashData breadcrumb so the trail can be filtered to this screen.
     */
    private static final String TAG = "AppointmentDetailsViewLogic";

    /**
     * Owns the BookingDetails returned by getBookingDetails. Every booking or invoice update in
     * this class writes into it.
     */
    private final AppointmentDetailsViewModel viewModel;
    /**
     * Shared checkout state that is mutated by the invoice, payments, POS settings and booking
     * steps below. It is passed to checkoutDetailsFactory in onCostClick and
     * onMainButtonClickInternal, so the next screen reads whatever has been stored by then.
     */
    private final CheckoutDetails checkoutDetails;
    /**
     * Optional view callback set through setContainer. notifyChange and the status-change path
     * check it for null before calling it.
     */
    private ApptDetailsViewContainer container;

    /**
     * Package-private. It only wraps the given details in a fresh view model and creates empty
     * checkout state; no network or database work starts here.
     */
    AppointmentDetailsViewLogic(BookingDetails bookingDetails) {
        this.viewModel = new AppointmentDetailsViewModel(bookingDetails);
        checkoutDetails = new CheckoutDetails();
    }

    /**
     * Resets the payments-entry flag, then starts two independent background loads: the local
     * booking, and the payments when the view model's indicator is set. The returned Single does
     * nothing until the caller subscribes. Once subscribed, it loads the invoice (if allowed) and
     * acknowledges a new booking, then shows any error and refreshes the view.
     */
    public Single<BooleanResponse> onViewResume() {
        setEnterCheckoutWithPayments();

        // The local read runs on the io scheduler and replaces the original booking only when the
        // stored copy is valid; read failures are shown via showError.
        add2Disp(bookingService.getBookingFromDb(getBookingDetails().getBookingId())
                .subscribeOn(Schedulers.io())
                .subscribe(this::processResult, OnErrorConsumer::showError));

        // Subscribed with no handlers because getPayments already stores a valid result into
        // checkoutDetails and the view model as a side effect.
        if (viewModel.getPaymentsIndicator()) {
            add2Disp(getPayments()
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        }

        // The response is passed through even on error, after showIfError has displayed it, so
        // callers still see the outcome.
        return loadDetailsOnLaunch()
                .map(booleanResponse -> {
                    OnErrorConsumer.showIfError(booleanResponse);
                    notifyChange();
                    return booleanResponse;
                });
    }

    /**
     * A null or invalid booking leaves the current one in place. Only the view model is notified
     * here, not the container.
     */
    private void processResult(BookingModel bookingModel) {
        if (bookingModel != null && !bookingModel.isInvalid()) {
            crashData.crumb(TAG, "onViewResume:: bookingService call success");
            getBookingDetails().setOriginalBooking(bookingModel);
            viewModel.notifyChange();
        }
    }

    /**
     * The invoice is fetched only when the user may view both this resource's appointments and
     * payments. A failed invoice fetch skips the acknowledgement step and returns the failure.
     * Otherwise the flow always ends in sendDataAndCheckFor with the booking captured at the
     * start.
     */
    private Single<BooleanResponse> loadDetailsOnLaunch() {
        BookingModel booking = getBookingDetails().getOriginalBooking();
        // The booking is captured once here, so a local-store update arriving during the invoice
        // call does not change the booking that gets acknowledged.
        crashData.crumb(TAG, "loadDetailsOnLaunch::details with booking id: " + booking.getId());

        if (userDb.hasViewAccessToOtherStaffAppointments(booking.getResourceid().longValue())
                && userDb.hasViewAccessToPayments()) {
            return getInvoiceOnLaunch()
                    .flatMap(response -> {
                        if (!response.result) {
                            return Single.just(response);
                        }
                        return sendDataAndCheckFor(booking);
                    });
        }

        return sendDataAndCheckFor(booking);
    }

    /**
     * Called when the screen is restored with a bundle. If the user came back from CustomerView
     * after adding a customer or an email, the persisted cardOnFileClicked flag decides what
     * resumes. When it is false, checkout resumes and the normal reload is skipped entirely. When
     * it is true, the card flow starts its own subscription and then the reload below still runs.
     */
    public Single<BooleanResponse> onViewRestore(Bundle bundle) {
        setEnterCheckoutWithPayments();
        if (shouldGotoCheckout(bundle)) {
            // gotoCardOnFile sets this flag to true before redirecting to the customer screen, and
            // onMainButtonClickInternal sets it to false. That is how a restore knows which action
            // started the redirect.
            boolean cardOnFileClicked = prefs.get("cardOnFileClicked", false);
            if (!cardOnFileClicked) {
                return getInvoiceAndGotoCheckout();
            } else {
                gotoCardOnFile();
            }
        }
        return load()
                .map(booleanResponse -> {
                    OnErrorConsumer.showIfError(booleanResponse);
                    notifyChange();
                    return booleanResponse;
                });
    }

    /**
     * Fetches the booking fresh from the backend, along with payments and invoice, then runs the
     * new-booking acknowledgement. An error booking becomes an error response, and no
     * acknowledgement is attempted for it.
     */
    public Single<BooleanResponse> load() {
        crashData.crumb(TAG, "load::");
        return updateBookingFromBackend(getBookingDetails().getOriginalBooking().getId())
                .flatMap(bookingModel -> {
                    if (bookingModel.isError()) {
                        return BooleanResponse.error(bookingModel);
                    }
                    return sendDataAndCheckFor(bookingModel);
                });
    }

    /**
     * Three outcomes: an error booking yields its error; a booking with no invoice key succeeds
     * without any call; otherwise the invoice is fetched and stored via updateWith, or its error
     * is returned.
     */
    private Single<BooleanResponse> getInvoiceOnLaunch() {
        BookingModel booking = getBookingDetails().getOriginalBooking();
        if (booking.isError()){
            return Single.just(new BooleanResponse(booking.getError()));
        }
        String invoiceKey = booking.getInvoicekey();
        if (JavaUtils.isEmpty(invoiceKey)) {
            return BooleanResponse.success();
        }
        return requestManager.getInvoice(invoiceKey)
                .flatMap(invoiceModel -> {
                    if (invoiceModel.isError()) {
                        return BooleanResponse.error(invoiceModel);
                    }
                    updateWith(invoiceModel);
                    return BooleanResponse.success();
                });
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Customer related
    ////////////////////////////////////////////////////////////////////////////////////
    public void onCustomerNameClick() {
        // Opens the full customer screen only when the booking has a non-zero customer id and the
        // user may view all customers. Otherwise it shows a dialog with whatever name, email or
        // phone exists, and does nothing when all three are empty or the details are null.
        crashData.crumb(TAG, "onCustomerNameClick::");
        CustomerDetails customerDetails = getBookingDetails().getCustomerDetails();
        if (customerDetails == null) {
            return;
        }
        long customerId = customerDetails.getCustomerId();
        if (customerId != 0 && userDb.hasViewAccessToAllCustomers()) {
            launchCustomerDetails(customerId);
        } else {
            if (   JavaUtils.isNotEmpty(customerDetails.getName())
                    || JavaUtils.isNotEmpty(customerDetails.getEmail())
                    || JavaUtils.isNotEmpty(customerDetails.getPhone())) {
                managerDialogs.showCustomerDetailsDialog(customerDetails);
            }
        }
    }

    /**
     * Forward navigation to the customer details screen, passing only the id under
     * BUNDLE_PARAM_CUSTOMER_ID.
     */
    private void launchCustomerDetails(long customerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", customerId);
        flow.create()
                .clazz(CustomerDetailsView.class)
                .bundle(bundle)
                .goForward();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Card on file related
    ////////////////////////////////////////////////////////////////////////////////////
    private Single<BooleanResponse> gotoCardOnFile() {
        // Already captured card details short-circuit to success and clear the flag. Otherwise the
        // flag is set to true first, so a return from CustomerView resumes the card flow. A
        // booking with customer id 0 is sent to add a customer, and one with an empty email is
        // sent to supply an email. Only when both exist is the invoice prepared before CardDetails
        // opens.
        if (checkoutDetails != null && checkoutDetails.getCardStatus() == BaseCheckoutDetails.CardStatus.CARD_DETAILS_CAPTURED) {
            prefs.put("cardOnFileClicked", false);
            return BooleanResponse.success();
        }
        prefs.put("cardOnFileClicked", true);
        if (getBookingDetails().getCustomerDetails().getCustomerId() == 0) {
            gotoCustomerView(false);
            return BooleanResponse.success();
        }
        if (JavaUtils.isEmpty(getBookingDetails().getOriginalBooking().getEmail())) {
            gotoCustomerView(true);
            return BooleanResponse.success();
        }

        // The invoice work runs in its own subscription, and the method returns success at once
        // without waiting for it. Invoice errors are therefore shown by this subscriber and never
        // reach the caller's Single.
        getDisposables().add(getInvoice()
                .compose(rxHelper.applySchedulers(false, false))
                .subscribe((aBoolean) -> {
                    if (OnErrorConsumer.showIfError(aBoolean)) {
                        return;
                    }
                    // The flag is cleared only after the invoice step succeeds; on error it stays
                    // true as set above.
                    prefs.put("cardOnFileClicked", false);
                    Bundle bundle = new Bundle();
                    bundle.putLong("BUNDLE_BOOKING_ID", getBookingDetails().getBookingId());
                    bundle.putString("BUNDLE_PARAM_CUSTOMER_NAME", getBookingDetails().getCustomerName());
                    // The card screen receives the booking id, the customer name and the full
                    // booking as a parcelable.
                    bundle.putParcelable("BUNDLE_BOOKING_MODEL", getBookingDetails().getOriginalBooking());
                    flow.create()
                            .clazz(CardDetails.class)
                            .bundle(bundle)
                            .goForward();
                }));
        return BooleanResponse.success();
    }

    public void onCardOnFileClick() {
        crashData.crumb(TAG, "onCardOnFileClick::" + getBookingDetails().getBookingId());
        // Subscribes to the card flow and shows any error response it returns.
        add2Disp(gotoCardOnFile().subscribe(OnErrorConsumer::showIfError));
    }

    public void onCustomerEmailClick() {
        crashData.crumb(TAG, "onCustomerEmailClick::");
        // Null customer details do nothing. An address that appHelper rejects shows a dialog
        // instead of launching anything. A valid address opens a mail-app chooser.
        CustomerDetails customerDetails = getBookingDetails().getCustomerDetails();
        if (customerDetails == null) {
            return;
        }
        String customerEmail = customerDetails.getEmail();
        if (!appHelper.isValidEmail(customerEmail)) {
            displayHelper.displayDialog(null, "Email format incorrect!");
            return;
        }
        triggerCustomerEmailIntent(customerEmail);
    }

    private void triggerCustomerEmailIntent(String customerEmail) {
        // Uri.fromParts encodes the address as the scheme-specific part of the mailto URI. The
        // chooser is titled with the send_email string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", customerEmail, null));
        activityHelper.startActivityWithIntent(null, Intent.createChooser(intent, appHelper.getString(R.string.send_email)));
    }

    public void onCustomerPhoneClick() {
        crashData.crumb(TAG, "onCustomerPhoneClick::");
        // Same gating as the email click: null details do nothing, an invalid number shows a
        // dialog, and a valid one is handed to managerDialogs to start the call intent.
        CustomerDetails customerDetails = getBookingDetails().getCustomerDetails();
        if (customerDetails == null) {
            return;
        }
        String customerPhone = customerDetails.getPhone();
        if (!appHelper.isValidPhoneNumber(customerPhone)) {
            displayHelper.displayDialog(null, "Phone format incorrect!");
            return;
        }
        managerDialogs.triggerCustomerPhoneIntent(customerPhone);
    }

    public void onCustomerAddressClick() {
        crashData.crumb(TAG, "onCustomerAddressClick::");
        // Returns early for null details or an empty address. Otherwise it joins the parts as
        // "address1, city, state postal, country". For example, 1 Main St, Springfield, IL, 62701,
        // US becomes "1 Main St, Springfield, IL 62701, US", which is URI-encoded into a
        // geo:0,0?q= query so a map app searches by text rather than coordinates.
        CustomerDetails customerDetails = getBookingDetails().getCustomerDetails();
        if (customerDetails == null) {
            return;
        }
        AddressModel customerAddress = customerDetails.getAddress();
        if (JavaUtils.isEmpty(customerDetails.getAddress())) {
            return;
        }
        StringBuilder addressString = new StringBuilder();
        addressString.append(customerDetails.getAddress().getAddress1())
                .append(", ")
                .append(customerAddress.getCity())
                .append(", ")
                .append(customerAddress.getState())
                .append(" ")
                .append(customerAddress.getPostalcode())
                .append(", ")
                .append(customerAddress.getCountrycode());
        String geoUriString = "geo:0,0?q=" + Uri.encode(addressString.toString());
        triggerCustomerAddressIntent(geoUriString);
    }

    private void triggerCustomerAddressIntent(String geoUriString) {
        // Parses the prepared geo string and starts a plain ACTION_VIEW intent with no chooser.
        Uri geoUri = Uri.parse(geoUriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
        activityHelper.startActivityWithIntent(null, mapIntent);
    }

    public void onResendButtonClick() {
        crashData.crumb(TAG, "onResendButtonClick::");
        // Subscribed without handlers because the internal Single already shows errors and the
        // success toast itself.
        add2Disp(onResendButtonClickInternal().subscribe());
    }

    private Single<BooleanResponse> onResendButtonClickInternal() {
        // Always asks for the email to be sent. For recurring bookings, the start time from
        // BookingDetails is added to the request; non-recurring bookings send only the flag.
        ResendConfirmationEmailRequestModel requestBody = new ResendConfirmationEmailRequestModel();
        requestBody.setSendemail(true);
        BookingDetails bookingDetails = getBookingDetails();
        if (bookingDetails.getOriginalBooking().isRecurring()){
            requestBody.setStarttime(bookingDetails.getStartTime());
        }
        return bookingService.resendConfirmation(bookingDetails.getBookingId(), requestBody)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(returnModel -> {
                    if (OnErrorConsumer.showIfError(returnModel)) {
                        return BooleanResponse.error(returnModel);
                    }
                    displayHelper.showToast(R.string.confirmation_successfully_resent);
                    return BooleanResponse.success();
                });

    }

    public void onBookingStatusClick() {
        crashData.crumb(TAG, "onBookingStatusClick::");
        // The picker offers the view model's fixed status text list. The chosen index is passed
        // on, and the resulting request is subscribed per selection.
        managerDialogs.showBookingStatusListPicker(AppointmentDetailsViewModel.BOOKING_STATUS_TEXT_LIST, integer -> {
            add2Disp(onBookingStatusClickInternal(integer).subscribe());
        });
    }

    private Single<BooleanResponse> onBookingStatusClickInternal(int pickerIntegerSelected) {
        // On success, the returned booking replaces the stored one, the container checks for
        // no-shows, and a toast names the new status description. Errors are shown and returned
        // without updating anything.
        return bookingService.changeBookingStatus(getBookingDetails().getBookingId(), getChangeBookingStatusRequest(pickerIntegerSelected))
                .compose(rxHelper.applySchedulers(true))
                .flatMap(bookingModel -> {
                    if (OnErrorConsumer.showIfError(bookingModel)) {
                        return BooleanResponse.error(bookingModel);
                    }
                    updateWith(bookingModel);
                    if (container != null) {
                        container.checkForNoShows();
                    }
                    giveFeedbackOnSuccess(bookingModel.getStatus().getDescription());
                    return BooleanResponse.success();
                });
    }

    private ChangeBookingStatusRequestModel getChangeBookingStatusRequest(int spinnerSelected) {
        // The view model maps the picker index and the current status id to a new id. The
        // STATUS_ID_UNCHANGED sentinel produces a request built with its constructor flag set to
        // true. Any other id produces a request carrying the new status and the start time.
        // Recurring bookings also get applyto set to the literal "thisonly".
        BookingDetails bookingDetails = getBookingDetails();
        long oldStatusId = bookingDetails.getOriginalBooking().getStatus().getId();
        long newStatusId = getViewModel().getNewStatusId(spinnerSelected, oldStatusId);
        if (newStatusId == AppointmentDetailsViewModel.STATUS_ID_UNCHANGED) {
            return new ChangeBookingStatusRequestModel(true);
        } else {
            ChangeBookingStatusRequestModel request = new ChangeBookingStatusRequestModel();
            request.setStatus(newStatusId);
            request.setStarttime(bookingDetails.getStartTime());
            if (bookingDetails.getOriginalBooking().isRecurring()) {
                request.setApplyto( "thisonly" );
            }
            return request;
        }
    }

    private void giveFeedbackOnSuccess(String bookingStatus) {
        // The status description is formatted into the booking_marked_as_status string resource
        // before being toasted.
        crashData.crumb(TAG, "giveFeedbackOnSuccess::status: " + bookingStatus);
        String status = appHelper.getString(R.string.booking_marked_as_status, bookingStatus);
        displayHelper.showToast(status);
    }

    public void onEditMenuClick() {
        // For a multi-service booking, the toast is only a notice: the edit screen still opens in
        // every case.
        if (isMultiSvc()) {
            displayHelper.showToast(R.string.edit_appt_msvc_msg);
        }
        onEditApptButtonClick();
    }

    private void onEditApptButtonClick() {
        // Clones BookingDetails into the bundle and opens the edit screen through the editing
        // router.
        crashData.crumb(TAG, "onEditApptButtonClick::");
        Bundle bundle = new Bundle();
        AppUtils.parcelCloneIntoBundle(bundle, getBookingDetails());
        flow.create()
                .clazz(EditAppointmentView.class)
                .router(ManagerRouters.ROUTER_EDITING)
                .bundle(bundle)
                .goForward();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Payments related
    ////////////////////////////////////////////////////////////////////////////////////
    public void onCostClick() {
        // Payments are refreshed first, so the shared checkoutDetails holds the latest list before
        // it is handed to the factory and the history screen opens. A payments error shows its
        // message and does not navigate.
        add2Disp(getPayments().compose(rxHelper.applySchedulers(true)).subscribe(paymentsModel -> {
            if (paymentsModel.isError()) {
                OnErrorConsumer.showError(paymentsModel.getError());
            } else {
                checkoutDetailsFactory.setCheckoutDetails(checkoutDetails);
                flow.create()
                        .clazz(PaymentsHistoryView.class)
                        .goForward();
            }
        }));
    }

    public void onMainButtonClick(String mainBtnText) {
        // Runs the main button flow and shows any error response.
        add2Disp(onMainButtonClickInternal(mainBtnText)
                .subscribe(OnErrorConsumer::showIfError));
    }

    private Single<BooleanResponse> onMainButtonClickInternal(String mainBtnText) {
        // Checks run in a fixed order, and the first match decides. The "View Payment" label goes
        // to payments. Disabled organisation payments open PaymentsDisabledView. A recurring
        // booking or one with an offer purchase shows a dialog. A missing customer or email goes
        // to CustomerView. Only after all of these does checkout start. For example, a
        // non-recurring booking with customer id 42 and no email opens CustomerView with the
        // email-absent flag, and restoring from there with the flag false resumes checkout.
        crashData.crumb(TAG, "onMainButtonClick::mainBtnText: " + mainBtnText);
        // Clearing the flag marks this as the checkout path, so a return from CustomerView resumes
        // checkout rather than the card flow.
        prefs.put("cardOnFileClicked", false);
        checkoutDetailsFactory.setCheckoutDetails(checkoutDetails);
        // Was passed in "View Payment"
        if (mainBtnText.equals(appHelper.getString(R.string.view_payment_btn))) {
            return gotoCheckoutPaymentView();
        }

        if (!orgInfoDb.getOrganizationInfo().getServiceprovider().isPaymentsenabled()) {
            managerAnalytics.trackCheckoutButtonClick(getButtonText(), "Payments Disabled");
            flow.create()
                    .clazz(PaymentsDisabledView.class)
                    .goForward();
            return BooleanResponse.success();
        }
        if (getBookingDetails().getOriginalBooking().isRecurring()) {
            managerDialogs.showCheckoutForRecurringDialog();
            return BooleanResponse.success();
        } else if ( JavaUtils.isNotEmpty(getBookingDetails().getOriginalBooking().getOfferpurchaseid())) {
            managerDialogs.showCheckoutForOffersDialog();
            return BooleanResponse.success();
        }

        if (getBookingDetails().getCustomerDetails().getCustomerId() == 0) {
            return gotoCustomerView(false);
        }

        if (JavaUtils.isEmpty(getBookingDetails().getOriginalBooking().getEmail())) {
            return gotoCustomerView(true);
        }

        return getInvoiceAndGotoCheckout();
    }

    private Single<BooleanResponse> gotoCustomerView(boolean isEmailError) {
        // The bundle key records why CustomerView was opened. shouldGotoCheckout reads back both
        // keys when that screen returns.
        String key = (isEmailError) ? "BUNDLE_PARAM_BOOKING_EMAIL_ABSENT"
                : "BUNDLE_PARAM_ADD_CUSTOMER_TO_BOOKING";

        Bundle args = new Bundle();
        args.putBoolean(key, true);
        AppUtils.parcelCloneIntoBundle(args, getBookingDetails());
        flow.create()
                .clazz(CustomerView.class)
                .bundle(args)
                .goForward();
        return BooleanResponse.success();
    }

    private Single<BooleanResponse> gotoCheckoutPaymentView() {
        // Payments are fetched first, and checkoutPayments is initialised only for a non-error
        // result. An error becomes an error response with no navigation. Otherwise the click is
        // tracked and the payments screen opens through the editing router.
        return getPayments()
                .compose(rxHelper.applySchedulers(true))
                .flatMap(paymentsModel -> {
                    if (!paymentsModel.isError()) {
                        return checkoutPayments.initialise()
                                .flatMap(aBoolean -> Single.just(paymentsModel));
                    }
                    return Single.just(paymentsModel);
                })
                .flatMap(paymentsModel -> {
                    if (paymentsModel.isError()) {
                        return BooleanResponse.error(paymentsModel);
                    }
                    managerAnalytics.trackCheckoutButtonClick(getButtonText(), "Payments");
                    flow.create()
                            .clazz(CheckoutPaymentsView.class)
                            .router(ManagerRouters.ROUTER_EDITING)
                            .goForward();
                    return BooleanResponse.success();
                });
    }

    private Single<BooleanResponse> getInvoiceAndGotoCheckout() {
        // Loads POS settings, then products, then the invoice, then continues into
        // processGotoCheckout. POS settings are stored on checkoutDetails before the invoice step,
        // and a POS settings error stops the chain with an error response.
        return requestManager.getPosSettings()
                .compose(rxHelper.applySchedulers(true, false))
                .flatMap(posSettingsModel -> {
                    // The product list is fetched with flag true, but its result is discarded.
                    // This step only has to finish before the POS settings move on.
                    return productService.getProducts(true)
                            .flatMap((productsModel -> {
                                return Single.just(posSettingsModel);
                            }));
                })
                .flatMap(posSettingsModel -> {
                    if (posSettingsModel.isError()) {
                        return BooleanResponse.singleErr(posSettingsModel);
                    }

                    checkoutDetails.setPosSettings(posSettingsModel);
                    return getInvoice();
                })
                .flatMap(aBoolean -> {
                    return processGotoCheckout(aBoolean);
                });
    }

    private Single<BooleanResponse> processGotoCheckout(BooleanResponse booleanResponse) {
        // Only HttpException2 errors get special handling; any other error is returned as is. An
        // empty body, or one containing "reasons", is parsed into a RestError. An overpaid-invoice
        // message shows a dialog and the method returns success, so no error is displayed. Every
        // other error passes through unchanged.
        if (booleanResponse.isError()) {
            if (!(booleanResponse.getError() instanceof HttpException2)) {
                return BooleanResponse.error(booleanResponse);
            }

            HttpException2 httpException2 = (HttpException2) booleanResponse.getError();
            String messageResponse = httpException2.getResponseStr();
            if (JavaUtils.isEmpty(messageResponse) || messageResponse.contains("reasons")) {
                RestError restError = JavaUtils.getRestError(httpException2);
                if (restError != null && restError.getUserErrorMsg().contains("Invoice cannot be overpaid")) {
                    managerDialogs.onInvoiceNotUpdated(() -> {
                        // After the dialog is confirmed, the booking is reread from the local
                        // store and checkout continues through processBooking, the same path as a
                        // successful invoice.
                        add2Disp(bookingService.getBookingFromDb(getBookingDetails().getBookingId())
                                .subscribeOn(Schedulers.io())
                                .doFinally(() -> appHelper.hideProgress())
                                .flatMap(this::processBooking)
                                .subscribe(booleanResponse1 -> {
                                    OnErrorConsumer.showIfError(booleanResponse1);
                                }));
                    });
                    return BooleanResponse.success();
                }

                return Single.just(booleanResponse);
            }
            return Single.just(booleanResponse);
        }

        // Success continues from the locally stored booking. doFinally hides the progress
        // indicator that getInvoice showed on subscribe.
        return bookingService.getBookingFromDb(getBookingDetails().getBookingId())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(this::processBooking);
    }

    private Single<BooleanResponse> processBooking(BookingModel bookingModel) {
        // Copies the booking id, confirmation identifier, both payment-provider customer ids, name
        // and email into checkoutDetails before any checkout screen opens. If the invoice alert
        // matches the literal "Square Offline" text (ignoring case), navigation is deferred until
        // the dialog callback and success is returned immediately. Any other or empty alert goes
        // straight to the main checkout view.
        if (bookingModel.isError()) {
            return BooleanResponse.error(bookingModel);
        } else {
            checkoutDetails.setBookingId(bookingModel.getId());
            checkoutDetails.setBookingConfirmationIdentifier(bookingModel.getConfirmationidentifier());
            checkoutDetails.setSquarecustomerid(bookingModel.getSquarecustomerid());
            checkoutDetails.setStripecustomerid(bookingModel.getStripecustomerid());
            checkoutDetails.setCustomerName(bookingModel.getName());
            checkoutDetails.setCustomerEmail(bookingModel.getEmail());

            managerAnalytics.trackCheckoutButtonClick(getButtonText(), "Checkout Next");

            if (JavaUtils.isNotEmpty(checkoutDetails.getInvoiceModel().getAlert())) {
                if (checkoutDetails.getInvoiceModel().getAlert().equalsIgnoreCase("Square Offline")) {
                    managerDialogs.showSquareInvoiceCheckoutError(() -> {
                        getDisposables().add(gotoCheckoutMainView()
                                .subscribe());
                    });
                    return Single.just(new BooleanResponse(true));
                }
            }

            return gotoCheckoutMainView();
        }
    }

    private Single<BooleanResponse> gotoCheckoutMainView() {
        // Initialises checkout payments, then always navigates to the main checkout view. The
        // initialise boolean is only wrapped into the returned response.
        return checkoutPayments.initialise()
                .compose(rxHelper.applySchedulers(true))
                .flatMap(aBoolean -> {
                    flow.create()
                            .clazz(CheckoutMainView.class)
                            .router(ManagerRouters.ROUTER_EDITING)
                            .goForward();
                    return Single.just(new BooleanResponse(aBoolean.booleanValue()));
                });
    }

    private Single<BooleanResponse> getInvoice() {
        // Two paths build the invoice. With no invoice key, a new invoice is created and the
        // booking is then reloaded so it picks up the new key. With a key, the invoice is fetched
        // and written back with the current booking revenue. Progress shows on subscribe and hides
        // in doFinally. The result is true when an invoice was created and false when an existing
        // one was used.
        BookingModel bookingModel = getBookingDetails().getOriginalBooking();
        String invoiceKey = bookingModel.getInvoicekey();
        // Captured before any update, so the later steps still know which path ran even after
        // updateWith replaces the original booking.
        boolean isInvoiceKeyEmpty = JavaUtils.isEmpty(invoiceKey);

        return ((JavaUtils.isEmpty(invoiceKey)) ? createInvoiceObservable(bookingModel)
                : requestManager.getInvoice(invoiceKey)
                .flatMap(invoiceModel -> {
                    return putInvoice(bookingModel, invoiceModel.getItems());
                }))
                .doOnSubscribe((disposable) -> {
                    // Progress shows as soon as the chain is subscribed and is hidden only by the
                    // doFinally further down, on success or failure.
                    appHelper.showProgress();
                })
                .subscribeOn(Schedulers.io())
                .flatMap(invoiceModel -> {
                    // Only a newly created invoice needs the booking reloaded; the existing-key
                    // path passes the invoice straight through.
                    if (JavaUtils.isEmpty(invoiceKey)) {
                            return requestManager.getBooking(bookingModel.getId())
                                    .flatMap((bookingModelRefreshed) -> {
                                        updateWith(bookingModelRefreshed);
                                        return Single.just(invoiceModel);
                                    });
                    }
                    return Single.just(invoiceModel);
                })
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(invoiceModel -> {
                    if (invoiceModel.isError()) {
                        return BooleanResponse.singleErr(invoiceModel);
                    }

                    // The invoice is stored on both checkoutDetails and BookingDetails before the
                    // balance check, so resetInvoice reads these fresh items.
                    updateWith(invoiceModel);

                    // An existing invoice with a balance of exactly 0 is rebuilt through
                    // resetInvoice. Its result, false on success, replaces the plain false
                    // returned below.
                    if (!isInvoiceKeyEmpty) {
                        if (invoiceModel.getBalanceamount() == 0) {
                            return resetInvoice(getBookingDetails().getOriginalBooking());
                        }
                    }

                    return BooleanResponse.single(isInvoiceKeyEmpty);
                });
    }

    private Single<InvoiceModel> createInvoiceObservable(BookingModel bookingModel) {
        // Builds a single booking line item. The service name is looked up only for a positive
        // service id, and default tax is applied to the items. The request is built with a null
        // first argument and the booking's customer id.
        List<InvoiceItemModel> invoiceItems = new ArrayList<>();
        long serviceId = JavaUtils.getServiceIdAsLong(bookingModel.getServiceid());
        String serviceName = (serviceId > 0) ? orgInfoDb.getServiceNameFromId(serviceId) : null;
        invoiceItems.add(getBookingInvoiceItem(bookingModel, serviceName));
        checkoutDetails.applyDefaultTaxOnItemsForRequest(invoiceItems);


        InvoiceRequestModel invoiceRequestModel = checkoutDetails.getInvoiceRequestModel(null, bookingModel.getCustomerid());
        invoiceRequestModel.setItems(invoiceItems);
        return requestManager.createInvoice(invoiceRequestModel);

    }

    private InvoiceItemModel getBookingInvoiceItem(BookingModel bookingModel, String serviceName) {
        // The amount comes from parsing the booking's revenue string, and the reference is the
        // booking id as text (id 1234 gives "1234"). The count is fixed at 1, and a description is
        // set only when a service name was found.
        InvoiceItemModel invoiceItemModel = new InvoiceItemModel();
        invoiceItemModel.setAmount(JavaUtils.getFloatFromCurrencyString(bookingModel.getRevenue()));
        invoiceItemModel.setReference(Long.toString(bookingModel.getId()));
        invoiceItemModel.setTypeBooking();
        invoiceItemModel.setCount(1);
        if (JavaUtils.isNotEmpty(serviceName)) {
            invoiceItemModel.setDescription(serviceName);
        }
        return invoiceItemModel;
    }

    private Single<BooleanResponse> resetInvoice(BookingModel bookingModel) {
        // Works on copies of the stored booking-type items only, so the update sends those items
        // alone. The first booking item gets its name as description before the revenue amount is
        // applied in putInvoice. Success yields false, and an error yields its error response.
        List<InvoiceItemModel> invoiceItems = getInvoiceItems();
        if (invoiceItems == null) {
            return BooleanResponse.single(false);
        }

        for (InvoiceItemModel invoiceItemModel : invoiceItems) {
            if (invoiceItemModel.isTypeBooking()) {
                invoiceItemModel.setDescription(invoiceItemModel.getName());
                break;
            }
        }
        return putInvoice(bookingModel, invoiceItems)
                .flatMap(invoiceModel -> {
                    if (invoiceModel.isError()) {
                        return BooleanResponse.singleErr(invoiceModel);
                    }
                    return BooleanResponse.single(false);
                });
    }

    private Single<InvoiceModel> putInvoice(BookingModel bookingModel, List<InvoiceItemModel> invoiceItems) {
        // Mutates the passed list: only the first booking-type item gets its amount reset to the
        // booking's current revenue. The update is then sent through checkoutDetails with flags
        // false and true.
        for (InvoiceItemModel invoiceItemModel : invoiceItems) {
            if (invoiceItemModel.isTypeBooking()) {
                invoiceItemModel.setAmount(JavaUtils.getFloatFromCurrencyString(bookingModel.getRevenue()));
                break;
            }
        }
        return checkoutDetails.updateInvoiceObservable(invoiceItems, false, true)
                .compose(rxHelper.applySchedulers(true));
    }

    private List<InvoiceItemModel> getInvoiceItems() {
        // Items are copied through the copy constructor, so edits in resetInvoice leave the stored
        // invoice untouched. A null or empty stored list gives an empty list.
        List<InvoiceItemModel> invoiceItemModels = new ArrayList<>();
        List<InvoiceItemModel> invoiceItems = checkoutDetails.getInvoiceItems();
        if (JavaUtils.isNotEmpty(invoiceItems)) {
            for (InvoiceItemModel invoiceItemModel : invoiceItems) {
                if (invoiceItemModel.isTypeBooking()) {
                    invoiceItemModels.add(new InvoiceItemModel(invoiceItemModel));
                }
            }
        }
        return invoiceItemModels;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // api wrappers
    ////////////////////////////////////////////////////////////////////////////////////
    private Single<BookingModel> updateBookingFromBackend(long bookingId) {
        // An invalid booking is returned without being stored. A valid one is stored, then
        // payments are fetched, and an invoice carried by a valid payments response is stored too.
        // The booking itself is what comes back, whatever the payments result holds.
        crashData.crumb(TAG, "updateBookingFromBackend::bookingId: " + bookingId);
        return requestManager.getBooking(bookingId)
                .flatMap(bookingModel -> {
                    if (bookingModel.isInvalid()) {
                        return Single.just(bookingModel);
                    } else {
                        updateWith(bookingModel);
                        return getPayments()
                                .flatMap(paymentsModel -> {
                                    if (paymentsModel.isValid()) {
                                        InvoiceModel invoiceModel = paymentsModel.getInvoice();
                                        if (invoiceModel != null) {
                                            updateWith(invoiceModel);
                                        }
                                        crashData.crumb(TAG, "Updated booking AND payment details from backend: " + bookingModel.getId());
                                    }
                                    return Single.just(bookingModel);
                                });
                    }
                });
    }

    private Single<PaymentsModel> getPayments() {
        // A valid response is stored into checkoutDetails with this booking id, into the view
        // model, and scanned for a card. The model is returned either way, so callers must check
        // isError or isValid themselves.
        long bookingId = getBookingDetails().getBookingId();
        return requestManager.getPayments(bookingId)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(paymentsModel -> {
                    if (paymentsModel.isValid()) {
                        checkoutDetails.setPaymentsModel(paymentsModel);
                        checkoutDetails.setBookingId(bookingId);
                        viewModel.setPaymentsModel(paymentsModel);
                        List<PaymentModel> paymentsList = paymentsModel.getPayments();
                        updatePayments(paymentsList);

                    }
                    return Single.just(paymentsModel);
                });
    }

    private void updatePayments(List<PaymentModel> payments) {
        // A null or empty list leaves the card untouched. When a card is found, the cardText and
        // cardStatus bindings are refreshed and the container recomputes the button text.
        if (JavaUtils.isEmpty(payments)) {
            return;
        }

        // The first payment that carries a card is shown
        for (PaymentModel paymentModel : payments) {
            PaymentModel.Card card = paymentModel.getCard();
            if (card != null) {
                viewModel.setCard(card);
                viewModel.notifyPropertyChanged(BR.cardText);
                viewModel.notifyPropertyChanged(BR.cardStatus);
                container.updateMainButtonText();
                break;
            }
        }
    }

    private Single<BooleanResponse> sendDataAndCheckFor(BookingModel bookingModel) {
        // No request is sent for any status other than NEW, or when the status is null. The stored
        // inbox_count preference (default 0) is decremented whenever the change request returns a
        // model, valid or not. For example, a stored 5 becomes 4. An invalid returned booking
        // produces an error response and is not stored.
        BookingWithoutTimesModel.Status status = bookingModel.getStatus();
        // Status 2 is moved to status 3 and the inbox count is decreased
        if (status != null && status.getId() == BookingWithoutTimesModel.Status.NEW) {
            ChangeBookingStatusRequestModel requestModel = new ChangeBookingStatusRequestModel();
            requestModel.setStatus(BookingWithoutTimesModel.Status.ACKNOWLEDGED);
            return bookingService.changeBookingStatus(bookingModel.getId(), requestModel)
                    .flatMap(booking -> {
                        Single<BooleanResponse> result = BooleanResponse.success();
                        if (!booking.isValid()) {
                            result = BooleanResponse.error(booking);
                        } else {
                            updateWith(booking);
                        }
                        inboxService.updateInboxCount(prefs.get("inbox_count", 0) - 1);
                        return result;
                    });
        }
        return BooleanResponse.success();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Helper functions
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean isMainButtonUsable(String mainButtonText){
        // The "Checkout" label is unusable for cancelled and customer-cancelled bookings. Any
        // other case needs edit access to payments and a non-empty label. For example, "Resume
        // Checkout" on a cancelled booking is still usable when the user can edit payments.
        if (JavaUtils.isNotEmpty(mainButtonText)
                && mainButtonText.equalsIgnoreCase(appHelper.getString(R.string.checkout_btn))) {
            BookingDetails bookingDetails = getBookingDetails();
            if (bookingDetails != null) {
                BookingModel bookingModel = bookingDetails.getOriginalBooking();
                if (bookingModel != null) {
                    BookingWithoutTimesModel.Status status = bookingModel.getStatus();
                    if (status != null) {
                        long statusId = status.getId();
                        if (statusId == BookingWithoutTimesModel.Status.CANCELLED || statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED) {
                            return false;
                        }
                    }
                }
            }
        }

        return userDb.hasEditAccessToPayments() && JavaUtils.isNotEmpty(mainButtonText);
    }

    public boolean getEditAccess() {
        // Requires both a status other than the two cancelled states and one of: principal user,
        // the edit-calendar role, or the booking's resource matching the signed-in user's
        // resource. A null status or null booking gives false.
        BookingModel originalBooking = getBookingDetails().getOriginalBooking();
        if (originalBooking == null) return false;

        BookingWithoutTimesModel.Status status = originalBooking.getStatus();

        boolean statusAccess = false;
        if (status != null) {
            long statusId = status.getId();
            statusAccess = (statusId != BookingWithoutTimesModel.Status.CANCELLED && statusId != BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED);
        }

        boolean hasViewOthersAppointmentAccess = false;
        if (userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_EDIT_CALENDAR) || originalBooking.getResourceid().longValue() == userDb.getSignedInUserResourceId()) {
            hasViewOthersAppointmentAccess = true;
        }

        return hasViewOthersAppointmentAccess && statusAccess;
    }

    private boolean isMultiSvc() {
        // Null details or a null booking count as single-service.
        BookingDetails bookingDetails = getBookingDetails();
        if (bookingDetails != null) {
            BookingModel bookingModel = bookingDetails.getOriginalBooking();
            if (bookingModel != null) {
                return bookingModel.getMultisvc();
            }
        }
        return false;
    }

    public boolean isButtonEnabled() {
        // An empty label disables the button. "View Payment" depends on view access to payments.
        // "Checkout" on a booking with the CANCELLED status (customer-cancelled is not checked
        // here) is enabled only when a card was found among its payments. Everything else depends
        // on edit access to payments.
        String buttonText = getButtonText();
        if (JavaUtils.isEmpty(buttonText)) {
            return false;
        }
        if (buttonText.equalsIgnoreCase(appHelper.getString(R.string.view_payment_btn))) {
            return userDb.hasViewAccessToPayments();
        }
        if (buttonText.equalsIgnoreCase(appHelper.getString(R.string.checkout_btn))) {
            BookingModel bookingModel = getBookingDetails().getOriginalBooking();
            if (bookingModel != null) {
                BookingWithoutTimesModel.Status status = bookingModel.getStatus();
                if (status != null && status.getId() == BookingWithoutTimesModel.Status.CANCELLED) {
                    return this.viewModel.getCard() != null;
                }
            }
        }

        return userDb.hasEditAccessToPayments();
    }

    public String getButtonText() {
        // Completed payment shows "View Payment". A started payment shows "Resume Checkout",
        // unless isCancelled holds, in which case it falls back to "View Payment". No payment
        // started shows "Checkout". The other button methods compare against these same string
        // resources.
        if (getPaymentCompleted()) {
            return appHelper.getString(R.string.view_payment_btn);
        } else {
            if (getPaymentStarted()) {
                if (isCancelled()) {
                    return appHelper.getString(R.string.view_payment_btn);
                } else {
                    return appHelper.getString(R.string.resume_checkout_btn);
                }
            } else {
                return appHelper.getString(R.string.checkout_btn);
            }
        }
    }

    private boolean isCancelled() {
        // Only the CANCELLED status counts here. A booking in that status that still has a card
        // from its payments is treated as not cancelled, so checkout can resume.
        BookingModel bookingModel = getBookingDetails().getOriginalBooking();
        if (bookingModel == null) {
            return false;
        }
        BookingWithoutTimesModel.Status status = bookingModel.getStatus();
        if (status != null && status.getId() == BookingWithoutTimesModel.Status.CANCELLED) {
            if (viewModel.getCard() != null) {
                crashData.crumb(TAG, "booking cancelled and has payment");
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean getPaymentStarted() {
        return getBookingDetails().isPaymentStarted();
    }

    private boolean getPaymentCompleted() {
        return getBookingDetails().isPaymentCompleted();
    }

    private void setEnterCheckoutWithPayments() {
        // Cleared at the start of both resume and restore, before any checkout path runs.
        checkoutDetails.setEnterCheckoutWithPayments(false);
    }

    private BookingDetails getBookingDetails() {
        // The view model's BookingDetails is the single source for the booking, invoice and
        // payment flags used throughout this class.
        return viewModel.getBookingDetails();
    }

    public AppointmentDetailsViewModel getViewModel() {
        return viewModel;
    }

    public void setContainer(ApptDetailsViewContainer container) {
        // May be left unset; notifyChange and the status-change flow skip the container when it is
        // null.
        this.container = container;
    }

    private boolean shouldGotoCheckout(Bundle bundle) {
        // The return key is removed right after reading, so a later restore with the same bundle
        // does not trigger checkout again. Only a return from CustomerView that carries a booking
        // counts. That booking replaces the stored one, and the result is true when either
        // redirect flag was set.
        String key = bundle.getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        bundle.remove("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        if (JavaUtils.isNotEmpty(key) && key.equals(CustomerView.class.getSimpleName())) {
            BookingModel bookingModel = (BookingModel) baseUtils.getParcelable(bundle, "BUNDLE_PARAM_BOOKING");
            if (bookingModel != null) {
                updateWith(bookingModel);
                boolean fromAddCustomerAction = bundle.getBoolean("BUNDLE_PARAM_ADD_CUSTOMER_TO_BOOKING", false);
                boolean fromBookingEmailAction = bundle.getBoolean("BUNDLE_PARAM_BOOKING_EMAIL_ABSENT", false);
                return (fromAddCustomerAction || fromBookingEmailAction);
            }
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Logic to update view
    ////////////////////////////////////////////////////////////////////////////////////
    private void updateWith(InvoiceModel invoiceModel) {
        // Keeps checkoutDetails and BookingDetails pointing at the same invoice, then refreshes
        // the view and the button text.
        checkoutDetails.setInvoiceModel(invoiceModel);
        getBookingDetails().setInvoiceModel(invoiceModel);

        notifyChange();
    }

    private void updateWith(BookingModel bookingModel) {
        // Null or invalid bookings are ignored, so a failed response never overwrites the booking
        // on screen.
        if (bookingModel != null && !bookingModel.isInvalid()) {
            getBookingDetails().setOriginalBooking(bookingModel);

            notifyChange();
        }
    }

    private void notifyChange() {
        // The view model is refreshed before the container, so updateMainButtonText reads the
        // updated booking state.
        viewModel.notifyChange();
        if (container != null) {
            container.updateMainButtonText();
        }
    }

}
