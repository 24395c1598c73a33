/*
 * A settings screen for viewing and saving an announcement. Each time the view resumes it fetches
 * the announcements; on an error it shows the error and leaves, otherwise it stores the result in
 * the view model bound to the layout. Saving and the date pickers read only the first entry of
 * that stored list. Saving does nothing until a non-empty list is stored, while the date pickers
 * fall back to the current time. Saving sends an update when that entry has an id and a create
 * otherwise, and leaves the screen on success.
 */
package com.obtarix.android.manager.screens.settings.communicating.announcement

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewAnnouncementBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.communicating.Announcement
import com.obtarix.android.manager.network.RequestManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDateTime

class AnnouncementView(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject lateinit var jodaTimeUtils: JodaTimeUtils
    @set:Inject lateinit var requestManager: RequestManager
    @set:Inject lateinit var managerDialog: ManagerDialogs
    /**
     * The same instance is handed to the binding in inflateView and read back by the save and date
     * methods, so it carries the fetched announcements between them.
     */
    @Singleton
    var announcementViewModel: AnnouncementViewModel = AnnouncementViewModel(context)

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        binding = ViewAnnouncementBinding.inflate(inflater,container,false)
        (binding as ViewAnnouncementBinding).viewModel = announcementViewModel
        (binding as ViewAnnouncementBinding).view = this
        return binding.root as ViewGroup
    }

    override fun getTitle() : String {
        return context.getString(R.string.settings_announcement)
    }

    override fun hasOptionsMenu() : Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done action from menu_done starts the save; returning true marks the item as
        // handled.
        if (item.itemId == R.id.action_accept) {
            postAnnouncement()
            return true
        }
        return false
    }

    override fun onViewResume() {
        super.onViewResume()

        // This runs on every resume, so coming back to the screen fetches again and replaces the
        // stored list. The second subscribe argument is ignored, so only errors carried inside the
        // response are handled here.
        add2Disp(requestManager.getAnnouncements()
                .compose(rxHelper.applySchedulers(true))
                .subscribe{announcements,_ ->
                    if(announcements.isError) {
                        OnErrorConsumer.showError(announcements.error)
                        // Without announcements there is nothing to edit, so the screen closes
                        // after reporting the error.
                        goBack()
                    }else{
                        announcementViewModel.announcements = announcements
                    }
                })
    }

    private fun postAnnouncement() {
        val announcements =  announcementViewModel.announcements
        // Only the first entry is ever saved; a missing or empty list makes the action a no-op.
        if(announcements != null && !announcements.announcements!!.isEmpty()){
            val announcementModel = announcements.announcements!![0]
            // A fresh object is sent rather than the fetched one. When the entry is disabled only
            // id and enabled are set, so title, body and times go out unset.
            val announcement = Announcement()
            announcement.id = announcementModel.id
            announcement.enabled = announcementModel.enabled
            if(announcementModel.enabled!!) {

                // Title and body are required only when enabled; a missing or empty one shows the
                // validation dialog and returns before any request.
                if (announcementModel.title == null || announcementModel.title!!.isEmpty()) {
                    managerDialog.showAnnouncementValidationDialog()
                    return
                }
                if (announcementModel.body == null || announcementModel.body!!.isEmpty()) {
                    managerDialog.showAnnouncementValidationDialog()
                    return
                }

                announcement.title = announcementModel.title
                announcement.body = announcementModel.body
                announcement.starttime = announcementModel.localstarttime
                announcement.endtime = announcementModel.localendtime
            }
            // A present id means the announcement already exists and is updated; otherwise it is
            // created. Either way an error keeps the screen open, and success goes back.
            if(announcement.id != null){
                add2Disp(requestManager.updateAnnouncement(announcement)
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe{ response,_ ->
                            if(response.isError){
                                OnErrorConsumer.showError(response.error)
                            }else
                                goBack()
                        })
            }else{
                add2Disp(requestManager.postAnnouncement(announcement)
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe{ response,_ ->
                            if(response.isError){
                                OnErrorConsumer.showError(response.error)
                            }else
                                goBack()
                        })
            }
        }
    }

    fun clearAnnouncementDetails(){
        // Clearing only sets the four fields to empty strings through the view model; nothing
        // reaches the server until the done action.
        announcementViewModel.setAnnouncementTitle("")
        announcementViewModel.setAnnouncementDescription("")
        announcementViewModel.setAnnouncementStart("")
        announcementViewModel.setAnnouncementEnd("")
    }

    fun onStartDateClick(){
        onDateClick(true)
    }
    fun onEndDateClick(){
        onDateClick(false)
    }

    private fun onDateClick(isStartDate :Boolean){
        val announcements = announcementViewModel.announcements
        // The picker opens on the stored ISO start or end of the first entry, or on the current
        // time when there is none.
        var localDateTime : LocalDateTime = if(announcements != null && !announcements.announcements!!.isEmpty()) {
            if(isStartDate) {
                val startTime = announcements.announcements!![0].localstarttime
                if (startTime != null) TimeUtils.formatterISODate.parseLocalDateTime(startTime) else jodaTimeUtils.localDateTimeNow()
            }
            else {
                val endTime = announcements.announcements!![0].localendtime
                if (endTime != null) TimeUtils.formatterISODate.parseLocalDateTime(endTime) else jodaTimeUtils.localDateTimeNow()
            }
        }else {
            jodaTimeUtils.localDateTimeNow()
        }

        // Start dates begin at midnight, end dates run to the end of the day
        val dpd = DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    if (isStartDate) {
                        // The picker's months are zero-based and Joda's are one-based, hence the
                        // plus one here and the minus one when opening. For example, picking 5
                        // March gives monthOfYear 2, which becomes month 3, 00:00:00.
                        localDateTime = localDateTime.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                        val date = TimeUtils.formatterDate2.print(localDateTime)
                        announcementViewModel.setAnnouncementStart(date)
                    } else {
                        // An end pick on the same day becomes 23:59:00, not 23:59:59.
                        localDateTime = localDateTime.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0)
                        val date = TimeUtils.formatterDate2.print(localDateTime)
                        announcementViewModel.setAnnouncementEnd(date)
                    }
                },
                localDateTime.year, localDateTime.monthOfYear - 1, localDateTime.dayOfMonth
        )

        // The start picker cannot go past the stored end date, and the end picker cannot go before
        // the stored start date. Both bounds come from the fetched ISO strings, and a missing
        // string leaves that side unbounded.
        if(isStartDate){
            if(announcements != null && !announcements.announcements!!.isEmpty() && announcements.announcements!![0].localendtime != null) {
                val endTime = TimeUtils.formatterISODate.parseLocalDateTime(announcements.announcements!![0].localendtime)
                val maxDate = Calendar.getInstance()
                maxDate.time = endTime.toDate()
                dpd.setMaxDate(maxDate)
            }
        }else{
            if(announcements != null && !announcements.announcements!!.isEmpty() && announcements.announcements!![0].localstarttime!= null) {
                val startTime = TimeUtils.formatterISODate.parseLocalDateTime(announcements.announcements!![0].localstarttime)
                val minDate = Calendar.getInstance()
                minDate.time = startTime.toDate()
                dpd.setMinDate(minDate)
            }
        }

        // The dialog is shown through the hosting activity's fragment manager under the tag
        // "requestDate".
        dpd.show(activityHelper.getActivity().supportFragmentManager , "requestDate")
    }
}
