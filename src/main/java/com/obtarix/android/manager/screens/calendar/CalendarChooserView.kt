/*
 * Lets the user pick a new date and time for a booking in a calendar that starts in edit mode,
 * then hands the edited event bundle back through goBack. initArguments reads the booking details
 * and an optional initial date from the bundle. Resuming and orientation changes redraw the
 * chooser from those details, and beforeInitialDate compares choices against the initial booking's
 * end.
 */
package com.obtarix.android.manager.screens.calendar

import android.os.Bundle
import android.os.Handler

import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.screens.appointments.BookingDetails
import com.obtarix.android.manager.util.AppUtils

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class CalendarChooserView (bundle: Bundle? = null) : CalendarBaseView(bundle) {
    private var initialDateTime: LocalDateTime? = null

    private lateinit var bookingDetails: BookingDetails

    init {
        JavaUtils.inject(this)
        editMode = true
    }

    fun tag(): String {
        return CalendarChooserView::class.java.simpleName
    }

    override fun initArguments() {
        super.initArguments()
        val details = AppUtils.getDetailsFromBundle(bundle, baseUtils)
        // If the bundle yields no details and none were set before, reading durationDetails below
        // throws because bookingDetails is lateinit.
        if (details != null) bookingDetails = details
        getInitialDateFromBundle()
        durationDetails = bookingDetails.durationDetails
    }

    override fun onViewResume() {
        super.onViewResume()
        updateChooserView(bookingDetails)
    }

    override fun processOrientationChange() {
        super.processOrientationChange()
        // Redraws after a 500 ms delay rather than at once, on a new Handler bound to the current
        // thread's looper.
        Handler().postDelayed({ updateChooserView(bookingDetails) }, 500)
    }

    override fun onBackPressed(): GoBackResult {
        val result = super.onBackPressed()
        if (!result.backButtonProcessed) exitEditMode()
        return result
    }


    override fun saveEditedEvent() {
        val saveDetails = editedEventBundle
        if (saveDetails != null) goBack(saveDetails)
    }

    override fun getBookingDetails(): BookingDetails {
        return bookingDetails
    }

    override fun updateBookingDetails(bookingId: Long, startTime: String) = Unit

    override fun beforeInitialDate(chooserLocalDate: LocalDate, chooserLocalTime: LocalTime): Boolean {
        // Without an initial date nothing counts as too early. Otherwise a choice counts only if
        // it falls strictly before getBookingEndTime of the initial date.
        if (initialDateTime == null) return false
        return chooserLocalDate
            .toLocalDateTime(chooserLocalTime)
            .isBefore(getBookingEndTime(initialDateTime!!))
    }

    private fun getInitialDateFromBundle() {
        val saveInitialSelectedDateTime = bundle.getString("BUNDLE_PARAM_INITIAL_DATE")
        if (JavaUtils.isNotEmpty(saveInitialSelectedDateTime)) initialDateTime =
            jodaTimeUtils.string2LocalDateTime(saveInitialSelectedDateTime)
    }
}
