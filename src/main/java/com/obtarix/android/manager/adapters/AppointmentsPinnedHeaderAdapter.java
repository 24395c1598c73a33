package com.obtarix.android.manager.adapters;

import android.os.AsyncTask;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;

import java.util.List;

import javax.inject.Inject;

/**
 * List adapter sorting a sectioned pinned header view that is used to group and display data
 * displayed within the pinned header.
 */
public class AppointmentsPinnedHeaderAdapter extends SectionedBaseAdapter {

  private static final String TAG = AppointmentsPinnedHeaderAdapter.class.getSimpleName();

  @Inject protected AppHelper appHelper;

  public AppointmentsPinnedHeaderAdapter() {
    super();
  }

  /**
   * Replaces the list, then rebuilds the section data on a worker thread. The list view only shows
   * the new sections once the task's onPostExecute invalidates it.
   */
  public void setList(List<BookingTimesModel> bookingsTimesList) {
    super.setList(bookingsTimesList);
    new GetBookingsAsyncTask(this).execute();
  }

  /**
   * Drops the section dates and per-section counts, then has the list view redraw from scratch.
   */
  public void clear() {
    clearUniqueDatesArray();
    clearOccurenceArray();
    notifyDataSetInvalidated();
  }

  /**
   * Initialize the adapter and populate data.
   *
   */
  private void init() {
    // A null or empty list returns early and leaves the current section data as it is.
    if (JavaUtils.isEmpty(getBookingsTimesList())) {
      return;
    }
    initialize();
  }

  /**
   * Implement a date array used to display the pinned headers of the list view.
   *
   * @return String array of dates that each entry was applied to sectioning each day in the list.
   */
  @Override
  protected String[] fillDatesArray() {
    synchronized ("") {
      final List<BookingTimesModel> bookingsTimesList = getBookingsTimesList();
      final String[] dates = new String[bookingsTimesList.size()];
      // Each row gets one header label, in list order, so rows with the same formatted day fall in
      // one section.
      for (int i = 0; i < bookingsTimesList.size(); i++) {
        final String day =
            bookingsTimesList.get(i).getBookingTimesExtended().getFormattedDay();
        dates[i] = day;
      }
      return dates;
    }
  }

  @Override
  protected String getDateForSectionHeader(BookingTimesExtended bookingTimesExtended) {
    return bookingTimesExtended.getFormattedDay();
  }

  /**
   * The adapter is reached only through the field set in the constructor.
   */
  private static class GetBookingsAsyncTask extends AsyncTask<Void, Void, Void> {

    private AppointmentsPinnedHeaderAdapter adapter;

    public GetBookingsAsyncTask(AppointmentsPinnedHeaderAdapter adapter) {
      this.adapter = adapter;
    }

    /**
     * Runs on the UI thread before doInBackground. The progress indicator stays visible until
     * onPostExecute hides it.
     */
    @Override protected void onPreExecute() {
      adapter.appHelper.showProgress();
    }

    @Override protected Void doInBackground(Void... params) {
      adapter.init();
      return null;
    }

    @Override protected void onPostExecute(Void aVoid) {
      adapter.notifyDataSetInvalidated();
      adapter.appHelper.hideProgress();
    }
  }
}
