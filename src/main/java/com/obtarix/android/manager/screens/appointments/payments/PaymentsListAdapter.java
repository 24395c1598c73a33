/*
 * Shows a booking's payments in a RecyclerView, one row per payment, and lets a manager request a
 * refund. The constructor injects dependencies, caches the action labels, then feeds the checkout
 * details' payments model into a PaymentsHistory, which supplies both the rows and each row's
 * action status. Binding a row picks the icon, label and signed amount by payment subtype, then
 * sets up the action text. A refund-request click confirms through a dialog and sends the refund.
 * On success it fires a refunded event, hands the new model to the listener and tracks analytics;
 * exit() disposes pending requests.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.payment.CashPaymentModel;
import com.obtarix.android.manager.models.payment.GiftCertPaymentModel;
import com.obtarix.android.manager.models.payment.IPayment;
import com.obtarix.android.manager.models.payment.MiscPaymentModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.util.ReaderEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.CustomViewHolder> {

    /**
     * Tag passed to crashData when errors are reported.
     */
    private static final String TAG = "PaymentsListAdapter";
    /**
     * OTHER, GIFT and CASH serve both as the row label and as the key getCardImage matches, so
     * changing their text changes which icon is found.
     */
    private static final String OTHER = "other";
    private static final String GIFT = "Gift";
    private static final String CASH = "Cash";
    /**
     * Placed before the card's last four digits, so last4 "1234" shows as "x1234".
     */
    private static final String CARD_LAST4_PREFIX = "x";

    /**
     * Set by PaymentsListAdapter__MemberInjector; the constructor uses appHelper and
     * checkoutDetailsFactory right after JavaUtils.inject, so injection has to come first.
     */
    @Inject protected RxHelper rxHelper;
    @Inject protected AppHelper appHelper;
    @Inject protected CrashData crashData;
    @Inject protected ManagerAnalytics mAnalytics;
    @Inject protected JodaTimeUtils jodaTimeUtils;
    @Inject protected RequestManager requestManager;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected CheckoutPayments checkoutPayments;
    @Inject protected CheckoutDetailsFactory checkoutDetailsFactory;

    /**
     * Asks the factory on every call instead of keeping a reference, so binding, refresh and
     * refunds all use whatever instance the factory returns at that moment.
     */
    private CheckoutDetails checkoutDetails() {
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    /**
     * Holds refund request subscriptions; exit() replaces it with whatever JavaUtils.disposeAll
     * returns.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Rows produced by paymentsHistory; when null or empty, getItemCount returns 0 and
     * onBindViewHolder does nothing.
     */
    private List<IPayment> paymentsList;
    private PaymentsHistory paymentsHistory;

    /**
     * Receives the server's updated payments model after a successful refund.
     */
    private PaymentsListAdapterListener adapterListener;

    /**
     * Action labels are read from resources once in the constructor rather than on every bind.
     */
    private String strRefund;
    private String strPaymentRefunded;
    private String strRequestRefund;
    private String strNonRefundable;

    /**
     * Order matters: injection first, because appHelper and checkoutDetailsFactory are used next,
     * and paymentsHistory must exist before initPaymentsList fills it from the current checkout
     * payments model.
     */
    public PaymentsListAdapter(PaymentsListAdapterListener listener) {
        JavaUtils.inject(this);
        Context context = appHelper.getAppContext();
        strRefund = context.getString(R.string.payment_action_refund);
        strPaymentRefunded = context.getString(R.string.payment_refunded);
        strRequestRefund = context.getString(R.string.payment_action_request_refund);
        strNonRefundable = context.getString(R.string.payment_action_non_refundable);

        adapterListener = listener;
        paymentsHistory = new PaymentsHistory();
        initPaymentsList();
    }

    /**
     * Disposes outstanding refund requests so their results are no longer delivered to
     * processResponse.
     */
    public void exit() {
        disposables = JavaUtils.disposeAll(disposables);
    }

    /**
     * Implemented by the host, which takes the refreshed model after a refund; the adapter does
     * not apply it to its own list.
     */
    public interface PaymentsListAdapterListener {
        void updatePayments(PaymentsModel paymentsModel);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCardType;
        TextView txtCardLast4;
        TextView txtDateTime;
        TextView txtPaymentAmount;
        TextView txtPaymentAction;
        View itemDivider;

        CustomViewHolder(View itemView) {
            super(itemView);
            imgCardType = itemView.findViewById(R.id.imgCardType);
            txtCardLast4 = itemView.findViewById(R.id.txtCardLast4);
            txtDateTime = itemView.findViewById(R.id.txtDateTime);
            txtPaymentAmount = itemView.findViewById(R.id.txtPaymentAmount);
            txtPaymentAction = itemView.findViewById(R.id.txtPaymentAction);
            itemDivider = itemView.findViewById(R.id.itemDivider);
        }

        /**
         * Maps the status from paymentsHistory to the action label, enabled state, colour and
         * click handler. Only REQUESTREFUND gets a handler and purple text, while REFUND, REFUNDED
         * and NONREFUNDABLE show disabled grey text. Any other status is logged to crashData and
         * returns null with the view unchanged, which onBindViewHolder treats as not
         * REQUESTREFUND.
         */
        PaymentModel.HistoryStatus setPaymentAction(IPayment payment) {
            Context context = appHelper.getAppContext();
            PaymentModel.HistoryStatus historyStatus = paymentsHistory.getPaymentActionText(payment);
            String actionText = null;
            View.OnClickListener listener = null;
            boolean enabled = true;

            // The grey hint colour stays as the default for every disabled state.
            @ColorRes int colorId = R.color.grey_text_color_hint;

            switch (historyStatus) {
                case REQUESTREFUND:
                    actionText = strRequestRefund;
                    listener = (View v) -> showRequestRefundDialog(v);
                    colorId = R.color.purple;
                    break;
                case REFUND:
                    actionText = strRefund;
                    enabled = false;
                    break;
                case REFUNDED:
                    actionText = strPaymentRefunded;
                    enabled = false;
                    break;
                case NONREFUNDABLE:
                    actionText = strNonRefundable;
                    enabled = false;
                    break;
                default:
                    crashData.e(TAG, "setPaymentAction",
                            new IllegalArgumentException("Invalid value for payment action text"));
                    return null;
            }

            // The payment is kept on the view so the refund click handler can find it
            if (listener != null) {
                txtPaymentAction.setTag(payment);
            }
            // Setting the listener even when it is null removes a handler left on a recycled row
            // that offered a refund before.
            txtPaymentAction.setOnClickListener(listener);
            txtPaymentAction.setText(actionText);
            txtPaymentAction.setEnabled(enabled);
            txtPaymentAction.setTextColor(ContextCompat.getColor(context, colorId));

            return historyStatus;
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_payments_list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        if (JavaUtils.isEmpty(paymentsList)) {
            return;
        }

        String strAmount;
        int imagePaymentTypeResId;
        String strPaymentType;

        IPayment payment = paymentsList.get(position);

        // The last row hides its divider so no line sits under the final payment. Other rows set
        // it visible again, because a holder may be recycled from a former last row.
        if (position == getItemCount() - 1) {
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        // Starts as true, and each subtype decides whether it is a charge from its own field. Card
        // payments check for the transaction type description "sale", while gift, misc and cash
        // payments check for type "PAYMENT".
        boolean isPurchase = true;
        if (payment instanceof PaymentModel) {
            PaymentModel paymentModel = (PaymentModel) payment;
            PaymentModel.Card card = paymentModel.getCard();
            String transactionType = paymentModel.getTransactiontype().getDescription();
            isPurchase = transactionType.equals("sale");
            imagePaymentTypeResId = getCardImage(card.getType());

            // Card rows show the prefixed last four digits and the icon for the card's brand; the
            // other subtypes use their fixed label for both the text and the icon.
            strPaymentType = CARD_LAST4_PREFIX + card.getLast4();
        } else if (payment instanceof GiftCertPaymentModel) {
            GiftCertPaymentModel giftCertPaymentModel = (GiftCertPaymentModel) payment;
            isPurchase = giftCertPaymentModel.getType().equals("PAYMENT");
            imagePaymentTypeResId = getCardImage(GIFT);

            strPaymentType = GIFT;
        } else if (payment instanceof MiscPaymentModel) {
            MiscPaymentModel miscPaymentModel = (MiscPaymentModel) payment;
            isPurchase = miscPaymentModel.getType().equals("PAYMENT");
            imagePaymentTypeResId = getCardImage(OTHER);

            strPaymentType = OTHER;
        } else if (payment instanceof CashPaymentModel) {
            CashPaymentModel cashPaymentModel = (CashPaymentModel) payment;
            isPurchase = cashPaymentModel.getType().equals("PAYMENT");
            imagePaymentTypeResId = getCardImage(CASH);

            strPaymentType = CASH;
        } else {
            // Any other IPayment type returns here and leaves the row's views as they were.
            return;
        }

        // Non-purchases get a minus sign: a paid value printed as 25.00 on a refund gives
        // "-$25.00", which is then placed into the charge_amount string.
        strAmount = isPurchase ? "" : "-";
        strAmount += "$" + payment.getPaid();

        holder.imgCardType.setImageResource(imagePaymentTypeResId);
        holder.txtCardLast4.setText(strPaymentType);
        // formatDate yields null when parsing fails, which leaves the date text empty.
        holder.txtDateTime.setText(formatDate(payment.getDate()));
        holder.txtPaymentAmount.setText(holder.txtPaymentAmount.getContext()
                .getString(R.string.charge_amount, strAmount));

        // Binding any row that can still be refunded marks the checkout as entering with payments.
        // The flag is only ever set to true here, and only for rows that actually get bound.
        if (holder.setPaymentAction(payment) == PaymentModel.HistoryStatus.REQUESTREFUND) {
            checkoutDetails().setEnterCheckoutWithPayments(true);
        }

    }

    @Override
    public int getItemCount() {
        if (JavaUtils.isEmpty(paymentsList)) {
            return 0;
        }
        return paymentsList.size();
    }

    /**
     * Rebuilds the rows from the model the checkout details currently hold, then redraws the whole
     * list.
     */
    private void initPaymentsList() {

        paymentsHistory.init(checkoutDetails().getPaymentsModel());

        paymentsList = paymentsHistory.getList();
        notifyDataSetChanged();
    }

    /**
     * Stores the model in the checkout details first, because initPaymentsList reads it back from
     * there.
     */
    void refresh(PaymentsModel paymentsModel) {
        checkoutDetails().setPaymentsModel(paymentsModel);
        initPaymentsList();
    }

    /**
     * The payment comes from the tag set in setPaymentAction, and a missing tag ends the click
     * without a dialog. The refund runs only when the dialog's confirm callback fires.
     */
    private void showRequestRefundDialog(View view) {
        Object payment = view.getTag();
        if (payment == null) {
            return;
        }

        managerDialogs.showRequestRefundDialog(() -> {
            requestRefund(payment);
        });
    }

    /**
     * Picks the server key and analytics label by subtype: card payments use their id, while gift
     * and cash payments use their ledger entry key. Misc or other types leave the key null, and a
     * null or empty key returns without sending a request.
     */
    private void requestRefund(Object payment) {
        String refundKey = null;
        @StringRes int stringResId = 0;

        if (payment instanceof PaymentModel) {
            refundKey = ((PaymentModel) payment).getId();
            stringResId = R.string.mixp_event_checkout_payment_mode_card;
        } else if (payment instanceof GiftCertPaymentModel) {
            refundKey = ((GiftCertPaymentModel) payment).getLedgerentrykey();
            stringResId = R.string.mixp_event_checkout_payment_mode_gift;
        } else if (payment instanceof CashPaymentModel) {
            refundKey = ((CashPaymentModel) payment).getLedgerentrykey();
            stringResId = R.string.mixp_event_checkout_payment_mode_cash;
        }

        if (JavaUtils.isEmpty(refundKey)) {
            return;
        }

        // The label is resolved here and handed to processResponse together with the server's
        // result.
        String paymentMode = appHelper.getString(stringResId);

        // Refunds against the current booking id, using schedulers from rxHelper, and shows
        // progress on subscribe. The subscription is kept in disposables so exit() can cancel it;
        // only a success handler is passed to subscribe.
        disposables.add(requestManager.refundPayment(checkoutDetails().getBookingId(), refundKey)
                .compose(rxHelper.applySchedulers(true))
                .doOnSubscribe(disposable -> appHelper.showProgress())
                .subscribe((PaymentsModel paymentsModel) -> {
                    processResponse(paymentsModel, paymentMode);
                }));

    }


    /**
     * An error response is shown through OnErrorConsumer and stops here. Otherwise the refunded
     * event fires, the listener gets the new model, and the refund is tracked with the payment
     * mode label.
     */
    private void processResponse(final PaymentsModel paymentsModel, String paymentMode) {
        if (OnErrorConsumer.showIfError(paymentsModel)) {
            return;
        }

        checkoutPayments.fire(ReaderEvent.ON_PAYMENT_REFUNDED);
        adapterListener.updatePayments(paymentsModel);
        mAnalytics.trackRefund(paymentsModel, paymentMode, "");
    }


    /**
     * Converts the server date string to the display format. Any exception is reported to
     * crashData and null is returned.
     */
    private String formatDate(String date) {
        try {
            LocalDateTime dateTime = jodaTimeUtils.string2LocalDateTime(date);
            return jodaTimeUtils.dateTime2String(dateTime, JodaTimeUtils.DISPLAY_DATE_FORMAT);
        } catch (Exception e) {
            crashData.e(TAG, "formatDate", e);
            return null;
        }
    }

    /**
     * Matches the brand or payment label to its icon ignoring case, so "visa" and "VISA" both map
     * to card_visa. No match returns 0, which names no drawable.
     */
    private int getCardImage(String cardType) {
        if (cardType.compareToIgnoreCase("Visa") == 0) {
            return (R.drawable.card_visa);
        } else if (cardType.compareToIgnoreCase("MasterCard") == 0) {
            return (R.drawable.card_mastercard);
        } else if (cardType.compareToIgnoreCase("American Express") == 0) {
            return (R.drawable.card_amex);
        } else if (cardType.compareToIgnoreCase("Discover") == 0) {
            return (R.drawable.card_discover);
        } else if (cardType.compareToIgnoreCase("JCB") == 0) {
            return (R.drawable.card_jcb);
        } else if (cardType.compareToIgnoreCase("Diners Club") == 0) {
            return (R.drawable.card_dinersclub);
        } else if (cardType.compareToIgnoreCase("Cash") == 0) {
            return (R.drawable.cash);
        } else if (cardType.compareToIgnoreCase("Gift") == 0) {
            return (R.drawable.gift);
        } else if (cardType.compareToIgnoreCase(OTHER) == 0) {
            return (R.drawable.ic_otherpayment);
        }
        return 0;
    }
}
