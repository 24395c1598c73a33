package com.obtarix.android.manager.checkout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.login.LoginRequestModel;
import com.obtarix.android.manager.models.payment.CashPaymentModel;
import com.obtarix.android.manager.models.payment.GiftCertPaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.appointments.payments.PaymentsListAdapter;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toothpick.Scope;
import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J14 checkout: the invoice of an appointment built by the app's CheckoutDetails against the
 * backend stand-in, and the payments history's rules for what each payment row offers.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private RequestManager requestManager;
    private Scope scope;

    @Before
    public void signIn() {
        // The application (and the app's network client) is made here, after the rule pointed
        // the base URL at the stand-in.
        RuntimeEnvironment.getApplication();
        scope = Toothpick.openScope(Constants.APP_SCOPE);
        requestManager = scope.getInstance(RequestManager.class);
        LoginUserModel user = requestManager.signIn(new LoginRequestModel(BackendRule.EMAIL, BackendRule.PASSWORD)).blockingGet();
        assertFalse(String.valueOf(user.getError()), user.isError());
        scope.getInstance(UserDb.class).updateUser(user);
    }

    private JsonObject firstBooking() {
        return backend.backend().state().getAsJsonObject("collections").getAsJsonArray("bookings").get(0).getAsJsonObject();
    }

    @Test
    public void checkoutTotalsItsBookingProductsAndTip() {
        JsonObject booking = firstBooking();
        CheckoutDetails details = new CheckoutDetails();
        details.setBookingId(booking.get("id").getAsLong());
        details.setPosSettings(requestManager.getPosSettings().blockingGet());

        InvoiceItemModel bookingItem = new InvoiceItemModel();
        bookingItem.setAmount(40f);
        bookingItem.setReference(booking.get("id").getAsString());
        bookingItem.setTypeBooking();
        List<InvoiceItemModel> items = new ArrayList<>(Arrays.asList(bookingItem));
        details.applyDefaultTaxOnItemsForRequest(items);
        InvoiceRequestModel request = details.getInvoiceRequestModel(null, booking.get("customerid").getAsLong());
        request.setItems(items);
        InvoiceModel invoice = requestManager.createInvoice(request).blockingGet();
        if (invoice.isError()) { java.io.StringWriter w = new java.io.StringWriter(); invoice.getError().printStackTrace(new java.io.PrintWriter(w)); throw new AssertionError(w.toString()); }
        details.setInvoiceModel(invoice);
        assertEquals(40f, invoice.getSubtotalamount(), 0.001f);

        // Two of the seed product (12.50 each) picked for the checkout.
        PosProductModel shampoo = requestManager.getProducts().blockingGet().getProducts().get(0);
        List<InvoiceItemModel> withProducts = details.removeItemOfTypeOnClonedList("PRODUCT");
        withProducts.add(details.getProductInvoiceItem(shampoo, 2));
        InvoiceModel updated = details.updateInvoiceObservable(withProducts, false, true).blockingGet();
        assertFalse(String.valueOf(updated.getError()), updated.isError());
        assertEquals(65f, details.getInvoiceModel().getSubtotalamount(), 0.001f);

        // A fixed tip for the staff member; only one gratuity line is ever kept.
        details.updateInvoiceObservable(details.addGratuityItemOnClonedList(5f, "FIXED", 5001), false, false).blockingGet();
        details.updateInvoiceObservable(details.addGratuityItemOnClonedList(7f, "FIXED", 5001), false, false).blockingGet();
        InvoiceModel tipped = details.getInvoiceModel();
        assertEquals(7f, tipped.getGratuityamount(), 0.001f);
        assertEquals(72f, tipped.getTotalamount(), 0.001f);
        assertTrue(details.isPartialPayment(70f));
        assertFalse(details.isOverPaid(72f));
        assertTrue(details.isOverPaid(72.01f));

        // The stand-in holds the same three lines: booking, product, gratuity.
        JsonObject stored = null;
        for (JsonElement e : backend.backend().state().getAsJsonObject("collections").getAsJsonArray("invoices")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(tipped.getKey())) stored = e.getAsJsonObject();
        }
        JsonArray storedItems = stored.getAsJsonArray("items");
        assertEquals(3, storedItems.size());
        assertEquals("GRATUITY", storedItems.get(2).getAsJsonObject().get("type").getAsString());
        assertEquals("5001", storedItems.get(2).getAsJsonObject().get("reference").getAsString());
    }

    @Test
    public void zeroTipRemovesTheTipAndNoDiscountRemovesTheDiscount() {
        CheckoutDetails details = new CheckoutDetails();
        InvoiceModel invoice = new InvoiceModel();
        InvoiceItemModel tip = new InvoiceItemModel();
        tip.setType("GRATUITY");
        InvoiceItemModel discount = new InvoiceItemModel();
        discount.setType("DISCOUNT");
        InvoiceItemModel untyped = new InvoiceItemModel();
        invoice.setItems(new ArrayList<>(Arrays.asList(tip, discount, untyped)));
        details.setInvoiceModel(invoice);

        List<InvoiceItemModel> noTip = details.addGratuityItemOnClonedList(0f, "FIXED", 5001);
        assertEquals(1, noTip.size());
        assertEquals("DISCOUNT", noTip.get(0).getType());
        List<InvoiceItemModel> noDiscount = details.changeDiscountItemOnClonedList(null);
        assertEquals(1, noDiscount.size());
        assertEquals("GRATUITY", noDiscount.get(0).getType());
        // Without tips settings the checkout offers no tips.
        assertFalse(details.isTipsEnabled());
        assertNull(details.getActiveDiscountList());
    }

    @Test
    public void paymentsHistoryOffersRefundOnlyForUnrefundedCashPayments() {
        CheckoutDetails details = new CheckoutDetails();
        scope.getInstance(CheckoutDetailsFactory.class).setCheckoutDetails(details);
        CashPaymentModel paid = cash("L1", null, "PAYMENT", "20.00", "20260110T100000Z");
        CashPaymentModel refund = cash("L2", "L1", "REFUND", "20.00", "20260111T100000Z");
        CashPaymentModel open = cash("L3", null, "PAYMENT", "15.00", "20260109T100000Z");
        GiftCertPaymentModel gift = new GiftCertPaymentModel();
        gift.setType("PAYMENT");
        gift.setPaid("5.00");
        gift.setDate("20260108T100000Z");
        PaymentsModel payments = new PaymentsModel();
        payments.setCashpayments(Arrays.asList(paid, refund, open));
        payments.setGiftcertpayments(Arrays.asList(gift));
        details.setPaymentsModel(payments);

        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter adapter = new PaymentsListAdapter(p -> { });
        assertEquals(4, adapter.getItemCount());
        // Newest first: the refund, the refunded payment, the open payment, the gift payment.
        assertEquals(Arrays.asList("Refund", "Refunded", "Request refund", "Non-refundable"),
                Arrays.asList(action(adapter, 0), action(adapter, 1), action(adapter, 2), action(adapter, 3)));
        assertEquals("-$20.00", amount(adapter, 0));
        assertEquals("$15.00", amount(adapter, 2));
        // A row offering a refund request means the checkout opens with its payments.
        assertTrue(details.isEnterCheckoutWithPayments());
    }

    private static CashPaymentModel cash(String ledgerKey, String reference, String type, String paid, String date) {
        CashPaymentModel c = new CashPaymentModel();
        c.setLedgerentrykey(ledgerKey);
        c.setReference(reference);
        c.setType(type);
        c.setPaid(paid);
        c.setDate(date);
        return c;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @SuppressWarnings("rawtypes")
    private static String action(RecyclerView.Adapter adapter, int position) {
        return ((TextView) row(adapter, position).findViewById(R.id.txtPaymentAction)).getText().toString();
    }

    @SuppressWarnings("rawtypes")
    private static String amount(RecyclerView.Adapter adapter, int position) {
        return ((TextView) row(adapter, position).findViewById(R.id.txtPaymentAmount)).getText().toString();
    }
}
