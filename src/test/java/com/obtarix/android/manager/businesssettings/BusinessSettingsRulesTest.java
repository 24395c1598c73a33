/*
 * Checks three model rules directly, with no screens or backend: which closed dates the
 * closed-dates list keeps and how it shows their range, that an availability survives a Parcel
 * round trip, and how a service's price text is read. Availabilities are built by closure, which
 * sets the purpose id through BusinessSettingsJobs.availability because Purpose has no setter,
 * then the start, end and description.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Rules behind closed dates, availability parcels and service prices. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSettingsRulesTest {

    /**
     * Start and end are compact UTC timestamp strings; for example 20240110T000000Z is midnight at
     * the start of the 10th.
     */
    private static AvailabilityModel closure(long purposeId, String start, String end, String desc) throws Exception {
        AvailabilityModel m = BusinessSettingsJobs.availability(purposeId);
        m.setLocalstarttime(start);
        m.setLocalendtime(end);
        m.setDescription(desc);
        return m;
    }

    /** Only closed dates (purpose 2) that end after today are listed; the stored end is exclusive. */
    @Test
    public void closedDatesListKeepsComingClosuresWithExclusiveEnd() throws Exception {
        AvailabilitiesModel response = new AvailabilitiesModel();
        response.setAvailabilities(Arrays.asList(
                closure(2, "20240110T000000Z", "20240113T000000Z", "Refit"),
                closure(2, "20240105T000000Z", "20240110T000000Z", "Past"),
                closure(29, "20240110T000000Z", "20240120T000000Z", "Away")));
        ClosedAwayDatesListViewLogic logic = new ClosedAwayDatesListViewLogic();
        // With today as the 10th, Refit ends on the 13th, after today, and is kept; Past ends on
        // the 10th itself, not after today, and is dropped; Away has purpose 29 rather than 2 and
        // is dropped, which leaves one entry.
        logic.init(new LocalDate(2024, 1, 10), response);

        assertEquals(1, logic.getDatesList().size());
        ClosedAwayDate refit = logic.getDatesList().get(0);
        // The stored end is exclusive, so a closure ending at midnight of the 13th shows as ending
        // on the 12th, while the duration rebuilt by createFromInputs still spans the three days
        // from start to stored end, P3D.
        assertEquals("01/10/2024 until 01/12/2024", refit.getDateRange());
        assertEquals("P3D", refit.createFromInputs().getDuration());
    }

    /** A closed date passed as a platform Parcelable keeps its purpose and location. */
    @Test
    public void availabilityParcelKeepsPurposeAndLocation() throws Exception {
        AvailabilityModel closed = closure(2, "20240110T000000Z", "20240113T000000Z", "Refit");
        closed.setLocationid(7L);
        Parcel parcel = Parcel.obtain();
        closed.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes CREATOR read from the start of what was written; without
        // it the read starts after the written data.
        parcel.setDataPosition(0);
        AvailabilityModel back = AvailabilityModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The purpose id was set only by reflection, so reading it back shows that the parcel
        // carries the purpose as well as the plain fields.
        assertEquals(2, back.getPurpose().getId());
        assertEquals(Long.valueOf(7), back.getLocationid());
        assertEquals("Refit", back.getDescription());
    }

    /** A negative price is refused; any other text is read as an amount with two decimals. */
    @Test
    public void servicePriceIsReadAsAnAmount() {
        ServiceDetailsViewModel model = new ServiceDetailsViewModel();
        // A negative price gives null rather than an amount; the next text has a currency sign and
        // a thousands separator, which are dropped, and one decimal, which is padded to two.
        model.setPrice("-5");
        assertNull(model.getPriceValue());
        model.setPrice("$1,234.5");
        assertEquals("1234.50", model.getPriceValue());
    }
}
