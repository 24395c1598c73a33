/*
 * Wraps one gift certificate for a list row and turns its issue date, invoice number, value and
 * balance into display strings for data binding; with a null certificate each string getter
 * returns an empty string.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.pos.GiftCertModel;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class PosGiftCertItemViewModel extends BaseObservable {

    private static final String TAG = PosGiftCertItemViewModel.class.getSimpleName();

    /**
     * Pattern handed to timeUtils.getInFormat: abbreviated month name, two-digit day, then
     * four-digit year.
     */
    private static final String DATE_FORMAT = "MMM dd, yyyy";
    @Inject
    protected TimeUtils timeUtils;
    private GiftCertModel giftCert;

    PosGiftCertItemViewModel(GiftCertModel giftCert) {
        this.giftCert = giftCert;
        JavaUtils.inject(this);
    }

    @Bindable
    public GiftCertModel getCert() {
        return giftCert;
    }

    @Bindable
    public String getLocalIssueDate() {
        if(giftCert == null) {
            return "";
        }
        // The stored issue date is an ISO string and is parsed to a LocalDate before formatting,
        // so any time of day is dropped from the shown text.
        LocalDate date = timeUtils.IsoToLocalDate(giftCert.getLocalissuedate());
        return timeUtils.getInFormat(date, DATE_FORMAT);
    }

    @Bindable
    public String getInvoiceNumber() {
        if(giftCert == null) {
            return "";
        }
        return Long.toString(giftCert.getPurchaseinvoice().getInvoicenumber());
    }

    @Bindable
    public String getValue() {
        if(giftCert == null) {
            return "";
        }
        // Plain string concatenation with no currency formatting: a value that prints as 12.5 is
        // shown as "$12.5".
        return "$" + giftCert.getValue();
    }

    @Bindable
    public String getBalance() {
        if(giftCert == null) {
            return "";
        }
        return "$" + giftCert.getBalance();
    }
}
