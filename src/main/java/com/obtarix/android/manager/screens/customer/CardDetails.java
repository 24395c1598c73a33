/*
 * Collects a customer's card details and stores the card against a booking. Text watchers,
 * DONE-key listeners and the expiry picker all call isCardDetailsFilled to enable or grey out the
 * store button. They also colour each field by whether it is valid. Tapping store tokenizes the
 * card on an io thread and sends the token with bookingId to requestManager.captureCard. It then
 * saves the returned booking, fetches its payments for analytics, and navigates back. bookingId
 * comes from the bundle in bindViewsToIntents, and expMonth and expYear stay null until a date is
 * picked.
 */
package com.obtarix.android.manager.screens.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.analytics.MixpanelParams;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.bookings.Booking2Model;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.payment.CreditCardRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails;
import com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewhelpers.MonthYearPicker;
import com.google.android.material.textfield.TextInputEditText;
import com.stripe.android.model.Card;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardDetails extends BaseController implements View.OnClickListener {

    private static String TAG = CardDetails.class.getSimpleName();

    @Inject protected AppHelper appHelper;
    @Inject protected AppUtils appUtils;
    @Inject protected RequestManager requestManager;
    @Inject protected BookingService bookingService;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected ManagerAnalytics managerAnalytics;

    private CheckoutDetails checkoutDetails;
    private Long bookingId;
    /**
     * Set only by setExpiryDate, and only with positive values. Until then getExpiryDate returns
     * "", which isCardDetailsFilled treats as not filled.
     */
    private Integer expMonth;
    private Integer expYear;
    private final char SPACE = ' ';

    @BindView(R.id.store_card) protected Button storeCard;
    @BindView(R.id.cusName) protected TextInputEditText editName;
    @BindView(R.id.number) protected TextInputEditText editNumber;
    @BindView(R.id.cvv) protected TextInputEditText editCvv;
    @BindView(R.id.expiryDateLayout) protected LinearLayout expiryDateLayout;
    @BindView(R.id.expiryDate) protected TextView expiryDate;

    public CardDetails(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    public CardDetails() {
        this(null);
    }

    @Override
    public String getTitle () {
        return getContext().getString(R.string.title_store_card);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_card_details;
    }

    @Override
    protected void bindViewsToIntents () {
        super.bindViewsToIntents();

        // A new CheckoutDetails is made on each bind. processResponse stores the fetched payments
        // in it for trackPaymentEvent.
        checkoutDetails = new CheckoutDetails();

        Bundle args = getBundle();
        // getLong gives 0 when the key is absent, and captureCard rejects a bookingId of 0 before
        // sending any request.
        bookingId = args.getLong("BUNDLE_BOOKING_ID");
        editName.setText(args.getString("BUNDLE_PARAM_CUSTOMER_NAME"));
        // Raw input, including the spaces inserted below, is capped at 24 characters.
        editNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        expiryDateLayout.setOnClickListener(this);
        storeCard.setOnClickListener(this);

        //hit the "DONE" key on the keyboard to enable the store button when the card details are complete.
        editCvv.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(isCardDetailsFilled()) {
                    storeCard.setAlpha(1.0f);
                    storeCard.setEnabled(true);
                }
                return false;
            }
            return false;
        });

        editCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation starts at three characters. Anything shorter resets the text colour
                // and disables the button.
                if(s.length() > 2) {
                    checkIsCvvValid();
                    if(isCardDetailsFilled()){
                        storeCard.setAlpha(1.0f);
                        storeCard.setEnabled(true);
                    }else {
                        storeCard.setAlpha(0.5f);
                        storeCard.setEnabled(false);
                    }
                }else {
                    editCvv.setTextColor(getResources().getColor(R.color.purple));
                    storeCard.setAlpha(0.5f);
                    storeCard.setEnabled(false);
                }
            }
        });


        //hit the "DONE" key on the keyboard to enable the store button when the card details are complete.
        editNumber.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(isCardDetailsFilled()) {
                    storeCard.setAlpha(1.0f);
                    storeCard.setEnabled(true);
                }
                return false;
            }
            return false;
        });
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do on beforeTextChanged
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do on onTextChanged
            }

            @Override
            public void afterTextChanged(Editable s) {

                // When backspace leaves a trailing space at a multiple-of-five length, that space
                // is removed too. For example, deleting "5" from "1234 5" gives "1234 ", which
                // becomes "1234".
                if(s.length() > 0 && s.length() % 5 == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if(SPACE == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }

                // Insert char where needed.
                if(s.length() > 0 && ((s.length() % 5) == 0) && (Character.isDigit(s.charAt(s.length() - 1)))) {
                    // Only if its a digit where there should be a space we insert a space
                    if(TextUtils.split(s.toString(), String.valueOf(SPACE)).length <= 3) {
                        // A digit typed at length 5, 10 or 15 gets a space inserted before it, so
                        // typing "5" after "1234" gives "1234 5". After three spaces the split
                        // yields four groups and no further spaces are added, so the digits after
                        // "1234 5678 9012 3456" stay unspaced.
                        s.insert(s.length() - 1, String.valueOf(SPACE));
                    }
                }

                // Length 19 is sixteen digits plus three spaces. From that length on, the number
                // is validated and the button state is recomputed each time.
                if(s.length() > 18) {
                    checkIsNumberValid();
                    if(isCardDetailsFilled()) {
                        storeCard.setAlpha(1.0f);
                        storeCard.setEnabled(true);
                    } else {
                        storeCard.setAlpha(0.5f);
                        storeCard.setEnabled(false);
                    }

                } else {
                    editNumber.setTextColor(getResources().getColor(R.color.purple));
                    storeCard.setAlpha(0.5f);
                    storeCard.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expiryDateLayout:
                // Opening the picker first colours the number and CVV fields by their current
                // validity.
                checkIsNumberValid();
                checkIsCvvValid();
                MonthYearPicker.show(getContext(), (year, month) -> {
                    // The picker's month is shifted by one before it is stored, so a picked month
                    // 0 is kept as 1 and shown as "01".
                    setExpiryDate(month + 1, year);
                    if(isCardDetailsFilled()) {
                        storeCard.setAlpha(1.0f);
                        storeCard.setEnabled(true);
                    }
                });
                break;

            case R.id.store_card:
                appHelper.hideKeyboard();
                captureCard();
                break;

            default:
                break;
        }
    }

    private void setExpiryDate(int expMonth, int expYear) {

        // Non-positive values are ignored, and any earlier date stays in place.
        if (expMonth <= 0 || expYear <= 0) {
            return;
        }

        this.expMonth = expMonth;
        this.expYear = expYear;

        // The date is validated together with the current card number, and a failing pair turns
        // the date text red.
        if (CreditCardWrapper.getCreditCardWrapperDate(editNumber.getText().toString(), expMonth, expYear) == null) {
            expiryDate.setTextColor(getResources().getColor(R.color.red_dull_btn));
        }else{
            expiryDate.setTextColor(getResources().getColor(R.color.purple));
        }

        expiryDate.setText(getExpiryDate());
        if(isCardDetailsFilled()) {
            storeCard.setAlpha(1.0f);
            storeCard.setEnabled(true);
        }
        else {
            storeCard.setAlpha(0.5f);
            storeCard.setEnabled(false);
        }
    }

    private String getExpiryDate() {
        if (expMonth == null || expYear == null) {
            return "";
        }

        if (expMonth <= 0 || expYear <= 0) {
            return "";
        }

        // Pads the month to two digits, so month 3 and year 27 give "03 / 27". The US locale keeps
        // the digits ASCII.
        return String.format(Locale.US, "%02d / %d", this.expMonth, this.expYear);
    }

    private void checkIsNumberValid(){
        String cardNumber = editNumber.getText().toString();
        if(cardNumber.isEmpty()) {
            return;
        }
        // The number is checked with 0 for both month and year, so only the number is supplied for
        // this check.
        if (CreditCardWrapper.getCreditCardWrapper(cardNumber, 0, 0) == null) {
            editNumber.setTextColor(getResources().getColor(R.color.red_dull_btn));
        }else{
            editNumber.setTextColor(getResources().getColor(R.color.purple));
        }
    }

    private void checkIsCvvValid(){
        String cvv = editCvv.getText().toString();
        if(cvv.isEmpty()){
            return;
        }
        if (CreditCardWrapper.getCreditCardWrapper(cvv) == null) {
            editCvv.setTextColor(getResources().getColor(R.color.red_dull_btn));
        }else{
            editCvv.setTextColor(getResources().getColor(R.color.purple));
        }
    }

    private boolean isCardDetailsFilled(){

        // The four emptiness checks run first. Because the expiry check fails while either field
        // is null, expMonth and expYear are non-null by the time they reach the wrapper calls
        // below.
        if (!returnOnEmpty(editName.getText().toString())) return false;
        if (!returnOnEmpty(editNumber.getText().toString())) return false;
        if (!returnOnEmpty(editCvv.getText().toString())) return false;
        if (!returnOnEmpty(getExpiryDate())) return false;

        if (CreditCardWrapper.getCreditCardWrapper(editNumber.getText().toString(), 0, 0) == null) {
            return false;
        }

        if (CreditCardWrapper.getCreditCardWrapper(editCvv.getText().toString()) == null) {
            return false;
        }

        if (CreditCardWrapper.getCreditCardWrapperDate(editNumber.getText().toString(),
                expMonth, expYear) == null) {
            return false;
        }

        // The last check requires number, date and CVV to form one card together.
        return CreditCardWrapper.getCreditCardWrapper(editNumber.getText().toString(),
                expMonth, expYear, editCvv.getText().toString()) != null;
    }

    private boolean returnOnEmpty(final String value) {
        return !JavaUtils.isEmpty(value);
    }

    private void captureCard() {
        crashData.crumb(TAG, "captureCard::");

        Amplitude.getInstance().logEvent(getContext().getString(R.string.amp_checkout_store_card));
        // The chain runs in this order: tokenize the card, build a request holding the token,
        // capture it for this booking, then process the returned booking. Error models
        // short-circuit each step by being passed along as error models. Thrown exceptions, such
        // as an empty token or a bookingId of 0, reach OnErrorConsumer::showError.
        getDisposables().add(chargeCardWithNullAmount()
                .flatMap(payDetails -> {
                    if (payDetails.isError()) return Single.just(CreditCardRequestModel.createWithError(payDetails.getError()));
                    String token = payDetails.getStripeToken();
                    // createToken returns "" when the form is incomplete, and here that ends the
                    // chain as an exception.
                    if (JavaUtils.isEmpty(token)) throw new IllegalArgumentException("Stripe token cannot be empty");
                    CreditCardRequestModel cardRequestModel = new CreditCardRequestModel();
                    cardRequestModel.setStripetoken(token);
                    return Single.just(cardRequestModel);
                })
                .flatMap(cardRequest -> {
                    if (cardRequest.isError()) return Single.just(Booking2Model.createWithError(cardRequest.getError()));
                    crashData.crumb(TAG, "bookingId:" + bookingId);
                    // A bookingId of 0 is the default left by a missing bundle key.
                    if (bookingId == 0) throw new IllegalArgumentException("Booking id cannot be empty");
                    return requestManager.captureCard(bookingId, cardRequest);
                })
                .compose(rxHelper.applySchedulers(true, false))
                .subscribe(bookingObj -> {
                    if (OnErrorConsumer.showIfError(bookingObj)) return;
                    processResponse(bookingObj.getBooking(), getMixp4StoreCardForLaterUse());
                }, OnErrorConsumer::showError));
    }

    private Single<PaymentDetails> chargeCardWithNullAmount() {
        // defer delays createToken, and with it the reading of the form fields, until
        // subscription, and that then runs on the io scheduler. The token is wrapped as a new-card
        // payment with a null amount.
        return Single.defer(this::createToken)
                .subscribeOn(Schedulers.io())
                .flatMap(tokenId -> Single.just(PaymentDetails.createWithNewCard(null, tokenId)));
    }

    public Single<String> createToken() {

        if (!isCardDetailsFilled()) {
            return Single.just("");
        }

        return appUtils.createToken(getCard());
    }

    public Card getCard() {
        String strNumber = editNumber.getText().toString();
        String strCvv = editCvv.getText().toString();

        // Assumes isCardDetailsFilled holds, since the wrapper's result is used without a null
        // check.
        return CreditCardWrapper.getCreditCardWrapper(strNumber,
                this.expMonth, this.expYear,
                strCvv).getCard();
    }

    private MixpanelParams getMixp4StoreCardForLaterUse() {
        MixpanelParams result =
                new MixpanelParams(appHelper.getString(R.string.store_card_for_later_use),
                        appHelper.getString(R.string.mixp_event_checkout_payment_mode_card),
                        appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later));

        return result;
    }

    private void processResponse(BookingModel bookingRes, MixpanelParams mixpanelParams) {
        crashData.crumb(TAG, "processResponse::");

        // A booking-level error is shown and stops here, before any database or payment calls.
        if (bookingRes.isError()) {
            OnErrorConsumer.showError(bookingRes.getError());
            return;
        }

        // The booking is saved locally, then the payments for the same bookingId are fetched. The
        // screen closes either way, and on failure the error is shown first.
        getDisposables().add(bookingService.updateBookingToDb(bookingRes)
                .flatMap(aBoolean -> requestManager.getPayments(bookingId))
                .compose(rxHelper.applySchedulers(true, false))
                .subscribe(paymentsModel -> {
                    crashData.crumb(TAG, "card captured");
                    this.checkoutDetails.setPaymentsModel(paymentsModel);
                    trackPaymentEvent(mixpanelParams);
                    closeCardDetails();
                }, throwable -> {
                    OnErrorConsumer.showError(throwable);
                    closeCardDetails();
                }));
    }

    private void trackPaymentEvent(MixpanelParams mixpanelParams) {
        String logAddlInfo = appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later);
        // If addlInfo holds the store-for-later text, that text is moved to btnText and addlInfo
        // is cleared before the sale is tracked.
        if (mixpanelParams.addlInfo.equals(logAddlInfo)) {
            mixpanelParams.btnText = logAddlInfo;
            mixpanelParams.addlInfo = "";
        }
        managerAnalytics.trackSale(checkoutDetails.getPaymentsModel(), mixpanelParams);
    }

    private void closeCardDetails() {
        // Navigation back is posted to the UI thread.
        activityHelper.runOnUiThread(() -> flow.goBack());
    }
}
