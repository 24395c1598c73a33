/*
 * Bottom sheet for choosing a start and end date for wait lists. Tapping either date row opens a
 * picker whose callback updates that date and relabels both rows. Done hands the two dates to the
 * container listener under "from" and "to", the same keys updateDateRange(bundle) reads back to
 * restore a range.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import javax.inject.Inject

import org.joda.time.LocalDate

class WaitListDateRangeView(context: Context, waitListContainerListener: WaitListContainerListener) : BottomSheetDialog(context) {

    @set:Inject
    lateinit var activityHelper: ActivityHelper
    @set:Inject
    lateinit var manageDialogs: ManagerDialogs

    private val waitListLaunchDate = TimeUtils.formatterISODay.parseLocalDate("20190814L")


    /**
     * Defaults span today to one year ahead until a picker or a restored Bundle changes them.
     */
    private var startDate: LocalDate = LocalDate.now()
    private var endDate: LocalDate = LocalDate.now().plusYears(1)
    var txtStartDate: TextView
    var txtEndDate: TextView

    init {
        // Injection must run first, because the layout below is inflated through activityHelper.
        JavaUtils.inject(this)

        setContentView(activityHelper.activity.getLayoutInflater().inflate(R.layout.waitlist_date_range, null))
        val parentLayout = findViewById<LinearLayout>(R.id.waitListDateRangeSelection)


        // Expanded state plus a peek height equal to the full screen height keeps the sheet from
        // opening half collapsed.
        val behavior = BottomSheetBehavior.from<View>(parentLayout!!.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels

        val cancel = parentLayout.findViewById<View>(R.id.cancel) as ImageView
        val done = parentLayout.findViewById<View>(R.id.done) as ImageView

        cancel.setOnClickListener { dismiss() }
        done.setOnClickListener {
            dismiss()

            val args = Bundle()
            args.putSerializable("from", startDate)
            args.putSerializable("to", endDate)

            waitListContainerListener.onDateRangeUpdate(args)
        }

        // init start and end date views
        txtStartDate = parentLayout.findViewById(R.id.txtStartDate)
        parentLayout.findViewById<RelativeLayout>(R.id.layoutStartDate).setOnClickListener { onDateClick(it) }
        txtEndDate = parentLayout.findViewById(R.id.txtEndDate)
        parentLayout.findViewById<RelativeLayout>(R.id.layoutEndDate).setOnClickListener { onDateClick(it) }

        updateDateRange()
    }

    /**
     * A date equal to today shows the today string. Any other date puts its short month name, day
     * and year into waitlist_date_filter.
     */
    private fun updateDateRange() {
        val today = LocalDate.now()

        if (startDate == today) {
            txtStartDate.text = context.getString(R.string.today)
        } else {
            txtStartDate.text = context.getString(R.string.waitlist_date_filter, TimeUtils.formatterMonthShort.print(startDate), startDate.dayOfMonth.toString(), startDate.year.toString())
        }

        if (endDate == today) {
            txtEndDate.text = context.getString(R.string.today)
        } else {
            txtEndDate.text = context.getString(R.string.waitlist_date_filter, TimeUtils.formatterMonthShort.print(endDate), endDate.dayOfMonth.toString(), endDate.year.toString())
        }
    }

    private fun onDateClick(view: View) {

        // The picker counts months from 0, so +1 converts to Joda's 1-based months. Choosing March
        // gives monthOfYear 2, which becomes withMonthOfYear(3).
        val callback = DatePickerDialog.OnDateSetListener { datePickerDialog, year, monthOfYear, dayOfMonth ->
            if (view.tag == "start") {
                val updateStartDate = startDate.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)

                // if the start date chosen is further than the end date
                if (updateStartDate > endDate) {
                    // A start later than the end is rejected with an error dialog and startDate
                    // stays unchanged. The labels are still refreshed afterwards.
                    manageDialogs.waitListDateSelectionError()
                } else {
                    startDate = startDate.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                }
            } else {
                // The end date is not compared here. The end picker's minDate of startDate keeps
                // it from going earlier.
                endDate = endDate.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
            }

            updateDateRange()
        }

        var datePickerDialog: DatePickerDialog
        // Only a tag equal to "start" opens the start picker, and any other tag edits the end
        // date. Each picker opens on its current value, with the month shifted back to 0-based.
        if (view.tag == "start") {
            datePickerDialog = DatePickerDialog.newInstance(callback, startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth)
            datePickerDialog.minDate = getCalendarDate(waitListLaunchDate)
            datePickerDialog.setTitle(context.getString(R.string.waitlist_date_filter_startdate_title))
        } else {
            datePickerDialog = DatePickerDialog.newInstance(callback, endDate.year, endDate.monthOfYear - 1, endDate.dayOfMonth)
            datePickerDialog.minDate = getCalendarDate(startDate)
            datePickerDialog.setTitle(context.getString(R.string.waitlist_date_filter_enddate_title))
        }

        datePickerDialog.show(activityHelper.activity.supportFragmentManager, "requestDate")

    }

    /**
     * toDate() gives midnight of that day in the default time zone, which becomes the picker's
     * minDate.
     */
    private fun getCalendarDate(date: LocalDate): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date.toDate()
        return cal
    }

    /**
     * Restores dates from the "from" and "to" keys that Done writes. A missing key leaves that
     * date unchanged, and a value of another type fails the cast.
     */
    fun updateDateRange(bundle : Bundle) {
        val fromDate = bundle.getSerializable("from")
        val toDate = bundle.getSerializable("to")
        if (fromDate != null) {
            startDate = fromDate as LocalDate
        }
        if (toDate != null) {
            endDate = toDate as LocalDate
        }

        updateDateRange()
    }
}
