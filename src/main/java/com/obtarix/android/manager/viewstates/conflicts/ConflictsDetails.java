/*
 * Keeps the clashes of one booking in three lists indexed by CONFLICT, RESOLVED and DELETED, and
 * moves BookingsClash objects between them as each clash is handled. setConflicts clears all lists
 * and refills CONFLICT from a failed booking result. resolve moves a clash to RESOLVED with a new
 * date-time, and delete moves it to DELETED with its original date-time restored. Lookups match
 * clashes by their current dateTime. saveToBooking turns the lists into inclusion, exclusion and
 * double-booking dates on the recurrence and booking models.
 */
package com.obtarix.android.manager.viewstates.conflicts;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel;
import com.obtarix.android.manager.models.bookings.ReturnedFailedBookingModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;

@Parcel
public class ConflictsDetails
{
    /**
     * These constants serve both as indexes into clashesLists and as the clash state passed to
     * delete, getClash and getSize; TOTAL is the number of lists and is not itself a valid index.
     */
    public static final int CONFLICT     = 0;   // Double clashes and Clashes (by default)
    public static final int RESOLVED     = 1;
    public static final int DELETED      = 2;
    public static final int TOTAL        = 3;

    private static final String TAG = ConflictsDetails.class.getSimpleName();

    /**
     * The field initializer leaves this empty, so each constructor must add the per-state lists
     * itself.
     */
    protected List<List<BookingsClash>> clashesLists = new ArrayList<>(3);

    // Parcel must have a default constructor
    public ConflictsDetails()
    {
        JavaUtils.inject(this);
        // After this call there are exactly TOTAL empty lists, one for each state.
        addEmptyLists();
    }

    public ConflictsDetails(ConflictsDetails original) {
        JavaUtils.inject(this);

        // With a null original the lists are those of the default constructor.
        if (original == null) {
            addEmptyLists();
            return;
        }

        for (List<BookingsClash> clashesList : original.clashesLists) {
            if (clashesList != null) {
                // Copies the lists and each BookingsClash, so a later resolve or delete on one copy
                // leaves the other's clashes untouched.
                List<BookingsClash> copiedList = new ArrayList<>(clashesList.size());
                for (BookingsClash clash : clashesList) {
                    // The three-argument constructor goes through the setters, so each copy also
                    // gets new LocalDateTime instances.
                    copiedList.add(new BookingsClash(clash.dateTime, clash.originalDateTime, clash.isDoubleBooking));
                }
                this.clashesLists.add(copiedList);
            }
        }
    }

    private void addEmptyLists()
    {
        for (int clashListIndex = 0; clashListIndex < TOTAL; clashListIndex++) {
            clashesLists.add(new ArrayList<BookingsClash>());
        }
    }

    public void clear()
    {
        // Each list is emptied but kept, so the state indexes stay valid after clearing.
        for (List<BookingsClash> clashesList : this.clashesLists) {
            clashesList.clear();
        }
    }

    // merge two different clashes lists into the CONFLICT list
    public int setConflicts(ReturnedFailedBookingModel failResult)
    {
        // Clearing all three lists first makes each call replace the earlier clashes instead of
        // adding to them, and it also drops any resolved and deleted clashes.
        this.clear();

        // Just in case don't save null result (clashesLists[CONFLICT] remains empty)
        if (failResult == null) return 0;

        // The return value is the total of both counts. For example, 2 clashes plus 3 double
        // clashes put 5 items in CONFLICT, with the double bookings first, and the method returns
        // 5.
        int doubleBookingsClashesCount = 0;
        int availabilitiesClashesCount = 0;

        // Read double booking clashes
        List<ReturnedFailedBookingModel.Clashes> doubleBookingsClashes = failResult.getClashes();
        if (!JavaUtils.isEmpty(doubleBookingsClashes))
        {
            doubleBookingsClashesCount = doubleBookingsClashes.size();
            if (doubleBookingsClashesCount > 0)
            {
                for (ReturnedFailedBookingModel.Clashes doubleBookingsClash: doubleBookingsClashes)
                {
                    // Entries from getClashes become double-booking clashes (flag true) whose
                    // dateTime and originalDateTime are equal.
                    this.clashesLists.get(CONFLICT).add(new BookingsClash(doubleBookingsClash.getLocalstartAsLocalDate(), true));
                }
            }
        }

        // Read availability clashes (not double booking)
        List<ReturnedFailedBookingModel.Clashes> availabilitiesClashes = failResult.getDoubleclashes();
        if (!JavaUtils.isEmpty(availabilitiesClashes))
        {
            availabilitiesClashesCount = availabilitiesClashes.size();
            if (availabilitiesClashesCount > 0)
            {
                for (ReturnedFailedBookingModel.Clashes availabilitiesClash: availabilitiesClashes)
                {
                    // Entries from getDoubleclashes become availability clashes (flag false) and
                    // are placed after the double-booking ones.
                    this.clashesLists.get(CONFLICT).add(new BookingsClash(availabilitiesClash.getLocalstartAsLocalDate(), false));
                }
            }
        }

        return doubleBookingsClashesCount + availabilitiesClashesCount;
    }

    public void resolve(
            LocalDateTime clashDate,
            LocalDateTime resolvedDate,
            boolean isDoubleBooking)
    {
        // Only the first CONFLICT clash whose dateTime equals clashDate is moved. Its old dateTime
        // becomes originalDateTime before dateTime is replaced, so a clash at 10:00 resolved to
        // 12:00 ends with originalDateTime 10:00 and dateTime 12:00.
        BookingsClash clash = removeBookingsClash(clashDate, CONFLICT);
        if (clash != null) {
            clash.setOriginalDateTime(clash.dateTime);
            clash.setDateTime(resolvedDate);
            clash.setIsDoubleBooking(isDoubleBooking);

            clashesLists.get(RESOLVED).add(clash);
            return;
        }

        // maybe resolve same resolved clash?
        clash = getClash(clashDate, RESOLVED);
        if (clash != null)  // then just update resolved date time
        {
            clash.setDateTime(resolvedDate);
            clash.setIsDoubleBooking(isDoubleBooking);
        }
    }
    // Do not support delete again
    public void delete(
            LocalDateTime clashDate,
            int fromClashState)
    {
        // Clashes already in DELETED stay where they are; CONFLICT and RESOLVED are the states
        // this method moves from.
        if (fromClashState == DELETED) return;

        BookingsClash clash = removeBookingsClash(clashDate, fromClashState);
        if (clash == null) return;

        // dateTime is set back to the date before resolving, so a clash at 10:00 that was resolved
        // to 12:00 and then deleted from RESOLVED holds 10:00 again.
        clash.setDateTime(clash.originalDateTime);
        clashesLists.get(DELETED).add(clash);
    }

    public BookingsClash    getClash(
                                int position,
                                int clashState)
    {
        List<BookingsClash> clashList = clashesLists.get(clashState);
        BookingsClash clash = null;

        // The method returns null for an empty list or for a position at or past its end; a
        // negative position reaches List.get and throws.
        if (!JavaUtils.isEmpty(clashList) && (position < clashList.size())) {
            clash = clashList.get(position);
        }
        return clash;
    }

    public BookingsClash    getClash(
                                LocalDateTime clashDate,
                                int fromClashState)
    {
        // Read clashes
        List<BookingsClash> clashes = this.clashesLists.get(fromClashState);
        if (JavaUtils.isNotEmpty(clashes))
        {
            for (BookingsClash clash : clashes)
            {
                // The search returns the first clash whose current dateTime has the same value as
                // clashDate.
                if (clash.dateTime.equals(clashDate)) {
                    return clash;
                }
            }
        }
        return null;
    }

    private BookingsClash removeBookingsClash(
                                LocalDateTime clashDate,
                                int fromClashState)
    {
        BookingsClash removedClash = null;

        // The method returns null when the list for this state is empty.
        if (JavaUtils.isEmpty(clashesLists.get(fromClashState))) return removedClash;

        // Removing through the iterator takes the clash out while the list is being walked, and
        // break stops after the first match, so only one clash with a given date-time is removed.
        for (Iterator<BookingsClash> it = clashesLists.get(fromClashState).iterator(); it.hasNext(); )
        {
            BookingsClash clash = it.next();
            if (clash.dateTime.equals(clashDate))
            {
                removedClash = clash;
                it.remove();
                break;
            }
        }
        return removedClash;
    }

    public int  getSize(int fromClashState)
    {
        return this.clashesLists.get(fromClashState).size();
    }

    public boolean isConflictExist()
    {
        // Read clashes
        List<BookingsClash> clashes = this.clashesLists.get(CONFLICT);
        for (BookingsClash clash : clashes)
        {
            // Only availability clashes count, so a CONFLICT list that holds only double-booking
            // clashes gives false.
            if (!clash.getIsDoubleBooking())
            {
                return true;
            }
        }
        return false;
    }

    public void saveToBooking(
            BookingRequestModel createdBooking,
            RecurrenceRequestModel repeatData
    )
    {
        // Nothing is written unless both models are given.
        if ((createdBooking == null) || (repeatData == null)) return;

        // Prepare new clashes lists for Booking
        List<LocalDateTime> doubleBookingsClashes = new ArrayList<>();           // double booking clashes
        List<LocalDateTime> inclusionExceptions_availabilitiesClashes = new ArrayList<>(); // clashes available for booking their dates
        List<LocalDateTime> exclusionExceptions_unavailabilitiesClashes = new ArrayList<>(); // clashes NOT available for booking their dates

        // Check clashes
        List<BookingsClash> clashes;

        // Read Conflict or Resolved clashes
        for (int clashState =  CONFLICT; clashState <= RESOLVED; clashState++)
        {
            // Read clashes
            clashes = this.clashesLists.get(clashState);
            if (JavaUtils.isNotEmpty(clashes))
            {
                for (BookingsClash clash : clashes)
                {
                    // A double-booking clash whose dateTime has been changed is added both here
                    // and to the inclusion and exclusion lists below.
                    if (clash.getIsDoubleBooking()) { // double booking clash
                        doubleBookingsClashes.add(clash.dateTime);
                    }
                    // A differing pair marks a resolved clash. For example, 10:00 resolved to
                    // 12:00 adds 12:00 to the inclusions and 10:00 to the exclusions, while an
                    // unresolved clash in CONFLICT adds nothing here.
                    if (!clash.originalDateTime.equals(clash.dateTime)) { // resolved clash
                        inclusionExceptions_availabilitiesClashes.add(clash.dateTime);
                        exclusionExceptions_unavailabilitiesClashes.add(clash.originalDateTime);
                    }
                }
            }
        }

        // Read Deleted clashes
        clashes = this.clashesLists.get(DELETED);
        if (JavaUtils.isNotEmpty(clashes))
        {
            for (BookingsClash clash : clashes)
            {
                // Deleted clashes only exclude their original date and add no inclusion.
                exclusionExceptions_unavailabilitiesClashes.add(clash.originalDateTime);
            }
        }

        // Now that new clashes data is ready - save it to Booking
        if (JavaUtils.isNotEmpty(inclusionExceptions_availabilitiesClashes))
        {
            // Each model setter is called only with a non-empty list, so a category with no dates
            // leaves whatever the model already holds.
            repeatData.setInclusiondatesFromLDTs(inclusionExceptions_availabilitiesClashes);
        }
        if (JavaUtils.isNotEmpty(exclusionExceptions_unavailabilitiesClashes))
        {
            repeatData.setExclusiondatesFromLDTs(exclusionExceptions_unavailabilitiesClashes);
        }
        if (JavaUtils.isNotEmpty(doubleBookingsClashes))
        {
            createdBooking.setDoublebookingdatesFromLDTs(doubleBookingsClashes);
        }
    }
}
