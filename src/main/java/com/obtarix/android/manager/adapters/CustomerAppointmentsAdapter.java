/*
 * Shows a flat appointments list on top of SimpleBaseAdapter, with no section headers. Each row is
 * drawn by the base class as an item of section 0. Both date hooks return null because no header
 * keys are built.
 */
package com.obtarix.android.manager.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;

import java.util.List;

import javax.inject.Inject;

/**
 * List adapter of the appointments list.
 */
public class CustomerAppointmentsAdapter extends SimpleBaseAdapter {

  private static final String TAG = CustomerAppointmentsAdapter.class.getSimpleName();

  @Inject public CustomerAppointmentsAdapter() {
    super();
  }

  @Override
  public int getCount() {
    synchronized ("") {
      List<BookingTimesModel> bookingsTimesList = getBookingsTimesList();
      return bookingsTimesList == null ? 10 : bookingsTimesList.size();
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The list has a single section, so the adapter position is the row index within section 0.
    return getItemView(0, position, convertView, parent);
  }

  @Override protected String[] fillDatesArray() {
    return null;
  }

  @Override
  protected String getDateForSectionHeader(BookingTimesExtended bookingTimesExtended) {
    return null;
  }
}
