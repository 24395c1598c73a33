package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Tracks rows whose amount is being edited, keeping the text each one showed when editing began,
 * so the edits can be reverted or committed.
 */
class CheckoutItemsEdited {

    @Inject
    protected ManagerAnalytics managerAnalytics;
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;

    private List<EditedItem> editedList = new ArrayList<>();

    CheckoutItemsEdited() {
        JavaUtils.inject(this);
    }

    /**
     * Checks to see if any items are in edit mode
     */
    boolean isItemBeingEdited() {
        return editedList.size() > 0;
    }

    /**
     * Restores the original amount of all items being edited
     */
    void resetItemInEditMode() {
        // Only the model amounts are restored here. The entries stay listed, and the shown text is
        // rewritten later by exitItemEditMode.
        for (EditedItem editedItem : editedList) {
            if (editedItem.amount == null || editedItem.checkoutItem == null
                    || editedItem.checkoutItem.getCheckoutItemValue() == null) {
                continue;
            }

            // Change the item back to its original amount
            float amount = JavaUtils.getFloatFromCurrencyString(editedItem.amount);
            editedItem.checkoutItem.getInvoiceItemModel().setAmount(amount);
        }
    }

    /**
     * Adds the CheckoutItem to the list of edited items
     */
    void add(CheckoutItem item) {
        // Rows are matched by identity. The snapshot from the first add is kept, so the saved
        // amount is the one from before any edit.
        for (EditedItem editedItem : editedList) {
            if (editedItem.checkoutItem == item) {
                // Item already added to the list
                return;
            }
        }

        editedList.add(new EditedItem(item));
    }

    /**
     * Sets the item being edited to no longer be in edit mode. List of edited items is also cleared
     */
    void exitItemEditMode() {
        // Focus is cleared before the text is rewritten from the model amount, so any typed text
        // not saved to the model is discarded.
        for (EditedItem editedItem : editedList) {
            editedItem.checkoutItem.getCheckoutItemValue().clearFocus();
            Float amount = editedItem.checkoutItem.getInvoiceItemModel().getAmount();
            editedItem.checkoutItem.setValue(JavaUtils.getDollarsInString(amount));

            // Release references once the Edit is complete
            editedItem.checkoutItem = null;
            editedItem.amount = null;
        }

        editedList.clear();
    }

    /**
     * Sets all the edited Invoice Items with the new amount
     */
    List<InvoiceItemModel> onEditDoneClick() {
        // Returns null rather than an empty list when nothing is being edited or there are no
        // invoice items, so callers must check for null.
        if (!isItemBeingEdited()) {
            return null;
        }

        List<InvoiceItemModel> checkoutInvoiceItems = checkoutDetailsFactory.getCheckoutDetails()
                .getInvoiceItems();

        if (checkoutInvoiceItems == null) {
            // No Invoice items to process
            return null;
        }

        List<InvoiceItemModel> editedItems = new ArrayList<>();

        // The result keeps the order of the checkout invoice items and holds a copy of every item.
        // Only the edited ones carry a new amount.
        for (InvoiceItemModel invoiceItemModel : checkoutInvoiceItems) {
            EditedItem editedItem = getEditedItem(invoiceItemModel.getReference());

            if (editedItem != null) {
                InvoiceItemModel itemModel = new InvoiceItemModel(changeAmount(editedItem));
                editedItems.add(itemModel);
            }
            else {
                editedItems.add(new InvoiceItemModel(invoiceItemModel));
            }
        }

        return editedItems;
    }

    /**
     * Rows are matched by invoice item reference, and the first match wins.
     */
    private EditedItem getEditedItem(final String reference) {
        for (EditedItem editedItem : editedList) {
            InvoiceItemModel editedInvoiceItem = editedItem.checkoutItem.getInvoiceItemModel();
            if (editedInvoiceItem.getReference().equals(reference)) {
                return editedItem;
            }
        }

        return null;
    }

    /**
     * This also changes the row's own model in place and records the old and new amounts in
     * analytics, before the caller copies the model.
     */
    private InvoiceItemModel changeAmount(EditedItem editedItem) {
        InvoiceItemModel invoiceItemModel = editedItem.checkoutItem.getInvoiceItemModel();

        // Obtain the original Amount
        Float oldAmount = invoiceItemModel.getAmount();

        // Floatify the new Amount
        float newAmount = JavaUtils.getFloatFromCurrencyString(editedItem.checkoutItem.getCheckoutItemValue()
                .getText().toString());

        // Set the new Amount
        invoiceItemModel.setAmount(newAmount);
        this.managerAnalytics.trackCheckoutItemEdited(oldAmount, newAmount);

        return invoiceItemModel;
    }

    private class EditedItem {

        private CheckoutItem checkoutItem;
        private String amount;

        private EditedItem(final CheckoutItem checkoutItem) {
            this.checkoutItem = checkoutItem;
            this.amount = checkoutItem.getCheckoutItemValue().getText().toString();
        }
    }
}
