/*
 * Hosts checkout payment entry: a pager with credit card, cash and gift redemption pages, optional
 * tabs, and a PaymentStatusView for card reader and feedback states. Construction injects
 * dependencies, inflates and binds the layout, sets up the pager and tabs, then subscribes to
 * checkout events. Each event shows either the pager or the status view, and feedback events also
 * clear the gift page. The same payments-provider check decides both whether tabs appear and how
 * many pages the adapter serves, so the two stay consistent. exitViews disposes the subscription
 * and tears down the child views.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.screens.checkout.helpers.BaseCheckoutPayments;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewhelpers.ViewPagerWithWrapContent;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * As a CCWrapper it exposes card validation and token creation to the checkout helpers.
 */
public class PaymentsView extends LinearLayout implements BaseCheckoutPayments.CCWrapper {
    private static final String TAG = PaymentsView.class.getSimpleName();
    @BindView(R.id.cardAndCashViewPager)
    protected ViewPagerWithWrapContent cardAndCashViewPager;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.paymentStatusView)
    protected PaymentStatusView paymentStatusView;
    @Inject
    protected AppUtils appUtils;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected CrashData crashData;
    @Inject
    protected CheckoutPayments checkoutPayments;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;
    private CashBaseView cashBaseView;
    private CreditCardView creditCardView;
    private GiftRedeemView giftRedeemView;
    /**
     * Holds the checkout event subscription; exitViews replaces it with what disposeAll returns.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PaymentsView(Context context) {
        this(context, null);
    }

    public PaymentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection must come first because initViews and connectViews read crashData, orgInfoDb,
        // checkoutDetailsFactory and checkoutPayments.
        JavaUtils.inject(this);
        inflateView();
        initViews();
        connectViews();
    }

    protected void inflateView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_pos_checkout_paym_view, this);
        // inflate with a root attaches the layout to this view and returns the root, so bindings
        // are resolved within this view.
        ButterKnife.bind(this, (ViewGroup) view);
        // Page views are created once and handed back by the adapter each time, so entered data
        // survives page swaps.
        creditCardView = new CreditCardView(getContext());
        cashBaseView = new CashBaseView(getContext());
        giftRedeemView = new GiftRedeemView(getContext());
    }

    public void initViews() {
        crashData.crumb(TAG, "onCreate");

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        cardAndCashViewPager.setAdapter(viewPagerAdapter);

        // Tabs appear only when a payments provider is named and either a Stripe payment exists or
        // the provider is not "square", ignoring case; for example, provider "Square" with no
        // Stripe payment gives no tabs and a single page.
        if (!JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())
                && (checkoutDetailsFactory.getCheckoutDetails().isStripePaymentExist()
                || !orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("square"))) {
            tabLayout.setupWithViewPager(cardAndCashViewPager);
            int colorFocused = ContextCompat.getColor(getContext(), R.color.purple);
            int colorDefault = ContextCompat.getColor(getContext(), R.color.ebony_black);
            tabLayout.setTabTextColors(colorFocused, colorDefault);
            // Tab indexes match adapter positions 0 card, 1 cash, 2 gift; indexes 1 and 2 exist
            // because the adapter returns 3 pages under this same condition.
            tabLayout.getTabAt(0).setText(getResources().getString(R.string.payment_tab_title_credit_card));
            tabLayout.getTabAt(1).setText(getResources().getString(R.string.payment_tab_title_cash));
            tabLayout.getTabAt(2).setText(getResources().getString(R.string.payment_tab_title_gift));
        } else {
            tabLayout.setVisibility(GONE);
            ViewGroup.MarginLayoutParams marginParams = (MarginLayoutParams) cardAndCashViewPager.getLayoutParams();
            // Without tabs, the pager gets a 20-pixel top margin instead.
            marginParams.topMargin = 20;
            cardAndCashViewPager.setLayoutParams(marginParams);
        }
    }

    public void exitViews() {
        disposables = JavaUtils.disposeAll(disposables);
        int count = cardAndCashViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = cardAndCashViewPager.getChildAt(i);
            // Only cash pages have their own exitViews called before the pages are removed.
            if (child instanceof CashBaseView) {
                ((CashBaseView) child).exitViews();
            }
        }
        cardAndCashViewPager.removeAllViews();
        paymentStatusView.exitViews();
    }

    private void connectViews() {
        // Events are observed on the io scheduler and handled on the UI scheduler because the
        // handler changes view visibility; errors go to OnErrorConsumer.showError.
        disposables.add(checkoutPayments.getEventObserver(null)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(eventResult -> processEventResponseCallback(eventResult), OnErrorConsumer::showError));
    }

    public void setCardDetails(PaymentModel.Card card) {
        creditCardView.setCardDetails(card);
    }

    public void setCustomerName(String customerName) {
        creditCardView.setName(customerName);
    }

    @Override
    public Single<String> createToken() {
        // Incomplete card details produce an empty-string token instead of calling appUtils, and
        // the card page is asked to show its messages; callers must treat "" as no token.
        if (!isCardDetailsFilled(true)) {
            return Single.just("");
        }
        return appUtils.createToken(creditCardView.getCard());
    }

    @Override
    public boolean isCardDetailsFilled(boolean showMessages) {
        return creditCardView.isCardDetailsFilled(showMessages);
    }

    public void setBarcode(String barcode) {
        giftRedeemView.setBarcode(barcode);
    }

    public void addOnTabChangeListener(ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener) {
        // Removing first keeps the same listener from being registered twice when this is called
        // repeatedly.
        cardAndCashViewPager.removeOnPageChangeListener(simpleOnPageChangeListener);
        cardAndCashViewPager.addOnPageChangeListener(simpleOnPageChangeListener);
    }

    public void onCardScanned(int requestCode, int resultCode, Intent intent) {
        creditCardView.onCardScanned(requestCode, resultCode, intent);
    }

    private void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult eventResult) {
        crashData.v(TAG, "processEventResponseCallback::eventResult: " + eventResult);
        // Event results not listed here leave visibility unchanged.
        switch (eventResult) {
            case MANUAL_PAYMENT_CASH:
            case MANUAL_PAYMENT_CARD:
            case MANUAL_PAYMENT_GIFT:
                // Manual payment modes show the entry pager and hide the status view.
                toggleView(false);
                break;

            case READER_DEFAULT:
            case READER_SIGNATURE_REQUIRED:
            case UPDATE_READER_DISPLAY:
            case READER_PERMISSIONS_REQUIRED:
                toggleView(true);
                break;

            case FEEDBACK_PAYMENT_SUCCESSFUL:
            case FEEDBACK_PAYMENT_REFUNDED:
            case FEEDBACK_CHECKOUT_COMPLETED:
                toggleView(true);
                // After a successful, refunded or completed checkout, the gift page is cleared for
                // the next payment.
                giftRedeemView.clear();
                break;
        }
    }

    private void toggleView(boolean isCardReaderView) {
        // Exactly one of the pager and the status view is visible after each call.
        baseUtils.setVisibility(cardAndCashViewPager, !isCardReaderView);
        baseUtils.setVisibility(paymentStatusView, isCardReaderView);
    }

    public PaymentStatusView getPaymentStatusView() {
        return paymentStatusView;
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            View view;
            // Same provider check as in initViews; when it fails, the only position is 0 and it
            // shows the gift page.
            if (!JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())
                    && (checkoutDetailsFactory.getCheckoutDetails().isStripePaymentExist()
                    || !orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("square"))) {
                if (position == 0) {
                    view = creditCardView;
                } else if (position == 1) {
                    view = cashBaseView;
                } else {
                    view = giftRedeemView;
                }
            } else {
                view = giftRedeemView;
            }
            cardAndCashViewPager.addView(view);
            // The page view itself is the item key, matched by identity in isViewFromObject.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the field still holds it, so a later instantiateItem reuses
            // it.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (!JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())
                    && (checkoutDetailsFactory.getCheckoutDetails().isStripePaymentExist()
                    || !orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("square"))) {
                // Three pages correspond to the three tabs set up in initViews.
                return 3;
            } else {
                return 1;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
