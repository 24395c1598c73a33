package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsModel;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.main.InvoiceItemComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The checkout rules the checkout job rests on: invoice lines, discounts, tips and amounts owed. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    /**
     * Only type and reference are set, and every other field keeps the model's default, so the
     * lines differ only in these two.
     */
    private static InvoiceItemModel item(String type, String reference) {
        InvoiceItemModel i = new InvoiceItemModel();
        i.setType(type);
        i.setReference(reference);
        return i;
    }

    /**
     * Arrays.asList gives a fixed-size view, so the lines are copied into an ArrayList before they
     * become the invoice's items.
     */
    private static CheckoutDetails details(float outstanding, InvoiceItemModel... items) {
        CheckoutDetails d = new CheckoutDetails();
        InvoiceModel invoice = new InvoiceModel();
        invoice.setOutstandingamount(outstanding);
        invoice.setItems(new ArrayList<>(Arrays.asList(items)));
        d.setInvoiceModel(invoice);
        return d;
    }

    @Test
    public void discountAndTipLinesReplaceTheirPredecessorsAndZeroTipRemovesIt() {
        // Starts from a booking, discount d1 and tip 5001, with 40 outstanding.
        CheckoutDetails d = details(40f, item("BOOKING", "1"), item("DISCOUNT", "d1"), item("GRATUITY", "5001"));
        PosDiscountModel loyalty = new PosDiscountModel();
        loyalty.setKey("d2");

        // A size of 3 with d2 at index 2 means d1 was dropped and d2 appended: [BOOKING, DISCOUNT
        // d1, GRATUITY 5001] gives three lines ending in d2. Passing null leaves only the other
        // two lines.
        List<InvoiceItemModel> withNew = d.changeDiscountItemOnClonedList(loyalty);
        assertEquals(3, withNew.size());
        assertEquals("d2", withNew.get(2).getReference());
        assertEquals(2, d.changeDiscountItemOnClonedList(null).size());

        // The tip's numeric id becomes the line's reference string, and a zero amount must leave
        // no GRATUITY line at all.
        List<InvoiceItemModel> tip = d.addGratuityItemOnClonedList(15f, "PERCENT", 5002);
        assertEquals("5002", tip.get(tip.size() - 1).getReference());
        assertEquals("PERCENT", tip.get(tip.size() - 1).getAmounttype());
        for (InvoiceItemModel i : d.addGratuityItemOnClonedList(0f, "FIXED", 5002)) {
            assertFalse("GRATUITY".equals(i.getType()));
        }
        // the invoice's own lines are untouched
        assertEquals(3, d.getInvoiceItems().size());
    }

    @Test
    public void amountsAreCheckedAgainstWhatIsOutstanding() {
        CheckoutDetails d = details(30f, item("BOOKING", "1"));
        // With one booking line and 30 outstanding, the charge amount is the full 30.
        assertEquals(30f, d.getChargeAmount(), 0.001f);
        // Both checks are strict: paying exactly 30 is neither overpaid nor partial, 30.01 is
        // overpaid and 29.99 is partial.
        assertFalse(d.isOverPaid(30f));
        assertTrue(d.isOverPaid(30.01f));
        assertTrue(d.isPartialPayment(29.99f));
        assertFalse(d.isPartialPayment(30f));

        GiftCertModel gift = new GiftCertModel();
        gift.setBalance(50f);
        d.setGiftCertModel(gift);
        // The gift charge is the smaller of balance and outstanding: a 50 balance gives 30, and a
        // 20 balance gives 20.
        assertEquals(30f, d.getChargeAmountForGiftCert(), 0.001f);
        gift.setBalance(20f);
        d.setGiftCertModel(gift);
        assertEquals(20f, d.getChargeAmountForGiftCert(), 0.001f);
    }

    @Test
    public void onlyActiveDiscountsAreOfferedAndBookingsComeBeforeProducts() {
        CheckoutDetails d = details(0f);
        // With no POS settings set, the active list is null rather than empty.
        assertNull(d.getActiveDiscountList());
        PosDiscountModel on = new PosDiscountModel();
        on.setActive(true);
        on.setName("Loyalty");
        PosDiscountModel off = new PosDiscountModel();
        off.setActive(false);
        PosSettingsModel settings = new PosSettingsModel();
        // Of the list [off, on], only on is returned.
        settings.setDiscounts(Arrays.asList(off, on));
        d.setPosSettings(settings);
        assertEquals(Collections.singletonList(on), d.getActiveDiscountList());

        // The product is listed first, and after sorting the booking line must lead.
        List<InvoiceItemModel> lines = new ArrayList<>(Arrays.asList(item("PRODUCT", "p1"), item("BOOKING", "1")));
        Collections.sort(lines, new InvoiceItemComparator());
        assertEquals("BOOKING", lines.get(0).getType());
    }
}
