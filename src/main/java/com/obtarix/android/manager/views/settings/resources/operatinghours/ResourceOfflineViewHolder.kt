/*
 * Renders one operating-hours row for a resource and forwards taps on it to an ItemClickListener.
 * The row is driven by a Bundle of flags: bind reads the flags and shows or hides a time label, a
 * plain offline label, a selection card, an edit card with four status buttons, and a check mark.
 * When the "update" flag is set, handleButtonClick recolours the cards and buttons for the chosen
 * status. Styling applied by handleButtonClick is never reset by bind, so a rebound view keeps its
 * last colours until another update arrives. onClick and onLongClick report either a status name
 * or the adapter position back to the listener.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obtarix.android.manager.R

/**
 * All listeners are attached once, here, so later binds only change visibility and colours. Plain
 * clicks go to resourceOffline and the four status buttons. Long presses go to both cards and the
 * four buttons, but not to resourceOffline.
 */
class ResourceOfflineViewHolder(itemView: View,private val clickListener: ItemClickListener): OperatingHoursViewHolder(itemView), View.OnClickListener, View.OnLongClickListener{
    init{
        itemView.findViewById<TextView>(R.id.resourceOffline).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.edit_offline_card).setOnLongClickListener(this)
        itemView.findViewById<View>(R.id.select_offline_card).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnLongClickListener(this)
    }
    /**
     * position is not read. Each view's state comes only from the Bundle flags, and a missing
     * boolean key reads as false.
     */
    override fun bind(operatingHoursCardVO: OperatingHoursCardVO,position: Int) {

        operatingHoursCardVO.data.let {
            // The cast throws ClassCastException if data is not a Bundle. A null data value also
            // fails here, because a safe cast is not used.
            val bundle = it as Bundle

            // A missing "time" key throws here, before any view is touched.
            val time: String = bundle.getString("time")!!

            // Half-hour rows hide the time label and use the lighter divider
            if (time.contains(".30")) {
                // For example, "9.30" hides the label and uses divider_color, while "9.00" shows
                // "9.00" and uses border_color. Because contains is used, any time string with
                // ".30" anywhere in it counts as a half-hour row.
                itemView.findViewById<TextView>(R.id.time).visibility = View.GONE
                itemView.findViewById<View>(R.id.divider).setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.divider_color))
            } else {
                itemView.findViewById<TextView>(R.id.time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.time).text = time
                itemView.findViewById<View>(R.id.divider).setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.border_color))
            }

            if(bundle.getBoolean("update")){
                // The status name is compared against localized strings, so it must be produced
                // from the same string resources used in onClick.
                handleButtonClick(bundle.getString("buttonName"))
            }

            if(bundle.getBoolean("select")){
                // select shows the selection card in place of the plain label.
                itemView.findViewById<TextView>(R.id.resourceOffline).visibility = View.GONE
                itemView.findViewById<View>(R.id.select_offline_card).visibility = View.VISIBLE
            }else{
                itemView.findViewById<View>(R.id.select_offline_card).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.resourceOffline).visibility = View.VISIBLE
            }

            // This runs after the select block. When edit is false, its else branch makes
            // resourceOffline visible again only if select did not hide it.
            if(bundle.getBoolean("edit")){
                itemView.findViewById<TextView>(R.id.resourceOffline).visibility = View.GONE
                // Edit mode can show alongside the selection card. With select and edit both true,
                // resourceOffline is hidden and both cards are visible.
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).visibility = View.VISIBLE

                // The Closed button and its spacer are shown or hidden together, so the remaining
                // buttons keep their spacing.
                if(bundle.getBoolean("showClosed")){
                    itemView.findViewById<TextView>(R.id.closed).visibility = View.VISIBLE
                    itemView.findViewById<Space>(R.id.space).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<TextView>(R.id.closed).visibility = View.GONE
                    itemView.findViewById<Space>(R.id.space).visibility = View.GONE
                }
            }else{
                // With select and edit both false, both cards are hidden and only the plain label
                // shows.
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).visibility = View.GONE
                if(!bundle.getBoolean("select")){
                    itemView.findViewById<TextView>(R.id.resourceOffline).visibility = View.VISIBLE
                }
            }

            // The check mark depends only on "selected", independent of the select and edit flags.
            if(bundle.getBoolean("selected")){
                itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.GONE
            }
        }
    }

    /**
     * Each comparison reduces to comparing v.id with an R.id constant, because findViewById
     * returns the view carrying that id. Each status button reports its localized name, which can
     * later come back through bind as "buttonName".
     */
    override fun onClick(v: View) {
        if (v.id == itemView.findViewById<TextView>(R.id.away).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_away))
        }
        else if(v.id == itemView.findViewById<TextView>(R.id.closed).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_closed))
        }
        else if(v.id == itemView.findViewById<TextView>(R.id.online).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_online))
        }
        else if(v.id == itemView.findViewById<TextView>(R.id.offline).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_offline))
        } else {
            // Only resourceOffline reaches this branch, since it is the only other view given a
            // click listener.
            clickListener.onItemSelect(v, adapterPosition)
        }
    }

    override fun onLongClick(v: View): Boolean {
        // The returned boolean tells Android whether the long press was consumed. Returning true
        // stops a click from also firing for the same touch.
        return clickListener.onItemLongPress(v, adapterPosition)
    }

    /**
     * This sets both cards to the status colour and fills the matching button. The other three
     * buttons go to the white oval with black_less text. Every branch restyles all four buttons,
     * so no highlight from an earlier status is left behind.
     */
    private fun handleButtonClick(buttonName: String?) {
        // A null or unmatched name matches no branch, and the view keeps whatever colours it had
        // before.
        when (buttonName) {
            itemView.context.getString(R.string.settings_resource_closed) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_closed)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                // The selection card takes the same colour as the edit card, so the row's colour
                // stays consistent when switching between the two modes.
                itemView.findViewById<View>(R.id.select_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
            }
            itemView.context.getString(R.string.settings_resource_online) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_online)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<View>(R.id.select_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
            }
            itemView.context.getString(R.string.settings_resource_offline) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_offline)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<View>(R.id.select_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
            }
            // The branches differ only in the card colour and in which button gets the filled oval
            // and white text.
            itemView.context.getString(R.string.settings_resource_away) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_away)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<View>(R.id.select_offline_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))
            }
        }
    }
}
