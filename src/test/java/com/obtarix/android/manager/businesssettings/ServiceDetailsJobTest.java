/*
 * Robolectric tests that sign in, walk from the calendar to the seeded Haircut service (id 8001)
 * and drive its screens through AppDriver, by view id or by visible text. After each save they
 * look up what the BackendRule's backend holds. The service is in the services collection, payment
 * and attachment are documents under services/8001, and confirmation messages form their own
 * collection. The attachment tests set up the device with Robolectric shadows. An empty MediaStore
 * cursor sends the screen down the browse path, and the picker's result is delivered by hand.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * One service, reached from the calendar's settings icon: its details (name, price, colour
 * and a new category) edited and then the service deleted, its payment settings and confirmation
 * message, and its confirmation attachment, each checked in what the backend stand-in stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceDetailsJobTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh
     * BackendRule.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** Calendar, settings icon, business profile, services, then the seed's Haircut (8001). */
    private static AppDriver onHaircut() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        app.tap("actionBarSettings");
        app.tap("layoutBusinessProfile");
        app.tap("Services");
        app.tap("Haircut");
        assertEquals("ServiceView", AppDriver.screen());
        return app;
    }

    /**
     * Scans the stored services for the id and returns null when none matches. The delete check
     * relies on that null.
     */
    private JsonObject service(long id) {
        for (JsonObject s : backend.backend().items("services")) {
            if (s.get("id").getAsLong() == id) return s;
        }
        return null;
    }

    @Test
    public void serviceEditedWithNewCategoryThenDeleted() throws Exception {
        AppDriver app = onHaircut();
        app.tap("serviceDetails");
        app.tap("layoutServiceColorCode");
        GridView swatches = (GridView) app.find("gridView");
        // performItemClick calls the grid's item-click listener directly with position 3, the
        // fourth swatch. The colorcode checked below comes from this choice.
        swatches.performItemClick(swatches.getChildAt(3), 3, 0);
        // Lets 2000 ms pass so the colour choice finishes before the next tap.
        app.settle(2000);
        app.tap("layoutServiceCategory");
        app.tap("btnAdd");
        // The category is created in the input dialog, then picked from the list by its text.
        app.type("edtInput", "Nails");
        app.menu("Done");
        app.tap("Nails");
        app.type("edtServiceTitle", "Haircut deluxe");
        app.type("edtServiceCost", "42");
        app.menu("Done");

        JsonObject stored = service(8001);
        assertEquals(backend.backend().requests().toString(), "Haircut deluxe", stored.get("name").getAsString());
        // The cost typed as 42 is stored with two decimals.
        assertEquals("42.00", stored.get("price").getAsString());
        assertEquals("ff9dc2", stored.get("colorcode").getAsString());
        assertEquals("Nails", stored.getAsJsonArray("categories").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("ServiceView", AppDriver.screen());

        // the service screen still knows its service: details open it again, and delete it
        app.tap("serviceDetails");
        // Reopening details shows the saved title, so the service screen kept the edited service.
        assertEquals("Haircut deluxe", app.text("edtServiceTitle"));
        // the single length saved with it reopens as a single length
        assertEquals(app.describe(), "Duration (Single)", app.text("lblServiceDuration"));
        // a split picked on "Appointment type" shows at once, before the service is saved
        app.tap("layoutServiceDuration");
        // The split choice is checked only on the label; the next step deletes the service without
        // saving it.
        app.tap("rdioSplitAppt");
        app.menu("Done");
        assertEquals(app.describe(), "Duration (Split)", app.text("lblServiceDuration"));
        app.tap("btnDeleteService");
        // button1 is the dialog's positive button, which confirms the delete.
        app.tap("button1");
        // Once the delete removes the service from the collection, service(8001) returns null.
        assertNull(backend.backend().requests().toString(), service(8001));
        assertEquals("ServicesListView", AppDriver.screen());
        assertFalse(app.describe(), app.describe().contains("Haircut"));
    }

    @Test
    public void paymentSettingsAndConfirmationMessageStored() throws Exception {
        AppDriver app = onHaircut();
        app.tap("servicePayments");
        app.tap("requirePaymentSwitch");
        app.menu("Done");
        // Payment settings are stored as their own document, keyed by the service id.
        JsonObject payment = backend.backend().document("services/8001/payment");
        assertNotNull(backend.backend().requests().toString(), payment);
        assertTrue(payment.toString(), payment.get("requirepayment").getAsBoolean());
        // Only the require-payment switch was tapped, yet full is expected true as well.
        assertTrue(payment.toString(), payment.get("full").getAsBoolean());
        assertEquals("ServiceView", AppDriver.screen());

        app.tap("serviceConfirmationMessage");
        app.type("announcementTitle", "Welcome");
        app.type("announcementDescription", "Please arrive five minutes early");
        app.menu("Done");
        // Exactly one message must exist after the first save.
        assertEquals(backend.backend().requests().toString(), 1, backend.backend().items("confirmationmessages").size());
        assertEquals("Welcome", backend.backend().items("confirmationmessages").get(0).get("title").getAsString());

        app.tap("serviceConfirmationMessage");
        // Reopening shows the saved description, so the screen loads the stored message.
        assertEquals("Please arrive five minutes early", app.text("announcementDescription"));
        // The delete takes effect without a Done, and the list is checked at once.
        app.tap("deleteButton");
        assertTrue(backend.backend().requests().toString(), backend.backend().items("confirmationmessages").isEmpty());
    }

    @Test
    public void confirmationMessageWrittenAfterDeleteIsStoredAsNew() throws Exception {
        AppDriver app = onHaircut();
        app.tap("serviceConfirmationMessage");
        app.type("announcementTitle", "Welcome");
        app.type("announcementDescription", "Please arrive five minutes early");
        app.menu("Done");
        assertEquals(backend.backend().requests().toString(), 1, backend.backend().items("confirmationmessages").size());

        // deleted, then a new message written on the same screen and saved
        app.tap("serviceConfirmationMessage");
        // After the delete, the same screen stays open. Typing there and saving must create one
        // new message, not update the removed one.
        app.tap("deleteButton");
        assertTrue(backend.backend().requests().toString(), backend.backend().items("confirmationmessages").isEmpty());
        app.type("announcementTitle", "Hello again");
        app.type("announcementDescription", "Bring your own towel");
        app.menu("Done");
        // A count of 1 with the new title shows that the deleted message did not come back.
        assertEquals(backend.backend().requests().toString(), 1, backend.backend().items("confirmationmessages").size());
        assertEquals("Hello again", backend.backend().items("confirmationmessages").get(0).get("title").getAsString());
        assertEquals("ServiceView", AppDriver.screen());
    }

    @Test
    public void confirmationAttachmentUploadedThenDeleted() throws Exception {
        AppDriver app = onHaircut();
        // Reading external storage is granted first, so the attachment path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's document list (MediaStore) holds no PDF, so the person browses for one
        RoboCursor none = new RoboCursor();
        none.setColumnNames(Arrays.asList(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE));
        // With zero rows for the external files URI, the device's document list is empty.
        none.setResults(new Object[0][]);
        shadowOf(app.activity().getContentResolver()).setCursor(MediaStore.Files.getContentUri("external"), none);

        app.tap("serviceConfirmationAttachment");
        app.tap("attachmentButton");
        assertEquals("DocumentViewer", AppDriver.screen());
        app.tap("browseFiles");
        // The PDF is written only after browseFiles is tapped. It just has to exist by the time
        // the picker's result arrives.
        File pdf = new File(app.activity().getCacheDir(), "aftercare.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        ShadowActivity shadow = shadowOf(app.activity());
        // browseFiles must have started an activity for result. The test answers that request
        // itself.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no file picker started", picker);
        // The result carries a file Uri that points at the PDF just written.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Gives the copy and upload up to 5000 ms to reach the backend.
        app.settle(5000);

        JsonObject stored = backend.backend().document("services/8001/attachment");
        assertNotNull(backend.backend().requests().toString(), stored);
        // The stored filename and the on-screen label must both equal the file's name.
        assertEquals("aftercare.pdf", stored.get("filename").getAsString());
        assertEquals("aftercare.pdf", app.text("attachmentFile"));

        // With a file attached, the same button removes it, and the attachment document must be
        // gone.
        app.tap("attachmentButton");
        assertNull(backend.backend().requests().toString(), backend.backend().document("services/8001/attachment"));
    }

    /** A picked document whose provider names it with its folder is copied and uploaded under its own name. */
    @Test
    public void attachmentNamedWithItsFolderIsUploaded() throws Exception {
        AppDriver app = onHaircut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RoboCursor none = new RoboCursor();
        none.setColumnNames(Arrays.asList(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE));
        none.setResults(new Object[0][]);
        shadowOf(app.activity().getContentResolver()).setCursor(MediaStore.Files.getContentUri("external"), none);
        // A content Uri, so the name must come from a provider query rather than from a file path.
        Uri doc = Uri.parse("content://com.example.files/doc/7");
        RoboCursor named = new RoboCursor();
        named.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        // The display name carries a folder prefix, Documents/aftercare.pdf.
        named.setResults(new Object[][]{{"Documents/aftercare.pdf"}});
        // Queries on the Uri return that name, and the registered stream supplies the bytes to
        // copy.
        shadowOf(app.activity().getContentResolver()).setCursor(doc, named);
        shadowOf(app.activity().getContentResolver()).registerInputStream(doc,
                new ByteArrayInputStream("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII")));

        app.tap("serviceConfirmationAttachment");
        app.tap("attachmentButton");
        app.tap("browseFiles");
        ShadowActivity shadow = shadowOf(app.activity());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // The picker answers with the content Uri itself, not a file.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(doc));
        app.settle(5000);

        JsonObject stored = backend.backend().document("services/8001/attachment");
        assertTrue(backend.backend().requests().toString(), stored.has("filename"));
        // The stored name has no folder part: Documents/aftercare.pdf becomes aftercare.pdf.
        assertEquals("aftercare.pdf", stored.get("filename").getAsString());
    }
}
