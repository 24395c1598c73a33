/*
 * Shows checkout's card reader and payment feedback area and plays its status animations. The
 * constructor injects, inflates and binds the layout, then subscribes to the checkout payments
 * events on the UI scheduler. Reader, battery and screen events recompute visibility from a
 * PaymentStatusViewModel, while text and amount events update the adjust label and the amount
 * field. prepareForAnimation must run before animateToFeedbackStatusView: it makes the overlay
 * opaque and hides the text, and animateToFeedbackStatusView then fades or slides the overlay away
 * while the text fades in. exitViews disposes the event subscription.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.hsfm.TextObserverEvent;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.viewhelpers.CircleView;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * This class will receive the event from State machine to update the view with one of the overlay image and animation
 */

public class PaymentStatusView extends RelativeLayout {
    private static final String TAG = "PaymentStatusView";

    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected CheckoutPayments checkoutPayments;
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;
    @Inject
    protected CrashData crashData;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected JavaPrefs prefs;

    @BindView(R.id.readerStatusLayout)
    protected RelativeLayout readerStatusLayout;
    @BindView(R.id.feedbackStatusLayout)
    protected LinearLayout feedbackStatusLayout;
    @BindView(R.id.readerStatusAdjustLayout)
    protected RelativeLayout readerStatusAdjustLayout;
    @BindView(R.id.txtReaderStatusAmount)
    protected EditText txtReaderStatusAmount;
    @BindView(R.id.txtReaderStatusAdjust)
    protected TextView txtReaderStatusAdjust;
    @BindView(R.id.paymentStatusView)
    protected RelativeLayout paymentStatusView;
    @BindView(R.id.txtPaymentStatus)
    protected TextView txtPaymentStatus;
    @BindView(R.id.circleView)
    protected CircleView circleView;
    @BindView(R.id.imgPaymentStatus)
    protected ImageView imgPaymentStatus;
    @BindView(R.id.imageOverlay)
    protected View imageOverlay;

    /**
     * Holds the event subscription; exitViews replaces it with the result of disposeAll.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Pixels added to the overlay width so a slid overlay ends fully past its width.
     */
    private static final int EXTRA_TRANSLATE = 100;
    /**
     * Duration in milliseconds of every overlay and text animation; it is also passed to
     * circleView.start.
     */
    private static final int DEFAULT_ANIMATION_DELAY = 2000;

    /**
     * Compared exactly, case included, with the reader text to detect the connecting state.
     */
    private static final String READER_CONN_STATUS_CONNECTING = "Connecting to card reader";


    public PaymentStatusView(Context context) {
        this(context, null);
    }

    public PaymentStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection comes first because crashData is used below. Inflation and binding come before
        // connectViews so events always find the bound views.
        JavaUtils.inject(this);

        inflateView();

        crashData.crumb(TAG, "onCreate");

        connectViews();
    }

    protected CheckoutDetails checkoutDetails() {
        // Fetched from the factory on every call rather than held in a field.
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated and attached with this view as parent, so the bound views live inside this
        // layout.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_pos_checkout_payments_status_img, this);
        ButterKnife.bind(this, view);
    }

    void exitViews() {
        disposables = JavaUtils.disposeAll(disposables);
    }

    private void connectViews() {
        // Handled on the UI scheduler because every handler touches views; errors go to showError.
        disposables.add(checkoutPayments.getEventObserver(null)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::processEventResponseCallback, OnErrorConsumer::showError)
        );
    }

    private void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult eventResult) {
        Log.v(TAG, "processEventResponseCallback::eventResult: " + eventResult);
        // The first switch reacts to categories of result and the second to specific results.
        switch (eventResult.getEventResultType()) {
            case READER_CXN:
            case READER_BATTERY:
            case SCREEN_EVENT:
                setVisibilities();
                break;
        }

        switch (eventResult) {
            case UPDATE_READER_DISPLAY:
                setVisibilities();
                break;

            case UPDATE_READER_TEXT:
                // This result's payload is cast to TextObserverEvent; a null text skips the checks
                // below.
                String text = ((TextObserverEvent) eventResult.getObject()).text();
                if (text != null) {
                    // While the battery is low, any other message triggers a request to display
                    // the battery warning and this event is dropped. The warning text itself
                    // passes through.
                    if (!text.equals(appHelper.getString(R.string.reader_battery_low_msg)) && checkoutPayments.isBatteryLow()) {
                        checkoutPayments.onRequestDisplay(appHelper.getString(R.string.reader_battery_low_msg), null);
                        return;
                    }

                    // The adjust label is disabled and drawn in the dimmer green only while the
                    // connecting message is shown.
                    if (text.equals(READER_CONN_STATUS_CONNECTING)) {
                        txtReaderStatusAdjust.setEnabled(false);
                        txtReaderStatusAdjust.setTextColor(getContext().getResources().getColor(R.color.green_checkout_alpha));
                    } else {
                        txtReaderStatusAdjust.setEnabled(true);
                        txtReaderStatusAdjust.setTextColor(getContext().getResources().getColor(R.color.green_checkout));
                    }
                }
                break;

            case AMOUNT_CHANGED:
                // The amount is not shown for partial payments
                if (prefs.get("PARTIAL_PAYMENT", false)) {
                    return;
                }

                // Example: 12.5 is shown as 12.50; a null payload leaves the field as it was.
                Float amount = ((Float) eventResult.getObject());
                if (amount != null) {
                    txtReaderStatusAmount.setText(String.format("%.2f", amount));
                }
                break;
        }
    }

    private void setVisibilities() {
        Log.v(TAG, "setVisibilities::");
        // Visibility values are recomputed from the current checkoutPayments state on every call.
        PaymentStatusViewModel viewModel = new PaymentStatusViewModel(checkoutPayments);

        feedbackStatusLayout.setVisibility(viewModel.feedbackStatusLayout);
        readerStatusLayout.setVisibility(viewModel.readerStatusLayout);

        // Zero means no drawable, and then both backgrounds stay as they were.
        if (viewModel.paymentStatusViewDrawableResourceName != 0) {
            baseUtils.setBackground(readerStatusAdjustLayout, viewModel.paymentStatusViewDrawableResourceName);
            baseUtils.setBackground(feedbackStatusLayout, viewModel.paymentStatusViewDrawableResourceName);
        }

        // Otherwise the adjust layout and label keep whatever visibility they had before.
        if (viewModel.readerStatusLayout == View.VISIBLE) {
            // The adjust views are only updated while the reader status layout is visible
            readerStatusAdjustLayout.setVisibility(viewModel.readerStatusAdjustLayout);
            txtReaderStatusAdjust.setVisibility(viewModel.txtReaderStatusAdjust);
        }
    }

    /**
     * Prepare the view for next round of animation by adding an overlay image
     */
    public void prepareForAnimation() {
        // Alpha is restored because a fade leaves the overlay at 0. The status text is hidden so
        // StatusTextBaseAnimator can fade it in from zero.
        imageOverlay.setAlpha(1);
        imageOverlay.setVisibility(VISIBLE);
        txtPaymentStatus.setVisibility(GONE);

        circleView.prepareForAnimation();
    }

    /**
     * Animate the overlay image to show the payment status
     */
    public void animateToFeedbackStatusView(CheckoutPaymentsEvents.CheckoutEventResult feedbackStatus) {
        Log.v(TAG, "animateToFeedbackStatusView::feedbackStatus: " + feedbackStatus);
        // The feedback layout replaces the reader status; any other result value switches layouts
        // without animating.
        feedbackStatusLayout.setVisibility(VISIBLE);
        readerStatusLayout.setVisibility(GONE);

        if (feedbackStatus == CheckoutPaymentsEvents.CheckoutEventResult.FEEDBACK_PAYMENT_SUCCESSFUL) {
            // Success and completion fade the overlay and a refund slides it; success and refund
            // use the same image.
            fadeAnimate(R.drawable.ic_partialpayment, R.string.payment_successful);
        } else if (feedbackStatus == CheckoutPaymentsEvents.CheckoutEventResult.FEEDBACK_PAYMENT_REFUNDED) {
            slideAnimate(R.drawable.ic_partialpayment, R.string.payment_refunded);
        } else if (feedbackStatus == CheckoutPaymentsEvents.CheckoutEventResult.FEEDBACK_CHECKOUT_COMPLETED) {
            fadeAnimate(R.drawable.ic_fullpayment, R.string.checkout_completed);
        }
    }

    /**
     * Slide left-to-right animation
     *
     * @param imgResId ID of the image resource
     * @param txtResId ID of the text resource
     */
    private void slideAnimate(@DrawableRes int imgResId, @StringRes int txtResId) {
        // Overlay, text and circle start together and run for the same duration.
        new SlideBaseAnimator(imgResId).start();
        new StatusTextBaseAnimator(txtResId).start();
        circleView.start(DEFAULT_ANIMATION_DELAY);
    }

    /**
     * Fade out animation
     *
     * @param imgResId ID of the image resource
     * @param txtResId ID of the text resource
     */
    private void fadeAnimate(@DrawableRes int imgResId, @StringRes int txtResId) {
        // Same as slideAnimate, except the overlay fades instead of moving.
        new FadeInBaseAnimator(imgResId).start();
        new StatusTextBaseAnimator(txtResId).start();
        circleView.start(DEFAULT_ANIMATION_DELAY);
    }

    /**
     * Runs one ViewPropertyAnimator for a subclass-chosen view and property. Because the listener
     * is this object, subclass onAnimationEnd overrides run when it finishes.
     */
    private abstract class BaseAnimator extends JavaUtils.BaseAnimator {
        /**
         * A factor of 2 slows the motion toward the end more sharply than the default factor of 1.
         */
        private final Interpolator interpolator = new DecelerateInterpolator(2.0f);

        public void start() {
            animateTo(getView().animate()
                    .setDuration(DEFAULT_ANIMATION_DELAY)
                    .setInterpolator(interpolator)
                    .setListener(this))
                    .start();
        }

        abstract View getView();

        abstract ViewPropertyAnimator animateTo(ViewPropertyAnimator animator);
    }

    private class SlideBaseAnimator extends BaseAnimator {
        private float originalX;
        private float overlayWidth;

        SlideBaseAnimator(@DrawableRes int imgResId) {
            imgPaymentStatus.setImageResource(imgResId);
            // Position and width are read when the animator is created, so the overlay must
            // already be laid out to slide its full width.
            originalX = imageOverlay.getTranslationX();
            overlayWidth = imageOverlay.getWidth();
        }

        @Override
        View getView() {
            return imageOverlay;
        }

        @Override
        ViewPropertyAnimator animateTo(ViewPropertyAnimator animator) {
            // translationX sets an absolute target: an overlay 300 pixels wide ends at 400,
            // whatever its starting translation.
            return animator.translationX(overlayWidth + EXTRA_TRANSLATE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);

            // Hidden and moved back so the next slide starts from the same place.
            imageOverlay.setVisibility(INVISIBLE);
            imageOverlay.setTranslationX(originalX);
        }
    }

    private class FadeInBaseAnimator extends BaseAnimator {
        FadeInBaseAnimator(@DrawableRes int imgResId) {
            imgPaymentStatus.setImageResource(imgResId);
        }

        @Override
        View getView() {
            return imageOverlay;
        }

        @Override
        ViewPropertyAnimator animateTo(ViewPropertyAnimator animator) {
            // The overlay stays at alpha 0 after this until prepareForAnimation restores it.
            return animator.alpha(0);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            imageOverlay.setVisibility(INVISIBLE);
        }
    }

    private class StatusTextBaseAnimator extends BaseAnimator {
        StatusTextBaseAnimator(@StringRes int txtResId) {
            // Starts transparent and visible with the new text so the animation fades it in; no
            // end handler hides it again.
            txtPaymentStatus.setAlpha(0);
            txtPaymentStatus.setVisibility(VISIBLE);
            txtPaymentStatus.setText(txtResId);
        }

        @Override
        View getView() {
            return txtPaymentStatus;
        }

        @Override
        ViewPropertyAnimator animateTo(ViewPropertyAnimator animator) {
            return animator.alpha(1);
        }
    }
}
