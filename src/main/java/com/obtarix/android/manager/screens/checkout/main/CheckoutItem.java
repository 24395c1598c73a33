/*
 * Builds one checkout row: a label, a currency amount, an optional quantity with decrement and
 * increment buttons, and a divider below. The constructor injects dependencies, inflates the row
 * layout into this view and binds the child views, in that order. The configuration methods return
 * the row itself so they can be chained after construction. setInvoiceItemModel fills the label
 * and amount from an invoice item, keeps that model for later lookups, and can report each time
 * the amount field gains focus.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.calendar.utils.CalendarUtils;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;

import javax.inject.Inject;

public class CheckoutItem extends RelativeLayout {
    private final static String TAG = CheckoutItem.class.getSimpleName();
    /**
     * Label shown when an invoice item has neither a name nor a description.
     */
    private static final String NO_SERVICE_TEXT = "Service not specified";

    @BindView(R.id.itemDivider) protected View itemDivider;
    @BindView(R.id.checkoutItemOuterLayout) protected LinearLayout checkoutItemOuterLayout;
    @BindView(R.id.checkoutItemInnerLayout) protected RelativeLayout checkoutItemInnerLayout;
    @BindView(R.id.checkoutItemLabel) protected TextView checkoutItemLabel;
    @BindView(R.id.checkoutItemCount) protected TextView checkoutItemCount;
    @BindView(R.id.checkoutItemValue) protected CurrencyEditText checkoutItemValue;
    @BindView(R.id.itemCountIncrement) protected TextView itemCountIncrement;
    @BindView(R.id.itemCountDecrement) protected TextView itemCountDecrement;

    @Inject
    protected CrashData crashData;
    @Inject
    protected BaseUtils baseUtils;

    /**
     * Stays null until setInvoiceItemModel runs, so callers of getInvoiceItemModel must allow for
     * a row without a model.
     */
    private InvoiceItemModel invoiceItemModel;

    public CheckoutItem(Context context) {
        this(context, null, 0);
    }

    public CheckoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run first, because crashData is filled by injection and is used on the very next
        // step.
        JavaUtils.inject(this);

        crashData.crumb(TAG, "onCreate");

        // The layout is inflated with this row as parent and attached, so its views become
        // children of the row.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);

        // Binding has to follow inflation, because it looks the annotated views up among the
        // children just added.
        ButterKnife.bind(this);
    }

    /**
     * A subclass overriding this must still supply a layout containing every view id that the
     * binding requires.
     */
    @LayoutRes public int getLayoutRes() {
        return R.layout.pos_checkout_item;
    }

    /**
     * Raises the outer and inner layouts to the top-row heights from dimension resources and hides
     * the divider, changing the existing layout params in place.
     */
    public CheckoutItem isTopLayout() {
        checkoutItemOuterLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.checkout_row_height_toplayout);
        checkoutItemInnerLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.checkout_row_height_minus_divider_height_toplayout);
        findViewById(R.id.itemDivider).setVisibility(GONE);

        return this;
    }

    public CheckoutItem isLabelBold() {
        checkoutItemLabel.setTypeface(CalendarUtils.typefaceSansSerifMedium);
        checkoutItemValue.setTypeface(CalendarUtils.typefaceSansSerifMedium);

        return this;
    }

    /**
     * Takes a resolved color value, unlike setValueColor, which takes a color resource id.
     */
    public CheckoutItem labelTextColor(int color) {
        checkoutItemLabel.setTextColor(color);
        checkoutItemValue.setTextColor(color);
        return this;
    }


    public CheckoutItem setLabel(String label) {
        checkoutItemLabel.setText(label);

        return this;
    }

    public CheckoutItem setValue(String value) {
        checkoutItemValue.setText(value);

        return this;
    }

    public CheckoutItem setValueEditable(boolean isEditable) {
        checkoutItemValue.setFocusable(isEditable);
        checkoutItemValue.setClickable(!isEditable);

        return this;
    }

    public CheckoutItem setValueColor(@ColorRes int color) {
        checkoutItemValue.setTextColor(ContextCompat.getColor(getContext(), color));

        return this;
    }

    public CheckoutItem convertToOrdinaryEditText() {
        checkoutItemValue.convertToOrdinaryEditText();

        return this;
    }

    public CheckoutItem hideDivider() {
        itemDivider.setVisibility(GONE);
        return this;
    }

    public CurrencyEditText getCheckoutItemValue() {
        return checkoutItemValue;
    }

    /**
     * Example: a count of 1 without editing hides the count and both buttons, and a count of 3
     * without editing shows 3 in a bordered circle with no buttons. With editing, both buttons
     * show, and a count of 0 disables and greys the decrement button so it takes no clicks.
     */
    public CheckoutItem setItemCount(int itemCount, boolean shouldEnableEditing) {
        checkoutItemCount.setVisibility(itemCount <= 1 && !shouldEnableEditing ? GONE : VISIBLE);
        checkoutItemCount.setText(Integer.toString(itemCount));

        if (!shouldEnableEditing) {
            itemCountDecrement.setVisibility(GONE);
            checkoutItemCount.setBackgroundResource(R.drawable.purple_border_circle);
            itemCountIncrement.setVisibility(GONE);
        }
        else {
            itemCountDecrement.setVisibility(VISIBLE);
            // Clears the circle border set in read-only mode, since this method may be called
            // again on the same row.
            checkoutItemCount.setBackground(null);
            itemCountIncrement.setVisibility(VISIBLE);

            if (itemCount == 0) {
                itemCountDecrement.setEnabled(false);
                itemCountDecrement.setBackgroundResource(R.drawable.round_grey_circle);
                itemCountDecrement.setTextColor(getResources().getColor(R.color.background_color));
            }
            else {
                itemCountDecrement.setEnabled(true);
                itemCountDecrement.setBackgroundResource(R.drawable.purple_border_circle);
                itemCountDecrement.setTextColor(getResources().getColor(R.color.purple));
            }
        }

        return this;
    }

    public CheckoutItem countDecrementListener(OnClickListener listener) {
        itemCountDecrement.setOnClickListener(listener);
        return this;
    }

    public CheckoutItem countIncrementListener(OnClickListener listener) {
        itemCountIncrement.setOnClickListener(listener);
        return this;
    }

    /**
     * Unlike hideDivider, this can also show the divider again.
     */
    public void setLastItem(boolean isLastItem) {
        itemDivider.setVisibility(isLastItem ? GONE : VISIBLE);
    }

    public InvoiceItemModel getInvoiceItemModel() {
        return invoiceItemModel;
    }

    /**
     * The label falls back from the name to the description to the fixed text, and the amount is
     * shown as a dollar string, editable and purple. The model must not be null, because it is
     * read at once.
     */
    public CheckoutItem setInvoiceItemModel(InvoiceItemModel invoiceItemModel, OnFocusChangeListener focusChangeListener) {
        this.invoiceItemModel = invoiceItemModel;

        String name = invoiceItemModel.getName();
        if (JavaUtils.isEmpty(name)) {
            name = invoiceItemModel.getDescription();
        }
        setLabel(JavaUtils.isEmpty(name) ? NO_SERVICE_TEXT : name);

        setValue(JavaUtils.getDollarsInString(invoiceItemModel.getAmount()));
        setValueEditable(true);
        setValueColor(R.color.purple);

        if (focusChangeListener != null) {
            // Stores the row on its amount field so the focus lambda can get the row back from the
            // view it is handed.
            getCheckoutItemValue().setTag(this);
            getCheckoutItemValue().setOnFocusChangeListener((v, hasFocus) -> {
                // Only focus gain is reported; losing focus calls nothing.
                if (hasFocus) {
                    focusChangeListener.onFocusGain(((CheckoutItem)v.getTag()));
                }
            });
        }

        return this;
    }

    /**
     * Callback for the moment a row's amount field gains focus; it is handed the row itself.
     */
    public interface OnFocusChangeListener {
        void onFocusGain(CheckoutItem checkoutItem);
    }

}
