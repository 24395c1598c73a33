/*
 * Runs a booking search screen: a query submitted in the toolbar SearchView, or passed in the
 * bundle, goes to BookingService, and the matching bookings are expanded into one row per booking
 * time slot, formatted, sorted and shown through a sectioned adapter. The IDs of the last
 * non-empty result are kept so that a restored view can reload the same bookings by ID instead of
 * repeating the search. The bookingsTimesList field is both the list handed to the adapter and the
 * list that onItemClick indexes into. So formatting, adapter updates and clicks must all see the
 * same order.
 */
package com.obtarix.android.manager.screens.appointments;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.adapters.AppointmentsPinnedHeaderAdapter;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchBookingsView extends BaseController implements AdapterView.OnItemClickListener {

    private static final String TAG = "SearchBookingsView";

    @Inject
    protected BookingService bookingService;
    @Inject
    protected AppointmentsPinnedHeaderAdapter adapter;
    @Inject
    protected OrgInfoDb orgInfoDb;

    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;
    @BindView(R.id.listView)
    protected ListView listView;

    /**
     * Parses slot start strings shaped like yyyyMMddT143000L. The two formatters below turn the
     * result into day text such as "Fri, 15 Mar" plus the year, and time text such as "2:30 PM".
     * All three are shared statics and are only used from subscribe callbacks that run after
     * observeOn(UI scheduler).
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'L'", Locale.US);
    private static DateFormat outputhhmmFormat2 = new SimpleDateFormat("h:mm a", java.util.Locale.US);
    private static DateFormat simpleDateFormat3 = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);

    /**
     * Read from the bundle in initArguments; when non-empty, onViewAttached searches it without
     * the three-character check applied to typed queries.
     */
    private String query;
    private List<BookingTimesModel> bookingsTimesList = new ArrayList<>();
    /**
     * IDs from the last non-empty search result; refreshBookingsList reloads from these.
     */
    private List<Long> bookingIds = new ArrayList<>();

    public SearchBookingsView() {
        this(null);
    }

    public SearchBookingsView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Runs the bundled query as soon as the list and adapter are wired, so results land in an
        // attached list.
        if (JavaUtils.isNotEmpty(query)) {
            getSearchBookings(query);
        }
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        if (isRefreshRequired()) {
            refreshBookingsList();
        }
    }

    @Override
    protected void initArguments() {
        this.query = getBundle().getString("BUNDLE_PARAM_QUERY");
    }

    @Override
    public boolean getPageTitleVisibility() {
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_search_appointments);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_search_appointments;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        final SearchView searchView = (SearchView) menu.findItem(R.id.ic_action_search).getActionView();
        if (searchView != null) {
            baseUtils.setUi(searchView);
            initSearchView(searchView);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the search item, returning false for the rest so other handlers still see
        // them.
        return item.getItemId() == R.id.ic_action_search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions include one header row per section
        int sectionForPosition = adapter.getSectionForPosition(position);
        // Subtracts the headers before this row to map back into bookingsTimesList. If
        // getSectionForPosition returns zero-based sections and section 0 holds 3 rows, position 5
        // is the first row of section 1, and 5 - 1 - 1 = 3 is its index.
        BookingTimesModel item = bookingsTimesList.get(position - sectionForPosition - 1);

        createAndLaunch(new ShowAppointmentViewLogic(item));

        InputMethodManager imm = (InputMethodManager) activityHelper.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        }
    }

    private void initSearchView(final SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                appHelper.hideKeyboard();

                // "ab" only shows a toast; "abc" starts a search.
                if (query.length() < 3) {
                    displayHelper.showToast(R.string.minimum_three_characters_required);
                } else {
                    getSearchBookings(query);
                }

                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning true marks typing as handled, so nothing is searched until submit.
                return true;
            }
        });

        // Opens the field expanded so the user can type at once.
        searchView.setIconified(false);
        searchView.setOnCloseListener(() -> {
            // Closing the search leaves the screen; returning false still lets the SearchView run
            // its own close handling.
            goBack();
            return false;
        });
    }

    private void getSearchBookings(final String query) {
        appHelper.showProgress();
        // Clears old rows before the request, so an empty or failed result leaves the list empty
        // and shows emptyView.
        adapter.clear();

        add2Disp(bookingService.getSearchBookings(query)
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> {
                    appHelper.hideProgress();
                    appHelper.hideKeyboard();
                })
                .subscribe(this::setBookingsList, OnErrorConsumer::showError)
        );
    }

    private void setBookingsList(List<BookingModel> bookings) {
        // An empty result returns before touching bookingIds, so a later refresh still uses the
        // previous result's IDs.
        if (JavaUtils.isEmpty(bookings)) {
            return;
        }

        bookingIds.clear();
        if (JavaUtils.isNotEmpty(bookings)) {
            for (BookingModel bookingModel : bookings) {
                bookingIds.add(bookingModel.getId());
            }
        }

        adapter.setList(formatBookingTimesList(bookings));
    }

    private void refreshBookingsList() {
        adapter.clear();
        if (JavaUtils.isEmpty(bookingIds)) {
            return;
        }

        // defer delays the getBookingsFromIds call until subscription, so it runs on the io
        // scheduler. Single.just on its own would evaluate it right away on the calling thread.
        add2Disp(
                Single.defer(() -> Single.just(bookingService.getBookingsFromIds(bookingIds)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(JavaUtils.getUiScheduler())
                        .doAfterTerminate(() -> appHelper.hideKeyboard())
                        .subscribe(bookings -> {
                            adapter.setList(formatBookingTimesList(bookings));
                        }, OnErrorConsumer::showError));
    }

    private List<BookingTimesModel> formatBookingTimesList(List<BookingModel> bookings) {
        // Cleared and refilled in place rather than replaced, so the adapter and onItemClick keep
        // working on this same list object.
        bookingsTimesList.clear();
        if (JavaUtils.isNotEmpty(bookings)) {
            formatBookingTimes(bookings);
        }

        return bookingsTimesList;
    }

    private void formatBookingTimes(List<BookingModel> bookings) {
        Date date = new Date();
        BookingTimesModel bookingTimesModel;
        BookingTimesExtended bookingTimesExtended;
        for (BookingModel booking : bookings) {
            // Bookings that are null or have no time slots add no rows.
            if (booking == null || booking.getBookingtimes() == null) {
                continue;
            }
            for (BookingTimesModel bt : booking.getBookingtimes()) {
                // Slots with split equal to 1 get no row of their own.
                if (bt.getSplit() == 1) {
                    continue;
                }
                bookingTimesModel = new BookingTimesModel(booking, bt, orgInfoDb);
                bookingTimesExtended = bookingTimesModel.getBookingTimesExtended();
                try {
                    date = dateFormat.parse(bt.getLocalslotstarttime());
                } catch (ParseException e) {
                    crashData.e(TAG, "formatBookingTimesList", e);
                }
                bookingTimesExtended.setFormattedDay(simpleDateFormat3.format(date));
                bookingTimesExtended.setFormattedDate(outputhhmmFormat2.format(date));

                bookingsTimesList.add(bookingTimesModel);
            }
        }
        if (JavaUtils.isNotEmpty(bookingsTimesList)) {
            // Sorting here, before the adapter gets the list, keeps displayed order and click
            // indexes the same.
            Collections.sort(bookingsTimesList, new BookingTimeComparator(false));
        }
    }
}
