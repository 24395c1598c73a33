/*
 * Drives the calendar day and week screen. A MaterialCalendarView strip on top keeps its selected
 * date in step with a CalendarFrame below it, which draws bookings and masks. The activity-owned
 * EventEditPanel handles dragging a booking to a new time. Date changes come from the strip's
 * listeners, the frame's onDayChanged and the Today labels, and are pushed through setSelectedDate
 * or the private onDateSelected, which move localDateTime, the strip and the frame's adapter
 * together. The ongoingInternalProcessing flag marks changes made by this code, so onMonthChanged
 * re-picks a selected day only after user paging. Subclasses supply saving, booking details and
 * the earliest-allowed-date check, and a bottom sheet lets the user switch staff and location,
 * which triggers a reload.
 */
package com.obtarix.android.manager.screens.calendar

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.base.BaseMainActivity
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaPrefs
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.CalendarFrame
import com.obtarix.android.manager.calendar.ICalendarView
import com.obtarix.android.manager.calendar.container.RangeView
import com.obtarix.android.manager.calendar.event.EventEditCb
import com.obtarix.android.manager.calendar.event.EventEditPanel
import com.obtarix.android.manager.calendar.utils.CalendarSwipeRefresh
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.flow.CalendarActivity
import com.obtarix.android.manager.flow.ManagerRouters
import com.obtarix.android.manager.flow.locations.LocationsListAdapter
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel
import com.obtarix.android.manager.models.masks.AvailabilityModel
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel
import com.obtarix.android.manager.models.organization.LocationViewModel
import com.obtarix.android.manager.models.organization.ResourceModel
import com.obtarix.android.manager.screens.appointments.BookingDetails
import com.obtarix.android.manager.screens.appointments.EditAppointmentView
import com.obtarix.android.manager.screens.appointments.SearchBookingsView
import com.obtarix.android.manager.screens.waitlist.WaitListView
import com.obtarix.android.manager.services.BookingService
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb
import com.obtarix.android.manager.util.AppUtils
import com.obtarix.android.manager.viewhelpers.CustomBottomSheetDialog
import com.obtarix.android.manager.viewstates.duration.DurationDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.ObtarixHelper
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.Observable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.DayOfWeek

/**
 * Subclasses must implement saveEditedEvent, updateBookingDetails, getBookingDetails and
 * beforeInitialDate. The rest of the edit flow (enterEditMode, editedEventBundle, exitEditMode) is
 * shared here. The view registers itself as the strip's month and date listener, as the
 * ObtarixHelper callback and, through update, as an observer of availability changes.
 */
abstract class CalendarBaseView(args: Bundle? = null) : BaseController(args),
    OnMonthChangedListener,
    OnDateSelectedListener,
    ObtarixHelper.MCVCallback,
    View.OnClickListener,
    ICalendarView,
    EventEditCb {

    @set:Inject
    lateinit var bookingService: BookingService

    @set:Inject
    lateinit var availabilitiesDb: AvailabilitiesDb

    @set:Inject
    lateinit var prefs: JavaPrefs

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var userDb: UserDb

    @set:Inject
    lateinit var timeUtils: TimeUtils

    /**
     * Date and time the screen is focused on. bindViewsToIntents sets it to now if dateFromBundle
     * left it null, and later code dereferences it with !!, so that order must hold.
     * setSelectedDate replaces only its date part.
     */
    var localDateTime: LocalDateTime? = null
        private set

    /**
     * First day shown by the strip's current page, refreshed by updateMonthText. updateSelectedDay
     * compares the adapter's selected day against it to decide in which direction to move the
     * selection.
     */
    private var firstVisibleDate = LocalDate()

    /**
     * True while this code itself changes the strip's page or mode, so the onMonthChanged callback
     * that follows does not also shift the selected day through updateSelectedDay. Each method
     * that sets it clears it again before returning.
     */
    private var ongoingInternalProcessing: Boolean = false

    lateinit var materialCalendarView: MaterialCalendarView
    private lateinit var textMonthName: TextView
    /**
     * Points at whichever Today label fits the orientation. It stays null until updateUi runs,
     * which is why changeTodayTextVisibility checks it first.
     */
    private var textToday: TextView? = null
    private lateinit var textTodayPortrait: TextView
    private lateinit var textAway: TextView
    private lateinit var dividerLandscape: View
    private lateinit var textTodayLandscape: TextView
    private lateinit var textDoneLandscape: TextView
    private lateinit var toggleMonth: LinearLayout
    private lateinit var textStaffName: TextView
    private lateinit var toggleStaffLandScapeMode: RelativeLayout
    private lateinit var textSearchLandscape: ImageView
    private lateinit var calendarSwipeRefresh: CalendarSwipeRefresh
    lateinit var calendarContainer: CalendarFrame
    private lateinit var toggleMonthMode: ImageView
    private lateinit var btnAdd: FloatingActionButton
    private lateinit var coordinatorLayout: CoordinatorLayout

    /**
     * True between enterEditMode and exitEditMode. While it is set, refresh does nothing, the Done
     * menu is inflated and date changes snap the edit panel.
     */
    var editMode: Boolean = false
    lateinit var eventEditPanel: EventEditPanel

    /**
     * When non-null, getBookingEndTime adds its three periods to a start time; when null, the end
     * time equals the start.
     */
    protected var durationDetails: DurationDetails? = null

    private lateinit var bottomSheetDialog: CustomBottomSheetDialog
    /**
     * Staff and location the loaded data belongs to. onStaffChangeSubmit compares them with UserDb
     * to decide whether to reload, and setStaffName and onViewResume update them.
     */
    var currentStaffId: Long = 0
    var currentLocationId: Long = 0
    /**
     * Last clash state reported while editing. When it is true, onCreateOptionsMenu inflates no
     * menu, so the accept action is not offered.
     */
    private var conflicting: Boolean = false

    /**
     * Start time read from the arguments, returned by editedEventBundle under
     * BUNDLE_PARAM_DATETIME_BEFORE_EDIT.
     */
    private var dateTimeBeforeEdit: LocalDateTime? = null

    /**
     * Position of the expanded location group in the bottom sheet, or -1 before any group has been
     * expanded.
     */
    private var lastExpandedGroupPosition = -1

    private fun tag(): String {
        return CalendarView::class.java.simpleName
    }

    override fun getTitle(): String {
        return userDb.currentStaffName
    }

    /**
     * In edit mode menu_done is shown, whose accept item calls saveEditedEvent; otherwise
     * menu_cal_day is shown, which carries search.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (!conflicting)
            menuInflater.inflate(if (editMode) R.menu.menu_done else R.menu.menu_cal_day, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_accept -> {
                saveEditedEvent()
                return true
            }
            R.id.ic_action_search -> {
                goForward(SearchBookingsView::class.java)
                return true
            }
        }

        return false
    }

    /**
     * Looks up every view, wires the click and calendar listeners, then starts the CalendarFrame.
     * localDateTime must be non-null before initCalendarFrame, hence the fallback to now when no
     * start came from the arguments.
     */
    override fun bindViewsToIntents() {

        materialCalendarView = view.findViewById(R.id.materialCalendarView)
        // The strip opens as a week; the month grid opens over the day panel from the title.
        materialCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit()

        calendarSwipeRefresh = view.findViewById(R.id.calendarSwipeRefresh)
        calendarContainer =
            calendarSwipeRefresh.findViewById(R.id.calendarContainer)

        textMonthName = view.findViewById(R.id.textMonthName)

        textTodayPortrait = view.findViewById(R.id.textTodayPortrait)
        textAway = view.findViewById(R.id.textAway)

        dividerLandscape = view.findViewById(R.id.dividerLandscape)
        textTodayLandscape = view.findViewById(R.id.textTodayLandscape)
        textDoneLandscape = view.findViewById(R.id.textDoneLandscape)
        toggleMonth = view.findViewById(R.id.toggleMonth)
        textStaffName = view.findViewById(R.id.textStaffName)
        toggleStaffLandScapeMode = view.findViewById(R.id.toggleStaffLandScapeMode)
        textSearchLandscape = view.findViewById(R.id.textSearchLandscape)

        toggleMonthMode = view.findViewById(R.id.toggleMonthMode)

        btnAdd = view.findViewById(R.id.btnAdd)
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout)

        // The frame receives this view before initCalendarFrame runs at the end of the method.
        calendarContainer.calendarView = this

        toggleMonth.setOnClickListener(this)

        btnAdd.setOnClickListener(this)

        textAway.setOnClickListener(this)

        textDoneLandscape.setOnClickListener(this)
        textSearchLandscape.setOnClickListener(this)

        toggleStaffLandScapeMode.setOnClickListener(this)

        textTodayPortrait.setOnClickListener(this)

        textTodayLandscape.setOnClickListener(this)
        // Replaces the listener set a few lines above, so a tap on the landscape staff toggle goes
        // to the activity's onStaffNameClick instead of onClick.
        toggleStaffLandScapeMode.setOnClickListener {
            (activity as CalendarActivity).onStaffNameClick()
        }
        materialCalendarView.setOnMonthChangedListener(this)

        materialCalendarView.setOnDateChangedListener(this)
        // ObtarixHelper.INSTANCE holds this view as its callback until onViewDestroy clears it.
        ObtarixHelper.INSTANCE.setMcvCallback(this)

        calendarSwipeRefresh.setOnRefreshListener({ this.refresh() })

        if (localDateTime == null) {
            localDateTime = jodaTimeUtils.localDateTimeNow()
        }

        // calendarFirstLaunch in prefs acts as a one-shot flag. When it is true, the frame gets
        // true and the pref is reset to false; when it is false, the argument bundle's value is
        // used instead. Example: pref true gives the frame true and stores false, so the next bind
        // reads the bundle.
        var calendarFirstLaunch: Boolean =
            prefs.get("calendarFirstLaunch", false)
        if (!calendarFirstLaunch) {
            calendarFirstLaunch = bundle.getBoolean(
                "calendarFirstLaunch",
                false
            )
        } else {
            prefs.put("calendarFirstLaunch", false)
        }

        calendarContainer.initCalendarFrame(localDateTime!!, editMode, calendarFirstLaunch)
    }

    override fun initArguments() {
        dateFromBundle()
    }

    /**
     * Takes the activity's EventEditPanel and points its callback here. This must happen before
     * any call that touches eventEditPanel, such as setMonthMode or exitEditMode.
     */
    override fun onViewAttached() {
        super.onViewAttached()

        eventEditPanel = (activity as CalendarActivity).eventEditPanel
        eventEditPanel.eventEditCb = this

        materialCalendarView.setTopbarVisible(false)

        // Rebuilds the strip if the configured first day of the week differs from the one it was
        // built with.
        checkStartOfWeek()

        updateUi()

        // Paint setup depends on orientation, so processOrientationChange redoes it as well.
        CalendarUtils.initCalendarPaints(context, orientationHelper.isLandscape)
        sendCalendarViewStatusEvent()

    }

    override fun onViewResume() {
        super.onViewResume()
        // The settings icon also shows when the calendar comes to view while the activity runs.
        onActivityResumed()
        // Caches the active staff and location so a later onStaffChangeSubmit can tell whether
        // they changed.
        currentStaffId = userDb.currentStaffId
        currentLocationId = userDb.currentStaffLocationId

        // Registers for availability changes so that update can refresh the away label;
        // onViewDestroy removes the registration.
        availabilitiesDb.addObserver(this)

        // Re-applies the stored date to the strip and the title on every resume, relying on the
        // localDateTime set in bindViewsToIntents.
        val currDate = localDateTime!!.toLocalDate()
        setSelectedDate(currDate)
        updateMonthText(materialCalendarView.currentDate)
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        if (activityHelper.activity != null) {
            (activityHelper.activity as BaseMainActivity).displayActionBarLeftIcon(
                activityHelper.activity.supportActionBar,
                R.layout.action_bar_left_settings
            )
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()

        // The panel belongs to the activity, so its callback is pointed back at this view each
        // time the view is restored.
        eventEditPanel.eventEditCb = this

        checkStartOfWeek()
        // Re-reads BUNDLE_PARAM_START, so a start passed in the arguments replaces localDateTime
        // again on restore.
        dateFromBundle()
        // A screen shown over the calendar (the checkout's "Invoice") may have replaced the
        // settings icon, so it is put back.
        onActivityResumed()
        invalidatePageTitle()
        if (isRefreshRequired()) refresh()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()

        // Undoes the registrations made in onViewResume and bindViewsToIntents, so neither the
        // availabilities store nor the helper keeps a reference to this view after it is
        // destroyed.
        availabilitiesDb.deleteObserver(this)
        ObtarixHelper.INSTANCE.setMcvCallback(null)
        calendarContainer.destroy()
    }

    override fun getSnackbarBehaviorContainerView(): ViewGroup {
        return coordinatorLayout
    }

    /**
     * Pull-to-refresh and restore both end here. Nothing reloads while a booking is being edited
     * or while the screen is not visible.
     */
    override fun refresh() {
        if (editMode) return
        if (isScreenVisible) {
            calendarContainer.refreshBookingsAndMasks()
        }
    }

    /**
     * After rotation in edit mode, the chooser's date-time becomes both the booking's start and
     * localDateTime, and then the panel is reset. editedEventBundle may show the too-early dialog
     * and return null, in which case only the panel reset happens.
     */
    override fun processOrientationChange() {
        super.processOrientationChange()
        if (editMode) {
            editedEventBundle?.let {
                if (it.containsKey("BUNDLE_PARAM_DATETIME_CHOSEN")) {
                    val startTime = it.getString("BUNDLE_PARAM_DATETIME_CHOSEN")
                    getBookingDetails().setStartTime(startTime)
                    localDateTime =
                        jodaTimeUtils.string2LocalDateTime(startTime)
                }
            }
            resetEditEventPanel()
        }

        CalendarUtils.initCalendarPaints(context, orientationHelper.isLandscape)

        // Dispatchers.Main.immediate runs the block at once when already on the main thread and
        // posts it otherwise. The block re-lays the UI and tells the frame which day to show,
        // preferring the selected day and falling back to the strip's current page date.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
            invalidatePageTitle()
            updateUi()

            val currentLocalDate: LocalDate =
                if (null != materialCalendarView.selectedDate) getLocalDateFromCalendarDay(
                    materialCalendarView.selectedDate!!
                ) else getLocalDateFromCalendarDay(
                    materialCalendarView.currentDate
                )

            calendarContainer.onOrientationChanged(currentLocalDate)
        }
        sendCalendarViewStatusEvent()
    }

    /**
     * Back is consumed only when the month grid was open and got collapsed; otherwise it passes
     * on.
     */
    override fun onBackPressed(): GoBackResult {
        if (dismissMonthView()) {
            return GoBackResult(true)
        }
        return GoBackResult(false)
    }

    override fun showActionBar(): Boolean {
        return !orientationHelper.isLandscape
    }

    override fun isFullScreen(): Boolean? {
        return orientationHelper.isLandscape
    }

    /**
     * The title always follows the page, but the selected day moves only when the page change did
     * not come from code running under ongoingInternalProcessing.
     */
    override fun onMonthChanged(widget: MaterialCalendarView, monthDate: CalendarDay) {
        updateMonthText(monthDate)
        if (!ongoingInternalProcessing) {
            updateSelectedDay()
        }
    }

    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        // The library's selected flag is ignored: any tap selects that day and collapses the month
        // grid.
        onDateSelected(getLocalDateFromCalendarDay(date), true)
    }

    override fun getWeekTileHeight(): Int {
        return if (isLandscape()) {
            70
        } else 70
    }

    override fun getDayTileHeight(): Int {
        return if (isLandscape()) {
            60
        } else 80
    }

    /**
     * Called when the frame has finished loading. It stops the refresh spinner and recomputes the
     * away label.
     */
    override fun onLoaded() {
        calendarSwipeRefresh.isRefreshing = false
        setAwayText()
        if (eventEditPanel.visibility == View.VISIBLE) {
            // A booking appointment creation/updation is in progress
            // Check if there are still any time clashes

            eventEditPanel.checkForConflicts()
        }
    }

    fun onMinuteTick() {
        calendarContainer.onMinuteTick()
    }

    /**
     * Adds the main, available and second duration periods of durationDetails to the start, each
     * once. Example: a start of 10:00 with 30 minutes, no available time and a 15-minute second
     * duration gives 10:45.
     */
    fun getBookingEndTime(startDateTime: LocalDateTime): LocalDateTime {

        var endDateTime = LocalDateTime(startDateTime)

        durationDetails?.let {
            endDateTime = endDateTime.withPeriodAdded(it.durationInPeriod, 1)
                .withPeriodAdded(it.availabledurationInPeriod, 1)
                .withPeriodAdded(
                    it.seconddurationInPeriod,
                    1
                )
        }

        return endDateTime
    }

    /**
     * Disables pull-to-refresh and hides the add button while editing. invalidateOptionsMenu makes
     * onCreateOptionsMenu switch to the Done menu, and in landscape the Done text stands in for
     * the hidden action bar.
     */
    private fun enterEditMode() {
        calendarSwipeRefresh.isEnabled = false
        editMode = true
        btnAdd.visibility = View.GONE
        activityHelper.invalidateOptionsMenu()

        textDoneLandscape.visibility = if (isLandscape()) View.VISIBLE else View.GONE
        textSearchLandscape.visibility = View.GONE
    }

    /**
     * Reverses enterEditMode. It also hides the panel, removes its drag view and takes the frame
     * out of drag mode.
     */
    fun exitEditMode() {
        calendarSwipeRefresh.isEnabled = true
        editMode = false
        btnAdd.visibility = View.VISIBLE
        eventEditPanel.visibility = View.GONE
        eventEditPanel.removeDragEventView()
        activityHelper.updatePageTitle(false)
        activityHelper.invalidateOptionsMenu()

        textDoneLandscape.visibility = View.GONE
        textSearchLandscape.visibility = View.GONE

        calendarContainer.exitDragMode()
    }

    /**
     * Hides the panel and removes its drag view only. editMode and the frame's drag mode stay as
     * they were.
     */
    private fun resetEditEventPanel() {
        eventEditPanel.visibility = View.GONE
        eventEditPanel.removeDragEventView()
    }

    /**
     * The add button uses the selected day at the current time rounded by ViewTimeUtils. The Today
     * labels of both orientations share one branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAdd -> showNewAppointment(dateTimeStrForNewAppt)

            R.id.textAway -> toggleAway()

            R.id.textDoneLandscape -> saveEditedEvent()
            R.id.textSearchLandscape -> goForward(SearchBookingsView::class.java)

            R.id.toggleMonth -> toggleMonthMode()

            R.id.textTodayPortrait,
            R.id.textTodayLandscape -> gotoToday()
        }
    }

    /**
     * A day reported by the frame goes only through setSelectedDate, so the month grid is not
     * collapsed and the adapter is not told about the selection again.
     */
    override fun onDayChanged(localDate: LocalDate) {
        setSelectedDate(localDate)
    }

    /**
     * Waits for layout, longer in landscape, then scrolls so the booking's start sits 200 below
     * the top of the visible range. It briefly adds a dummy event view just to read its maskRect,
     * removes that view and opens the edit panel at the rect.
     */
    fun updateChooserView(bookingDetails: BookingDetails) {
        val delay: Long = if (orientationHelper.isLandscape) 600L else 300L
        Handler().postDelayed({
            // onDragScroll adds its argument to the scroll position, so the new scroll is the
            // start's coordinate minus 200 whatever the old scroll was. Example: start at
            // coordinate 1000 with scroll 300 gives a delta of 500 and a new scroll of 800.
            val dragRectTop =
                (CalendarUtils.localTimeToCoOrdinate(
                    calendarContainer.hourHeight,
                    localDateTime!!.toLocalTime()
                ) - 200 - calendarContainer.scrollPosition).toInt()
            onDragScroll(dragRectTop)

            calendarContainer.createDummyEventView(
                localDateTime!!.toLocalTime(),
                bookingDetails,
                localDateTime!!.toLocalDate()
            )

            // The rect is read 50 ms after the dummy view is created, and the dummy view is
            // removed right after the bundle is taken.
            Handler().postDelayed({

                val bundle = calendarContainer.getDummyEventBundle(
                    localDateTime!!,
                    bookingDetails,
                    localDateTime!!.toLocalDate()
                )

                val rect = bundle.getParcelable<Rect>(
                    "maskRect"
                )

                calendarContainer.removeDummyEventView(localDateTime!!.toLocalDate())
                // bookingDetails.durationDetails must be non-null here, because the private
                // onEditEvent takes it directly instead of loading the booking.
                onEditEvent(rect!!, bookingDetails.getBookingId(), bundle, bookingDetails.durationDetails!!)
            }, 50)
        }, delay)
    }

    abstract fun saveEditedEvent()

    /**
     * Loads the booking on the IO scheduler and continues on the UI scheduler. An error is shown
     * and ends the flow. A recurring booking needs the user to accept a confirmation dialog before
     * editEvent runs, and declining leaves edit mode untouched.
     */
    fun onEditEvent(dragRect: Rect, eventId: Long, bundle: Bundle) {
        add2Disp(bookingService.getBookingFromDb(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe { booking ->
                if (booking.isError) {
                    OnErrorConsumer.showIfError(booking)
                } else {
                    val isRecurring = booking.isRecurring
                    if (isRecurring) {
                        displayHelper.displayDialog(
                            null,
                            R.string.confirm_edit_recurring_appt_title,
                            R.string.confirm_edit_recurring_appt_msg,
                            R.string.continu,
                            R.string.cancel
                        ) { hasAccepted ->
                            if (hasAccepted) {
                                editEvent(
                                    dragRect,
                                    booking,
                                    bundle
                                )
                            }
                        }

                    } else {
                        editEvent(dragRect, booking, bundle)
                    }
                }
            })
    }

    /**
     * Same hand-off as editEvent, but the duration details come from the caller and
     * updateBookingDetails is not called.
     */
    private fun onEditEvent(dragRect: Rect, eventId: Long, bundle: Bundle, detailsModel: DurationDetails) {
        enterEditMode()
        bundle.putParcelable("durationDetails", detailsModel)
        bundle.putLong("bookingId", eventId)
        bundle.putParcelable("dragRect", dragRect)

        activityHelper.showEditEvenPanel(bundle)
        calendarContainer.enterDragMode(eventId)
    }

    /**
     * Builds DurationDetails from the loaded booking and passes the booking id, drag rect and
     * durations to the panel through the bundle. The caller's bundle must already hold
     * dateTimeStr, which is asserted non-null for updateBookingDetails.
     */
    private fun editEvent(dragRect: Rect, data: BookingWithoutTimesModel, bundle: Bundle) {
        enterEditMode()

        val durationDetails = DurationDetails()
        durationDetails.initDataFromBooking(data)

        bundle.putParcelable("durationDetails", durationDetails)
        bundle.putLong("bookingId", data.id)
        bundle.putParcelable("dragRect", dragRect)

        activityHelper.showEditEvenPanel(bundle)
        calendarContainer.enterDragMode(data.id)

        updateBookingDetails(data.id, bundle.getString("dateTimeStr")!!)

    }

    abstract fun updateBookingDetails(bookingId: Long, startTime: String)

    /**
     * Collects the drag result for subclasses and for rotation. It is null when the panel has no
     * chosen date or time, or when beforeInitialDate rejects the choice, in which case a dialog is
     * also shown. Otherwise it holds the chosen date-time, the double-booking flag, the calling
     * class name and, when known, the start before editing and the panel's original start.
     */
    val editedEventBundle: Bundle?
        get() {
            val chooserLocalDate = eventEditPanel.dayEventsView.localDate
            val chooserLocalTime = eventEditPanel.eventEditMode.chooserLocalTime
            val isDoubleBooking = eventEditPanel.eventEditMode.isDoubleBooking

            var bundle: Bundle? = null
            if (chooserLocalDate != null && chooserLocalTime != null) {
                if (beforeInitialDate(
                        chooserLocalDate,
                        chooserLocalTime
                    )
                ) {
                    displayHelper.displayDialog(
                        this,
                        R.string.dlg_specific_date_later_than_initial_title,
                        R.string.dlg_specific_date_later_than_initial_msg,
                        null, false
                    )
                    return null
                }

                bundle = Bundle()
                bundle.putString(
                    "BUNDLE_PARAM_RETURN_FROM_SCREEN",
                    javaClass.simpleName
                )
                bundle.putBoolean("BUNDLE_PARAM_IS_DOUBLE_BOOKING", isDoubleBooking)
                bundle.putString(
                    "BUNDLE_PARAM_DATETIME_CHOSEN",
                    jodaTimeUtils.dateTime2String(
                        chooserLocalDate,
                        chooserLocalTime
                    )
                )

                if (null != dateTimeBeforeEdit) {
                    bundle.putString(
                        "BUNDLE_PARAM_DATETIME_BEFORE_EDIT",
                        jodaTimeUtils.dateTime2String(dateTimeBeforeEdit!!)
                    )
                }

                // The panel's start is formatted with the explicit pattern yyyyMMdd'T'HHmmss'L',
                // while the other two times use jodaTimeUtils.dateTime2String.
                val startTime = eventEditPanel.localDateTime
                if (null != startTime) {
                    bundle.putString(
                        "BUNDLE_PARAM_EVENT_ORIGINAL_DATETIME",
                        timeUtils.getInFormat(startTime, "yyyyMMdd'T'HHmmss'L'")
                    )
                }
            }

            return bundle
        }

    protected abstract fun beforeInitialDate(
        chooserLocalDate: LocalDate,
        chooserLocalTime: LocalTime
    ): Boolean

    /**
     * Only a non-empty BUNDLE_PARAM_START changes localDateTime. The same value is kept in
     * dateTimeBeforeEdit for editedEventBundle.
     */
    private fun dateFromBundle() {
        val dateTimeStr =
            bundle.getString("BUNDLE_PARAM_START")
        if (JavaUtils.isNotEmpty(dateTimeStr)) {
            localDateTime = jodaTimeUtils.string2LocalDateTime(dateTimeStr)
            dateTimeBeforeEdit = LocalDateTime(localDateTime)
        }
    }

    private fun getCalendarDayFromLocalDate(localDate: LocalDate): CalendarDay {
        return CalendarDay.from(localDate.year, localDate.monthOfYear, localDate.dayOfMonth)
    }

    /**
     * Fields are copied one to one, so both date types must number months the same way.
     */
    private fun getLocalDateFromCalendarDay(calendarDay: CalendarDay): LocalDate {
        return LocalDate(calendarDay.year, calendarDay.month, calendarDay.day)
    }

    /**
     * Shared path for taps, Today and user paging. The guard flag keeps the page change caused by
     * setMonthMode or the adapter from looping back into updateSelectedDay. In landscape the
     * adapter's offset from its start page is updated before the day is selected, and in edit mode
     * the panel snaps to the new day.
     */
    private fun onDateSelected(
        selectedLocalDate: LocalDate,
        collapseMonthView: Boolean
    ) {

        ongoingInternalProcessing = true

        if (collapseMonthView) {
            setMonthMode(CalendarMode.WEEKS)
        }

        if (isLandscape()) {
            calendarContainer.calendarAdapter.updateDeviationFromStartPage(selectedLocalDate)
        }

        calendarContainer.calendarAdapter.onDateSelected(selectedLocalDate)

        changeTodayTextVisibility(selectedLocalDate)
        if (editMode) {
            eventEditPanel.snapToDate(selectedLocalDate)
        }

        ongoingInternalProcessing = false

    }

    /**
     * Shows the full month name when the first visible day and the day one week later fall in the
     * same month, and two short names joined by " - " otherwise. Example: a page starting on the
     * 29th of a 31-day month reaches the 5th of the next month, so the range form is used. Month
     * names are always English because of Locale.US.
     */
    private fun updateMonthText(currDate: CalendarDay) {
        firstVisibleDate = calendarDayToLocalDate(currDate)

        val lastVisibleDate = firstVisibleDate.plusWeeks(1)

        val updatedMonthTitleStr: String =
            if (firstVisibleDate.monthOfYear != lastVisibleDate.monthOfYear) {
                formatterMonthShort.print(firstVisibleDate) + " - " + formatterMonthShort.print(
                    lastVisibleDate
                )
            } else {
                formatterMonthLong.print(firstVisibleDate)
            }

        // runOnUiThread lets the title be set whatever thread the callback arrived on.
        activityHelper.runOnUiThread {
            textMonthName.text = updatedMonthTitleStr
        }
    }

    /**
     * Makes textToday point at the label for the current orientation and hides the other one.
     * Landscape shows the staff toggle and, outside edit mode, search, and hides the away label;
     * portrait shows the away label and hides search.
     */
    private fun updateUi() {
        if (isLandscape()) {
            textTodayPortrait.visibility = View.GONE
            textToday = textTodayLandscape

            dividerLandscape.visibility = View.VISIBLE
            textToday!!.visibility = View.VISIBLE
            toggleStaffLandScapeMode.visibility = View.VISIBLE

            textAway.visibility = View.GONE
            if (!editMode)
                textSearchLandscape.visibility = View.VISIBLE
            setStaffName()

        } else {
            textTodayLandscape.visibility = View.GONE
            textToday = textTodayPortrait

            dividerLandscape.visibility = View.GONE
            textToday!!.visibility = View.VISIBLE
            toggleStaffLandScapeMode.visibility = View.GONE

            textAway.visibility = View.VISIBLE
            textSearchLandscape.visibility = View.GONE


        }
        textToday!!.setOnClickListener(this)
        setMonthTitleDrawable()
    }

    /**
     * Compares the yyyyMMdd strings of today and the selected day and hides Today when they match.
     * Returns without effect before updateUi has set textToday.
     */
    private fun changeTodayTextVisibility(dateSelected: LocalDate) {
        if (null == textToday) {
            return
        }

        val dateSelectedDay = getCalendarDayFromLocalDate(dateSelected)

        val formatter = DateFormatDayFormatter(
            org.threeten.bp.format.DateTimeFormatter.ofPattern(
                "yyyyMMdd",
                Locale.getDefault()
            )
        )
        val todayString = formatter.format(CalendarDay.today())
        val dateSelectedString = formatter.format(dateSelectedDay)

        if (dateSelectedString == todayString) {
            textToday?.visibility = View.GONE
        } else {
            textToday?.visibility = View.VISIBLE
        }
    }


    /**
     * Re-commits the current display mode so the strip rebuilds after a configuration change. This
     * runs under the guard flag, so the page callback it causes leaves the selection alone.
     */
    private fun redrawCalendar() {
        ongoingInternalProcessing = true
        materialCalendarView.state()
            .edit()
            .setCalendarDisplayMode(materialCalendarView.calendarMode)
            .commit()
        ongoingInternalProcessing = false
    }

    /**
     * Uses the strip's measured height as the swipe-refresh area's top margin, placing that area
     * just below the week strip. It is skipped in month mode and before the first measure, so the
     * margin only comes from a week-mode measurement.
     */
    private fun setViewPagerTopMargin() {
        if (materialCalendarView.calendarMode != CalendarMode.WEEKS) {
            return
        }

        val h = materialCalendarView.measuredHeight
        if (h <= 0) {
            return
        }

        val layoutParams = calendarSwipeRefresh.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = h
    }

    /**
     * Root view of the screen. It inflates the screen layout into itself and forwards
     * configuration and size changes so the strip can be redrawn and re-margined.
     */
    class CoordinatorLayoutExt(private val calendarBaseView: CalendarBaseView) :
        CoordinatorLayout(calendarBaseView.context) {

        init {
            LayoutInflater.from(context).inflate(calendarBaseView.getLayoutRes(), this, true)
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            calendarBaseView.redrawCalendar()
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            calendarBaseView.setViewPagerTopMargin()
        }

    }

    /**
     * ObtarixHelper takes the frame's left margin only in landscape; in portrait it is reset to 0.
     */
    override fun sizeChanged(leftMargin: Int) {
        ObtarixHelper.INSTANCE.setMarginLeft(if (isLandscape()) leftMargin else 0)
        materialCalendarView.refreshDrawableState()
    }

    /**
     * Throws if the strip has no selection, because selectedDate is asserted non-null.
     */
    override fun getSelectedDate(): LocalDate {
        return calendarDayToLocalDate(materialCalendarView.selectedDate!!)
    }

    /**
     * Works out the label off the main thread, since doing so reads availabilitiesDb, then sets it
     * on the UI scheduler. Failures go to OnErrorConsumer.showNoError.
     */
    override fun setAwayText() {
        add2Disp(Single.defer { Single.just(getAwayText()) }
            .doOnSuccess { awayTextRes -> Log.i(tag(), "setAwayText::awayText: " + resources.getString(awayTextRes)) }
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe(
                { r -> this.textAway.setText(r) },
                {
                    OnErrorConsumer.showNoError(it)
                }
            )
        )
    }

    /**
     * Returns true only when the strip was in month mode and has been collapsed to weeks.
     */
    override fun dismissMonthView(): Boolean {
        if (this.materialCalendarView.calendarMode == CalendarMode.MONTHS) {
            toggleMonthMode()
            return true
        }
        return false
    }

    override fun onDragScroll(yMoved: Int) {
        calendarContainer.scrollPosition = calendarContainer.scrollPosition + yMoved
    }

    override val scrollPosition: Int
        get() = calendarContainer.getRangeViewScrollY()!!.toInt()

    override val calendarPagerRect: Rect
        get() = calendarContainer.getCalendarPagerRect()

    override val rangeView: RangeView
        get() = calendarContainer.getRangeView()!!

    /**
     * Ignored outside edit mode. The menu is rebuilt only when the clash state flips, but the
     * landscape Done text is set on every call in edit mode and shows only in landscape without
     * clashes.
     */
    override fun isConflicting(hasClashingEvents: Boolean) {
        if (!editMode) return

        if (conflicting != hasClashingEvents) {
            conflicting = hasClashingEvents
            activityHelper.invalidateOptionsMenu()
        }
        textDoneLandscape.visibility = if (isLandscape() && !this.conflicting) View.VISIBLE else View.GONE
    }

    /**
     * Leaves the enabled state unchanged while a refresh is running.
     */
    override fun toggleCalendarSwipeRefreshLayout(enable: Boolean) {
        if (!this.calendarSwipeRefresh.isRefreshing)
            calendarSwipeRefresh.isEnabled = enable
    }

    /**
     * Only LocalDate notifications from AvailabilitiesDb refresh the away label; every
     * notification is still passed to the superclass.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is AvailabilitiesDb && arg is LocalDate) {
            setAwayText()
        }
        super.update(observable, arg)
    }

    /**
     * Sorts ascending by the order field, comparing by subtraction.
     */
    class SortResourcesByOrder : Comparator<ResourceModel> {
        override fun compare(o1: ResourceModel, o2: ResourceModel) = o1.order - o2.order
    }


    companion object {

        /**
         * Both formatters use Locale.US, so titles ignore the device language.
         */
        private val formatterMonthLong = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.US)
        private val formatterMonthShort = DateTimeFormat.forPattern("MMM yyyy").withLocale(Locale.US)

        /**
         * Starts from today and replaces the year, the month and then the day, in that order.
         */
        fun calendarDayToLocalDate(currDate: CalendarDay): LocalDate {
            return LocalDate().withYear(currDate.year).withMonthOfYear(currDate.month).withDayOfMonth(currDate.day)
        }

        fun getCalendarDayFromLocalDate(localDate: LocalDate): CalendarDay {
            return CalendarDay.from(localDate.year, localDate.monthOfYear, localDate.dayOfMonth)
        }
    }

    /**
     * Moves only the date part of localDateTime and keeps its time. Example: 14:35 on one day and
     * a new date give 14:35 on the new date. The strip is selected and smooth-scrolled there under
     * the guard flag. Unlike the private onDateSelected, it neither collapses the grid nor calls
     * the adapter's onDateSelected.
     */
    override fun setSelectedDate(localDate: LocalDate) {
        localDateTime = localDate.toLocalDateTime(localDateTime!!.toLocalTime())
        ongoingInternalProcessing = true

        val calendarDay = getCalendarDayFromLocalDate(localDate)
        materialCalendarView.selectedDate = calendarDay
        materialCalendarView.setCurrentDate(calendarDay, true)

        changeTodayTextVisibility(localDate)
        if (isLandscape()) {
            calendarContainer.calendarAdapter.updateDeviationFromStartPage(localDate)
        }
        ongoingInternalProcessing = false
    }

    /**
     * After collapsing the grid, sends an unavailability with the ISO 8601 period P1D starting at
     * midnight of the frame's current page date. The request is the same whatever the away label
     * currently shows.
     */
    private fun toggleAway() {
        setMonthMode(CalendarMode.WEEKS)

        val currentPageSelectedDate =
            calendarContainer.calendarAdapter.getCurrentPageSelectedDate()
        val dateTime = ViewTimeUtils.simpleDateTimeFormat.print(
            LocalDateTime()
                .withFields(currentPageSelectedDate)
                .withFields(LocalTime.MIDNIGHT)
        )
        createAvailability(dateTime, "unavailability", "P1D", null)
    }

    /**
     * Runs after a user page change, once updateMonthText has set firstVisibleDate to the new
     * page's first day. A selected day after that day is moved back by getDeltaMinus weeks, a day
     * before it is moved forward by getDeltaPlus weeks, and otherwise it stays. Example in week
     * mode: a selected Wednesday with the strip paged one week forward lies before the new first
     * day, so it becomes the next week's Wednesday.
     */
    private fun updateSelectedDay() {
        var newLocalDate = calendarContainer.calendarAdapter.getCurrentPageSelectedDate()
        val currLocalDate = LocalDate(newLocalDate)
        if (newLocalDate.isAfter(firstVisibleDate)) // end to end date change
        {
            newLocalDate = newLocalDate.minusWeeks(getDeltaMinus(newLocalDate))
            // In month mode, getMonthScrollCorrection adds or removes one more week depending on
            // how many months separate the stepped date from the original one.
            if (this.materialCalendarView.calendarMode == CalendarMode.MONTHS) {
                newLocalDate = newLocalDate.plusWeeks(
                    getMonthScrollCorrection(
                        currLocalDate, newLocalDate,
                        1
                    )
                )
            }
        } else if (newLocalDate.isBefore(firstVisibleDate)) {
            newLocalDate = newLocalDate.plusWeeks(getDeltaPlus(newLocalDate))
            if (this.materialCalendarView.calendarMode == CalendarMode.MONTHS) {
                newLocalDate = newLocalDate.minusWeeks(
                    getMonthScrollCorrection(
                        currLocalDate, newLocalDate,
                        -1
                    )
                )
            }
        }

        onDateSelected(newLocalDate, false)
    }

    /**
     * Counts whole months from newLocalDate's month start to currLocalDate's and multiplies the
     * count by plusMinus. A result of 0 gives -1, 1 or less gives 0, and 2 or more gives 1.
     * Example in the forward branch: both dates in the same month give -1, and plusWeeks(-1) steps
     * one further week back.
     */
    private fun getMonthScrollCorrection(
        currLocalDate: LocalDate,
        newLocalDate: LocalDate,
        plusMinus: Int
    ): Int {
        val delta =
            (Months.monthsBetween(newLocalDate.withDayOfMonth(1), currLocalDate.withDayOfMonth(1)).months) * plusMinus
        if (delta == 0) {
            return -1
        }
        return if (delta <= 1) {
            0
        } else 1
    }

    /**
     * Weeks to step forward: 1 in week mode. In month mode it compares the Joda day-of-week
     * numbers (Monday 1 to Sunday 7) of the first day of this month and of the next month,
     * returning 4 when the next month starts on the same or a later weekday and 5 otherwise.
     * Example: this month starts on a Wednesday (3) and the next on a Saturday (6), which gives 4.
     */
    private fun getDeltaPlus(localDate: LocalDate): Int {
        if (this.materialCalendarView.calendarMode == CalendarMode.WEEKS) {
            return 1
        }

        val firstDoWInt = localDate.withDayOfMonth(1).dayOfWeek().get()
        val newDateFirstDoWInt = localDate.plusMonths(1).withDayOfMonth(1).dayOfWeek().get()

        return if (newDateFirstDoWInt >= firstDoWInt) 4 else 5

    }

    /**
     * Mirror of getDeltaPlus for stepping back: 5 when the previous month starts on the same or a
     * later weekday than this month, else 4.
     */
    private fun getDeltaMinus(localDate: LocalDate): Int {
        if (this.materialCalendarView.calendarMode == CalendarMode.WEEKS) {
            return 1
        }

        val firstDoWInt = localDate.withDayOfMonth(1).dayOfWeek().get()
        val newDateFirstDoWInt = localDate.minusMonths(1).withDayOfMonth(1).dayOfWeek().get()

        return if (newDateFirstDoWInt >= firstDoWInt) 5 else 4
    }

    /**
     * setSelectedDate moves the strip and localDateTime, then onDateSelected updates the adapter
     * and collapses the month grid.
     */
    private fun gotoToday() {
        val today = jodaTimeUtils.localDateNow()
        setSelectedDate(today)
        onDateSelected(today, true)
    }

    /**
     * Sends the availability for the current staff. On success the day's bookings are reloaded and
     * an analytics event records the new away state; an error in the response is shown to the
     * user.
     */
    fun createAvailability(
        dateTimeStr: String,
        purpose: String,
        duration: String,
        locationId: Long?
    ) {
        add2Disp(bookingService
            .setAvailabilities(
                userDb.currentStaffId,
                AvailabilityRequestModel(purpose, dateTimeStr, duration, locationId)
            )
            .observeOn(JavaUtils.getUiScheduler())
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response, t ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)
                } else {
                    calendarContainer.refreshDayBookings()
                    sendAvailabilityUpdateAmplitudeEvent()
                }

            })
    }

    /**
     * Applies the new location's time zone id to the strip. localDateTime is reset to now, with
     * the selection recoloured and the Today label updated, only when today in that zone is a
     * different date from the stored one.
     */
    private fun updateCalendarViewOnStaffChange() {
        MaterialCalendarView.setCountryCode(orgInfoDb.getLocation(userDb.currentStaffLocationId).timeZone.id)

        val now = jodaTimeUtils.localDateTimeNow()
        val today = now.toLocalDate()
        if (today != this.localDateTime!!.toLocalDate()) {
            this.localDateTime = now
            materialCalendarView.setSelectionColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_alpha
                )
            )
            textToday!!.visibility = if (jodaTimeUtils.localDateNow() != this.getSelectedDate()) View.VISIBLE else View.GONE
        }
        updateMonthText(materialCalendarView.currentDate)

    }

    /**
     * The ids are compared before setStaffName overwrites them, so a reload happens only when
     * staff or location differ from what onViewResume or the last setStaffName recorded.
     */
    private fun onStaffChangeSubmit() {
        invalidatePageTitle()
        if (currentStaffId != userDb.currentStaffId || currentLocationId != userDb.currentStaffLocationId) {
            setStaffName()
            calendarContainer.refreshBookingsAndMasks()
        }
    }

    /**
     * The label combines the title, which getTitle takes from the current staff name, with the
     * location code. The method also updates the cached ids.
     */
    fun setStaffName() {
        textStaffName.text = context.getString(
            R.string.location_staff, title,
            userDb.currentLocationCode
        )
        currentStaffId = userDb.currentStaffId
        currentLocationId = userDb.currentStaffLocationId
    }

    /**
     * baseUtils.startOfWeek is compared with the strip's DayOfWeek value (Monday 1 to Sunday 7).
     * When they differ, a fresh state with the new first day and the same display mode is
     * committed under the guard flag.
     */
    private fun checkStartOfWeek() {
        val currFirstDow = materialCalendarView.firstDayOfWeek.value
        val firstDoW = baseUtils.startOfWeek
        if (currFirstDow != firstDoW) {
            ongoingInternalProcessing = true
            materialCalendarView.newState()
                .setFirstDayOfWeek(DayOfWeek.of(firstDoW))
                .setCalendarDisplayMode(materialCalendarView.calendarMode)
                .commit()
            ongoingInternalProcessing = false
        }

    }

    /**
     * Joins the selected date with the current time rounded by roundOffToNearest5Min.
     * getSelectedDate throws if nothing is selected.
     */
    private val dateTimeStrForNewAppt: String
        get() {
            val currentPageSelectedDate = getSelectedDate()
            val currentTime = ViewTimeUtils.roundOffToNearest5Min(jodaTimeUtils.localTimeNow())

            return jodaTimeUtils.dateTime2String(currentPageSelectedDate, currentTime)
        }

    abstract fun getBookingDetails(): BookingDetails

    /**
     * Collapses the month grid, then opens EditAppointmentView on the editing router with a
     * BookingDetails that holds only a start time. An empty argument falls back to
     * dateTimeStrForNewAppt.
     */
    fun showNewAppointment(dateTimeStr: String) {

        dismissMonthView()
        val dateTimeStrFinal = if (JavaUtils.isEmpty(dateTimeStr)) dateTimeStrForNewAppt else dateTimeStr

        val firstBookingDetails = BookingDetails(null as BookingModel?)
        firstBookingDetails.setStartTime(dateTimeStrFinal)

        val bundle = Bundle()
        AppUtils.parcelCloneIntoBundle(bundle, firstBookingDetails)
        flow
            .create()
            .clazz(EditAppointmentView::class.java)
            .router(ManagerRouters.ROUTER_EDITING)
            .bundle(bundle)
            .goForward()
    }

    /**
     * Opens the wait list on the editing router for the current staff and passes the given start
     * through unchanged.
     */
    fun showWaitList(dateTimeStr: String) {
        val bundle = Bundle()
        bundle.putLong("BUNDLE_PARAM_RESOURCE_ID", userDb.currentStaffId)
        bundle.putString("BUNDLE_PARAM_START", dateTimeStr)

        flow
            .create()
            .clazz(WaitListView::class.java)
            .router(ManagerRouters.ROUTER_EDITING)
            .bundle(bundle)
            .goForward()
    }

    /**
     * Recomputes the label after an availability change and logs "available" or "away". A failed
     * computation leaves awayTextRes null and is logged as "away".
     */
    private fun sendAvailabilityUpdateAmplitudeEvent() {
        add2Disp(Single.defer<Int> { Single.just(getAwayText()) }
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe { awayTextRes, e ->
                val jsonMessage =
                    JSONObject()

                try {
                    if (awayTextRes != null && awayTextRes == R.string.available) {
                        jsonMessage.put("away state", "available")
                    } else {
                        jsonMessage.put("away state", "away")
                    }
                    Amplitude.getInstance().logEvent(
                        context.getString(R.string.amp_calendar_away_state),
                        jsonMessage
                    )
                } catch (e1: JSONException) {
                    crashData.e(tag(), e1)
                }

            })
    }

    /**
     * The day counts as available unless isUnavailable finds an unavailability mask on the frame's
     * current page date.
     */
    private fun getAwayText(): Int {
        val currentPageSelectedDate = calendarContainer.calendarAdapter.getCurrentPageSelectedDate()
        val isAvailable = !isUnavailable(currentPageSelectedDate)
        return if (isAvailable) {
            R.string.available
        } else R.string.away

    }

    /**
     * A null or empty mask list counts as available. Otherwise the day becomes the window from its
     * 00:00 to the next day's 00:00, and any mask with the unavailability purpose that overlaps it
     * marks the day away. Example: a mask from 22:00 the evening before until 02:00 overlaps the
     * window and marks the day away.
     */
    private fun isUnavailable(localDate: LocalDate): Boolean {
        val availabilities = availabilitiesDb.getAvailabilities(userDb.currentStaffId, localDate)
        if (null == availabilities || availabilities.isEmpty()) {
            return false
        }

        val localDateStr = ViewTimeUtils.simpleDateFormat.print(localDate)
        val localDateTimeStart = timeUtils.IsoToLocalDateTime(localDateStr + "T000000L")
        val localDateTimeEnd = localDateTimeStart.plusDays(1)

        for (availability in availabilities) {
            if (availability.purpose.id.toInt() == AvailabilityModel.MASK_PURPOSE_ID_UNAVAILABILITY) {
                val startTime = timeUtils.IsoToLocalDateTime(availability.localstarttime)
                val endTime = timeUtils.IsoToLocalDateTime(availability.localendtime)

                if (jodaTimeUtils.dateTimeOverlaps(
                        localDateTimeStart, localDateTimeEnd,
                        startTime, endTime, false
                    )
                ) {
                    return true
                }
            }
        }

        return false

    }

    /**
     * Flips between week and month display under the guard flag, so the resulting page change does
     * not move the selected day.
     */
    protected fun toggleMonthMode() {

        ongoingInternalProcessing = true

        if (this.materialCalendarView.calendarMode === CalendarMode.WEEKS) {
            setMonthMode(CalendarMode.MONTHS)
        } else {
            setMonthMode(CalendarMode.WEEKS)
        }

        ongoingInternalProcessing = false
    }

    /**
     * Does nothing when the strip is already in the requested mode. The top margin is fixed before
     * the switch, while the strip is still in week mode. The edit panel shows only in week mode
     * during edit mode, and the slot buttons follow the same rule even outside edit mode.
     */
    private fun setMonthMode(calendarMode: CalendarMode) {
        if (materialCalendarView.calendarMode == calendarMode) {
            return
        }

        setViewPagerTopMargin()

        materialCalendarView
            .state()
            .edit()
            .setCalendarDisplayMode(calendarMode)
            .commit()

        setMonthTitleDrawable()

        val eventEditPanelVisible = (materialCalendarView.calendarMode !== CalendarMode.MONTHS && editMode)

        if (editMode) {
            eventEditPanel.visibility = if (eventEditPanelVisible) View.VISIBLE else View.GONE
        }

        eventEditPanel.slotTimeChangeBtns.visibility =
            if (eventEditPanelVisible) View.VISIBLE else View.GONE
    }

    /**
     * Down arrow while collapsed to weeks and up arrow in month mode; white in landscape, blue in
     * portrait.
     */
    private fun setMonthTitleDrawable() {
        val drawableId =
            if (materialCalendarView.calendarMode === CalendarMode.WEEKS) if (isLandscape()) R.drawable.icon_arrow_down_white else R.drawable.icon_arrow_down_blue else if (isLandscape()) R.drawable.icon_arrow_up_white else R.drawable.icon_arrow_up_blue

        val drawable =
            baseUtils.getDrawable(drawableId)

        toggleMonthMode.setImageDrawable(drawable)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_calendar_day_main
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun isFullScreenInOrientation(orientation: Int): Boolean {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * The container argument is not used, because the custom CoordinatorLayout inflates the layout
     * itself.
     */
    override fun inflateView(container: ViewGroup): ViewGroup {
        return CoordinatorLayoutExt(this)
    }

    /**
     * Logs "week" in landscape and "day" in portrait; JSON errors go to crashData.
     */
    private fun sendCalendarViewStatusEvent() {
        val jsonMessage = JSONObject()

        try {
            if (orientationHelper.isLandscape) {
                jsonMessage.put("calendar view", "week")
            } else {
                jsonMessage.put("calendar view", "day")
            }
            Amplitude.getInstance().logEvent(
                context.getString(R.string.amp_calendar_view_status), jsonMessage
            )
        } catch (e: JSONException) {
            crashData.e(
                tag(), e
            )
        }
    }

    /**
     * Rebuilds the location and staff picker on every call. Locations that are deleted or have no
     * resources are skipped. Without permission to view other staff, only locations containing the
     * current staff are kept, with their resources pruned to that staff. Resources are sorted by
     * order and swapped for org-level records, and a default staff is stored when the current one
     * is missing.
     */
    private fun initBottomSheetContent() {
        bottomSheetDialog = CustomBottomSheetDialog(context)

        val inflater = LayoutInflater.from(context)
        val bottomSheetLayout = inflater.inflate(R.layout.locations_bottom_sheet, null)
        this.bottomSheetDialog.setContentView(bottomSheetLayout)

        val locationsBottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.locationsBottomSheet)

        this.bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as CustomBottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // The peek height is the full display height, so the sheet opens at its full extent.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        val locationsModelFiltered = ArrayList<LocationViewModel>()

        if (userDb.hasViewAccessToOtherStaffAppointments()) {
            for (locationModel in orgInfoDb.serviceprovider.locations) {
                if (!locationModel.isDeleted && !locationModel.resources.isEmpty()) {
                    // Sorts the model's resource list in place.
                    Collections.sort(locationModel.resources, SortResourcesByOrder())
                    locationsModelFiltered.add(LocationViewModel(locationModel))
                }
            }
        } else {
            for (locationModel in orgInfoDb.serviceprovider.locations)
                if (!locationModel.isDeleted && !locationModel.resources.isEmpty()) {
                    // isResourcePresent removes deleted and non-matching resources from the list
                    // it is given before the location is added.
                    if (isResourcePresent(locationModel, userDb.currentStaffId)) {
                        Collections.sort(
                            locationModel.resources,
                            SortResourcesByOrder()
                        )
                        locationsModelFiltered.add(LocationViewModel(locationModel))
                    }
                }
        }

        updateResourceDataInLocations(locationsModelFiltered)


        val locationsListAdapter =
            LocationsListAdapter(context, locationsModelFiltered)

        val locationsListView = locationsBottomSheet!!.findViewById<ExpandableListView>(R.id.locationsList)

        locationsListView.setAdapter(locationsListAdapter as ExpandableListAdapter?)
        // Returning true for the group that is already expanded consumes the click, so tapping it
        // does not collapse it.
        locationsListView.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
            //expand only
            if (lastExpandedGroupPosition == groupPosition) {
                return@OnGroupClickListener true
            }
            false
        })

        // When a different group expands, the previously expanded one is collapsed and the new
        // position is remembered.
        locationsListView.setOnGroupExpandListener { groupPosition ->
            if (groupPosition != lastExpandedGroupPosition) {
                locationsListView.collapseGroup(lastExpandedGroupPosition)
                lastExpandedGroupPosition = groupPosition
            }
        }

        // The tapped staff, its location and the time zone are stored in UserDb before the
        // calendar reacts, because updateCalendarViewOnStaffChange reads the location from UserDb.
        locationsListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val staffIdSelected: Long = locationsListAdapter.getChildId(groupPosition, childPosition)
            val locationIdSelected: Long = locationsListAdapter.getGroupId(groupPosition)
            userDb.putCurrentStaffId(staffIdSelected)
            userDb.putCurrentStaffLocationId(locationIdSelected)
            userDb.updateCurrentLocationTimeZone()

            locationsListAdapter.notifyDataSetInvalidated()

            updateCalendarViewOnStaffChange()
            onStaffChangeSubmit()

            bottomSheetDialog.dismiss()

            false
        }

        /* By default showing currentLocation data. If the current location is not present in resource list, then showing */
        /* first staff's data of the first location in the list and saving staff id and location id of first staff.     */
        var selectFirstStaff = true
        // If the current location is in the list but the current staff is not among its resources,
        // the group's first staff is stored instead. The group is expanded in both cases.
        for (i in 0 until locationsModelFiltered.size) {
            if (locationsModelFiltered[i].id == userDb.currentStaffLocationId) {
                var resourceFound = false

                for (j in 0 until locationsModelFiltered[i].resources.size) {
                    if (locationsModelFiltered[i].resources[j].id == userDb.currentStaffId) {
                        resourceFound = true
                        break
                    }
                }

                if (!resourceFound) {
                    val staffIdSelected: Long = locationsListAdapter.getChildId(i, 0)
                    val locationIdSelected: Long = locationsListAdapter.getGroupId(i)
                    userDb.putCurrentStaffId(staffIdSelected)
                    userDb.putCurrentStaffLocationId(locationIdSelected)
                    userDb.updateCurrentLocationTimeZone()

                    locationsListAdapter.notifyDataSetInvalidated()

                    updateCalendarViewOnStaffChange()
                    onStaffChangeSubmit()
                }

                selectFirstStaff = false
                locationsListView.expandGroup(i)
                break
            }
        }

        // Reached when the current location is not in the filtered list; the first staff of the
        // first group is then chosen and stored.
        if (selectFirstStaff) {
            val staffIdSelected: Long = locationsListAdapter.getChildId(0, 0)
            val locationIdSelected: Long = locationsListAdapter.getGroupId(0)
            userDb.putCurrentStaffId(staffIdSelected)
            userDb.putCurrentStaffLocationId(locationIdSelected)
            userDb.updateCurrentLocationTimeZone()

            locationsListAdapter.notifyDataSetInvalidated()

            updateCalendarViewOnStaffChange()
            onStaffChangeSubmit()
        }
    }

    /**
     * A new dialog is built on every call, and in landscape it requests full screen.
     */
    fun showBottomSheet() {
        initBottomSheetContent()
        dismissMonthView()

        if (this.orientationHelper.isLandscape) {
            bottomSheetDialog.requestFullScreen()
        } else {
            bottomSheetDialog.requestInScreen()
        }

        bottomSheetDialog.show()
    }

    /**
     * Removes, through the iterator, every resource that is deleted or belongs to another staff,
     * then reports whether any remain. Example: resources 3, 5 and 7 with staff 5 leave only 5 and
     * return true.
     */
    private fun isResourcePresent(locationModel: LocationViewModel, staffIdSelected: Long): Boolean {
        val itr = locationModel.resources.iterator()
        while (itr.hasNext()) {
            val resourceModel: ResourceModel = itr.next()
            // deleting those resources, which not belongs to this current user as resource.
            if ((!resourceModel.isDeleted) && (resourceModel.id == staffIdSelected)) {

            } else {
                itr.remove()
            }
        }

        return locationModel.resources.size > 0
    }

    /**
     * For each location, replaces every resource with the org-wide record of the same id, skips
     * deleted org records and keeps the location's order. Example: a location listing 5 then 3,
     * where org record 5 is deleted, ends with only record 3.
     */
    private fun updateResourceDataInLocations(locations: MutableList<LocationViewModel>) {
        val resources: MutableList<ResourceModel> =
            ArrayList<ResourceModel>(orgInfoDb.serviceprovider.resources)
        val modifiedResources: MutableList<ResourceModel> =
            ArrayList<ResourceModel>()

        for (l_index in locations.indices) {
            modifiedResources.clear()
            val locationResources: MutableList<ResourceModel> = locations[l_index].resources
            for (m_index in locationResources.indices) {
                for (r_index in resources.indices) {
                    if (resources[r_index].id == locationResources[m_index].id && !resources[r_index].isDeleted) {
                        modifiedResources.add(resources[r_index])
                    }
                }
            }
            // A new list is created for each location because modifiedResources is cleared and
            // reused on the next pass.
            locations[l_index].resources = ArrayList<ResourceModel>(modifiedResources)
        }
    }
}
