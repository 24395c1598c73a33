/*
 * Groups bookings into pinned-header sections for the inbox list. formatBookingTimesList turns
 * each booking into at most one row, keeping only upcoming, non-expired slots and filling in
 * formatted date strings. fillList then sorts those rows and stores the sort type before calling
 * initialize. From then on, the section header key and each row's date text depend on that sort
 * type. formatBookingTimesList must run before fillList, because fillList works on the shared row
 * list that formatBookingTimesList fills.
 */
package com.obtarix.android.manager.adapters;

import android.util.Log;
import android.widget.TextView;

import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * List adapter of the inbox / appointment list.
 */
public class InboxPinnedHeaderAdapter extends SectionedBaseAdapter {

  private static final String TAG = InboxPinnedHeaderAdapter.class.getSimpleName();

  /**
   * Sort types passed to fillList. Each one selects which formatted field becomes the section
   * header key.
   */
  private static final int BY_RECEIVED = 1;
  private static final int BY_APPOINTMENT = 2;
  private static final int BY_STAFF = 3;

  @Inject protected CrashData crashData;
  @Inject protected JodaTimeUtils jodaTimeUtils;
  /**
   * Passed into each BookingTimesModel built while formatting rows.
   */
  @Inject protected OrgInfoDb orgInfoDb;

  /**
   * Stays 0 until fillList runs on a non-empty list, and while it is 0 the header keys are null.
   */
  private int sortType;

  /**
   * sortType is stored first because getDateForSectionHeader, which fillDatesArray uses, reads it.
   */
  private void init(int sortType) {
    this.sortType = sortType;
    initialize();
  }

  /**
   * Builds one entry per row, in list order, so that each index matches a row of the sorted list.
   */
  @Override protected synchronized String[] fillDatesArray() {
    synchronized ("") {
      final List<BookingTimesModel> bookingsTimesList = getBookingsTimesList();
      final String[] dates = new String[bookingsTimesList.size()];
      for (int i = 0; i < bookingsTimesList.size(); i++) {
        final String date =
            getDateForSectionHeader(bookingsTimesList.get(i).getBookingTimesExtended());
        dates[i] = date;
      }
      return dates;
    }
  }

  /**
   * Adds the row counts of all earlier sections to the position inside the section. For example,
   * with sections of 3 and 2 rows, section 1 position 1 gives 3 + 1 = 4.
   */
  @Override protected int getRealPosition(final int sectionIndex, final int sectionPos) {
    int breakPosition = 0;
    if (sectionIndex > 0) {
      for (int i = 0; i < sectionIndex; i++) {
        breakPosition += getCountForSection(i);
      }

      return breakPosition + sectionPos;
    }
    return sectionPos;
  }

  @Override
  protected String getDateForSectionHeader(BookingTimesExtended bookingTimesExtended) {
    // Received sort groups by received day, appointment sort by appointment day, and staff sort by
    // staff name. Any other value gives null.
    switch (sortType) {
      case BY_RECEIVED:
        return bookingTimesExtended.getReceivedDate();
      case BY_APPOINTMENT:
        return bookingTimesExtended.getFormattedDay();
      case BY_STAFF:
        return bookingTimesExtended.getStaffName();
      default:
        return null;
    }
  }

  @Override
  protected String getDateText(BookingTimesExtended bookingTimesExtended) {
    // Appointment sort keeps the short slot time because its header already shows the day.
    // Received and staff sort show the full appointment date instead.
    String dateText = bookingTimesExtended.getFormattedDate();
    switch (sortType) {
      case BY_RECEIVED:
        dateText = bookingTimesExtended.getFullAppointmentDate();
        break;
      case BY_STAFF:
        dateText = bookingTimesExtended.getFullAppointmentDate();
        break;
    }
    return dateText;
  }

  /**
   * Takes a booking list and formats each row so it can be shown in the correct format within the
   * UI.
   *
   * @param bookingList A given booking list to be formatted
   */
  public synchronized void formatBookingTimesList(List<BookingModel> bookingList) {
    // The rows, unique header keys and occurrence counts are all reset, so each call rebuilds them
    // from bookingList alone.
    clearBookingsTimesList();
    clearUniqueDatesArray();
    clearOccurenceArray();
    synchronized ("") {
      // Holds the confirmation ids of bookings already added. A later booking with the same id is
      // skipped entirely.
      final List<String> bookingConfirmationIds = new ArrayList<>();
      DateTimeZone zone = DateTimeZone.forID(jodaTimeUtils.getTimeZoneLocal());
      // Start of today in the local zone. A slot is kept only if it starts after this instant, so
      // slots earlier today are kept as well as future ones.
      DateTime today = new DateTime(zone).withTimeAtStartOfDay();
      TimeUtils.fmt.withZone(zone);
      TimeUtils.fmtL = TimeUtils.fmtL.withZone(zone);
      for (BookingModel booking : bookingList) {
        if (bookingConfirmationIds.contains(booking.getConfirmationidentifier())) {
          continue;
        }
        final List<BookingTimesModel> bookingTimesModels = booking.getBookingtimes();
        final int size = bookingTimesModels.size();
        for (int j = 0; j < size; j++) {
          BookingTimesModel bookingTimesModel = bookingTimesModels.get(j);
          // If parsing fails, both values keep the current time. Both parses share one try block,
          // so a failed slot-time parse also leaves receivedDate at the current time.
          DateTime appointmentDate = new DateTime(zone);
          Date receivedDate = new Date();
          try {
            appointmentDate = TimeUtils.fmtL.parseDateTime(bookingTimesModel.getLocalslotstarttime());
            receivedDate = TimeUtils.dateFormatUtc.parse(booking.getCreated());
          } catch (ParseException | IllegalArgumentException e) {
            crashData.e(TAG, e);
          }
          // A slot becomes a row only if it starts after the start of today and the booking is not
          // expired. Only then is the booking's id recorded, so a booking whose slots are all in
          // the past can still be matched by a later duplicate.
          if (today.isBefore(appointmentDate) && booking.getStatus().getId() != BookingWithoutTimesModel.Status.EXPIRED) {
            bookingConfirmationIds.add(booking.getConfirmationidentifier());
            BookingTimesModel extendedModel =
                new BookingTimesModel(booking, bookingTimesModel, orgInfoDb);
            BookingTimesExtended extended = extendedModel.getBookingTimesExtended();
            Date slotStartDate = new Date();
            try {
              slotStartDate =
                  TimeUtils.dateFormat.parse(bookingTimesModel.getLocalslotstarttime());
            } catch (Exception ex) {
              crashData.e(TAG, ex);
            }
            String formattedDay =
                TimeUtils.simpleDateFormat3.format(appointmentDate.toDate());
            String formattedDate = TimeUtils.outputhhmmFormat2.format(slotStartDate);
            String fullAppointmentDate =
                TimeUtils.displayDateFormat4Utc.format(slotStartDate);
            String comparableReceivedDate = TimeUtils.simpleDateFormat3.format(receivedDate);
            String fullReceivedDate = TimeUtils.displayDateFormat4Utc.format(receivedDate);
            extended.setFormattedDate(formattedDate);
            extended.setFormattedDay(formattedDay);
            extended.setFullAppointmentDate(fullAppointmentDate);
            extended.setReceivedDate(comparableReceivedDate);
            extended.setReceivedFullDate(fullReceivedDate);
            getBookingsTimesList().add(extendedModel);
            Log.i(TAG, "formattedDay: " + formattedDay);
            // Ends the slot loop after the first kept slot. For example, with slots yesterday,
            // tomorrow and next week, only tomorrow's slot becomes a row.
            if (size > 1) {
              j = size;
            }
          }
        }
      }
    }
  }

  /**
   * Sorts the rows in place with the caller's comparator, then rebuilds the sections. An empty or
   * null list leaves sortType and the sections unchanged.
   */
  public synchronized void fillList(final int sortType, Comparator<BookingTimesModel> comparator) {
    synchronized ("") {
      List<BookingTimesModel> filteredList = getBookingsTimesList();
      if (!JavaUtils.isEmpty(filteredList)) {
        try {
          Collections.sort(filteredList, comparator);
        } catch (Exception e) {
          // A sort failure is logged, and init still runs on the list in whatever order it was
          // left.
          crashData.e(TAG, new Exceptions.ObtarixException("fillList"));
        }
        init(sortType);
      }
    }
  }

  @Override
  protected void setForExpired(TextView bookingStatus) {

  }

  @Override
  protected int getCancelledStringResId() {
    return R.string.cancelled;
  }

}
