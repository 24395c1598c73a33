/*
 * Lists inbox bookings in a pinned-header list, sortable by received date, appointment date or
 * staff, with pull-to-refresh. The view adds itself as an InboxService observer on resume and
 * removes itself on destroy. It also fetches bookings on resume and restore. Both paths end in
 * update(InboxReturnModel): it stores the bookings, rebuilds the id-to-created-date map that the
 * received-date comparator reads, hands the list to the adapter, and re-sorts with sortStatus.
 * Tapping a row opens that appointment.
 */
package com.obtarix.android.manager.screens.misc;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.adapters.InboxPinnedHeaderAdapter;
import com.obtarix.android.manager.adapters.PinnedHeaderListView;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.InboxReturnModel;
import com.obtarix.android.manager.screens.appointments.BookingCreatedTimeComparator;
import com.obtarix.android.manager.screens.appointments.BookingTimeComparator;
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.viewhelpers.OnSwipeTouchListener;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.reactivex.Single;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.inject.Inject;

public class InboxView extends BaseController {
	private final static String TAG = "InboxView";

	/**
	 * Booking id to created date; createDatesMapper rebuilds it on each update, so
	 * creationDateGetter sees only bookings from the latest model.
	 */
	private Map<Long, String> mapCreatedDates = new HashMap<>();
	private Tracker mGaTracker = null;
	@Inject protected InboxPinnedHeaderAdapter adapter;
	@Inject protected InboxService inboxService;

	private List<BookingModel> inboxBookings;
	private static final int BY_RECEIVED = 1;
	private static final int BY_APPOINTMENT = 2;
	private static final int BY_STAFF = 3;
	/**
	 * One of the three BY_ constants, starting at BY_RECEIVED; kept so each new update re-sorts in
	 * the order the user last picked.
	 */
	private int sortStatus = BY_RECEIVED;

	@BindView(R.id.swipeLayout) protected SwipeRefreshLayout swipeLayout;
	@BindView(R.id.emptyView) protected LinearLayout emptyView;
	@BindView(R.id.listView) protected PinnedHeaderListView listView;
	@BindView(R.id.sortByStatusView) protected TextView sortByStatusView;

	/**
	 * Returns null for an id that is not in the map.
	 */
	private BookingCreatedTimeComparator.CreationDateGetter creationDateGetter = bookingId -> {
		if (mapCreatedDates.containsKey(bookingId)) {
			return mapCreatedDates.get(bookingId);
		}
		return null;
	};

	public InboxView() {
		this(null);
	}

	public InboxView(Bundle bundle) {
		super(bundle);
		JavaUtils.inject(this);
	}

	@Override
	public void onViewAttached() {
		super.onViewAttached();

		crashData.crumb(TAG, "onCreate");

		// A screen view is sent each time the view attaches, but only when a tracker could be
		// created.
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(getContext());

		if (analytics != null) {
			mGaTracker = analytics.newTracker(appHelper.getString(R.string.ga_tracking_id));
		}

		if (mGaTracker != null) {
			mGaTracker.setScreenName("Inbox Item");
			mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}

		listView.setAdapter(adapter);

		initList();

		swipeLayout.setOnRefreshListener(this::forceRefresh);
		swipeLayout.setColorSchemeColors(
			ContextCompat.getColor(getContext(), R.color.orangered),
			ContextCompat.getColor(getContext(), R.color.white),
			ContextCompat.getColor(getContext(), R.color.orangered),
			ContextCompat.getColor(getContext(), R.color.white)
		);
	}

	@Override
	public void onViewResume() {
		super.onViewResume();

		inboxService.addObserver(this);

		// Also fetches on every resume; isRefreshRequired() decides whether the backend fetch is
		// forced.
		refreshInboxBookings();
	}

	@Override
	protected void onViewRestore() {
		super.onViewRestore();

		refreshInboxBookings();
	}

	@Override
	protected void onViewDestroy() {
		super.onViewDestroy();

		inboxService.deleteObserver(this);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_inbox;
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.title_inbox);
	}

	@Override
	public void refresh() {
		// Asks appHelper for an unforced refresh; forceRefresh passes true instead.
		appHelper.refreshInboxBookings(false);
	}

	private void forceRefresh() {
		appHelper.refreshInboxBookings(true);
		// The spinner stop is posted with zero delay, so it runs after the current message rather
		// than inline; update stops the spinner again when data arrives.
		baseUtils.postDelayed(refreshing, 0);
	}

	private final Runnable refreshing = new Runnable() {
		@Override
		public void run() {
			try {
				// Any exception is reported to crashData rather than thrown from the posted
				// runnable.
				swipeLayout.setRefreshing(false);
			} catch (Exception e) {
				crashData.e(TAG, "refreshing", e);
			}
		}
	};

	@Override
	public boolean hasOptionsMenu() {
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.menu_inbox, menu);
	}

	/**
	 * This maps createdDate's (for sorting) to the booking id so the comparator can access.
	 */
	private void createDatesMapper() {
		// Cleared first so ids from an earlier model do not linger; a null or empty list leaves
		// the map empty.
		mapCreatedDates.clear();

		if (JavaUtils.isEmpty(inboxBookings)) {
			return;
		}

		for (BookingModel booking : inboxBookings) {
			mapCreatedDates.put(booking.getId(), booking.getCreated());
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each sort item re-sorts and returns true; any other item returns false.
		switch (item.getItemId()) {
			case R.id.menuSortByReceivedDate:
				updateList(BY_RECEIVED);
				return true;

			case R.id.menuSortByAppointmentDate:
				updateList(BY_APPOINTMENT);
				return true;

			case R.id.menuSortByStaff:
				updateList(BY_STAFF);
				return true;
		}

		return false;
	}

	private void updateList(int sortType) {
		this.sortStatus = sortType;

		// defer runs fillList at subscription time, on the schedulers rxHelper applies. For an
		// unknown sort type the label id stays 0, and the subscriber then leaves the label text
		// unchanged. notifyDataSetChanged always runs after the fill.
		add2Disp(Single.defer(() -> {
			int sortLabelResId = 0;

			switch (sortType) {
				case BY_RECEIVED:
					adapter.fillList(BY_RECEIVED, new BookingCreatedTimeComparator(creationDateGetter, false));
					sortLabelResId = R.string.sort_by_received_date;
					break;
				case BY_APPOINTMENT:
					adapter.fillList(BY_APPOINTMENT, new BookingTimeComparator(true));
					sortLabelResId = R.string.sort_by_appointment_date;
					break;
				case BY_STAFF:
					adapter.fillList(BY_STAFF, new ObjectComparatorStaff());
					sortLabelResId = R.string.sort_by_staff;
					break;
			}

			return Single.just(sortLabelResId);
		})
		.compose(rxHelper.applySchedulers(true))
		.subscribe(sortLabelResId -> {
			adapter.notifyDataSetChanged();

			if (sortLabelResId > 0) {
				sortByStatusView.setText(sortLabelResId);
			}
		}));
	}

	/**
	 * Listens for InboxReturnModel objects from InboxService.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Other payloads are passed to the base controller's update.
		if (!(arg instanceof InboxReturnModel)) {
			super.update(o, arg);
			return;
		}

		update((InboxReturnModel) arg);
	}

	private void update(InboxReturnModel model) {
		if (model == null) {
			return;
		}

		// Null bookings are logged as count 0 and leave the date map empty.
		inboxBookings = model.getBookings();
		crashData.crumb(TAG, "observeInboxReturnModel::map:: -> count: " +
			(inboxBookings != null ? inboxBookings.size() : 0));

		createDatesMapper();
		// The adapter must receive the bookings before updateList, because fillList gets only a
		// sort type and a comparator.
		adapter.formatBookingTimesList(inboxBookings);
		updateList(sortStatus);
		// Runs on the UI thread, because update is reached from the service observer as well as
		// from the fetch.
		activityHelper.runOnUiThread(() -> swipeLayout.setRefreshing(false));
	}

	/**
	 * Fetches the inbox bookings from the backend and updates the list.
	 */
	private void refreshInboxBookings() {
		crashData.crumb(TAG, "refreshInboxBookings::");

		// Errors carried inside the model are shown by showIfError and skip update; thrown errors
		// go to showError.
		add2Disp(inboxService.getInboxBookingsFromBackend(isRefreshRequired())
				.compose(rxHelper.applySchedulers(false))
				.subscribe(model -> {
					if (!OnErrorConsumer.showIfError(model)) {
						update(model);
					}
				}, OnErrorConsumer::showError));
	}

	/**
	 * Compares staff names without regard to case through toUpperCase, so "anna" sorts before
	 * "Ben". Both bookings need extended data with a non-null staff name.
	 */
	private class ObjectComparatorStaff implements Comparator<BookingTimesModel> {
		@Override
		public int compare(BookingTimesModel item1,
		                   BookingTimesModel item2) {
			String staffName1 = item1.getBookingTimesExtended().getStaffName();
			String staffName2 = item2.getBookingTimesExtended().getStaffName();
			return staffName1.toUpperCase().compareTo(staffName2.toUpperCase());
		}
	}

	@Override
	protected void initArguments() {

	}

	private void initList() {
		listView.setEmptyView(emptyView);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view,
			                                 final int scrollState) {
				// Deliberately blank stub implemented
			}

			@Override
			public void onScroll(final AbsListView view,
			                     final int firstVisibleItem,
			                     int visibleItemCount,
			                     int totalItemCount) {
				boolean enableRefresh = false;
				// Swipe refresh is enabled only when the list is fully at the top: first position
				// 0 and its top edge at 0. With no children it stays disabled.
				if (listView != null && listView.getChildCount() > 0) {
					// check if the first item of the list is visible
					boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
					// check if the top of the first item is visible
					boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
					// enabling or disabling the refresh layout
					enableRefresh = firstItemVisible && topOfFirstItemVisible;
				}
				swipeLayout.setEnabled(enableRefresh);
			}
		});

		// With no bookings the list shows emptyView, where a downward swipe calls forceRefresh.
		emptyView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
			@Override
			public boolean onSwipeBottom() {
				forceRefresh();
				return true;
			}
		});

		listView.setOnItemClickListener((parent, view, position, id) -> {
			// The item at the tapped position is cast to BookingTimesModel and shown through
			// ShowAppointmentViewLogic.
			BookingTimesModel bookingTimes = (BookingTimesModel) adapter.getItem(position);
			createAndLaunch(new ShowAppointmentViewLogic(bookingTimes));
		});


	}
}
