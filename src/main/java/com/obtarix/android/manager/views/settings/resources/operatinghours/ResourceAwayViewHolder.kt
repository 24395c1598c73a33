/*
 * Draws one half-hour row of the operating-hours list from the row's Bundle and passes taps to an
 * ItemClickListener. bind sets the time label and divider, and recolors the away, online, offline
 * and closed buttons when "update" is set. It then picks which of resourceAway, select_away_card
 * and edit_away_card is visible, and whether selected_card shows. The four buttons send their own
 * label string to onButtonClick, a tap on resourceAway goes to onItemSelect, and long presses go
 * to onItemLongPress. handleButtonClick matches those same four label strings.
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
 * Every click and long click set up in init lands in this holder's onClick or onLongClick, which
 * forward to clickListener.
 */
class ResourceAwayViewHolder (itemView: View, private val clickListener: ItemClickListener) :
    OperatingHoursViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Clicks are wired on resourceAway and the four buttons, and long clicks on both card views
     * and the four buttons. This code sets no click listener on edit_away_card or
     * select_away_card, and no long-click listener on resourceAway.
     */
    init {
        itemView.findViewById<TextView>(R.id.resourceAway).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.edit_away_card).setOnLongClickListener(this)
        itemView.findViewById<View>(R.id.select_away_card).setOnLongClickListener(this)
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
     * The "time" key must be present. A missing boolean reads as false, and a missing "buttonName"
     * reads as null. Visibilities are set for both values of each flag, but button colors change
     * only when "update" is true, so otherwise the views keep the colors they last had.
     */
    override fun bind(operatingHoursCardVO: OperatingHoursCardVO, position: Int) {
        // A data value that is not a Bundle throws ClassCastException here.
        val bundle = operatingHoursCardVO.data as Bundle
        val time: CharSequence = bundle.getString("time")!!

        // OperatingHoursHelper labels half hours like "9.30am" and whole hours like "9am". So
        // every second row hides its label, and whole-hour rows get the border_color divider.
        if(!time.contains(".30")) {  // Only rows without ".30" show their time label.
            itemView.findViewById<TextView>(R.id.time).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.time).setText(time)
            itemView.findViewById<View>(R.id.divider)
                .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.border_color))
        }else{
            itemView.findViewById<TextView>(R.id.time).visibility = View.GONE
            itemView.findViewById<View>(R.id.divider)
                .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.divider_color))
        }

        // A null or unrecognised "buttonName" matches no branch in handleButtonClick and changes
        // nothing.
        if(bundle.getBoolean("update")){
            handleButtonClick(bundle.getString("buttonName"))
        }

        if(bundle.getBoolean("select")){
            itemView.findViewById<TextView>(R.id.resourceAway).visibility = View.GONE
            itemView.findViewById<View>(R.id.select_away_card).visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.select_away_card).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.resourceAway).visibility = View.VISIBLE
        }

        // This block runs after the "select" block, so for resourceAway "edit" wins. If "edit" is
        // true it hides resourceAway whatever "select" says. If "edit" is false it shows
        // resourceAway again only if "select" did not hide it.
        if(bundle.getBoolean("edit")){
            itemView.findViewById<TextView>(R.id.resourceAway).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).visibility = View.VISIBLE
            // Only in edit mode does "showClosed" from OperatingHoursHelper decide whether the
            // closed button and its spacer show. Outside edit mode they keep whatever visibility
            // they last had.
            if(bundle.getBoolean("showClosed")){
                itemView.findViewById<TextView>(R.id.closed).visibility = View.VISIBLE
                itemView.findViewById<Space>(R.id.space).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.closed).visibility = View.GONE
                itemView.findViewById<Space>(R.id.space).visibility = View.GONE
            }
        }else {
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).visibility = View.GONE
            if(!bundle.getBoolean("select")){
                itemView.findViewById<TextView>(R.id.resourceAway).visibility = View.VISIBLE
            }
        }

        // "selected" is read independently of "select" and "edit", so the mark can show in any
        // layout.
        if(bundle.getBoolean("selected")){
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.GONE
        }

    }

    /**
     * Buttons are told apart by comparing view ids with the ids of this row's own children. The
     * value sent is the localized resource string, not the id: tapping away sends the
     * settings_resource_away string.
     */
    override fun onClick(view: View) {
        if(view.id == itemView.findViewById<TextView>(R.id.away).id){
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_away))
        }else if(view.id == itemView.findViewById<TextView>(R.id.closed).id){
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_closed))
        }else if(view.id == itemView.findViewById<TextView>(R.id.online).id){
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_online))
        }else if(view.id == itemView.findViewById<TextView>(R.id.offline).id){
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_offline))
        }else {
            // Only resourceAway reaches this branch, as it is the one other view given this click
            // listener. adapterPosition is RecyclerView.NO_POSITION when the holder has no current
            // position.
            clickListener.onItemSelect(view, adapterPosition)
        }
    }

    /**
     * Returning true tells the view the long press was handled; false leaves it unhandled.
     */
    override fun onLongClick(view: View): Boolean {
        return clickListener.onItemLongPress(view, adapterPosition)

    }

    /**
     * Each branch paints both card views with the chosen state's color and gives the chosen button
     * its filled oval and white text. It resets the other three buttons to bg_oval_white with
     * black_less text, so exactly one button looks active. Because the labels come from context
     * strings, the match follows the current locale.
     */
    private fun handleButtonClick(buttonName: String?){
        if(buttonName == itemView.context.getString(R.string.settings_resource_closed)){
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
            itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_closed)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<View>(R.id.select_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
        }else if(buttonName == itemView.context.getString(R.string.settings_resource_online)){
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
            itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_online)
            itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<View>(R.id.select_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
        }else if(buttonName == itemView.context.getString(R.string.settings_resource_offline)){
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
            itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_offline)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<View>(R.id.select_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
        }else if(buttonName == itemView.context.getString(R.string.settings_resource_away)){
            itemView.findViewById<LinearLayout>(R.id.edit_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))
            itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_away)
            itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
            itemView.findViewById<View>(R.id.select_away_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))
        }
    }
}
