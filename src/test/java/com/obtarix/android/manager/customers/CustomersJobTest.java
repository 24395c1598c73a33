/*
 * Exercises the customers list, details and edit screens through AppDriver, checking each action
 * against the backend's customers collection and its request log. The long first test keeps one
 * app session running, so each step starts where the last ended: add, details, edit, search,
 * delete. Shorter tests first change the first customer in the backend with CustomersJobs.change
 * or phone, then sign in, open a screen and check how that data is offered. The last test
 * recreates the activity to check that the birthday picker is not left showing.
 */
package com.obtarix.android.manager.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.customer.CustomerDetailsView;
import com.obtarix.android.manager.screens.customer.CustomersView;
import com.obtarix.android.manager.screens.customer.EditCustomerView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The customers list shows the business's customers; a customer added on screen is refused
 * without a contact, then stored by the stand-in and found by search; it is edited and deleted, and
 * then neither found nor listed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomersJobTest {
    /**
     * JUnit makes a new rule for each test, so the customer added and deleted in the first test is
     * not seen by the others.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void customerIsListedAddedFoundEditedAndDeleted() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, CustomersView.class, null);
        // Waits for Cara Cole, then checks that the other two customers are listed too; the
        // returned text is the failure message.
        String list = AppDriver.waitFor(app, "Cara Cole");
        assertTrue(list, list.contains("customerName \"Alice Archer\"") && list.contains("customerName \"Ben Baker\""));

        app.tap("addCustomerBtn");
        assertEquals("EditCustomerView", AppDriver.screen());
        app.type("firstNameText", "Dana");
        app.type("lastNameText", "Dunn");
        app.menu("Done");
        // no email and no phone: refused on screen, nothing sent
        assertTrue(app.seen(), app.seen().contains("At least one of Email Address or Phone Number is required."));
        assertEquals(0, CustomersJobs.requests(backend, "POST", "/customers"));

        // Email rows reuse the id txtData, so the field is found inside emailLayout rather than by
        // its own id.
        CustomersJobs.typeIn(app, "emailLayout", "txtData", "dana@example.org");
        app.menu("Done");
        // With an email the save goes through, and the new customer is found in the backend under
        // the full name Dana Dunn.
        JsonObject dana = CustomersJobs.customer(backend, "Dana Dunn");
        // On failure the whole backend customers list is printed.
        assertNotNull(backend.backend().items("customers").toString(), dana);
        assertEquals("dana@example.org", dana.get("email").getAsString());
        // After the save the app shows the new customer's details screen.
        String details = AppDriver.waitFor(app, "customerNameText \"Dana Dunn\"");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        assertTrue(details, details.contains("emailText \"dana@example.org\""));

        app.menu("Edit");
        assertEquals("EditCustomerView", AppDriver.screen());
        // Waits until the form shows the stored last name before typing the new one over it.
        AppDriver.waitFor(app, "Dunn");
        app.type("lastNameText", "Drake");
        app.menu("Done");
        assertNotNull(CustomersJobs.customer(backend, "Dana Drake"));
        // Renaming changes the stored record: Dana Drake is found and Dana Dunn is gone.
        assertNull(CustomersJobs.customer(backend, "Dana Dunn"));

        // the list's search finds the new customer and leaves the others out
        AppDriver.open(app, CustomersView.class, null);
        // The reopened list is waited on until a customer shows, so rows are loaded before
        // searching.
        AppDriver.waitFor(app, "Alice Archer");
        // search_button and search_src_text are the ids of a SearchView's parts; tapping the
        // button expands the query field.
        app.tap("search_button");
        // Lowercase dana still finds Dana Drake and leaves Alice Archer out.
        app.type("search_src_text", "dana");
        String found = AppDriver.waitFor(app, "Dana Drake");
        assertTrue(found, found.contains("customerName \"Dana Drake\""));
        assertFalse(found, found.contains("Alice Archer"));

        app.tap("Dana Drake");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        app.menu("Edit");
        // Deletion is offered from the edit screen and needs the Yes confirmation.
        app.tap("deleteButton");
        app.tap("Yes");
        assertNull(CustomersJobs.customer(backend, "Dana Drake"));
        // Three customers remain, the three the list showed at the start.
        assertEquals(3, backend.backend().items("customers").size());
        // back on the list, which leaves the deleted customer out, as does its search
        String after = AppDriver.waitFor(app, "Alice Archer");
        assertEquals("CustomersView", AppDriver.screen());
        assertTrue(after, after.contains("customerName \"Alice Archer\""));
        assertFalse(after, after.contains("Dana Drake"));
        // The query example still finds Cara Cole, while Dana Drake, whose email also held
        // example, stays absent because she was deleted.
        app.type("search_src_text", "example");
        String searched = AppDriver.waitFor(app, "Alice Archer");
        assertTrue(searched, searched.contains("search_src_text \"example\"") && searched.contains("customerName \"Cara Cole\""));
        assertFalse(searched, searched.contains("Dana Drake"));
    }

    @Test
    public void anAddressAddedLaterShowsItsCityStateAndZip() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, CustomersView.class, null);
        AppDriver.waitFor(app, "Alice Archer");
        app.tap("Alice Archer");
        // Alice has no address yet, so the details show the placeholder text.
        String details = AppDriver.waitFor(app, "Address not supplied");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        assertTrue(details, details.contains("Address not supplied"));

        // the customer's address is added later, on the edit screen
        app.menu("Edit");
        assertEquals("EditCustomerView", AppDriver.screen());
        // Waits until the form shows her stored last name before typing the address.
        AppDriver.waitFor(app, "Archer");
        app.type("addressText", "12 Main St");
        app.type("cityText", "Springfield");
        app.type("zipText", "62701");
        app.menu("Done");
        // After the save, the first address line shows the street, the second shows the city
        // Springfield, and the zip has its own view.
        String shown = AppDriver.waitFor(app, "address1Text \"12 Main St\"");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        assertTrue(shown, shown.contains("address2Text \"Springfield\""));
        assertTrue(shown, shown.contains("zipText \"62701\""));
    }

    @Test
    public void theListOffersAPhoneNumberWithItsLeadingZero() throws Exception {
        // Set before sign-in, so the app's first load of customers already carries this number.
        CustomersJobs.phone(backend, 0, "020 7946 0018");
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, CustomersView.class, null);
        AppDriver.waitFor(app, "Alice Archer");
        app.tap("phoneIcon");
        // The leading zero is kept: the eleven digits 02079460018 are offered as (020) 794-60018,
        // grouped three, three and five.
        assertTrue(app.describe(), app.describe().contains("Phone (020) 794-60018"));
    }

    @Test
    public void theDetailsOfferAPhoneNumberWithItsLeadingZero() throws Exception {
        CustomersJobs.phone(backend, 0, "020 7946 0018");
        AppDriver app = AppDriver.signedIn();
        Bundle b = new Bundle();
        // The customer whose name, Alice Archer, is waited for below.
        b.putLong("BUNDLE_PARAM_CUSTOMER_ID", 9001);
        AppDriver.open(app, CustomerDetailsView.class, b);
        AppDriver.waitFor(app, "Alice Archer");
        app.tap("customerPhoneLayout");
        assertTrue(app.describe(), app.describe().contains("Phone (020) 794-60018"));
    }

    @Test
    public void aBirthdayStoredWithoutItsYearOpensInThePicker() throws Exception {
        // Day 5 and month 3 with an empty year string; the form then shows March 5 with no year.
        CustomersJobs.change(backend, 0, "dobday", "5", "dobmonth", "3", "dobyear", "");
        AppDriver app = AppDriver.signedIn();
        Bundle b = new Bundle();
        b.putLong("BUNDLE_PARAM_CUSTOMER_ID", 9001);
        AppDriver.open(app, EditCustomerView.class, b);
        AppDriver.waitFor(app, "March 5");
        app.tap("dobView");
        // Tapping the field still opens the picker although the year is missing.
        assertTrue(app.describe(), app.dialogShowing());
    }

    @Test
    public void theBirthdayPickerClosesWhenTheScreenTurns() throws Exception {
        AppDriver app = AppDriver.signedIn();
        Bundle b = new Bundle();
        b.putLong("BUNDLE_PARAM_CUSTOMER_ID", 9001);
        AppDriver.open(app, EditCustomerView.class, b);
        AppDriver.waitFor(app, "Archer");
        app.tap("dobView");
        // a rotation: Android makes the activity and its open picker anew
        app.activity().recreate();
        // Gives the recreated activity time to be rebuilt before the latest dialog is checked.
        app.settle(3000);
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passes when the latest dialog is not a showing date picker, whether there is none or it
        // was dismissed.
        assertFalse(app.describe(), shown instanceof DatePickerDialog && shown.isShowing());
    }
}
