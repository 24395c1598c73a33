/*
 * A RelativeLayout that shows one list of bookings in a swipe-refresh container, with an empty
 * view whose title depends on the list type. The owner first calls set() with the list type,
 * bookings, controller and disposable container. When the view attaches, init() finds the child
 * views in its inflated layout, adds a ListView, and wires swipe refresh, row clicks and the
 * injected adapter. It then pushes the bookings into the adapter. A row tap launches
 * ShowAppointmentViewLogic for that booking, and the subscription is tracked in the shared
 * CompositeDisposable.
 */
package com.obtarix.android.manager.screens.appointments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.progress.SwipeRefresh;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.adapters.CustomerAppointmentsAdapter;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.viewhelpers.debounce.DebouncedOnItemClickListener;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class BookingsSublistView extends RelativeLayout implements SwipeRefresh.SwipeRefreshCb
{
    // ******************************************************************************
    // MEMBER VARIABLES
    // ******************************************************************************
    private static final String TAG = BookingsSublistView.class.getSimpleName();

    // View Accessors
    private ListView listView;
    /**
     * Stays null until init() runs, which is why cancelRefresh() checks it first.
     */
    private SwipeRefresh swipeRefresh;

    // Layout Accessors
    private LinearLayout listViewLayout;
    private RelativeLayout bookingsLayout;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayout emptyView;

    // TextView Accessors
    private TextView txtEmptyTitle;

    // Variables
    private int apptListType;   // Used to determine empty title
    private BaseController controller;
    /**
     * The same list object is handed to the adapter and indexed by row position in the click
     * handler, so set() must run before any row can be tapped.
     */
    private List<BookingTimesModel> bookingsList;
    /**
     * Supplied by the owning controller, so subscriptions started by row taps are disposed
     * together with the controller's other work.
     */
    private CompositeDisposable disposables;

    // Dependency Injection
    @Inject protected AppHelper appHelper;
    @Inject protected CustomerAppointmentsAdapter adapter;


    // ******************************************************************************
    // CONSTRUCTORS
    // ******************************************************************************
    public BookingsSublistView(Context context) {
        this(context, null);
    }

    public BookingsSublistView(Context context, AttributeSet attrs) {
        // Layout inflation uses this two-argument constructor, and it falls through to the
        // three-argument one with default style 0.
        this(context, attrs, 0);
    }

    public BookingsSublistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills appHelper and adapter in the constructor, so both are already set when init(),
        // update() or updateUi() run.
        JavaUtils.inject(this);
    }


    // ******************************************************************************
    // PUBLIC - ENTRY
    // ******************************************************************************
    public void set(int apptListType, List<BookingTimesModel> bookingsList, BaseController controller, CompositeDisposable disposables)
    {
        // Only stores values and does not refresh the adapter, so once the view is attached, call
        // update() to show a new list.
        this.apptListType = apptListType;
        this.bookingsList = bookingsList;
        this.controller = controller;
        this.disposables = disposables;
    }


    // ******************************************************************************
    // LIFECYCLE METHODS
    // ******************************************************************************
    @Override protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A view can be attached and detached repeatedly, for example when a pager recycles pages,
        // so init() must tolerate repeat calls.
        init();
    }


    // ******************************************************************************
    // PRIVATE - INITIALISATION
    // ******************************************************************************
    private void init()
    {
        // listView is created only below, so a non-null value means setup already happened;
        // without this guard each re-attach would add another ListView and rewire everything.
        if (listView != null) return;

        // Get Views
        bookingsLayout = findViewById(R.id.bookingsLayout);
        swipeLayout = findViewById(R.id.swipeLayout);
        listViewLayout = findViewById(R.id.listViewLayout);
        emptyView = findViewById(R.id.emptyView);
        txtEmptyTitle = findViewById(R.id.txtEmptyTitle);

        // Create new AppointmentList View
        listView = new ListView(getContext());
        // The ListView is built in code and placed inside listViewLayout rather than taken from
        // the layout file.
        listViewLayout.addView(listView);

        // Set Swipe Refresh
        swipeRefresh = new SwipeRefresh();
        // Passes this view as the refresh callback, which handles every pull in onRefresh().
        swipeRefresh.setSwipeLayout(swipeLayout, listView, this);

        // Set ListView Accessories
        listView.setOnItemClickListener(new DebouncedOnItemClickListener() {
            @Override
            public void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while a progress indicator is up, so no appointment opens during a
                // load.
                if (appHelper.isProgressShowing()) return;
                // position indexes bookingsList directly, which relies on the adapter showing rows
                // in the same order as the list update() gives it.
                disposables.add(new ShowAppointmentViewLogic(bookingsList.get(position)).launch().subscribe());
            }
        });

        // Set ListView Adapter
        listView.setAdapter(adapter);

        // Set empty view to listview
        setViewVisibilities();

        // Update
        update();
    }


    // ******************************************************************************
    // PUBLIC - ACCESSORS
    // ******************************************************************************
    public void update()
    {
        // Before attach, listView is null and this does nothing; init() calls update() at its end,
        // so data passed to set() earlier still appears.
        if (listView != null && adapter != null) {
            adapter.setList(bookingsList);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateUi()
    {
        // Only re-renders the list the adapter already holds, without calling setList, and then
        // hides the progress indicator.
        adapter.notifyDataSetChanged();
        appHelper.hideProgress();
    }

    public void cancelRefresh()
    {
        // Safe to call before init(), when no SwipeRefresh exists yet.
        if (swipeRefresh != null)
            swipeRefresh.cancelRefresh();
    }


    // ******************************************************************************
    // PRIVATE - ACCESSORS
    // ******************************************************************************
    private void setViewVisibilities()
    {
        // The ListView itself shows emptyView instead of rows whenever the adapter reports zero
        // items.
        listView.setEmptyView(emptyView);

        // Type 0 gets the upcoming title and type 1 the previous title; any other value keeps
        // whatever text the layout gives txtEmptyTitle.
        if (apptListType == 0) {
            txtEmptyTitle.setText(R.string.search_empty_bookings_upcoming_title);
        }
        else if (apptListType == 1) {
            txtEmptyTitle.setText(R.string.search_empty_bookings_previous_title);
        }
    }


    // ******************************************************************************
    // INTERFACE -> SwipeRefreshCb
    // ******************************************************************************
    @Override
    public boolean onRefresh()
    {
        // No reload happens here; every pull returns false without touching the bookings list.
        return false;
    }

}
