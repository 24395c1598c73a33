/*
 * Keypad screen where the user types a fixed tip amount. The typed value is kept as a string in
 * tipsResult. Every key press builds a candidate string, and CurrencyEditTextLogic.process either
 * returns the accepted form or returns null to reject it. setTipsResult is the single place the
 * value changes: it re-checks the amount against a floor, asks TipsManualViewsPlacer to re-centre
 * the result text, and redraws the text in red or purple. The floor starts at zero and is raised
 * when the invoice already carries a gratuity. Next either warns about the floor or saves the
 * amount as a FIXED tip through the base class.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.util.CurrencyEditTextLogic;

public class TipsManualView extends TipsBaseView implements View.OnLayoutChangeListener {

    public static final String TAG = TipsManualView.class.getSimpleName();
    /**
     * Default tip floor; with it, only an amount below 0 is flagged as out of bounds.
     */
    private static final float TIPS_FLOOR_THRESHOLD_MAX = 0f;
    private static final String ZERO = "0";

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.txtResult)
    TextView txtResult;

    @BindView(R.id.txtResultPrefix)
    TextView txtResultPrefix;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnDot)
    Button btnDot;

    @BindView(R.id.btn1)
    Button btn1;

    @BindView(R.id.btn2)
    Button btn2;

    @BindView(R.id.btn3)
    Button btn3;

    @BindView(R.id.btn4)
    Button btn4;

    @BindView(R.id.btn5)
    Button btn5;

    @BindView(R.id.btn6)
    Button btn6;

    @BindView(R.id.btn7)
    Button btn7;

    @BindView(R.id.btn8)
    Button btn8;

    @BindView(R.id.btn9)
    Button btn9;

    @BindView(R.id.btn0)
    Button btn0;

    @BindView(R.id.btnDel)
    Button btnDel;

    private TipsManualViewsPlacer viewsPlacer;

    private String tipsResult;
    /**
     * Set by checkForAmountBounds on every setTipsResult call. It drives the red colour and, in
     * this class's onNext, the underpaid dialog.
     */
    protected boolean amountOutsideBounds;
    private float tipsFloorThreshold = TIPS_FLOOR_THRESHOLD_MAX;

    public TipsManualView(Bundle args) {
        super(args);
    }

    public TipsManualView() {
        this(null);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        // The placer must exist before setTipsResult below, which calls into it.
        viewsPlacer = new TipsManualViewsPlacer(this, rootView);

        // setup data
        setTipsResult(ZERO);
        // This runs after the value is set to "0", so an existing gratuity can overwrite that
        // start value.
        checkForExistingTips();

        // setup listeners
        mainLayout.addOnLayoutChangeListener(this);
    }

    @Override
    protected ViewGroup inflateView(ViewGroup parentView) {
        // The custom layout inflates the screen itself and re-places the buttons on every layout
        // pass.
        return new RelativeLayoutExt(getContext());
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();

        btn1.setOnClickListener(view -> onBtnNumberClick(view));
        btn2.setOnClickListener(view -> onBtnNumberClick(view));
        btn3.setOnClickListener(view -> onBtnNumberClick(view));
        btn4.setOnClickListener(view -> onBtnNumberClick(view));
        btn5.setOnClickListener(view -> onBtnNumberClick(view));
        btn6.setOnClickListener(view -> onBtnNumberClick(view));
        btn7.setOnClickListener(view -> onBtnNumberClick(view));
        btn8.setOnClickListener(view -> onBtnNumberClick(view));
        btn9.setOnClickListener(view -> onBtnNumberClick(view));
        btn0.setOnClickListener(view -> onBtnNumberClick(view));
        btnDot.setOnClickListener(v -> onBtnDotClick());
        btnDel.setOnClickListener(v -> onBtnDelClick());
        btnNext.setOnClickListener(v -> onNext());
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();

        btnNext.setText(getButtonText());
        setResultInUi();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The placer does nothing when the root size is unchanged since its last run.
        viewsPlacer.rearrangeButtons();
    }

    protected String getButtonText() {
        return getResources().getString(R.string.next_btn);
    }

    protected void onNext() {
        if (amountOutsideBounds) {
            // The dialog names the floor, not the typed value, as the amount to reach.
            String amountString = JavaUtils.getDollarsInString(tipsFloorThreshold);
            String title = getContext().getString(R.string.tips_underpaid_dlg_title);
            String message = getContext().getString(R.string.tips_underpaid_dlg_message, amountString);
            managerDialogs.showInfoDialog(title, message);
        } else {
            addTipAmount(getTipsResultInFloat(), "FIXED");
            mAnalytics.trackCheckoutTips(tipsResult);
        }
    }

    private void onBtnNumberClick(View view) {
        // The button's own label is the digit appended; for example, "12" plus the 5 key gives
        // "125" before process checks it.
        onBtnClick(tipsResult + ((TextView) view).getText().toString());
    }

    private void onBtnDotClick() {
        onBtnClick(tipsResult + ".");
    }

    private void onBtnDelClick() {
        String newResult = tipsResult;

        // A value of one character, or an empty one, resets to "0", so "7" becomes "0". A longer
        // value like "12.5" passes "12." to process, and a rejection keeps "12.5".
        if (newResult.length() < 2) {
            setTipsResult(ZERO);
        } else {
            onBtnClick(newResult.substring(0, newResult.length() - 1));
        }
    }

    private void onBtnClick(String newResult) {
        newResult = CurrencyEditTextLogic.process(newResult);
        // Null means the candidate was rejected, so the previous value stays.
        if (newResult != null) {
            setTipsResult(newResult);
        }
    }

    protected float getTipsResultInFloat() {
        return JavaUtils.getFloatFromCurrencyString(tipsResult);
    }

    private void checkForExistingTips() {
        tipsFloorThreshold = TIPS_FLOOR_THRESHOLD_MAX;

        InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();
        float balanceWithGratuity = invoiceModel.getBalanceamount();
        float gratuity = invoiceModel.getGratuityamount();
        // This applies only when both balance and gratuity are non-zero. For example, a gratuity
        // of 5 with 2 outstanding gives a floor of 3, and the keypad starts at 5.
        if (balanceWithGratuity != 0f && gratuity != 0f) {
            tipsFloorThreshold = gratuity - invoiceModel.getOutstandingamount();

            String gratuityStr = JavaUtils.truncateDecimalZero(gratuity);
            setTipsResult(gratuityStr);
        }
    }

    protected void setTipsResult(String newTips) {
        tipsResult = newTips;
        checkForAmountBounds();
        // Clearing the cached size forces the next rearrangeButtons call to recompute, even when
        // the root size is the same.
        viewsPlacer.resetToCall();
        viewsPlacer.rearrangeResultBoxesX();
        setResultInUi();
    }

    private void setResultInUi() {
        txtResult.setText(tipsResult);

        int colorId = amountOutsideBounds ? R.color.red : R.color.purple;
        // The prefix and the value share one colour, so both turn red together.
        txtResult.setTextColor(getResources().getColor(colorId));
        txtResultPrefix.setTextColor(getResources().getColor(colorId));
    }

    protected void checkForAmountBounds() {
        float tipsRaw = getTipsResultInFloat();
        amountOutsideBounds = (tipsRaw < tipsFloorThreshold);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_pos_checkout_tips_manual;
    }

    private class RelativeLayoutExt extends RelativeLayout {

        public RelativeLayoutExt(Context context) {
            super(context);

            // inflate the screen layout into this container.
            LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            viewsPlacer.rearrangeButtons();
        }
    }
}
