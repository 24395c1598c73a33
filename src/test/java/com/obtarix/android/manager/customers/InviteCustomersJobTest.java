/*
 * Registers a ContentProvider under the contacts authority so the invite screen reads two fixed
 * contacts, grants the read permission, then opens InviteCustomersView. The provider answers the
 * contacts list query with both people and each per-contact data query with that person's email
 * and phone rows. One test picks a contact and checks the invite request and the email stored in
 * the backend's communications. The other leaves the screen and checks that the activity's
 * ContactsViewModel has no observers left.
 */
package com.obtarix.android.manager.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.ContactsViewModel;
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.InviteCustomersView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

/** A contact picked from the device's contacts is invited by email through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteCustomersJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The device's contacts: Erin Evans (email and mobile) and Finn Ford (phone only). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started and is ready for queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are exactly the caller's projection, so every column the screen
            // asks for exists, holding null when no value is given.
            MatrixCursor c = new MatrixCursor(projection);
            // Paths beginning with /contacts are the contact list; any other URI is treated as a
            // data query chosen by its selection.
            if (uri.getPath().startsWith("/contacts")) {
                // Rows come back only when the sort clause contains OFFSET 0, so both contacts are
                // on the first page and a request for any later offset gets an empty cursor.
                if (sort != null && sort.contains("OFFSET 0")) {
                    row(c, projection, "_id", 11L, "lookup", "e11", "display_name", "Erin Evans");
                    row(c, projection, "_id", 12L, "lookup", "f12", "display_name", "Finn Ford");
                }
            } else if (selection != null && selection.endsWith("= 11")) {
                row(c, projection, "_id", 111L, "mimetype", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        "data1", "erin@example.org", "data2", ContactsContract.CommonDataKinds.Email.TYPE_HOME);
                row(c, projection, "_id", 112L, "mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        "data1", "555-0311", "data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            } else if (selection != null && selection.endsWith("= 12")) {
                row(c, projection, "_id", 121L, "mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        "data1", "555-0312", "data2", ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            }
            return c;
        }

        /**
         * Builds one row in projection order from name-value pairs; names missing from the
         * projection are dropped and projection columns without a pair get null. With projection
         * [display_name, _id] and pairs _id 11, display_name Erin Evans, the row is [Erin Evans,
         * 11].
         */
        private static void row(MatrixCursor c, String[] projection, Object... pairs) {
            Map<String, Object> values = new HashMap<>();
            for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], pairs[i + 1]);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) row[i] = values.get(projection[i]);
            c.addRow(row);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The write methods change nothing and report zero rows, since the screen only
            // queries.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactIsInvitedByEmail() throws Exception {
        AppDriver app = AppDriver.signedIn();
        // Registered after sign-in under ContactsContract.AUTHORITY, so the app's contacts queries
        // reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted to the application before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AppDriver.open(app, InviteCustomersView.class, null);
        String contacts = AppDriver.waitFor(app, "Finn Ford");
        assertTrue(contacts, contacts.contains("contactName \"Erin Evans\"") && contacts.contains("contactName \"Finn Ford\""));
        // Invite stays disabled until a contact is selected.
        assertFalse(app.find("inviteCustomers").isEnabled());

        // The invited address checked below is Erin's, so this tap selects Erin Evans.
        app.tap("selectContact");
        assertTrue(app.find("inviteCustomers").isEnabled());
        app.tap("inviteCustomers");
        app.tap("Yes");

        // One invite POST; a communications entry in the backend must then hold both Erin's email
        // and customerinvite.
        assertEquals(1, CustomersJobs.requests(backend, "POST", "/customers/invite"));
        boolean invited = false;
        for (JsonObject m : backend.backend().items("communications")) {
            // The results are ORed across entries, so a single matching message is enough.
            invited |= m.toString().contains("erin@example.org") && m.toString().contains("customerinvite");
        }
        assertTrue(backend.backend().items("communications").toString(), invited);
        assertTrue(app.seen(), app.seen().contains("Invite sent successfully"));
    }

    /** Leaving the screen takes its contacts observer off the activity's view model. */
    @Test
    public void leavingTheScreenReleasesItsContactsObserver() throws Exception {
        AppDriver app = AppDriver.signedIn();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AppDriver.open(app, InviteCustomersView.class, null);
        AppDriver.waitFor(app, "Finn Ford");
        app.back();
        // ViewModelProviders returns the activity's existing instance, the same view model the
        // screen observed before going back.
        ContactsViewModel contacts = ViewModelProviders.of((FragmentActivity) app.activity()).get(ContactsViewModel.class);
        // hasObservers false means the screen removed its observer; one left behind would keep the
        // closed screen referenced by the LiveData.
        assertFalse(contacts.getContactsList().hasObservers());
    }
}
