/*
 * Exposes the first entry of an Announcements list to data binding as editable properties: enabled
 * flag, title, body, and start and end dates. Each getter reads only element 0 and falls back to
 * false or an empty string when the list is null or empty. Setters write into that same element
 * and notify the matching binding id. Only setAnnouncementEnabled creates an entry when none
 * exists, so the other setters need a non-empty list assigned first. Dates are stored as text in
 * formatterISODate form and shown in formatterDate2 form.
 */
package com.obtarix.android.manager.screens.settings.communicating.announcement

import android.annotation.SuppressLint
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.content.Context
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.BR
import com.obtarix.android.manager.models.communicating.AnnouncementModel
import com.obtarix.android.manager.models.communicating.Announcements
import javax.inject.Inject
import org.joda.time.LocalDate

class AnnouncementViewModel(@SuppressLint("StaticFieldLeak") val context: Context): BaseObservable() {

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    private var announcementList: Announcements? = null

    init {
        // Called at construction; the date setters later read jodaTimeUtils, an @Inject field.
        JavaUtils.inject(this)
    }

    var announcements: Announcements?
        get() = announcementList
        set(value) {
            this.announcementList = value
            // notifyChange refreshes every bound property at once, since every getter depends on
            // the replaced list.
            notifyChange()
        }

    val isAnnouncementEnabled: Boolean @Bindable get() {
        if(this.announcementList != null &&
            this.announcementList?.announcements!!.isNotEmpty()) {

            // Assumes the first entry's enabled value is non-null.
            return this.announcementList?.announcements!![0].enabled!!
        }
        return false
    }

    fun setAnnouncementEnabled(enabled: Boolean) {
        // A null list or an empty list is replaced by a single entry, so the steps below can index
        // element 0.
        if(this.announcementList == null || this.announcementList?.announcements!!.isEmpty()) {
            // -- create dummy if empty
            this.announcementList = Announcements(ArrayList())
            // The placeholder starts disabled, so on a null list setAnnouncementEnabled(true)
            // differs from it, sets true and notifies, while false creates the entry and notifies
            // nothing.
            this.announcementList?.announcements!!.add(AnnouncementModel(enabled = false))
        }
        // Skipping an unchanged value avoids a redundant notification back into the bound view.
        if(enabled != isAnnouncementEnabled) {
            this.announcementList?.announcements!![0].enabled = enabled
            notifyPropertyChanged(BR.announcementEnabled)
        }
    }

    val announcementTitle: String? @Bindable get() {
        if(this.announcementList != null &&
            this.announcementList?.announcements!!.isNotEmpty()) {

            return this.announcementList?.announcements!![0].title
        }
        // The empty string covers only the no-entry case; a null title on an existing entry is
        // still returned as null.
        return ""
    }

    fun setAnnouncementTitle(title: String?) {
        // Precondition: the list is non-null and holds at least one entry.
        this.announcementList?.announcements!![0].title = title
        notifyPropertyChanged(BR.announcementTitle)
    }

    val announcementDescription: String? @Bindable get() {
        if(this.announcementList != null &&
            this.announcementList?.announcements!!.isNotEmpty()) {

            return this.announcementList?.announcements!![0].body
        }
        return ""
    }

    fun setAnnouncementDescription(description: String?) {
        // Same precondition as the title setter: element 0 must exist.
        this.announcementList?.announcements!![0].body = description
        notifyPropertyChanged(BR.announcementDescription)
    }

    val announcementStart: String @Bindable get() {
        if(this.announcementList != null &&
            this.announcementList?.announcements!!.isNotEmpty()) {

            val localStartTimeString = this.announcementList?.announcements!![0]
                ?.localstarttime
            if (localStartTimeString != null) {
                // Converts the stored text to display form; the stored text must match
                // formatterISODate.
                val localStartTime = TimeUtils.formatterISODate.parseLocalDateTime(localStartTimeString)
                return TimeUtils.formatterDate2.print(localStartTime)
            }
        }
        return ""
    }

    fun setAnnouncementStart(date: String) {
        // An empty string from the view means the start date was cleared.
        val isDeleted = date.isEmpty()

        if(isDeleted) {
            this.announcementList?.announcements!![0]
                .localstarttime = null
        }
        else {
            // -- combine given date and time 00:00
            val combined = LocalDate.parse(date,
                TimeUtils.formatterDate2)
                .toLocalDateTime(jodaTimeUtils.localDateTimeNow().toLocalTime())
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
            // The chosen date keeps the current time of day from jodaTimeUtils, with hour, minute
            // and second then set to 0. The result is stored as ISO text, which the getter
            // converts back to formatterDate2 form.
            this.announcementList?.announcements!![0]
                .localstarttime = TimeUtils.formatterISODate.print(combined)
        }
        notifyPropertyChanged(BR.announcementStart)
    }

    val announcementEnd: String @Bindable get() {
        if(this.announcementList != null &&
            this.announcementList?.announcements!!.isNotEmpty()) {

            val localEndTime = this.announcementList?.announcements!![0]
                ?.localendtime
            if (localEndTime != null) {
                // Same conversion as the start getter, applied to the end value.
                val localtime = TimeUtils.formatterISODate.parseLocalDateTime(localEndTime)
                return TimeUtils.formatterDate2.print(localtime)
            }
        }
        return ""
    }

    fun setAnnouncementEnd(date: String) {
        val isDeleted = date.isEmpty()

        if(isDeleted) {
            this.announcementList?.announcements!![0]
                .localendtime = null
        }
        else {
            // -- combine given date and time 23:59:00
            val combined = LocalDate.parse(date,
                TimeUtils.formatterDate2)
                .toLocalDateTime(jodaTimeUtils.localDateTimeNow().toLocalTime())
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(0)
            // The stored end falls at 23:59:00 on the chosen day, so the end date covers that
            // whole day to the minute.
            this.announcementList?.announcements!![0]
                .localendtime = TimeUtils.formatterISODate.print(combined)
        }
        // Only the end binding is refreshed; the other properties are left unchanged.
        notifyPropertyChanged(BR.announcementEnd)
    }

}
