/*
 * Shows a list of message template labels as a RecyclerView, with a header row above them, and
 * reports which template type the user taps. Row positions are shifted by one to make room for the
 * header. An item row at position p shows label p-1 from the list it is given, stores TYPES[p-1]
 * as the label view's tag and shows DrawableResId[p] as its icon. A tap reads that tag back and
 * passes the matching TYPES string to the CallbackString given to the constructor.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R

/**
 * Labels are matched to types only by their position in templateList, so the caller must supply
 * them in the same order as TYPES.
 */
class SmartMarketingTemplatesAdapter(private val templateList: List<String>, private val cb: Callbacks.CallbackString) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The extra row is the header at position 0, so an empty list still gives one row.
     */
    override fun getItemCount(): Int = templateList.count() + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder

        if (viewType == TYPE_HEADER) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.template_header_item, parent, false)
            viewHolder = HeaderViewHolder(v)
        } else if (viewType == TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.template_item, parent, false)
            viewHolder = ItemViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.template_item, parent, false)
            viewHolder = ItemViewHolder(v)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Minus one skips the header, so position 3 shows templateList[2].
            holder.itemView.findViewById<TextView>(R.id.templateName).text = templateList[position - 1]
            // The tag is what the click handler later reads to pick the type, so a recycled holder
            // picks up the type of the row it is showing now.
            holder.itemView.findViewById<TextView>(R.id.templateName).tag = TYPES[position - 1]
            if (position >= 1) {
                // DrawableResId has a placeholder at index 0, so it is indexed by position and not
                // position-1; position 3 gets the icon at index 3, paired with TYPES[2]
                // "NEXT_APPOINTMENT".
                holder.itemView.findViewById<ImageView>(R.id.templateIcon).setImageResource(DrawableResId[position])
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is an item row.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * The listener is set once when the holder is created, not on each bind, so the click reads
     * whatever tag the latest bind stored.
     */
    inner class ItemViewHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val view = v?.findViewById<TextView>(R.id.templateName)
            // The tag is read from the tapped row's label view, not from the adapter position.
            val templateType = view!!.tag.toString()
            // The tag is looked up in TYPES and the first equal entry is sent, which is the same
            // string that onBindViewHolder stored.
            cb.done(TYPES.filter { it.equals(templateType) }.get(0))
        }
    }

    companion object {
        val TYPE_HEADER = 0
        val TYPE_ITEM = 1

        val TYPE_BLANK = "BLANK"
        val TYPE_MISS_YOU = "MISS_YOU"
        val TYPE_NEXT_APPOINTMENT = "NEXT_APPOINTMENT"
        val TYPE_BIRTHDAY = "BIRTHDAY"
        val TYPE_GIFT_CERTIFICATE = "GIFT_CERTIFICATE"
        val TYPE_PRICE_CHANGE = "PRICE_CHANGE"
        val TYPE_APPOINTMENT_CANCELLED = "APPOINTMENT_CANCELLED"
        val TYPE_VACATION = "VACATION"
        val TYPE_WAITLIST = "WAITLIST"
        val TYPE_NEW_CLIENT = "NEW_CLIENT"
        val TYPE_CUSTOMER_CANCELLATION = "CUSTOMER_CANCELLATION"
        val TYPE_LOYAL_CUSTOMER = "LOYAL_CUSTOMER"

        /**
         * The order of this array sets which type each row maps to and must line up with the
         * offset-by-one entries of DrawableResId.
         */
        val TYPES = arrayOf("BLANK", "MISS_YOU", "NEXT_APPOINTMENT", "BIRTHDAY", "GIFT_CERTIFICATE", "PRICE_CHANGE", "APPOINTMENT_CANCELLED", "VACATION", "WAITLIST", "NEW_CLIENT", "CUSTOMER_CANCELLATION", "LOYAL_CUSTOMER")

        val DrawableResId = arrayOf(
                0,
                R.drawable.ic_blanktemplete,  //0
                R.drawable.ic_icon55a,        //1
                R.drawable.ic_icon02a,        //2
                R.drawable.ic_icon19a,        //3
                R.drawable.ic_icon16a,        //4
                R.drawable.ic_icon37a,        //5
                R.drawable.ic_icon09a,        //6
                R.drawable.ic_icon28a,        //7
                R.drawable.ic_icon04a,        //8
                R.drawable.ic_icon31a,        //9
                R.drawable.ic_icon56a,        //10
                R.drawable.ic_icon23a)        //11
    }
}
