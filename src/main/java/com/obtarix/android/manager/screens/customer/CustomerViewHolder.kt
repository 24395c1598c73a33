/*
 * Binds one customer row of a paged list. It shows an alphabet header only when this row's letter
 * differs from the row before it, and colours every match of the search query in the name and
 * email. The phone and booking-source icons appear only when the model has that data. The adapter
 * supplies the previous item and the current query on every bind, so the header and the
 * highlighting depend on that call. Tapping the phone icon opens the dialer through the injected
 * dialogs helper, and tapping the row passes the customer id to the callback.
 */
package com.obtarix.android.manager.screens.customer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.customers.CustomerModel

import java.text.Normalizer
import java.util.Locale

import javax.inject.Inject

class CustomerViewHolder(itemView: View,
                         private val customerCallBack: CustomerCallBack
) : RecyclerView.ViewHolder(itemView) {

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var baseUtils: BaseUtils

    init {
        // bind reads managerDialogs and baseUtils, so this injection has to run before the first
        // bind.
        JavaUtils.inject(this)
    }

    fun bind(customer: CustomerModel, previousCustomer: CustomerModel?, query: String) {
        val previousAlphabet = previousCustomer?.alphabet
        val currentAlphabet = customer.alphabet
        itemView.findViewById<LinearLayout>(R.id.header).findViewById<TextView>(R.id.headerName).text =
            currentAlphabet
        // The first row gets a null previousCustomer, so its header shows unless its own alphabet
        // is null. For rows with letters A, A, B, headers show on rows 1 and 3 only.
        itemView.findViewById<LinearLayout>(R.id.header).visibility =
            if (currentAlphabet != previousAlphabet) View.VISIBLE else View.GONE

        //Highlight search query text in itemView
        if (JavaUtils.isEmpty(query)) itemView.findViewById<TextView>(R.id.customerName).text =
            customer.fullname else itemView.findViewById<TextView>(
            R.id.customerName
        ).text = highlight(
            itemView.context,
            query.lowercase(Locale.getDefault()),
            customer.fullname
        )

        //Highlight search query text in itemView
        if (!customer.email.isNullOrEmpty()) {
            // The query is lowercased here because highlight searches a lowercased,
            // accent-stripped copy of the text.
            if (JavaUtils.isNotEmpty(query)) itemView.findViewById<TextView>(R.id.customerEmail).text =
                highlight(
                    itemView.context,
                    query.lowercase(Locale.getDefault()),
                    customer.email
                ) else itemView.findViewById<TextView>(R.id.customerEmail).text = customer.email
            itemView.findViewById<TextView>(R.id.customerEmail).visibility = View.VISIBLE
        } else {
            // A null or empty email hides the view, so highlight is never called with a missing
            // email.
            itemView.findViewById<TextView>(R.id.customerEmail).visibility = View.GONE
        }
        if (JavaUtils.isEmpty(customer.phone)) itemView.findViewById<ImageView>(R.id.phoneIcon).visibility =
            View.GONE else {
            itemView.findViewById<ImageView>(R.id.phoneIcon).visibility = View.VISIBLE
            val phone = JavaUtils.stripPhoneNumber(customer.phone!!)
            // Stripping can leave nothing, and in that case the icon is hidden again below even
            // though the raw phone was present.
            if (JavaUtils.isNotEmpty(phone)) {
                // The digits are kept as text in the tag, so a leading zero is dialled too, and the
                // listener dials whatever value this row was last bound with.
                itemView.findViewById<ImageView>(R.id.phoneIcon).tag = phone
                itemView.findViewById<ImageView>(R.id.phoneIcon)
                    .setOnClickListener { view: View ->
                        val contact = view.tag as String
                        managerDialogs.showDialerIntent(contact, null)
                    }
            } else {
                itemView.findViewById<ImageView>(R.id.phoneIcon).visibility = View.GONE
            }
        }
        if (JavaUtils.isEmpty(customer.appusage)) {
            itemView.findViewById<ImageView>(R.id.bookingSourceIcon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.bookingSourceIcon).visibility = View.VISIBLE
            // Only the three literal sources get an image. Any other non-empty value leaves the
            // icon visible with its drawable cleared.
            when (customer.appusage) {
                "iphone" -> itemView.findViewById<ImageView>(R.id.bookingSourceIcon)
                    .setImageDrawable(baseUtils.getDrawable(R.drawable.iphone))
                "online" -> itemView.findViewById<ImageView>(R.id.bookingSourceIcon)
                    .setImageDrawable(baseUtils.getDrawable(R.drawable.web))
                "android" -> itemView.findViewById<ImageView>(R.id.bookingSourceIcon)
                    .setImageDrawable(baseUtils.getDrawable(R.drawable.android))
                else -> itemView.findViewById<ImageView>(R.id.bookingSourceIcon)
                    .setImageDrawable(null)
            }
        }

        // The listener is replaced on every bind, so a recycled view reports the id of the
        // customer it currently shows.
        itemView.setOnClickListener {
            customerCallBack.onCustomersListItemClick(customer.id)
        }
    }

    /**
     * Returns null for empty text. If the search has no match, it returns the plain original text.
     * Otherwise it returns a Spannable with an orange-red span over each match, where matches are
     * found in a normalized copy and their offsets are applied to the original.
     */
    private fun highlight(context: Context, search: String, originalText: String): CharSequence? {
        var highlightedText: CharSequence = originalText
        // ignore case and accents
        // the same thing should have been done for the search text
        if (JavaUtils.isEmpty(originalText)) return null
        // NFD splits an accented letter into its base letter and a combining mark, and the regex
        // removes the marks. So "José" becomes "jose" with the same length, and indexes found here
        // line up with originalText.
        val normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "").lowercase(Locale.getDefault())
        var start = normalizedText.indexOf(search)
        if (start < 0) {
            // not found, nothing to do
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            val highlighted: Spannable = SpannableString(originalText)
            while (start >= 0) {
                // Both ends are clamped to the original length, so a span can never reach past the
                // end of the text that is shown.
                val spanStart: Int =
                    minOf(start, originalText.length)
                val spanEnd: Int =
                    minOf(start + search.length, originalText.length)
                highlighted.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.orangered)
                    ), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching resumes at spanEnd, so matches never overlap. For example, "aa" in
                // "aaaa" colours 0..2 and 2..4, but not 1..3.
                start = normalizedText.indexOf(search, spanEnd)
            }
            // A Spannable is returned only when at least one match was coloured.
            highlightedText = highlighted
        }
        return highlightedText
    }
}
