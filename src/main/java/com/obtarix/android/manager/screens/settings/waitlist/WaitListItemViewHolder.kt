/*
 * Fills one wait-list row with a booking's customer name, start and end times, location code and
 * status badge, and reports taps on the row. bind stores the booking in a field. The click
 * listener, attached once at construction, reads that field later and packs it into a Bundle under
 * "waitListBooking" for the container listener. bind must therefore run before any tap. Times are
 * parsed from ISO strings with TimeUtils, and the badge is chosen by matching the booking's status
 * against WaitListStatus strings.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.waitlist.WaitListBooking
import java.util.Locale

class WaitListItemViewHolder(itemView: View, waitListContainerListener: WaitListContainerListener) :
    ManageWaitListViewHolder(itemView) {

    /**
     * Holds the booking from the latest bind. The click listener reads it at tap time, so a
     * recycled row always sends the booking it currently shows, and a tap before the first bind
     * throws.
     */
    private lateinit var waitListBooking: WaitListBooking

    init {
        // Set once per holder rather than in bind, so rebinding only swaps the booking field and
        // never stacks listeners.
        itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("waitListBooking", waitListBooking)
            waitListContainerListener.onItemClick(bundle)
        }
    }

    override fun bind(manageWaitListCardVO: ManageWaitListCardVO, position: Int) {
        // The cast throws if the card's data is not a WaitListBooking.
        waitListBooking = manageWaitListCardVO.data as WaitListBooking

        // Each name part is lowercased and then capitalized, so "SMITH" shows as "Smith", before
        // being filled into the customer-name string resource.
        itemView.findViewById<TextView>(R.id.customerName).text = String.format(
            itemView.context.getString(R.string.waitlist_customer_name),
            waitListBooking.firstname.lowercase(Locale.US).capitalize(),
            waitListBooking.lastname.lowercase(Locale.US).capitalize()
        )

        // start date
        val waitListStartDateTime = TimeUtils.formatterISODate.parseLocalDateTime(waitListBooking.localstarttime)
        // Builds text of the form day, month, day-of-month, time, with the time always placed last
        // so the bold span below can count back from the end.
        val waitListStartDate = SpannableString(
            TimeUtils.formatterDayShort.print(waitListStartDateTime).toString() +
                    ", " +
                    TimeUtils.formatterMonthShort.print(waitListStartDateTime)
                        .toString() +
                    " " +
                    waitListStartDateTime.dayOfMonth +
                    ", " +
                    TimeUtils.formatterTimeNoSpace.print(waitListStartDateTime).lowercase(Locale.US)
        )
        // Bolds the last seven characters. For a seven-character time such as 10:30am, that is
        // exactly the time.
        waitListStartDate.setSpan(
            StyleSpan(Typeface.BOLD), waitListStartDate.length - 7, waitListStartDate.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        itemView.findViewById<TextView>(R.id.waitListStartDate).text = waitListStartDate

        //end date
        val waitListEndDateTime =
            TimeUtils.formatterISODate.parseLocalDateTime(waitListBooking.localendtime)
        // Start and end are compared as formatted date strings. When they print the same, the end
        // shows only its time, fully bold; otherwise it repeats the full start layout.
        if (TimeUtils.formatterDate.print(waitListEndDateTime) == TimeUtils.formatterDate.print(
                waitListStartDateTime
            )
        ) {

            val waitListEndDate = SpannableString(
                TimeUtils.formatterTimeNoSpace.print(waitListEndDateTime)
                    .lowercase(Locale.US)
            )

            waitListEndDate.setSpan(
                StyleSpan(Typeface.BOLD), 0, waitListEndDate.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            itemView.findViewById<TextView>(R.id.waitListEndDate).text = waitListEndDate
        } else {
            // Uses the same layout and seven-character bold tail as the start date.
            val waitListEndDate = SpannableString(
                TimeUtils.formatterDayShort.print(waitListEndDateTime).toString() +
                        ", " + TimeUtils.formatterMonthShort.print(waitListEndDateTime)
                    .toString() + " " +
                        waitListEndDateTime.dayOfMonth + ", " +
                        TimeUtils.formatterTimeNoSpace.print(waitListEndDateTime)
                            .lowercase(Locale.US)
            )
            waitListEndDate.setSpan(
                StyleSpan(Typeface.BOLD), waitListEndDate.length - 7, waitListEndDate.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            itemView.findViewById<TextView>(R.id.waitListEndDate).text = waitListEndDate
        }

        itemView.findViewById<TextView>(R.id.waitListLocation).apply {
            text = waitListBooking.location.code
        }

        // Only the five WaitListStatus strings are matched. Any other value matches no branch and
        // leaves the badge with whatever text and colours an earlier bind gave this recycled view.
        val status = waitListBooking.status
        when {
            // NEW, CONFIRMED and NOTIFIED share the green text and booked background. Only their
            // labels differ.
            status == WaitListStatus.NEW.status -> {
                itemView.findViewById<TextView>(R.id.waitListStatus).text =
                    WaitListStatus.NEW.status
                itemView.findViewById<TextView>(R.id.waitListStatus)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.green_checkout))
                itemView.findViewById<TextView>(R.id.waitListStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_booked)
            }
            status == WaitListStatus.CONFIRMED.status -> {
                // CONFIRMED is labelled BOOKED instead of its enum string.
                itemView.findViewById<TextView>(R.id.waitListStatus).text = "BOOKED"
                itemView.findViewById<TextView>(R.id.waitListStatus)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.green_checkout))
                itemView.findViewById<TextView>(R.id.waitListStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_booked)

            }
            status == WaitListStatus.NOTIFIED.status -> {
                // NOTIFIED is labelled INVITED.
                itemView.findViewById<TextView>(R.id.waitListStatus).text = "INVITED"
                itemView.findViewById<TextView>(R.id.waitListStatus)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.green_checkout))
                itemView.findViewById<TextView>(R.id.waitListStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_booked)
            }
            // EXPIRED and CANCELLED share the red text and expired background.
            status == WaitListStatus.EXPIRED.status -> {
                itemView.findViewById<TextView>(R.id.waitListStatus).text =
                    WaitListStatus.EXPIRED.status
                itemView.findViewById<TextView>(R.id.waitListStatus)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.red_dull_btn))
                itemView.findViewById<TextView>(R.id.waitListStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_expired)
            }
            status == WaitListStatus.CANCELLED.status -> {
                // Shown with the single-L spelling, unlike the enum string it matched.
                itemView.findViewById<TextView>(R.id.waitListStatus).text = "CANCELED"
                itemView.findViewById<TextView>(R.id.waitListStatus)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.red_dull_btn))
                itemView.findViewById<TextView>(R.id.waitListStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_expired)
            }
        }
    }
}
