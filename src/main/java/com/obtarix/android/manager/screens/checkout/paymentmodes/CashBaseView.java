/*
 * Shows a checkout payment-mode panel (cash by default) whose charge-amount field and visible rows
 * follow checkout payment events. The constructor must run in order: inject dependencies, clear
 * the remembered partial amount, inflate and bind the layout, read colours and attach the text
 * watcher, then subscribe to events, because each step uses fields set by the one before. Event
 * results arrive on the UI scheduler and decide which rows show for the role from
 * getDefaultRole(). Text the user types goes into the static PartialAmount and into the checkout
 * details. Because the field is static, every instance of this class shares it.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CashBaseView extends LinearLayout {

	@Inject
	protected JavaPrefs prefs;
	@Inject
	protected CheckoutPayments checkoutPayments;
	@Inject
	protected CheckoutDetailsFactory checkoutDetailsFactory;
	@Inject
	protected BaseUtils baseUtils;
	@Inject
	protected CrashData crashData;

	@BindView(R.id.imgCash)
	protected View imgCash;
	@BindView(R.id.nameLayout)
	protected View nameLayout;
	@BindView(R.id.numberLayout)
	protected View numberLayout;
	@BindView(R.id.expiryDateLayout)
	protected View expiryDateLayout;
	@BindView(R.id.cvvLayout)
	protected View cvvLayout;
	@BindView(R.id.chargeAmountLayout)
	protected View chargeAmountLayout;
	@BindView(R.id.edtName)
	protected TextInputEditText edtName;
	@BindView(R.id.number)
	protected TextInputEditText edtNumber;
	@BindView(R.id.edtExpiryDate)
	protected TextView edtExpiryDate;
	@BindView(R.id.cvv)
	protected EditText edtCvv;
	@BindView(R.id.edtChargeAmount)
	protected CurrencyEditText edtChargeAmount;
	@BindView(R.id.edtGiftCertChargeAmount)
	protected CurrencyEditText edtGiftCertChargeAmount;

	@BindView(R.id.txtInclTips)
	protected TextView txtInclTips;

	@BindView(R.id.giftCodeLayout)
	protected RelativeLayout giftCodeLayout;
	@BindView(R.id.giftCertLastRowLayout)
	protected LinearLayout giftCertLastRowLayout;
	@BindView(R.id.btnRedeem)
	protected Button btnRedeem;

	/**
	 * Holds the event subscription made in connectViews(); exitViews() must be called to end it.
	 */
	protected CompositeDisposable disposables = new CompositeDisposable();

	enum PaymentRole {
		CARD, CASH, GIFT,
	}
	/**
	 * Set once in initViews(); subclasses pick CARD or GIFT by overriding getDefaultRole().
	 */
	protected PaymentRole defaultRole;

	int colorRed;
	int colorPurple;

	public CashBaseView(Context context) {
		this(context, null);
	}

	public CashBaseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CashBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		JavaUtils.inject(this);

		// Clears any partial amount left from an earlier panel before this one can show it.
		ResetPartialAmount();
		inflateView();
		initViews();
		connectViews();
	}

	protected CheckoutDetails checkoutDetails() {
		return checkoutDetailsFactory.getCheckoutDetails();
	}

	protected String getLogTag() {
		return CashBaseView.class.getSimpleName();
	}

	/**
	 * Inflates into this view itself, so the layout's views become children of this LinearLayout,
	 * and binds the annotated fields; initViews() relies on edtChargeAmount being bound here.
	 */
	protected ViewGroup inflateView() {
		ViewGroup mainView = (ViewGroup) ((LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.view_card_and_cash, this);

		ButterKnife.bind(this, mainView);
		return mainView;
	}

	/**
	 * Defer anything from inflating views to here.
	 */
	public void initViews() {
		defaultRole = getDefaultRole();

		colorRed = ContextCompat.getColor(getContext(), R.color.red);
		colorPurple = ContextCompat.getColor(getContext(), R.color.purple);

		edtChargeAmount.addTextChangedListener(chargeAmountWatcher);
	}

	public void exitViews() {
		disposables = JavaUtils.disposeAll(disposables);
	}

	/**
	 * Passing null to getEventObserver asks for all events; errors are handed to
	 * OnErrorConsumer.showError and end this subscription.
	 */
	private void connectViews() {
		disposables.add(checkoutPayments.getEventObserver(null)
				.subscribeOn(Schedulers.io())
				.observeOn(JavaUtils.getUiScheduler())
				.subscribe(this::processEventResponseCallback, OnErrorConsumer::showError));
	}

	//This is weird stuff - we try and keep trackof variable values from various sources here
	private static float PartialAmount = -1;
	/**
	 * Static guard that stops the watcher from recording text that setChargeAmount() writes
	 * itself.
	 */
	private static boolean ignoreIteration;

	private JavaUtils.TextWatcherHelper chargeAmountWatcher = new JavaUtils.TextWatcherHelper() {

		@Override
		public void afterTextChanged(Editable s) {
			// Returning here keeps programmatic text such as an event amount from overwriting
			// PartialAmount.
			if (ignoreIteration)
				return;

			ignoreIteration = true;

			// User text such as "$20.00" becomes 20.0, which is both remembered and pushed to the
			// checkout details.
			PartialAmount = JavaUtils.getFloatFromCurrencyString(edtChargeAmount.getText().toString());
			checkoutDetails().setChargeAmount(PartialAmount);
			ignoreIteration = false;
		}
	};

	protected void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult checkoutEventResult) {
		switch (checkoutEventResult) {
			case AMOUNT_CHANGED: {
				// The payload is cast to Float; a null payload leaves the field unchanged.
				Float amount = (Float) checkoutEventResult.getObject();
				if (amount != null) {
					setChargeAmount(amount);
				}
				break;
			}
			case MANUAL_PAYMENT_CASH:
			case MANUAL_PAYMENT_CARD:
				// Cash and card first refresh the amount from the details, then fall through to
				// share the gift case's row setup.
				setChargeAmount(checkoutDetails().getChargeAmount());
				// falls through

			case MANUAL_PAYMENT_GIFT:
				if (checkoutDetails().getGiftCertModel() != null) {
					edtGiftCertChargeAmount.setEnabled(true);
				} else {
					edtGiftCertChargeAmount.setEnabled(false);
				}
				// With role CASH the amount, tips label and cash image show and the gift rows
				// hide; CARD is the same without the image; GIFT hides the amount and tips and
				// shows the code, redeem button and last gift row.
				baseUtils.setVisibility(chargeAmountLayout, defaultRole!=PaymentRole.GIFT);
				baseUtils.setVisibility(txtInclTips, defaultRole!=PaymentRole.GIFT);
				baseUtils.setVisibility(imgCash, defaultRole==PaymentRole.CASH);
				baseUtils.setVisibility(giftCodeLayout, defaultRole==PaymentRole.GIFT);
				baseUtils.setVisibility(btnRedeem, defaultRole==PaymentRole.GIFT);
				baseUtils.setVisibility(giftCertLastRowLayout, defaultRole==PaymentRole.GIFT);
				break;
			default:
				break;
		}
	}

	protected PaymentRole getDefaultRole() {
		return PaymentRole.CASH;
	}

	private void setChargeAmount(float chargeAmt) {
		// Red when the details report this amount as overpaid, purple otherwise.
		edtChargeAmount.setTextColor(checkoutDetails().isOverPaid(chargeAmt) ? colorRed : colorPurple);
		// Set before setText so the watcher ignores the text change this method causes.
		ignoreIteration = true;

		//A partial amount entered by the user takes precedence over the given amount
		if (PartialAmount > 0) {
			edtChargeAmount.setText(JavaUtils.getDollarsInString(PartialAmount));
			checkoutDetails().setChargeAmount(PartialAmount);
		} else {
			edtChargeAmount.setText(JavaUtils.getDollarsInString(chargeAmt));
		}
		ignoreIteration = false;
	}

	public static void ResetPartialAmount() {
		PartialAmount = -1;
	}
}
