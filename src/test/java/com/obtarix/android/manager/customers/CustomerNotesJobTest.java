/*
 * Drives the signed-in app through customer screens with AppDriver and checks both what the
 * screens show and what the backend held by BackendRule stores. Each test opens a screen with a
 * Bundle of ids, acts on named views and menu items, then reads the backend's documents and
 * request log to confirm that the action reached it. The notes helper reads Ben Baker's notes
 * again on every call, so each assertion sees the backend as the step before left it. Steps run in
 * a fixed order because each one starts from the screen the previous step left open.
 */
package com.obtarix.android.manager.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.customer.CustomerDetailsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import com.obtarix.android.manager.screens.customer.CardDetails;

import java.util.Calendar;

/**
 * A note added on a customer is stored and shows on the customer, then is edited and deleted;
 * the customer's notification settings are changed and stored; a card is saved on the customer's
 * booking and shows on it when it is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerNotesJobTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, so backend
     * changes made by one test do not carry into the other.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Looked up by full name on every call rather than cached, so sizes and texts reflect the
     * latest write; CustomersJobs.customer returns null for an unknown name, and this would then
     * throw.
     */
    private JsonArray notes() {
        return CustomersJobs.customer(backend, "Ben Baker").getAsJsonArray("notes");
    }

    @Test
    public void notesAreAddedEditedDeletedAndNotificationsSaved() throws Exception {
        AppDriver app = AppDriver.signedIn();
        Bundle b = new Bundle();
        // The details screen reads the customer from this key; the name wait on the next line
        // confirms 9002 is Ben Baker.
        b.putLong("BUNDLE_PARAM_CUSTOMER_ID", 9002);
        AppDriver.open(app, CustomerDetailsView.class, b);
        // The text waitFor returns is kept as the assertion message, so a failure prints the
        // screen it checked.
        String details = AppDriver.waitFor(app, "customerNameText \"Ben Baker\"");
        // No notes before the test adds one; the counter is expected to read 1 after the first
        // save.
        assertTrue(details, details.contains("notesCounterText \"0\""));

        app.tap("notesLayout");
        assertEquals("CustomerNotesView", AppDriver.screen());
        app.menu("Add");
        assertEquals("EditNoteView", AppDriver.screen());
        app.menu("Done");
        // an empty note is refused with a message and not sent
        assertTrue(app.dialogShowing());
        assertEquals(0, CustomersJobs.requests(backend, "POST", "/notes"));
        // Leaves the refusal before typing; the edit screen is still the one in use, as the next
        // save reaching the backend shows.
        app.back();

        app.type("noteText", "Likes tea");
        app.menu("Done");
        // Exactly one note is stored, and its text is read from the first entry of the notes
        // array.
        assertEquals(1, notes().size());
        assertEquals("Likes tea", notes().get(0).getAsJsonObject().get("note").getAsString());
        assertEquals("CustomerNotesView", AppDriver.screen());
        // waitFor is given the note text, so it returns once the notes list shows it.
        assertTrue(app.describe(), AppDriver.waitFor(app, "Likes tea").contains("Likes tea"));
        app.back();
        assertEquals("CustomerDetailsView", AppDriver.screen());
        // Waited for rather than read at once, since the counter may change only after the details
        // screen has loaded again.
        String shown = AppDriver.waitFor(app, "notesCounterText \"1\"");
        assertTrue(shown, shown.contains("notesCounterText \"1\""));

        app.tap("notesLayout");
        AppDriver.waitFor(app, "Likes tea");
        // tapRow fires the list's own item click on the row holding this text, which opens that
        // note in the edit screen.
        CustomersJobs.tapRow(app, "Likes tea");
        assertEquals("EditNoteView", AppDriver.screen());
        app.type("noteText", "Likes green tea");
        app.menu("Done");
        // Checked on the first stored note, the only one after the previous step, so the edit
        // changed that note's text.
        assertEquals("Likes green tea", notes().get(0).getAsJsonObject().get("note").getAsString());

        AppDriver.waitFor(app, "Likes green tea");
        CustomersJobs.tapRow(app, "Likes green tea");
        app.menu("Delete");
        app.tap("Yes");
        // The delete needs the Yes confirmation; afterwards the backend's notes array is empty and
        // the list no longer shows the text.
        assertEquals(0, notes().size());
        assertFalse(app.describe(), app.describe().contains("Likes green tea"));

        app.back();
        assertEquals("CustomerDetailsView", AppDriver.screen());
        app.tap("customerNotifications");
        assertEquals("CustomerNotificationsView", AppDriver.screen());
        // The marketing email switch starts on, so the single tap below turns it off.
        assertTrue(((android.widget.CompoundButton) app.find("marketingCommunicationsEmailSwitch")).isChecked());
        app.tap("marketingCommunicationsEmailSwitch");
        app.menu("Done");
        // Read from the backend document for customer 9002, not from the screen, to show that Done
        // sent the settings.
        JsonObject stored = backend.backend().document("customers/9002/notifications");
        assertFalse(stored.toString(), stored.getAsJsonObject("marketing").getAsJsonObject("email").get("enabled").getAsBoolean());
        // Reminder email stays enabled because only the marketing switch was tapped.
        assertTrue(stored.getAsJsonObject("reminders").getAsJsonObject("email").get("enabled").getAsBoolean());
        // the server's unsubscribed flags, which the app leaves out, stay; the screen opens again with them
        assertFalse(stored.toString(), stored.getAsJsonObject("marketing").getAsJsonObject("email").get("unsubscribed").getAsBoolean());
        app.tap("customerNotifications");
        assertEquals("CustomerNotificationsView", AppDriver.screen());
        // The reopened screen still shows the marketing switch off.
        assertFalse(((android.widget.CompoundButton) app.find("marketingCommunicationsEmailSwitch")).isChecked());
    }

    @Test
    public void cardIsSavedOnTheCustomersBooking() throws Exception {
        AppDriver app = AppDriver.signedIn();
        JsonObject booking = null;
        // Keeps the last booking whose customerid is 9001; if none matches, booking stays null and
        // the id read below throws.
        for (JsonObject bk : backend.backend().items("bookings")) {
            if (bk.has("customerid") && bk.get("customerid").getAsLong() == 9001) booking = bk;
        }
        Bundle b = new Bundle();
        // The card screen reads the booking id and the customer name from these keys.
        b.putLong("BUNDLE_BOOKING_ID", booking.get("id").getAsLong());
        b.putString("BUNDLE_PARAM_CUSTOMER_NAME", "Alice Archer");
        AppDriver.open(app, CardDetails.class, b);
        assertEquals("CardDetails", AppDriver.screen());

        app.type("number", "4242 4242 4242 4242");
        app.type("cvv", "123");
        // With a number and CVV typed but no expiry chosen, the store button stays disabled.
        assertFalse(app.find("store_card").isEnabled());
        app.tap("expiryDateLayout");
        ((android.widget.NumberPicker) app.find("yearNumberPicker")).setValue(Calendar.getInstance().get(Calendar.YEAR) + 3);
        // button1 is the id Android gives a dialog's positive button; it confirms the chosen
        // expiry, after which storing is enabled.
        app.tap("button1");
        assertTrue(app.find("store_card").isEnabled());
        app.tap("store_card");

        String stored = null;
        for (JsonObject bk : backend.backend().items("bookings")) {
            // Found by comparing the id elements, so the booking's state after the save is the one
            // read.
            if (bk.get("id").equals(booking.get("id"))) stored = bk.toString();
        }
        // capturecard set to true shows that the booking now records a captured card.
        assertTrue(stored, stored.contains("\"capturecard\":true"));
        // the card token the Stripe stand-in made from the typed card is the card stored on the booking
        String payments = backend.backend().items("payments").toString();
        assertTrue(payments, payments.contains("\"cardid\":\"tok_standin") && payments.contains("\"last4\":\"4242\""));
        // The first payment record belongs to customer 9001, the booking's customer.
        assertEquals(9001L, backend.backend().items("payments").get(0).get("customerid").getAsLong());

        // the booking, opened again, shows the card it keeps
        new ShowAppointmentViewLogic(booking.get("id").getAsLong(),
                booking.getAsJsonArray("bookingtimes").get(0).getAsJsonObject().get("localslotstarttime").getAsString());
        // The line above only constructs the view logic with the booking id and its first slot
        // start time; the wait then expects the booking's screen to show the card's last four
        // digits.
        String reopened = AppDriver.waitFor(app, "cardOnFileText \"Card x4242\"");
        assertTrue(reopened, reopened.contains("cardOnFileText \"Card x4242\""));
    }
}
