/*
 * Binds one row of an operating-hours list and forwards the row's taps and long presses to an
 * ItemClickListener. The row's state arrives as a Bundle with the keys time, update, buttonName,
 * select, edit, showClosed and selected. bind reads these keys to set the time label, the divider
 * colour, which card is shown, the closed button and the checkmark. When update is set, bind calls
 * handleButtonClick to recolour the status buttons and cards. onClick turns a tap on any of the
 * four status buttons into a localized status string for onButtonClick, and handleButtonClick
 * matches buttonName against those same localized strings.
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
 * Listeners are attached once, in init, rather than on each bind, so a recycled holder keeps them
 * while bind only changes looks and visibility.
 */
class ResourceOnlineViewHolder(itemView: View, private val clickListener: ItemClickListener) : OperatingHoursViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * resourceOnline gets only a click listener and the two cards get only long-click listeners,
     * while away, online, offline and closed get both kinds.
     */
    init {
        itemView.findViewById<TextView>(R.id.resourceOnline).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.edit_online_card).setOnLongClickListener(this)
        itemView.findViewById<View>(R.id.select_online_card).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnLongClickListener(this)
    }

    override fun bind(operatingHoursCardVO: OperatingHoursCardVO, position: Int) {

        // The cast throws if data is null or is not a Bundle, so every row handled by this holder
        // must carry a Bundle.
        val data = operatingHoursCardVO.data as Bundle
        // The !! on the next line throws NullPointerException if the Bundle has no "time" string;
        // because the test is a substring match, "9.30" hides the label and uses divider_color,
        // while "10.00" shows "10.00" over a border_color divider.
        val timeVal = data.getString("time")

        // Half-hour rows show no time label
        if (timeVal!!.contains(".30")) {
            // Both branches set visibility and colour together, so a recycled row cannot keep the
            // other branch's label or divider.
            itemView.findViewById<TextView>(R.id.time).visibility = View.GONE
            itemView.findViewById<View>(R.id.divider).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.divider_color))
        } else {
            itemView.findViewById<TextView>(R.id.time).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.time).text = timeVal
            itemView.findViewById<View>(R.id.divider).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.border_color))
        }

        // Bundle.getBoolean gives false for a missing key, so rows without "update" skip
        // recolouring and keep whatever colours an earlier bind left on these views.
        if (data.getBoolean("update")) {
            // A null buttonName, or one that matches none of the four status strings, falls
            // through handleButtonClick without changing anything.
            handleButtonClick(data.getString("buttonName"))
        }

        if (data.getBoolean("select")) {
            itemView.findViewById<TextView>(R.id.resourceOnline).visibility = View.GONE
            itemView.findViewById<View>(R.id.select_online_card).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.select_online_card).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.resourceOnline).visibility = View.VISIBLE
        }

        // This runs after the select block, so its choice for resourceOnline wins, except that it
        // never shows resourceOnline beside the select card. Both cards can be visible at once.
        if (data.getBoolean("edit")) {
            itemView.findViewById<TextView>(R.id.resourceOnline).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.edit_online_card).visibility = View.VISIBLE
            // The closed button and its Space spacer are always shown or hidden together, so the
            // gap never appears without the button.
            if (data.getBoolean("showClosed")) {
                itemView.findViewById<TextView>(R.id.closed).visibility = View.VISIBLE
                itemView.findViewById<Space>(R.id.space).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.closed).visibility = View.GONE
                itemView.findViewById<Space>(R.id.space).visibility = View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.edit_online_card).visibility = View.GONE
            // This sets the same value as the select block, so when both edit and select are false
            // the plain resourceOnline label ends up VISIBLE.
            itemView.findViewById<TextView>(R.id.resourceOnline).visibility = if (data.getBoolean("select")) View.GONE else View.VISIBLE
        }
        // The checkmark depends only on "selected" and is set on every bind, whatever the select
        // and edit flags are.
        if (data.getBoolean("selected")) {
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.GONE
        }
    }

    /**
     * Cases compare view.id with ids looked up again on itemView, which equal the R.id values; the
     * label sent to onButtonClick is the string resource in the current locale, not the id.
     */
    override fun onClick(view: View) {
        // Only resourceOnline has a click listener apart from the four status buttons, so the else
        // branch is reached by a tap on that label and reports the row as selected.
        when (view.id) {
            itemView.findViewById<TextView>(R.id.away).id -> clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_away))
            itemView.findViewById<TextView>(R.id.closed).id -> clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_closed))
            itemView.findViewById<TextView>(R.id.online).id -> clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_online))
            itemView.findViewById<TextView>(R.id.offline).id -> clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_offline))
            else -> clickListener.onItemSelect(view, adapterPosition)
        }
    }

    /**
     * The listener's result is returned unchanged; a true result consumes the long press, so
     * Android does not also send a click for that touch.
     */
    override fun onLongClick(view: View): Boolean {
        return clickListener.onItemLongPress(view, adapterPosition)
    }

    /**
     * Each branch paints the chosen status button with its own oval and white text and resets the
     * other three to bg_oval_white with black_less text. It also tints both the edit and the
     * select card with that status colour.
     */
    private fun handleButtonClick(buttonName: String?) {

        // Branches are matched by string equality against getString results, so a buttonName saved
        // under one locale will not match after the app's language changes.
        when (buttonName) {
            // Closed: the closed button takes bg_oval_closed and both cards take resource_closed.
            itemView.context.getString(R.string.settings_resource_closed) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_closed)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<View>(R.id.select_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_closed))
            }
            // Online: the online button takes bg_oval_online and both cards take resource_online.
            itemView.context.getString(R.string.settings_resource_online) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_online)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<View>(R.id.select_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_online))
            }
            // Offline: the offline button takes bg_oval_offline and both cards take
            // resource_offline.
            itemView.context.getString(R.string.settings_resource_offline) -> {
                itemView.findViewById<LinearLayout>(R.id.edit_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_offline)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<View>(R.id.select_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_offline))
            }
            // Away: the away button takes bg_oval_away and both cards take resource_away. As in
            // the other branches, all four buttons are set, so the previous highlight is always
            // cleared.
            itemView.context.getString(R.string.settings_resource_away) -> {

                itemView.findViewById<LinearLayout>(R.id.edit_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))
                itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_away)
                itemView.findViewById<TextView>(R.id.away).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.closed).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.closed).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.online).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.online).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<TextView>(R.id.offline).setBackgroundResource(R.drawable.bg_oval_white)
                itemView.findViewById<TextView>(R.id.offline).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_less))
                itemView.findViewById<View>(R.id.select_online_card).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.resource_away))

            }
        }

    }

}
