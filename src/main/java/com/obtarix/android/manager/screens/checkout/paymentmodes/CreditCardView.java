/*
 * Shows and checks the card-entry fields of the checkout screen: number, name, CVV, and an expiry
 * picked from a month-year dialog or filled by a camera scan. Text watchers format the number into
 * groups of four and color the number and CVV red or black, using CreditCardWrapper factories that
 * return null when a check fails. Each edit, picker choice or Done key that leaves every field
 * valid emits SHOW_TIPS on checkoutPaymentsEvents. The expiry lives only in expMonth and expYear,
 * set through setExpiryDate. getCard builds the Stripe Card from the same inherited edit fields
 * and expects them to have passed isCardDetailsFilled.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.screens.checkout.helpers.BaseCheckoutDetails;
import com.obtarix.android.manager.viewhelpers.MonthYearPicker;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.stripe.android.model.Card;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Locale;

import javax.inject.Inject;

public class CreditCardView extends CashBaseView implements View.OnClickListener {
  /**
   * Null until setExpiryDate accepts a positive month and year; both isCardDetailsFilled variants
   * test getExpiryDate for empty before unboxing these.
   */
  protected Integer expMonth;
  protected Integer expYear;

  @Inject protected AppHelper appHelper;
  @Inject protected ActivityHelper activityHelper;
  @Inject protected CheckoutPaymentsEvents checkoutPaymentsEvents;
  @Inject protected DisplayHelper displayHelper;

  @Inject protected BaseUtils baseUtils;

  @BindView(R.id.imgCreditCard) protected View imgCreditCard;
  @BindView(R.id.txtCreditCardLast4) protected TextView txtCreditCardLast4;
  @BindView(R.id.imgCameraCard) protected ImageView imgCameraCard;

  private final char SPACE = ' ';

  public CreditCardView(Context context) {
    this(context, null);
  }

  public CreditCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CreditCardView(Context context, AttributeSet attrs, int defStyleAtt) {
    super(context, attrs, defStyleAtt);
    JavaUtils.inject(this);
  }

  @Override protected String getLogTag() {
    return CreditCardView.class.getSimpleName();
  }

  @Override protected ViewGroup inflateView() {
    ViewGroup rootView = super.inflateView();
    // ButterKnife picks CreditCardView_ViewBinding for this target, which also binds the inherited
    // fields through its superclass binding.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void initViews() {
    super.initViews();
    crashData.crumb(getLogTag(), "onCreate");
    edtNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // A trailing space at a group boundary is removed first. For example, deleting back from
        // "1234 5" leaves "1234 ", which becomes "1234". Each delete or insert here makes the
        // watcher run again on the new text.
        if (s.length() > 0 && (s.length() % 5) == 0) {
          final char c = s.charAt(s.length() - 1);
          if (SPACE == c) {
            s.delete(s.length() - 1, s.length());
          }
        }
        //Insert char where needed.
        if (s.length() > 0 && (s.length() % 5) == 0) {
          char c = s.charAt(s.length() - 1);
          final char space = ' ';
          // Only if its a digit where there should be a space we insert a space
          if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
            s.insert(s.length() - 1, String.valueOf(space));
          }
        }

        // The check waits for 19 characters, which is 16 digits with three spaces; a 15-digit
        // number formatted this way is 18 characters and is not checked here. Below the threshold
        // the text is reset to black, so an earlier red does not linger while editing.
        if (s.length() > 18) {
          checkIsNumberValid();
          if (isCardDetailsFilled()) {
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHOW_TIPS);
          }
        }
        else {
          edtNumber.setTextColor(getResources().getColor(R.color.ebony_black));
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    // Caps input at 24 characters, spaces included.
    edtNumber.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(24)
    });
    edtExpiryDate.setOnClickListener(this);
    imgCameraCard.setOnClickListener(this);
    edtCvv.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (isCardDetailsFilled()) {
          checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHOW_TIPS);
        }
      }
      // Returning false lets the editor still apply its default Done handling.
      return false;
    });
    edtCvv.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Three or more characters trigger the CVV check; shorter input is shown black.
        if (s.length() > 2) {
          checkIsCvvValid();
          if (isCardDetailsFilled()) {
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHOW_TIPS);
          }
        }
        else {
          edtCvv.setTextColor(getResources().getColor(R.color.ebony_black));
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    edtNumber.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (isCardDetailsFilled()) {
          checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHOW_TIPS);
        }
      }
      return false;
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.edtExpiryDate:
        MonthYearPicker.show(getContext(), (year, month) -> {
          // The picker's month is raised by one before storing, so 0 is stored as 1 and shown as
          // 01.
          setExpiryDate(month + 1, year);
          if (isCardDetailsFilled()) {
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHOW_TIPS);
          }
        });
        break;
      case R.id.imgCameraCard:
        checkAndLaunchScan();
        break;
    }
  }

  public void setName(String name) {
    edtName.setText(name);
  }

  /**
   * Month and year are passed as 0 because only the number check decides the result. An empty
   * field keeps its current color.
   */
  private void checkIsNumberValid() {
    String number = edtNumber.getText().toString();
    if (number.isEmpty()) {
      return;
    }
    CreditCardWrapper creditCardWrapper = CreditCardWrapper.getCreditCardWrapper(number, 0, 0);
    if (creditCardWrapper == null) {
      edtNumber.setTextColor(getResources().getColor(R.color.red_dull_btn));
    }
    else {
      edtNumber.setTextColor(getResources().getColor(R.color.ebony_black));
    }
  }

  /**
   * Same pattern as the number check, using the CVC-only factory.
   */
  private void checkIsCvvValid() {
    String cvc = edtCvv.getText().toString();
    if (cvc.isEmpty()) {
      return;
    }
    CreditCardWrapper creditCardWrapper = CreditCardWrapper.getCreditCardWrapper(cvc);
    if (creditCardWrapper == null) {
      edtCvv.setTextColor(getResources().getColor(R.color.red_dull_btn));
    }
    else {
      edtCvv.setTextColor(getResources().getColor(R.color.ebony_black));
    }
  }

  /**
   * Silent check run before emitting SHOW_TIPS. All four fields must be non-empty, then the
   * number, the CVV and the expiry must each pass their own Stripe check. The empty-expiry test
   * comes before any use of expMonth and expYear, so their unboxing never meets null here.
   */
  private boolean isCardDetailsFilled() {
    if (!returnOnEmpty(edtName.getText().toString())) {
      return false;
    }
    if (!returnOnEmpty(edtNumber.getText().toString())) {
      return false;
    }
    if (!returnOnEmpty(edtCvv.getText().toString())) {
      return false;
    }
    if (!returnOnEmpty(getExpiryDate())) {
      return false;
    }
    CreditCardWrapper creditCardWrapperNumber = CreditCardWrapper.getCreditCardWrapper(edtNumber.getText().toString(), 0, 0);
    if (creditCardWrapperNumber == null) {
      return false;
    }
    CreditCardWrapper creditCardWrapperCVC = CreditCardWrapper.getCreditCardWrapper(edtCvv.getText().toString());
    if (creditCardWrapperCVC == null) {
      return false;
    }
    CreditCardWrapper creditCardWrapperDate =
        CreditCardWrapper.getCreditCardWrapperDate(edtNumber.getText().toString(), expMonth, expYear);
    if (creditCardWrapperDate == null) {
      return false;
    }
    CreditCardWrapper creditCardWrapper =
        CreditCardWrapper.getCreditCardWrapper(edtNumber.getText().toString(), expMonth, expYear, edtCvv.getText().toString());
    return creditCardWrapper != null;
  }

  /**
   * Stops at the first failing check and, when show is true, shows one dialog naming it. Checks
   * run in the order name, number, CVV, expiry, then the four-argument factory, which judges only
   * the card number and reports msg_card_invalid_number. The expiry emptiness test precedes
   * unboxing expMonth and expYear.
   */
  public boolean isCardDetailsFilled(boolean show) {
    if (!returnOnEmpty(edtName.getText().toString(), R.string.msg_card_invalid_name, show)) {
      return false;
    }
    String number = edtNumber.getText().toString();
    if (!returnOnEmpty(number, R.string.msg_card_number_empty, show)) {
      return false;
    }
    String cvv = edtCvv.getText().toString();
    if (!returnOnEmpty(cvv, R.string.msg_card_no_cvv, show)) {
      return false;
    }
    if (!returnOnEmpty(getExpiryDate(), R.string.msg_card_invalid_expiry_date, show)) {
      return false;
    }
    CreditCardWrapper creditCardWrapper = CreditCardWrapper.getCreditCardWrapper(number, expMonth, expYear, cvv);
    if (creditCardWrapper == null) {
      if (show) {
        displayHelper.displayDialog(null, getContext().getString(R.string.msg_card_invalid_number));
      }
      return false;
    }
    return true;
  }

  /**
   * Returns true for non-empty input; on empty input returns false and, if show is set, shows the
   * string resource id in a dialog.
   */
  private boolean returnOnEmpty(String string, int id, boolean show) {
    if (JavaUtils.isEmpty(string)) {
      if (show) {
        displayHelper.displayDialog(null, getContext().getResources().getString(id));
      }
      return false;
    }
    return true;
  }

  /**
   * Expects a set expiry and a valid number: expMonth and expYear are unboxed, and the wrapper
   * from the four-argument factory is used without a null check. The Card itself is rebuilt by
   * CreditCardWrapper.getCard from the same values.
   */
  public Card getCard() {
    String number = edtNumber.getText().toString();
    String cvc = edtCvv.getText().toString();
    return CreditCardWrapper.getCreditCardWrapper(number, expMonth, expYear, cvc).getCard();
  }

  private boolean returnOnEmpty(String string) {
    return !JavaUtils.isEmpty(string);
  }

  /**
   * Returns "" unless both parts are set and positive, and the fill checks treat that empty string
   * as a missing expiry. Month 3 is padded to "03" before the separator and the year.
   */
  private String getExpiryDate() {
    if (expMonth != null && expYear != null && expMonth > 0 && expYear > 0) {
      return String.format(Locale.US, "%02d / %d", expMonth, expYear);
    }
    return "";
  }

  /**
   * Non-positive values are ignored, leaving any earlier expiry in place. Values are stored before
   * validation, so an expiry shown red is still kept and is later rejected by the fill checks. The
   * color is judged against the current number text, so the number should be set first.
   */
  private void setExpiryDate(int month, int year) {
    if (month > 0 && year > 0) {
      expMonth = month;
      expYear = year;
      CreditCardWrapper creditCardWrapper = CreditCardWrapper.getCreditCardWrapperDate(edtNumber.getText().toString(), month, year);
      if (creditCardWrapper == null) {
        edtExpiryDate.setTextColor(getResources().getColor(R.color.red_dull_btn));
      }
      else {
        edtExpiryDate.setTextColor(getResources().getColor(R.color.ebony_black));
      }
      edtExpiryDate.setText(getExpiryDate());
    }
  }

  /**
   * A null card clears the summary text. Otherwise the card id is recorded on the checkout
   * details, and type and last four are joined by " x", so type "T" and last4 "1234" give "T
   * x1234".
   */
  public void setCardDetails(PaymentModel.Card card) {
    String last4 = null;
    if (card != null) {
      last4 = "";
      checkoutDetails().setCardId(card.getCardid());
      last4 += card.getType();
      last4 += " x";
      last4 += card.getLast4();
    }
    txtCreditCardLast4.setText(last4);
  }

  @Override protected PaymentRole getDefaultRole() {
    return PaymentRole.CARD;
  }

  /**
   * For MANUAL_PAYMENT_CARD, a captured card shows only the summary icon and text; otherwise only
   * the entry fields and scan button are shown. The two groups always take opposite visibility.
   */
  @Override protected void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult eventResult) {
    super.processEventResponseCallback(eventResult);
    switch (eventResult) {
      case MANUAL_PAYMENT_CARD:
        boolean isCardCaptured =
            checkoutDetails().getCardStatus() == BaseCheckoutDetails.CardStatus.CARD_DETAILS_CAPTURED;
        baseUtils.setVisibility(imgCreditCard, isCardCaptured);
        baseUtils.setVisibility(txtCreditCardLast4, isCardCaptured);
        baseUtils.setVisibility(nameLayout, !isCardCaptured);
        baseUtils.setVisibility(numberLayout, !isCardCaptured);
        baseUtils.setVisibility(imgCameraCard, !isCardCaptured);
        baseUtils.setVisibility(expiryDateLayout, !isCardCaptured);
        baseUtils.setVisibility(cvvLayout, !isCardCaptured);
        break;
    }
  }

  /**
   * Passed to startActivityForResult and matched again in onCardScanned.
   */
  public static final int CREDITCARD_SCAN_REQUEST_CODE = 854;

  /**
   * Launches the card.io scanner, requiring expiry date and CVV.
   */
  protected void checkAndLaunchScan() {
    // card.io is asked to collect the expiry and CVV as well as the number, so one scan can fill
    // all three fields.
    Intent scanIntent = new Intent(appHelper.getAppContext(), CardIOActivity.class);
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
    scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true);
    activityHelper.startActivityForResult(scanIntent, CREDITCARD_SCAN_REQUEST_CODE);
  }

  /**
   * Acts only on this request code and on data carrying a scan result; resultCode is not read. The
   * number is set first, through formatCardNumberText, so setExpiryDate colors the expiry against
   * the scanned number. Setting the number and CVV text runs their watchers just as typing would.
   */
  public void onCardScanned(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case CREDITCARD_SCAN_REQUEST_CODE:
        if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
          CreditCard creditCard = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
          edtNumber.setText(baseUtils.formatCardNumberText(creditCard.cardNumber));
          setExpiryDate(creditCard.expiryMonth, creditCard.expiryYear);
          edtCvv.setText(creditCard.cvv);
        }
        break;
    }
  }
}
