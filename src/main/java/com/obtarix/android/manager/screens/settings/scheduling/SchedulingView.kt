/*
 * Shows the scheduling settings menu and opens one of four scheduling sub-screens when its row is
 * tapped. On resume it first reads a "path" string from the controller's bundle; if the path names
 * double booking or staff selection, it opens that screen directly and skips wiring the menu. The
 * companion holds durations in minutes for use elsewhere.
 */
package com.obtarix.android.manager.screens.settings.scheduling

import android.os.Bundle
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewSchedulingBinding
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime.AppointmentLeadTimeView
import com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView
import com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView
import javax.inject.Inject

class SchedulingView(bundle: Bundle? = null) : BaseController(bundle) {

    companion object {

        // Durations expressed in minutes
        val MIN = 1L
        /**
         * 1 hour = 1 × 60 = 60.
         */
        val HOUR = MIN * 60L
        /**
         * 1 day = 60 × 24 = 1440.
         */
        val DAY = HOUR * 24L
    }

    @Inject lateinit var requestManager: RequestManager

    init {
        // Runs at construction so the lateinit requestManager is set before any lifecycle callback
        // reads it.
        JavaUtils.inject(this)
    }

    override fun getTitle(): String =
        context.getString(R.string.settings_scheduling)

    /**
     * No layout id is given; the view is built from the binding in inflateView.
     */
    override fun getLayoutRes(): Int = 0

    override fun inflateView(container: ViewGroup): ViewGroup {
        binding = ViewSchedulingBinding.inflate(inflater, container, false)
        (binding as ViewSchedulingBinding).view = this

        return binding.root as ViewGroup
    }

    override fun onViewResume() {
        super.onViewResume()

        // A matched deep link has already navigated away, so this screen's rows are left unwired.
        if (checkDeepLinks()) {
            return
        }

        populateUI()
    }

    override fun onViewRestore() {
        super.onViewRestore()

        // The restore path checks no deep link and only re-wires the rows.
        populateUI()
    }

    /**
     * Called on every resume or restore; each call replaces the rows' earlier listeners, so
     * nothing is added twice.
     */
    private fun populateUI() {
        (binding as ViewSchedulingBinding).appointmentLeadTimes.setOnClickListener { goForward(AppointmentLeadTimeView::class.java) }
        (binding as ViewSchedulingBinding).onlineCancellation.setOnClickListener { goForward(OnlineCancellationView::class.java) }
        (binding as ViewSchedulingBinding).staffSelectionOptions.setOnClickListener { goForward(StaffSelectionOptionsView::class.java) }
        (binding as ViewSchedulingBinding).doubleBooking.setOnClickListener { goForward(DoubleBookingView::class.java) }
    }

    private fun checkDeepLinks(): Boolean {
        // With no "path" key the screen shows normally. Double booking is checked first, so a path
        // containing both labels opens DoubleBookingView.
        val path = bundle.getString("path") ?: return false

        if (path.contains(JavaUtils.DeepLinks.DOUBLE_BOOKING.label)) {
            goForward(DoubleBookingView::class.java)
            return true
        }

        if (path.contains(JavaUtils.DeepLinks.STAFF_SELECTION_OPTIONS.label)) {
            goForward(StaffSelectionOptionsView::class.java)
            return true
        }

        return false
    }
}
