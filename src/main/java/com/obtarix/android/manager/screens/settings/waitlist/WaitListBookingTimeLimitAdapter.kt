/*
 * Shows booking time-limit strings as tappable rows and highlights the current choice. Tapping a
 * row stores its text as the selection and reports it through the string callback. It then redraws
 * every row so only the new match shows purple.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R

class WaitListBookingTimeLimitAdapter(private val context: Context, private val bookingTimeLimitList: List<String>, private val cb: Callbacks.CallbackString) : RecyclerView.Adapter<WaitListBookingTimeLimitAdapter.CustomViewHolder>() {
    /**
     * Must be set before the first bind, or onBindViewHolder throws. Rows are matched to it by
     * string equality, so duplicate labels would all highlight.
     */
    lateinit var selectedTime: String

    override fun getItemCount(): Int {
        return bookingTimeLimitList.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.textView.text = bookingTimeLimitList[position]

        if (selectedTime == bookingTimeLimitList[position]) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.purple))
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.ebony_black))
        }

        // no divider after the last item
        if (position == itemCount - 1) {
            // The VISIBLE branch matters as well, because a recycled holder may have been the last
            // row earlier.
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookingtime_limit_item, parent, false)
        return CustomViewHolder(view)
    }

    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var textView: TextView = itemView.findViewById<View>(R.id.time) as TextView
        var divider: View = itemView.findViewById<View>(R.id.divider)

        init {
            textView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            selectedTime = textView.text.toString()
            cb.done(selectedTime)
            // A full refresh lets the previously selected row fall back to ebony_black.
            notifyDataSetChanged()
        }
    }
}
