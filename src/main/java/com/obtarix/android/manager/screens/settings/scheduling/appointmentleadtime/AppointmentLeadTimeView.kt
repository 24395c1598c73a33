/*
 * Loads the appointment lead times, shows the minimum and maximum as readable text, lets the user
 * change either one through a selection sheet, and saves on the accept menu action. The shared
 * appointmentLeadTimes field holds all state. The fetch in onViewResume fills it, and populateUI
 * renders it through getTimeDuration. Tapping a value opens an AppointmentLeadTimeSelectionSheet
 * seeded with the current duration. The sheet reports back through done, which edits the field and
 * refreshes that label. updateLeadTimeSettings later sends the edited field to the server.
 */
package com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewAppointmentLeadTimeBinding
import com.obtarix.android.manager.models.scheduling.AppointmentLeadTimes
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

import org.threeten.bp.Duration

/**
 * Sets the minimum and maximum notice time for booking appointments.
 */
class AppointmentLeadTimeView(bundle: Bundle? = null) : BaseController(bundle), Callbacks.CallbackString2 {

    /**
     * Injection runs at construction, so requestManager is assigned before any lifecycle callback
     * uses it.
     */
    init {
        JavaUtils.inject(this)
    }

    @set:Inject lateinit var requestManager: RequestManager
    lateinit var viewBinding: ViewAppointmentLeadTimeBinding
    /**
     * Stays null until the first fetch succeeds. done mutates it in place, and
     * updateLeadTimeSettings sends it as is.
     */
    var appointmentLeadTimes: AppointmentLeadTimes? = null
    override fun getTitle(): String =
        context.getString(R.string.settings_scheduling_appointment_lead_times)
    override fun getLayoutRes(): Int = 0
    override fun hasOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the accept item is consumed; any other item returns false.
        return if (item.itemId == R.id.action_accept) {
            updateLeadTimeSettings()
            true
        } else false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewAppointmentLeadTimeBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun onViewResume() {
        super.onViewResume()

        // Runs on every resume, so returning to the screen reloads the values from the server and
        // replaces any edits not yet saved. The result's isError flag decides the branch, not the
        // error argument. On failure the message is shown and the screen closes.
        add2Disp(requestManager.appointmentLeadTimes
                .compose(rxHelper.applySchedulers<AppointmentLeadTimes>(true))
                .subscribe { time, error ->
            if (time.isError) {
                OnErrorConsumer.showError(time.error)
                goBack()
            } else {
                appointmentLeadTimes = time
                populateUI()
            }
        })

        viewBinding.minNoticeTime.setOnClickListener {
            val timeSelectionSheet = AppointmentLeadTimeSelectionSheet(context, AppointmentLeadTimeSelectionSheet.MIN_LEADTIME)
            timeSelectionSheet.callbacks = this
            // If nothing has loaded yet, the listener returns before showing the sheet, so a tap
            // does nothing. The value is an ISO-8601 duration string such as PT15M.
            val duration = Duration.parse(appointmentLeadTimes?.minleadtime ?: return@setOnClickListener)
            timeSelectionSheet.updateSelectedLeadTime(getTimeDuration(duration))
            timeSelectionSheet.show()
        }

        viewBinding.maxNoticeTime.setOnClickListener {
            val timeSelectionSheet =
                    AppointmentLeadTimeSelectionSheet(context, AppointmentLeadTimeSelectionSheet.MAX_LEADTIME)
            timeSelectionSheet.callbacks = this
            val duration = Duration.parse(appointmentLeadTimes?.maxleadtime ?: return@setOnClickListener)
            timeSelectionSheet.updateSelectedLeadTime(getTimeDuration(duration))
            timeSelectionSheet.show()
        }
    }

    /** Fetches information from fetched [AppointmentLeadTimes] object and
     * populates UI elements with information.
     */
    private fun populateUI() {
        // Both strings come from the same fetched object and are parsed as ISO-8601 durations.
        val minleadtime = Duration.parse(appointmentLeadTimes?.minleadtime)
        val maxleadtime = Duration.parse(appointmentLeadTimes?.maxleadtime)
        viewBinding.minNoticeTime.text = getTimeDuration(minleadtime)
        viewBinding.maxNoticeTime.text = getTimeDuration(maxleadtime)
    }

    /**
     * formats min and max notice time to a readable format
     * @param duration the duration to be translated (Either min or max notice time)
     *
     * @return a formatted string version of [duration]
     */
    private fun getTimeDuration(duration: Duration): String {
        // Only an exact match against a fixed set of minute counts produces a label. For example,
        // PT2H is 120 minutes, which equals HOUR * 2, so the text is built from toHours() = 2 with
        // the plural hours unit. PT90M is 90 minutes, which matches no case, so it falls to the
        // none string.
        val mins = duration.toMinutes()
        return if (mins == MIN * 5 || mins == MIN * 15 || mins == MIN * 30) {
            context.getString(R.string.settings_appointment_duration, duration.toMinutes().toString(),
                context.getString(R.string.unit_mins))
        } else if (mins == HOUR) {
            context.getString(R.string.settings_appointment_duration, "1",
                context.getString(R.string.unit_hr))
        } else if (mins == HOUR * 2 || mins == HOUR * 3 || mins == HOUR * 4 || mins == HOUR * 5 || mins == HOUR * 6 ||
            mins == HOUR * 7 || mins == HOUR * 8 || mins == HOUR * 9 || mins == HOUR * 10 || mins == HOUR * 12 || mins == HOUR * 18) {
            context.getString(R.string.settings_appointment_duration, duration.toHours().toString(),
                context.getString(R.string.unit_hrs))
        } else if (mins == DAY) {
            context.getString(R.string.settings_appointment_duration, "1",
                context.getString(R.string.unit_day))
        } else if (mins == DAY * 2 || mins == DAY * 3 || mins == DAY * 4 || mins == DAY * 5 || mins == DAY * 6 ||
            mins == DAY * 7 || mins == DAY * 14 || mins == DAY * 21 || mins == DAY * 30 || mins == DAY * 45 ||
            mins == DAY * 60 || mins == DAY * 90 || mins == DAY * 180 || mins == DAY * 365) {
            context.getString(R.string.settings_appointment_duration, duration.toDays().toString(),
                context.getString(R.string.unit_days))
        } else {
            context.getString(R.string.none)
        }
    }

    /**
     * Sets user settings to updated preferences from user selection.
     */
    private fun updateLeadTimeSettings() {
        // Sends the current object, including any changes made through done. The screen closes
        // only on success; on an error it stays open with the edits kept, so the user can retry.
        add2Disp(requestManager.updateAppointmentLeadTimes(appointmentLeadTimes)
                .compose(rxHelper.applySchedulers<AppointmentLeadTimes>(true))
                .subscribe { returnedTimes, error ->
            if (returnedTimes.isError) {
                OnErrorConsumer.showError(returnedTimes.error)
            } else {
                goBack()
            }
        })
    }

    /**
     * Recieves a callback from an [AppointmentLeadTimeSelectionSheet] and
     * sets the min and max notice times accordingly.
     *
     * @param leadTime: The user selection for min and max notice time settings.
     * @param type: A String that specifies whether the [leadTime] indicates a min leadtime
     * or max leadtime.
     */
    override fun done(leadTime: String, type: String) {
        // The type string is compared against the sheet's constants, and any other value is
        // ignored. If nothing has loaded yet, the safe calls skip the assignment.
        if (type == AppointmentLeadTimeSelectionSheet.MIN_LEADTIME) {
            appointmentLeadTimes?.minleadtime =  leadTime
            val min = Duration.parse(appointmentLeadTimes?.minleadtime)
            viewBinding.minNoticeTime.text = getTimeDuration(min)
        } else if (type == AppointmentLeadTimeSelectionSheet.MAX_LEADTIME) {
            appointmentLeadTimes?.maxleadtime = leadTime
            val max = Duration.parse(appointmentLeadTimes?.maxleadtime)
            viewBinding.maxNoticeTime.text = getTimeDuration(max)
        }
    }

    companion object {
        /**
         * Units are in minutes, to match Duration.toMinutes(), so DAY is 1440.
         */
        val MIN = 1L
        val HOUR = 60L
        val DAY = HOUR * 24L
    }
}
