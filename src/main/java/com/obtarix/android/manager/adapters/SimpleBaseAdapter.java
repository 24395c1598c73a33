/*
 * Supplies the shared row rendering and section bookkeeping for sectioned booking-list adapters.
 * Subclasses provide header strings through fillDatesArray and getDateForSectionHeader. initialize
 * turns these into uniqueDatesArray, with one entry per section, and occurenceArray, with the
 * number of bookings in each section. getRealPosition then maps a position within a section onto
 * the flat bookingsTimesList, and getItemView uses that index to fill a booking_list_item row.
 * Blocks synchronized on the lock field guard the list and both arrays, so after setList or the
 * clear methods, initialize must run again before rows are drawn for the new data.
 */
package com.obtarix.android.manager.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.services.BookingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class SimpleBaseAdapter extends BaseAdapter {

	private static final String TAG = SimpleBaseAdapter.class.getSimpleName();
   /**
    * Monitor for every synchronized block that reads, clears or replaces the list and the two
    * section arrays.
    */
   final String lock = "";
	@Inject protected Context context;
	@Inject protected BaseUtils baseUtils;
	@Inject protected CrashData crashData;
	@Inject protected BookingService bookingService;

	/**
	 * Flat list of bookings in display order; each section is a consecutive run of entries in it.
	 */
	private List<BookingTimesModel> bookingsTimesList = new ArrayList<>();
	/**
	 * One header string per section, in first-seen order; null until initialize runs and again
	 * after clearUniqueDatesArray.
	 */
	private String[] uniqueDatesArray;
	/**
	 * Entry i holds the number of bookings in section i, index-aligned with uniqueDatesArray.
	 */
	private int[] occurenceArray;

	List<BookingTimesModel> getBookingsTimesList() {
		return bookingsTimesList;
	}

	private int[] getOccurenceArray() {
		return occurenceArray;
	}

	String[] getUniqueDatesArray() {
		return uniqueDatesArray;
	}

	void clearBookingsTimesList() {
		Log.i(TAG, "clearBookingsTimesList::");
		synchronized (lock) {
			bookingsTimesList.clear();
		}
	}

	void clearUniqueDatesArray() {
		Log.i(TAG, "clearUniqueDatesArray::");
		synchronized (lock) {
			uniqueDatesArray = null;
		}
	}

	void clearOccurenceArray() {
		Log.i(TAG, "clearOccurenceArray::");
		synchronized (lock) {
			occurenceArray = null;
		}
	}

	/**
	 * Stores the caller's list reference instead of a copy, so later changes to that list show
	 * through; the section arrays stay stale until initialize runs again.
	 */
	public void setList(List<BookingTimesModel> bookingsList) {
		synchronized (lock) {
			this.bookingsTimesList = bookingsList;
		}
	}

	
	@Override
	public Object getItem(int position) {
		// Null only when setList was given null; an out-of-range position still throws from
		// List.get.
		if(bookingsTimesList == null) {
			return null;
		}else {
			return bookingsTimesList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public long getItemId(int section, int position) {
		return 0;
	}

	/**
	 * Reuses convertView when a row is recycled, otherwise inflates booking_list_item without
	 * attaching it to parent; every view below is set again on each call, so no values carry over
	 * from a recycled row.
	 */
	synchronized View getItemView(int section, int position, View convertView, ViewGroup parent) {

		crashData.crumb(TAG,"getItemView::section: " + section + " position: " + position);
		LinearLayout itemLayout;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemLayout = (LinearLayout) inflater.inflate(R.layout.booking_list_item, parent, false);
		} else {
			itemLayout = (LinearLayout) convertView;
		}

		// Converts the position within the section into an index into the flat list.
		int realPosition = getRealPosition(section, position);
		crashData.crumb(TAG,"getItemView::realPos: " + realPosition);
		TextView dateTxt = itemLayout.findViewById(R.id.dateText);
		TextView customerTxt = itemLayout.findViewById(R.id.nameText);
		TextView serviceTxt = itemLayout.findViewById(R.id.serviceText);
		TextView staffTxt = itemLayout.findViewById(R.id.staffText);
		TextView bookingIdTxt = itemLayout.findViewById(R.id.confirmationIdText);
		TextView statusTxt = itemLayout.findViewById(R.id.bookingStatus);
		ImageView bookingTypeImg = itemLayout.findViewById(R.id.bookingType);
		ImageView recurringImg = itemLayout.findViewById(R.id.recurringImage);
		ImageView additionalInfoImg  = itemLayout.findViewById(R.id.additionalInfoImage);
		ImageView paymentImg  = itemLayout.findViewById(R.id.paymentIconImage);
		ImageView lmbImg  = itemLayout.findViewById(R.id.lmbIconImage);
		TextView payMsgText = itemLayout.findViewById(R.id.msvcText);

		BookingTimesModel bookingTimesModel = bookingsTimesList.get(realPosition);
		BookingTimesExtended bookingTimesExtended = bookingTimesModel.getBookingTimesExtended();
		int bookingStatusId = bookingTimesExtended.getStatusId();
		// Status ids without a case, such as 3, hide the label with INVISIBLE so the row keeps its
		// layout space.
		switch(bookingStatusId){

			case 1: // pending
				statusTxt.setText(context.getString(R.string.pending));
				statusTxt.setTextColor(ContextCompat.getColor(context, R.color.yellow));
				statusTxt.setVisibility(View.VISIBLE);
				break;

         case 2: // new
            statusTxt.setText(context.getString(R.string.new_txt));
            statusTxt.setTextColor(ContextCompat.getColor(context, R.color.orangered));
            statusTxt.setVisibility(View.VISIBLE);
            break;

			case 4: // completed
				statusTxt.setText(context.getString(R.string.completed));
				statusTxt.setTextColor(ContextCompat.getColor(context, R.color.green));
				statusTxt.setVisibility(View.VISIBLE);
				break;

			case 5: // cancelled
				statusTxt.setText(context.getString(R.string.cancelled));
				statusTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
				statusTxt.setVisibility(View.VISIBLE);
				break;

			// The text comes from getCancelledStringResId so a subclass can choose the wording.
			case 6:
				statusTxt.setText(context.getString(getCancelledStringResId()));
				statusTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
				statusTxt.setVisibility(View.VISIBLE);
				break;

			case 7: // expired
				setForExpired(statusTxt);
				break;

			case 8: // no show
				statusTxt.setText(context.getString(R.string.no_show));
				statusTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
				statusTxt.setVisibility(View.VISIBLE);
				break;

			default:
				statusTxt.setVisibility(View.INVISIBLE);
		}

		dateTxt.setText(getDateText(bookingTimesExtended));

		String customerName = bookingTimesExtended.getCustomerName();
		String locationName = bookingTimesExtended.getStaffLocationCode();
		// customerLocationName is a format string that takes the customer name first, then the
		// location code.
		customerTxt.setText(String.format(context.getResources().getString(R.string.customerLocationName), customerName, locationName));

		String serviceName = bookingTimesExtended.getServiceName();
		serviceTxt.setText(JavaUtils.isEmpty(serviceName) ? context.getString(R.string.no_service) : serviceName);

		String staffName = bookingTimesExtended.getStaffName();
		staffTxt.setText(staffName);

		String confirmationId = bookingTimesExtended.getConfirmationId();
		bookingIdTxt.setText(confirmationId);

		// Only online bookings show a source icon: "iphone" or "android" app usage picks that
		// icon, while any other or empty value keeps the web icon.
		if(bookingTimesExtended.getBookingtype().equals("onlinebooking")){
			String appUsage = bookingTimesExtended.getAppusage();
			int resId = R.drawable.web;
			boolean isReplaceResource = JavaUtils.isNotEmpty(appUsage);
			if(isReplaceResource){
				if(appUsage.equals("iphone")){
					resId = R.drawable.iphone;

				}else
					if(appUsage.equals("android")){
					resId = R.drawable.android;
				}
			}
			bookingTypeImg.setImageResource(resId);
			bookingTypeImg.setVisibility(View.VISIBLE);
		}else{
			bookingTypeImg.setVisibility(View.GONE);

		}

		recurringImg.setVisibility(bookingTimesExtended.isRecurring() ? View.VISIBLE : View.GONE);
		additionalInfoImg.setVisibility(JavaUtils.isNotEmpty(bookingTimesExtended.getSpmemo()) ? View.VISIBLE : View.GONE);
		paymentImg.setVisibility(bookingTimesExtended.isHasPayments() ? View.VISIBLE : View.GONE);
		lmbImg.setVisibility(bookingTimesExtended.isLmb() ? View.VISIBLE : View.GONE);

      // Blocks until the full booking is loaded from the local database; multi-service bookings
      // get a purple row background, all others a transparent one.
      BookingModel fullBooking = bookingService.getBookingFromDb(bookingTimesModel.getBookingid()).blockingGet();
      itemLayout.setBackgroundResource(fullBooking.getMultisvc() ? R.color.purple : R.color.transparent);

		String msvcTxt = bookingTimesExtended.getMsvcText();
		// Only null hides the text; an empty string leaves an empty view that is still visible.
		if(msvcTxt == null){
			payMsgText.setVisibility(View.GONE);
		}else{
			payMsgText.setVisibility(View.VISIBLE);
			payMsgText.setText(msvcTxt);
		}

		return itemLayout;
	}


	// Adds the item counts of all preceding sections to the position within the section.
	protected int getRealPosition(int section, int position) {
		int currIndex = 0;
		synchronized (lock) {
			int[] counterArray = getOccurenceArray();
			// Example: with occurenceArray {3, 2, 4}, section 2 and position 1 give 3 + 2 + 1 = 6.
			// Section 0 or unset counts leave the position unchanged.
			if (counterArray != null && section > 0) {
				for (int y = 0; y < section; y++)
					currIndex = currIndex + counterArray[y];
			}
		}
		return position + currIndex;
	}

	/**
	 * Kept as a separate method so subclasses can restyle expired bookings.
	 */
	protected void setForExpired(TextView statusTxt) {
		statusTxt.setText(context.getString(R.string.expired));
		statusTxt.setTextColor(ContextCompat.getColor(context, R.color.brown));
		statusTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * Subclass hook; the default returns the booking's preformatted date.
	 */
	protected String getDateText(BookingTimesExtended bookingTimesExtended) {
		return bookingTimesExtended.getFormattedDate();
	}

	protected int getCancelledStringResId(){
		return R.string.customer_cancelled;
	}

	public Object getItem(int section, int position) {

		 if (JavaUtils.isEmpty(bookingsTimesList)) {
			 return null;
		 }
		 return bookingsTimesList.get(position - section - 1);
	}

	/**
	 * Returns the number of unique headers, or 0 when JavaUtils.isEmpty reports the array as
	 * empty.
	 */
	int getSectionCount() {
		synchronized (lock) {
			 if (!JavaUtils.isEmpty(uniqueDatesArray)) {
				 return uniqueDatesArray.length;
			 }
		}
		return 0;
	}

	/**
	 * section must be below the section count, because nothing here checks the index bounds.
	 */
	int getCountForSection(int section) {
		synchronized (lock) {
			if (!JavaUtils.isEmpty(occurenceArray)) {
				return occurenceArray[section];
			}
		}
		return 0;
	}


	// Builds the section headers and the number of bookings in each section.
	void initialize() {
		synchronized (lock){
			// Duplicates are dropped with a linear contains check, keeping first-seen order, so
			// there is one section per distinct header.
			String[] dateArray = fillDatesArray();
			 List<String> unique = new ArrayList<>();
			 for (String s : dateArray) {
				 if (!unique.contains(s)) {
					 unique.add(s);
				 }
			 }
			 uniqueDatesArray = new String[unique.size()];
			 for (int u = 0; u < unique.size(); u++) {
				 uniqueDatesArray[u] = unique.get(u);
			 }
			 Map<String, Integer> countMap = new HashMap<>();
			 occurenceArray = new int[uniqueDatesArray.length];

			 // Requires bookings with the same header to be adjacent and their headers to match
			 // fillDatesArray's distinct values, because sectionIndex only moves forward when a
			 // header is first seen.
			 int sectionIndex = 0;
			 for (int y = 0; y < bookingsTimesList.size(); y++) {
				 BookingTimesModel bookingTimesModel = bookingsTimesList.get(y);
				 BookingTimesExtended bookingTimesExtended = bookingTimesModel.getBookingTimesExtended();
				 String dateForSectionHeader = getDateForSectionHeader(bookingTimesExtended);

				 if (!countMap.containsKey(dateForSectionHeader)) {
					 // Example: headers A, A, B. At y=0 A is new and the index stays 0, so the
					 // count is 1; at y=1 it rises to 2; at y=2 B is new, so the index becomes 1
					 // and the result is {2, 1}.
					 sectionIndex = sectionIndex + (y != 0 ? 1 : 0);
					 countMap.put(dateForSectionHeader, 1);
					 occurenceArray[sectionIndex] = 1;
				 } else {
					 int currentValue = countMap.get(dateForSectionHeader);
					 countMap.put(dateForSectionHeader, ++currentValue);
					 occurenceArray[sectionIndex] = occurenceArray[sectionIndex] + 1;
				 }
			 }
		}
	}

	/**
	 * Returns the header strings from which initialize builds the section list; duplicates are
	 * allowed.
	 */
	protected abstract String[] fillDatesArray();

	/**
	 * Must produce the same strings as fillDatesArray so the counts line up with the headers.
	 */
	protected abstract String getDateForSectionHeader(BookingTimesExtended bookingTimesExtended);
}
