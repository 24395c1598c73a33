/*
 * Extends the base checkout details with POS-settings queries (discounts, tips), invoice item
 * editing, invoice update requests, and checks of payment amounts against the invoice and gift
 * certificate. Item edits work on copies: the clone and remove helpers copy each InvoiceItemModel
 * from the current invoice, callers add or drop a discount or gratuity entry, and the list goes to
 * updateInvoiceObservable. That method turns tax objects into tax keys, wraps the items in an
 * InvoiceRequestModel, and stores the returned invoice as current when it is not an error. Several
 * methods dereference getInvoiceModel() directly and need an invoice to be set.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosItemBaseModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;
import com.obtarix.android.manager.models.pos.settings.PosTaxModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckoutDetails extends BaseCheckoutDetails {
    private static final String TAG = CheckoutDetails.class.getSimpleName();

    @Inject
    protected AppHelper appHelper;
    @Inject
    protected CrashData crashData;
    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected CustomerService customerService;

    public CheckoutDetails() {
        JavaUtils.inject(this);
    }

    /**
     * Returns null when there are no settings or no discounts, but an empty list when discounts
     * exist and none is active, so callers must handle both cases.
     */
    public List<PosDiscountModel> getActiveDiscountList() {
        List<PosDiscountModel> discounts = getDiscountList();
        if (JavaUtils.isEmpty(discounts)) {
            return null;
        }

        List<PosDiscountModel> activeDiscounts = new ArrayList<>();
        for (PosDiscountModel dis : discounts) {
            if (dis.isActive()) {
                activeDiscounts.add(dis);
            }
        }

        return activeDiscounts;
    }

    /**
     * Counts all configured discounts, active or not, so this can be true while
     * getActiveDiscountList returns an empty list.
     */
    public boolean isDiscountItemsPresent() {
        List<PosDiscountModel> discountList = getDiscountList();
        return JavaUtils.isNotEmpty(discountList);
    }

    public List<PosDiscountModel> getDiscountList() {
        PosSettingsModel posSettingsModel = getPosSettings();
        if (posSettingsModel == null) {
            return null;
        }
        return posSettingsModel.getDiscounts();
    }

    /**
     * Missing settings or missing tip settings both mean tips are disabled.
     */
    public boolean isTipsEnabled() {
        PosSettingsModel posSettingsModel = getPosSettings();
        if (posSettingsModel == null) {
            return false;
        }

        PosSettingsTipsModel tipssettings = posSettingsModel.getTipssettings();
        return (tipssettings != null) && tipssettings.isEnabled();
    }

    /**
     * Takes the due date and customer id from the current invoice and falls back to an empty
     * request when there is no invoice. The flag additionally sets the status to PAID, so the same
     * update also closes the invoice.
     */
    private InvoiceRequestModel getInvoiceRequestModel(boolean checkOutCompleteUponTipsSubmission) {
        InvoiceRequestModel invoiceRequestModel = null;
        InvoiceModel invoiceModel = getInvoiceModel();
        if (invoiceModel != null) {
            invoiceRequestModel = getInvoiceRequestModel(
                    invoiceModel.getDuedate(), invoiceModel.getCustomerid()
            );
        }

        if (invoiceRequestModel == null) {
            invoiceRequestModel = new InvoiceRequestModel();
        }

        if (checkOutCompleteUponTipsSubmission) {
            invoiceRequestModel.setStatus("PAID");
        }

        return invoiceRequestModel;
    }

    /**
     * Each field is copied only when JavaUtils.isNotEmpty accepts it; otherwise the request keeps
     * its default for that field.
     */
    public InvoiceRequestModel getInvoiceRequestModel(String duedate, long customerId) {
        InvoiceRequestModel invoiceRequestModel = new InvoiceRequestModel();

        if (JavaUtils.isNotEmpty(duedate)) {
            invoiceRequestModel.setDuedate(duedate);
        }

        if (JavaUtils.isNotEmpty(customerId)) {
            invoiceRequestModel.setCustomerid(customerId);
        }

        return invoiceRequestModel;
    }

    public boolean isPaymentComplete() {
        InvoiceModel invoiceModel = getInvoiceModel();
        return (invoiceModel != null) &&
                invoiceModel.isPaymentCompleted();
    }

    public List<InvoiceItemModel> getInvoiceItems() {
        InvoiceModel invoiceModel = getInvoiceModel();
        return (invoiceModel == null) ? null : invoiceModel.getItems();
    }

    public InvoiceItemModel getProductInvoiceItem(PosProductModel productModel, int count) {
        InvoiceItemModel invoiceItemModel = new InvoiceItemModel();
        invoiceItemModel.setAmount(productModel.getAmount());
        invoiceItemModel.setReference(productModel.getKey());
        invoiceItemModel.setTypeProduct();
        invoiceItemModel.setCount(count);

        return invoiceItemModel;
    }

    /**
     * Mutates the items in the caller's list. Default taxes are applied first, and only then are
     * any remaining tax objects converted to keys, so the request carries tax keys rather than tax
     * objects. Needs a current invoice for its key. An error invoice is still emitted but is not
     * stored, so subscribers must check isError.
     */
    @SuppressWarnings("SameParameterValue")
    public Single<InvoiceModel> updateInvoiceObservable(
            final List<InvoiceItemModel> items,
            boolean checkOutCompleteUponTipsSubmission,
            boolean applyDefaultTaxOnItemsForRequest) {
        if (applyDefaultTaxOnItemsForRequest) {
            applyDefaultTaxOnItemsForRequest(items);
        }
        convertTaxToTaxkeyOnItemsForRequest(items);

        InvoiceRequestModel invoiceRequestModel =
                getInvoiceRequestModel(checkOutCompleteUponTipsSubmission);
        invoiceRequestModel.setItems(items);

        return requestManager.updateInvoice(getInvoiceModel().getKey(), invoiceRequestModel)
                .flatMap(invoice -> {
                    if (!invoice.isError()) {
                        setInvoiceModel(invoice);
                    }
                    return Single.just(invoice);
                });
    }

    /**
     * Only booking and product items get the default tax key for their type, with any explicit tax
     * cleared; other item types keep their tax fields.
     */
    public void applyDefaultTaxOnItemsForRequest(List<InvoiceItemModel> items) {
        if (items == null) {
            return;
        }

        for (InvoiceItemModel item : items) {
            if (item.isTypeBooking() || item.isTypeProduct()) {
                item.setTax(null);
                item.setTaxkey(getTaxKeyForCheckout(item.getType()));
            }
        }
    }

    /**
     * Booking and product items without a tax object keep whatever tax key they already have.
     */
    private void convertTaxToTaxkeyOnItemsForRequest(List<InvoiceItemModel> items) {
        if (items == null) {
            return;
        }

        for (InvoiceItemModel item : items) {
            if (item.isTypeBooking() || item.isTypeProduct()) {
                PosTaxModel tax = item.getTax();
                if (tax != null) {
                    item.setTaxkey(tax.getKey());
                    item.setTax(null);
                }
            }
        }
    }

    /**
     * Each item goes through the InvoiceItemModel copy constructor, so adding or removing entries
     * in the returned list does not change the invoice's own list.
     */
    public List<InvoiceItemModel> cloneCheckoutItems() {
        List<InvoiceItemModel> checkoutItems = getInvoiceItems();
        if (checkoutItems == null) {
            return null;
        }

        List<InvoiceItemModel> checkoutItemsCloned = new ArrayList<>();
        for (InvoiceItemModel checkoutItem : checkoutItems) {
            checkoutItemsCloned.add(new InvoiceItemModel(checkoutItem));
        }

        return checkoutItemsCloned;
    }

    /**
     * Replaces every existing discount entry with at most one. For example, an invoice with a
     * booking item and discount A gives, for discount B, a copy of the booking plus a DISCOUNT
     * item for B, and for null, just the booking copy.
     */
    @SuppressWarnings("SameParameterValue")
    public List<InvoiceItemModel> changeDiscountItemOnClonedList(
            PosItemBaseModel discount) {
        List<InvoiceItemModel> checkoutItems =
                removeItemOfTypeOnClonedList("DISCOUNT");

        if (discount != null) {
            checkoutItems.add(getDiscountCheckoutItem(discount));
        }

        return checkoutItems;
    }

    /**
     * A gratuity of 0 or less only removes any existing gratuity entries. A positive amount
     * replaces them with a single entry for the given employee.
     */
    public List<InvoiceItemModel> addGratuityItemOnClonedList(float gratuityAmount, String amountType, long empId) {
        List<InvoiceItemModel> checkoutItems =
                removeItemOfTypeOnClonedList("GRATUITY");

        if (gratuityAmount > 0) {
            checkoutItems.add(getGratuityCheckoutItem(
                    gratuityAmount, amountType, empId));
        }

        return checkoutItems;
    }

    /**
     * Returns an empty, non-null list when the invoice has no items, so callers may add to it
     * directly.
     */
    @SuppressWarnings("ConstantConditions")
    public List<InvoiceItemModel> removeItemOfTypeOnClonedList(String itemType) {
        List<InvoiceItemModel> checkoutItems = new ArrayList<>();
        List<InvoiceItemModel> invoiceItems = getInvoiceItems();
        if (invoiceItems != null) {
            for (InvoiceItemModel invoiceItem : invoiceItems) {
                String type = invoiceItem.getType();

                // Items without a type are dropped as well
                if (JavaUtils.isNotEmpty(type) && !type.equals(itemType)) {
                    checkoutItems.add(new InvoiceItemModel(invoiceItem));
                }
            }
        }

        return checkoutItems;
    }

    private InvoiceItemModel getDiscountCheckoutItem(
            PosItemBaseModel discount) {
        InvoiceItemModel invoiceItemModel = new InvoiceItemModel();
        invoiceItemModel.setReference(discount.getKey());
        invoiceItemModel.setType("DISCOUNT");

        return invoiceItemModel;
    }

    /**
     * The employee id goes into the reference as a decimal string, so 42 becomes "42".
     */
    private InvoiceItemModel getGratuityCheckoutItem(float amount, String amountType, long empId) {
        InvoiceItemModel invoiceItemModel = new InvoiceItemModel();
        invoiceItemModel.setReference(Long.toString(empId));
        invoiceItemModel.setAmount(amount);
        invoiceItemModel.setAmounttype(amountType);
        invoiceItemModel.setType("GRATUITY");

        return invoiceItemModel;
    }

    /**
     * True only when allowed and the invoice total is exactly 0, compared as a float.
     */
    public boolean canCheckoutNow(boolean allowed) {
        return (allowed && (getInvoiceModel().getTotalamount() == 0));
    }

    /**
     * Strictly greater: with 50.0 outstanding, paying 50.0 is not overpaid, but 50.01 is.
     */
    public boolean isOverPaid(float amount) {
        float outstandingAmount = getInvoiceModel().getOutstandingamount();
        crashData.crumb(TAG, "isOverPaid::amount: " + amount +
                " outstandingamount: " + outstandingAmount);
        return (amount > outstandingAmount);
    }

    public boolean isOverPaidForGiftCert() {
        return isOverPaidForGiftCert(getChargeAmountForGiftCert());
    }

    // Checks the amount against the remaining balance of the gift certificate
    private boolean isOverPaidForGiftCert(float amount) {
        GiftCertModel giftCertModel = getGiftCertModel();
        // With no gift certificate loaded, no amount counts as an overpayment.
        if (giftCertModel == null) {
            return false;
        }

        float balance = giftCertModel.getBalance();
        crashData.crumb(TAG, "isOverPaidForGiftCert::amount: " + amount +
                " balance: " + balance);
        return (amount > balance);
    }

    /**
     * Blocks on the parent's Single on the calling thread. Only when that gives an empty email
     * does it look up the invoice's customer on the io scheduler, emitting an empty string when
     * the customer is invalid or has no email.
     */
    @Override
    public Single<String> getCustomerEmail() {
        Single<String> parentEmail = super.getCustomerEmail();
        if (JavaUtils.isNotEmpty(parentEmail.blockingGet())) {
            return parentEmail;
        }

        return customerService.getCustomerFromId(getInvoiceModel().getCustomerid(), false)
                .subscribeOn(Schedulers.io())
                .flatMap(customerModel -> {
                    if (customerModel.isValid()) {
                        String email = customerModel.getEmail();
                        if (JavaUtils.isNotEmpty(email)) {
                            return Single.just(email);
                        }
                    }
                    return Single.just("");
                });
    }

    /**
     * Strictly less than the outstanding amount; paying exactly that amount counts as a full
     * payment.
     */
    public boolean isPartialPayment(float amount) {
        return amount < getInvoiceModel().getOutstandingamount();
    }
}
