/*
 * Main calendar screen. It starts outside edit mode, registers itself as the callback of the
 * activity's shared screen tint panel, and turns tint panel actions into availability masks, new
 * appointments, blocks or wait list entries. Dragging an event leads into the edit flow, where
 * saveEditedEvent turns the edited bundle into a booking request that makeBooking sends. Pausing
 * and restoring hides and shows the edit and tint panels, and restoring also reloads data when the
 * current staff member has changed.
 */
package com.obtarix.android.manager.screens.calendar

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.ActionBar

import com.obtarix.android.base.base.BaseViewState
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.calendar.ScreenTintCb
import com.obtarix.android.manager.calendar.ScreenTintPanel
import com.obtarix.android.manager.calendar.mask.MaskDefs
import com.obtarix.android.manager.fcm.FcmHelper
import com.obtarix.android.manager.flow.CalendarActivity
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingRequestModel
import com.obtarix.android.manager.screens.appointments.BookingDetails
import com.obtarix.android.manager.util.AppUtils
import com.prolificinteractive.materialcalendarview.CalendarMode

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.LocalTime

class CalendarView (bundle: Bundle? = null) : CalendarBaseView(bundle), ScreenTintCb {

    @set:Inject lateinit var fcmHelper: FcmHelper
    @set:Inject lateinit var appUtils: AppUtils

    private lateinit var bookingDetails: BookingDetails
    private var screenTintPanel: ScreenTintPanel

    private fun tag(): String {
        return CalendarView::class.java.simpleName
    }

    override fun onViewAttached() {
        super.onViewAttached()
        appUtils.registerUserOnSuccessfulSignIn()
    }

    override fun onViewResume() {
            super.onViewResume()
            appHelper.refreshInboxBookings(false)
            fcmHelper.putNotificationOnLaunch()
    }

    override fun onViewPause() {
        super.onViewPause()
        if (editMode) eventEditPanel.setVisibility(View.GONE)
        // The panel is hidden with INVISIBLE while its tint mode flag stays set, so onViewRestore
        // can show it again.
        if (screenTintPanel.screenTintMode) screenTintPanel.setVisibility(View.INVISIBLE)
    }

    override fun onViewRestore() {
        super.onViewRestore()
        if (editMode) eventEditPanel.setVisibility(View.VISIBLE)
        if (screenTintPanel.screenTintMode) screenTintPanel.setVisibility(View.VISIBLE)

        checkForDeletedStaff()
    }

    override fun onBackPressed(): GoBackResult {
        if (!editMode) {
            // Outside edit mode, Back first closes a visible tint panel, then a month view, and is
            // left unhandled only when neither applies. In edit mode, Back always leaves edit mode
            // and is consumed.
            if (screenTintPanel.getVisibility() == View.VISIBLE) {
                screenTintPanel.dismissPanel()
                return GoBackResult(true)
            } else if (dismissMonthView()) {
                return GoBackResult(true)
            }
        } else {
            exitEditMode()
            return GoBackResult(true)
        }

        return GoBackResult(false)
    }

    override fun processOrientationChange() {
        super.processOrientationChange()
        if (editMode) Handler().postDelayed({ updateChooserView(bookingDetails) }, 500)
    }

    override fun saveEditedEvent() {
        val saveDetails = editedEventBundle ?: return

        val startTime = saveDetails.getString("BUNDLE_PARAM_DATETIME_CHOSEN")
        val bookingRequestModel = BookingRequestModel()
        bookingRequestModel.starttime = startTime

        val eventStartTimeOriginal = saveDetails.getString("BUNDLE_PARAM_EVENT_ORIGINAL_DATETIME")
        // When the original time is missing or empty, splitfrom and applyto keep the model's
        // defaults.
        if (JavaUtils.isNotEmpty(eventStartTimeOriginal)) {
            bookingRequestModel.splitfrom = eventStartTimeOriginal
            bookingRequestModel.applyto = "thisonly"
        }

        if (materialCalendarView.calendarMode == CalendarMode.MONTHS) toggleMonthMode()
        makeBooking(bookingRequestModel)
    }

    init {
        JavaUtils.inject(this)

        this.editMode = false

        val calendarActivity = getActivity() as CalendarActivity
        screenTintPanel = calendarActivity.screenTintPanel
        screenTintPanel.screenTintCb = this
    }

    override fun getBookingDetails(): BookingDetails {
        return bookingDetails
    }

    override fun updateBookingDetails(bookingId: Long, startTime: String) {
        // Loads the booking asynchronously and replaces bookingDetails only when the response is
        // not an error. Until the first success, getBookingDetails throws because the field is
        // lateinit.
        add2Disp(bookingService.getBookingFromId(bookingId, false)
            .subscribe { bookingModel, error ->
                if (!bookingModel.isError) {
                    bookingDetails = BookingDetails(bookingModel)
                    bookingDetails.startTime = startTime
                }
            }
        )
    }

    private fun makeBooking(bookingRequestModel: BookingRequestModel) {
        // Edit mode is left whether or not the booking succeeded, and any error response is then
        // shown.
        add2Disp(bookingService.createBooking(eventEditPanel.bookingId, bookingRequestModel)
            .compose(rxHelper.applySchedulers<BookingModel>(true))
            .subscribe { bookingModel, error ->
                exitEditMode()
                OnErrorConsumer.showIfError(bookingModel)
            }
        )
    }

    private fun checkForDeletedStaff() {
        // If the staff id this view holds differs from the stored current staff id, the staff name
        // and the calendar's bookings and masks are reloaded.
        if (currentStaffId == userDb.currentStaffId) return
        else {
            setStaffName()
            calendarContainer.refreshBookingsAndMasks()
        }
    }

    override fun onMaskEvent(localDate: LocalDate, localTime: LocalTime, status: String) {
        // first dismiss the ScreenTintPanel
        screenTintPanel.dismissPanel()

        // then do post proc
        val startTime = jodaTimeUtils.dateTime2String(localDate, localTime)

        // A status outside these five values does nothing beyond dismissing the panel.
        when (status) {
            "ONLINE", "OFFLINE", "AWAY" -> {
                val maskPurpose = MaskDefs.getPurposeFromStatus(status)!!
                // "PT30M" is an ISO-8601 duration of 30 minutes, and the availability is created
                // at the current staff location.
                createAvailability(startTime, maskPurpose, "PT30M", userDb.currentStaffLocationId)
            }
            "NEW" -> showNewAppointment(startTime)
            "BLOCK" -> add2Disp(
                createBlock(startTime).observeOn(JavaUtils.getUiScheduler())
                    .compose(rxHelper.applySchedulers<BaseViewState>(true))
                    .subscribe { _, _ -> })
            "WAITLIST" -> showWaitList(startTime)
        }
    }

    override fun onDragEvent(dragRect: Rect, eventId: Long, bundle: Bundle) {
        screenTintPanel.dismissPanel()
        onEditEvent(dragRect, eventId, bundle)
    }

    /**
     * The main calendar has no initial booking, so no chosen time counts as too early.
     */
    override fun beforeInitialDate(chooserLocalDate: LocalDate, chooserLocalTime: LocalTime): Boolean {
       return false
    }

    override fun setCustomActionBarUpCaret(actionBar: ActionBar): Boolean {
        // In edit mode the up caret becomes a back button with the edit page title, and returning
        // true reports the bar as handled.
        return if (editMode) {
            activityHelper.showBackButton()
            activityHelper.updatePageTitle(true)
            true
        } else false
    }

    private fun createBlock(blockStartTime: String): Single<out BaseViewState> {
        crashData.crumb(tag(), "createBlock::")

        // A block starts from no booking model, at the chosen time, for the current staff member.
        // The bookingId and bookingRequest sent below are read after createBlockBooking runs.
        val block = BookingDetails(null as BookingModel?)
        block.startTime = blockStartTime
        block.resourceId = userDb.currentStaffId
        block.createBlockBooking()

        return bookingService.createBooking(block.bookingId, block.bookingRequest)
            .subscribeOn(Schedulers.io())
            .flatMap { bookingModel ->
                if (bookingModel.isError) {
                    OnErrorConsumer.showError(bookingModel.error)
                    Single.just<BaseViewState>(BaseViewState.ErrorState(bookingModel.error))
                } else Single.just<BaseViewState>(BaseViewState.NOP())
            }
    }
}
