package com.obtarix.android.manager.testing;

import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.BookingReturnModel;
import com.obtarix.android.manager.models.bookings.CancelBookingRequestModel;
import com.obtarix.android.manager.models.comms.SearchRequest;
import com.obtarix.android.manager.models.comms.SearchResponseModel;
import com.obtarix.android.manager.models.communicating.CustomerRemindersModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.CustomerRequestModel;
import com.obtarix.android.manager.models.customers.CustomersModel;
import com.obtarix.android.manager.models.customers.NoteRequestModel;
import com.obtarix.android.manager.models.login.LoginRequestModel;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.models.organization.ServiceDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.GiftCertRequestModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.models.bookings.GiftCertRedemptionRequestModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.start.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import toothpick.Scope;
import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's RequestManager against the backend stand-in, one test per group of endpoints: what
 * the app sends is stored and comes back through the app's own models.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RequestManagerBackendTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Taken from the app's own Toothpick scope, so it is the same instance, holding the same
     * signed-in token, that the app's screens use.
     */
    private RequestManager requestManager;

    @Before
    public void signIn() throws Exception {
        // Signed in as the app does it: launching the app creates the application (after the rule
        // pointed the base URL at the stand-in) and the splash hands the user store to the network
        // client as the token source; the login screen then posts the credentials.
        AppDriver app = new AppDriver();
        // Creates the application and runs the launcher activity, which reaches the login screen.
        app.launch(null);
        app.type("edtText1", BackendRule.EMAIL);
        app.type("edtText2", BackendRule.PASSWORD);
        // The settle of up to three seconds lets the login request finish and the user store
        // record the token before the scope is read.
        app.tap("btnMain");
        app.settle(3000);
        Scope scope = Toothpick.openScope(Constants.APP_SCOPE);
        assertTrue(scope.getInstance(UserDb.class).isSignedIn());
        requestManager = scope.getInstance(RequestManager.class);
    }

    private static String day(int plusDays) {
        return LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void signInChecksThePasswordAndTheBusinessStaysUnpaid() {
        // A wrong password must come back as an error model, not as an exception from
        // blockingGet().
        assertTrue(requestManager.signIn(new LoginRequestModel(BackendRule.EMAIL, "wrong")).blockingGet().isError());
        OrganizationModel org = requestManager.getOrganizationInfo().blockingGet();
        assertEquals(String.valueOf(org.getError()), 1001, org.getId());
        // Two resources are the seeded staff 5001 and 5002.
        assertEquals(2, org.getServiceprovider().getResources().size());
        assertTrue(requestManager.getPaymentsSettings().blockingGet().getIntrial());
        backend.markPaid();
        assertFalse(requestManager.getPaymentsSettings().blockingGet().getIntrial());
    }

    @Test
    public void anExpiredTokenIsRenewedByTheAppsOwnSignIn() {
        // Invalidates every issued token, so the next call fails authorization and the app must
        // sign in again by itself.
        backend.backend().revokeTokens();
        OrganizationModel org = requestManager.getOrganizationInfo().blockingGet();
        assertFalse(String.valueOf(org.getError()), org.isError());
        // Two logins are expected: one from the @Before method and one for the renewal; a third
        // would mean a retry loop, one would mean no renewal.
        assertEquals(2, java.util.Collections.frequency(backend.backend().requests(), "POST /manager/api/login"));
    }

    @Test
    public void bookingIsStoredListedByStaffAndDateSearchedAndCancelled() {
        BookingRequestModel request = new BookingRequestModel();
        request.setResourceid(5002L);
        request.setServiceid("8002");
        request.setStarttime(day(3) + "T150000L");
        request.setFirstname("Dana");
        request.setLastname("Diaz");
        request.setEmail("dana@example.org");
        // An id of 0 makes a new booking; a nonzero id updates that booking, as the cash payment
        // below does.
        BookingReturnModel made = requestManager.makeBooking(0, request).blockingGet();
        assertFalse(String.valueOf(made.getError()), made.isError());
        long id = made.getBooking().getId();

        // The window runs from midnight three days ahead to midnight four days ahead, which covers
        // the 15:00 start; the booking is for staff 5002, so it must appear under 5002 and not
        // under 5001.
        assertTrue(ids(requestManager.getBookings("5002", day(3) + "T000000L", day(4) + "T000000L").blockingGet().getBookings()).contains(id));
        assertFalse(ids(requestManager.getBookings("5001", day(3) + "T000000L", day(4) + "T000000L").blockingGet().getBookings()).contains(id));
        // The lowercase "diaz" checks that search matches the last name without regard to case.
        assertTrue(ids(requestManager.searchBookings("diaz", 1, 20, "full").blockingGet().getBookings()).contains(id));
        // The same staff member at the same time is refused as a clash.
        assertTrue(requestManager.makeBooking(0, request).blockingGet().isError());

        CancelBookingRequestModel cancel = new CancelBookingRequestModel();
        cancel.setStatus(5);
        cancel.setStarttime(day(3) + "T150000L");
        assertFalse(requestManager.cancelAppointment(id, cancel).blockingGet().isError());
        assertEquals(5, backend.backend().items("bookings").stream()
                .filter(b -> b.get("id").getAsLong() == id).findFirst().get().getAsJsonObject("status").get("id").getAsLong());
    }

    @Test
    public void customerIsCreatedPagedNotedAndDeleted() {
        CustomerRequestModel request = new CustomerRequestModel();
        request.setFirstname("Eve");
        request.setLastname("Evans");
        request.setEmail("eve@example.org");
        // An id of 0 creates the customer.
        CustomerModel created = requestManager.editCustomer(0, request).blockingGet();
        assertFalse(String.valueOf(created.getError()), created.isError());

        // Page 1 of size 3 over the three seeded customers plus Eve gives a total of 4, so more
        // pages remain.
        CustomersModel page = requestManager.getCustomers(1, 3, "full").blockingGet();
        assertEquals(4, page.getTotal());
        assertTrue(page.isMore());

        NoteRequestModel note = new NoteRequestModel();
        note.setNote("Allergic to dye");
        assertFalse(requestManager.addNote(created.getId(), note).blockingGet().isError());
        assertEquals("Allergic to dye", requestManager.getCustomerDetails(created.getId(), "full").blockingGet().getNotes().get(0).getNote());

        assertFalse(requestManager.deleteCustomer(created.getId()).blockingGet().isError());
        assertEquals(3, backend.backend().items("customers").size());
    }

    @Test
    public void settingsServicesAndClosedDatesAreReturnedAsSaved() {
        // The reads below check only the SMS flag and the lead time of 48 against what was sent.
        assertFalse(requestManager.updateCustomerRemindersSettings(new CustomerRemindersModel(false, true, 48)).blockingGet().isError());
        CustomerRemindersModel reminders = requestManager.getCustomerRemindersSettings().blockingGet();
        assertTrue(reminders.getSmsenabled());
        assertEquals(48, reminders.getLeadtime());

        ServiceDetailsRequestModel service = new ServiceDetailsRequestModel();
        service.setName("Beard trim");
        service.setDuration("PT15M");
        service.setPrice("12.00");
        service.setCategoryid(7001);
        service.setResources(new Long[]{5002L});
        ServiceModel added = requestManager.addService(service).blockingGet();
        assertFalse(String.valueOf(added.getError()), added.isError());
        // The seeded Haircut and Colour plus the new Beard trim give 3.
        assertEquals(3, requestManager.getOrganizationInfo().blockingGet().getServiceprovider().getServices().size());

        assertFalse(requestManager.setClosedDates(new AvailabilityRequestModel("closed", day(5) + "T000000L", "P1D", null)).blockingGet().isError());
        // Querying from today returns the single closed day set five days ahead.
        assertEquals(1, requestManager.getClosedDates(day(0) + "T000000L").blockingGet().getAvailabilities().size());
    }

    @Test
    public void checkoutInvoiceIsPaidInCashAndByGiftCertificate() {
        // A seeded booking (Haircut, 35.00) invoiced as the app sends it: the booking line with the
        // service tax key (8% on top) and the loyalty discount by its key (10%).
        long bookingId = backend.backend().items("bookings").get(0).get("id").getAsLong();
        InvoiceItemModel line = new InvoiceItemModel();
        line.setTypeBooking();
        line.setReference(Long.toString(bookingId));
        line.setAmount(35f);
        line.setCount(1);
        line.setTaxkey("t100");
        InvoiceItemModel discount = new InvoiceItemModel();
        discount.setType("DISCOUNT");
        discount.setReference("d100");
        InvoiceRequestModel request = new InvoiceRequestModel();
        request.setCustomerid(9001);
        request.setItems(java.util.Arrays.asList(line, discount));
        InvoiceModel invoice = requestManager.createInvoice(request).blockingGet();
        assertFalse(String.valueOf(invoice.getError()), invoice.isError());
        // 35.00 plus 8% tax is 37.80; the 10% discount on 35.00 is 3.50, leaving 34.30
        // outstanding.
        assertEquals(34.3f, invoice.getOutstandingamount(), 0.001f);
        // Creating the invoice links it to the booking, which now carries the invoice key.
        assertEquals(invoice.getKey(), requestManager.getBooking(bookingId).blockingGet().getInvoicekey());

        // Cash: a booking update carrying only the amount.
        BookingRequestModel cash = new BookingRequestModel();
        cash.setChargeamount("20.00");
        // Sending only chargeamount as an update of the booking records a cash payment against its
        // invoice.
        assertFalse(requestManager.makeBooking(bookingId, cash).blockingGet().isError());
        PaymentsModel payments = requestManager.getPayments(bookingId).blockingGet();
        assertEquals("PAYMENT", payments.getCashpayments().get(0).getType());
        // 34.30 less the 20.00 cash leaves 14.30.
        assertEquals(14.3f, payments.getInvoice().getOutstandingamount(), 0.001f);

        GiftCertRequestModel cert = new GiftCertRequestModel();
        cert.setValue(40f);
        GiftCertModel issued = requestManager.createGiftCert(cert).blockingGet();
        GiftCertRedemptionRequestModel redeem = new GiftCertRedemptionRequestModel();
        redeem.setInvoicekey(invoice.getKey());
        redeem.setValue(14.3f);
        // Redeeming 14.30 from a 40.00 certificate leaves a balance of 25.70 and clears the
        // invoice.
        assertEquals(25.7f, requestManager.redeemGiftCert(issued.getKey(), redeem).blockingGet().getBalance(), 0.001f);
        assertTrue(requestManager.getInvoice(invoice.getKey()).blockingGet().isPaymentCompleted());
        // More than the balance is refused.
        redeem.setValue(30f);
        // 30.00 is more than the 25.70 left on the certificate.
        assertTrue(requestManager.redeemGiftCert(issued.getKey(), redeem).blockingGet().isError());
    }

    @Test
    public void reviewRequestShowsInMessageHistory() {
        // Sends a review request to seeded customer 9002 and then searches that customer's
        // communications for it.
        assertFalse(requestManager.sendReviewRequest(9002).blockingGet().isError());
        SearchRequest search = new SearchRequest(9002L, null, null, null, 10);
        SearchResponseModel found = requestManager.searchCommunicationsHistory(search).blockingGet();
        assertEquals(1, found.getCommunications().size());
        // The request must appear as one history entry of type reviewrequest.
        assertEquals("reviewrequest", found.getCommunications().get(0).getType());
    }

    /**
     * Collects booking ids so a test can check membership with contains.
     */
    private static java.util.List<Long> ids(java.util.List<BookingModel> bookings) {
        java.util.List<Long> out = new java.util.ArrayList<>();
        for (BookingModel b : bookings) out.add(b.getId());
        return out;
    }
}
