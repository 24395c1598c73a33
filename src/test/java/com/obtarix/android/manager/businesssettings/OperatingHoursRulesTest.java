/*
 * Unit tests that build a location's business hours and a staff member's availability entries in
 * memory, pass them to OperatingHoursHelper.getOperatingHours for one day, and check the list of
 * half-hour cards it returns. Each check reads a card by index, where the index is hours times two
 * plus one for half past. The helpers below only build models and read a card's type and its
 * Bundle flag.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.views.settings.resources.operatinghours.CardType;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursCardVO;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The rules behind a staff member's day of hours: the location's business hours make
 * the day's online span, staff entries (offline 5, away 29, online 30) overwrite their half hours,
 * and everything outside business hours shows closed.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatingHoursRulesTest {

    private static AvailabilityModel entry(int day, String start, String duration, long purposeId) throws Exception {
        // BusinessSettingsJobs.availability builds the entry around the purpose id. The day, a
        // start in HH:mm:ss form and an ISO-8601 duration are then set on it.
        AvailabilityModel m = BusinessSettingsJobs.availability(purposeId);
        m.setDayofweek(day);
        m.setStarttime(start);
        m.setDuration(duration);
        return m;
    }

    private static LocationViewModel location(AvailabilityModel... hours) {
        LocationViewModel location = new LocationViewModel();
        // The varargs are copied into an ArrayList, which, unlike the fixed-size Arrays.asList
        // view, can grow.
        location.setBusinessHours(new java.util.ArrayList<>(java.util.Arrays.asList(hours)));
        return location;
    }

    private static OperatingHoursCardVO at(List<OperatingHoursCardVO> cards, int halfHour) {
        // Index i is the half hour starting at i/2 hours: 17 is 8:30, 18 is 9:00 and 34 is 17:00.
        return cards.get(halfHour);
    }

    private static boolean closedMark(OperatingHoursCardVO card) {
        // A Bundle without the showClosed key reads as false. getData must hold a Bundle, or the
        // cast throws.
        return ((Bundle) card.getData()).getBoolean("showClosed", false);
    }

    @Test
    public void staffAwayInsideBusinessHoursAndClosedOutside() throws Exception {
        AvailabilitiesModel staff = new AvailabilitiesModel();
        // away 10:00-11:00 and an hour and a half (PT1H30M) offline from 13:00
        staff.setAvailabilities(java.util.Arrays.asList(
                entry(2, "10:00:00", "PT1H", 29), entry(2, "13:00:00", "PT1H30M", 5)));
        OperatingHoursHelper helper = new OperatingHoursHelper();
        // Business hours are 09:00 plus PT8H, so slots 18 to 33 are open and slots from 34 on are
        // closed.
        List<OperatingHoursCardVO> cards = helper.getOperatingHours(2, location(entry(2, "09:00:00", "PT8H", 1)), staff);

        assertEquals(48, cards.size());
        // The end time is the start plus the duration: 09:00 + 8h = 17:00.
        assertEquals("17:00:00", helper.getBusinessEndTime());
        assertEquals(CardType.CLOSED, at(cards, 17).getType());   // 8:30
        assertTrue(closedMark(at(cards, 17)));
        assertEquals(CardType.ONLINE, at(cards, 18).getType());   // 9:00
        assertFalse(closedMark(at(cards, 18)));
        assertEquals(CardType.AWAY, at(cards, 20).getType());     // 10:00
        assertEquals(CardType.AWAY, at(cards, 21).getType());     // 10:30
        assertEquals(CardType.ONLINE, at(cards, 22).getType());   // 11:00
        assertEquals(CardType.OFFLINE, at(cards, 26).getType());  // 13:00
        // PT1H30M from 13:00 covers slots 26, 27 and 28, so slot 29 is online again.
        assertEquals(CardType.OFFLINE, at(cards, 28).getType());  // 14:00, third slot of PT1H30M
        assertEquals(CardType.ONLINE, at(cards, 29).getType());   // 14:30
        assertTrue(closedMark(at(cards, 34)));                    // 17:00 is outside
    }

    @Test
    public void businessHoursUntilMidnightAreOpenToTheLastHalfHour() throws Exception {
        // Availabilities are null, so only business hours decide each slot. 09:00 + PT15H reaches
        // 24:00.
        List<OperatingHoursCardVO> cards = new OperatingHoursHelper().getOperatingHours(2, location(entry(2, "09:00:00", "PT15H", 1)), null);

        assertTrue(closedMark(at(cards, 17)));                    // 8:30
        assertFalse(closedMark(at(cards, 18)));                   // 9:00
        // Slot 47 is the last index, 23:30 to 24:00, and lies inside the 15-hour span.
        assertFalse(closedMark(at(cards, 47)));                   // 23:30
    }

    @Test
    public void aDayWithoutBusinessHoursIsClosedAllDay() throws Exception {
        OperatingHoursHelper helper = new OperatingHoursHelper();
        // The only business hours are for day 1, so day 7 finds none and every card must be closed
        // and marked.
        List<OperatingHoursCardVO> cards = helper.getOperatingHours(7, location(entry(1, "09:00:00", "PT8H", 1)), null);

        for (OperatingHoursCardVO card : cards) {
            assertEquals(CardType.CLOSED, card.getType());
            assertTrue(closedMark(card));
        }
    }
}
