/*
 * Renders one closed-state row of an operating-hours list from a Bundle carried in
 * OperatingHoursCardVO.data. bind sets the time label and divider, can recolour the status
 * buttons, and switches between the plain label, the select card and the edit card. The init block
 * wires each view's listeners once. Clicks on the four status buttons pass their resource label
 * string to onButtonClick, and any other click goes to onItemSelect with the adapter position.
 * handleButtonClick matches that same label string later, when a bind arrives with "update" set,
 * so the label round-trips through the listener back into this holder.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtarix.android.manager.R

/**
 * Every click and long press caught by this holder is passed to clickListener; the holder itself
 * keeps no state beyond its views.
 */
class ResourceClosedViewHolder(
    itemView: View,
    private val clickListener: ItemClickListener
) : OperatingHoursViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Listeners are set once per holder, not in bind, so a recycled holder keeps them.
     * resourceClosed only gets a click listener, both cards only get long-click listeners, and the
     * four status buttons get both.
     */
    init {
        itemView.findViewById<TextView>(R.id.resourceClosed).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.edit_closed_card).setOnLongClickListener(this)
        itemView.findViewById<View>(R.id.select_closed_card).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.away).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.closed).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.online).setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.offline).setOnLongClickListener(this)
    }

    override fun bind(operatingHoursCardVO: OperatingHoursCardVO, position: Int) {
        // The cast throws if data is not a Bundle, and the !! throws if the "time" key is missing,
        // so every card routed here must carry both.
        val bundle = operatingHoursCardVO.data as Bundle
        val time = bundle.getString("time")!!

        // Half-hour rows hide their time label and use a lighter divider
        when {
            // The match is a substring test, so "9.30" and "13.30" take this branch while "9.00"
            // takes the else branch.
            time.contains(".30") -> {
                itemView.findViewById<TextView>(R.id.time).visibility = View.GONE
                itemView.findViewById<View>(R.id.divider).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.divider_color)
                )
            }
            else -> {
                // Visibility is reset explicitly because a recycled holder may still have the
                // label set to GONE by an earlier half-hour row.
                itemView.findViewById<TextView>(R.id.time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.time).text = time
                itemView.findViewById<View>(R.id.divider).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.border_color)
                )
            }
        }

        // getBoolean gives false for a missing key, so colours change only when "update" is true;
        // otherwise the views keep whatever colours they already had.
        if (bundle.getBoolean("update")) {
            // A null or unrecognised buttonName matches no branch in handleButtonClick and leaves
            // the colours as they are.
            handleButtonClick(bundle.getString("buttonName"))
        }

        // This block is not final. The edit block below runs afterwards and hides resourceClosed
        // when edit is true; with edit false it shows resourceClosed only if select did not hide it.
        if (bundle.getBoolean("select")) {
            itemView.findViewById<TextView>(R.id.resourceClosed).visibility = View.GONE
            itemView.findViewById<View>(R.id.select_closed_card).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.select_closed_card).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.resourceClosed).visibility = View.VISIBLE
        }

        // With select and edit both true, resourceClosed is hidden and both the select card and
        // the edit card are visible. With both false, only resourceClosed is visible.
        if (bundle.getBoolean("edit")) {
            itemView.findViewById<TextView>(R.id.resourceClosed).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).visibility = View.GONE
            if (!bundle.getBoolean("select")) {
                itemView.findViewById<TextView>(R.id.resourceClosed).visibility = View.VISIBLE
            }
        }

        // The check mark follows "selected" alone, independent of "select" and "edit", so it can
        // show even when the select card is hidden.
        if (bundle.getBoolean("selected")) {
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.selected_card).visibility = View.GONE
        }
    }

    /**
     * Views are matched by comparing ids against views found in itemView. The four status buttons
     * each send their localised label, which handleButtonClick compares against the same string
     * resources.
     */
    override fun onClick(view: View) {
        if (view.id == itemView.findViewById<TextView>(R.id.away).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_away))
        } else if (view.id == itemView.findViewById<TextView>(R.id.closed).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_closed))
        } else if (view.id == itemView.findViewById<TextView>(R.id.online).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_online))
        } else if (view.id == itemView.findViewById<TextView>(R.id.offline).id) {
            clickListener.onButtonClick(itemView.context.getString(R.string.settings_resource_offline))
        } else {
            // Among views registered for clicks, only resourceClosed reaches this branch.
            // adapterPosition is RecyclerView.NO_POSITION while the holder is not bound to an
            // adapter position.
            clickListener.onItemSelect(view, adapterPosition)
        }
    }

    /**
     * The listener's return value decides whether the long press is consumed; if it returns false,
     * Android also fires the click on views that have a click listener, such as the status
     * buttons.
     */
    override fun onLongClick(view: View): Boolean {
        return clickListener.onItemLongPress(view, adapterPosition)
    }

    /**
     * Each branch gives the chosen button its own oval drawable with white text and resets the
     * other three to bg_oval_white with black_less text. All four branches reset every button, so
     * no earlier highlight survives a recognised name. The comparison uses localised strings, so
     * it only matches names produced from the same resources in the same locale.
     */
    private fun handleButtonClick(buttonName: String?) {
        if (buttonName == itemView.context.getString(R.string.settings_resource_closed)) {
            // The edit card's background takes the status colour, so the card as a whole shows the
            // chosen status.
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_closed)
            )
            itemView.findViewById<TextView>(R.id.away)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.closed)
                .setBackgroundResource(R.drawable.bg_oval_closed)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.white)
            )
            itemView.findViewById<TextView>(R.id.online)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.offline)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            // The select card is recoloured too, so it shows the same status if the row later
            // switches to select mode without another update.
            itemView.findViewById<View>(R.id.select_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_closed)
            )
        } else if (buttonName == itemView.context.getString(R.string.settings_resource_online)) {
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_online)
            )
            itemView.findViewById<TextView>(R.id.away)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.closed)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.online)
                .setBackgroundResource(R.drawable.bg_oval_online)
            itemView.findViewById<TextView>(R.id.online).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.white)
            )
            itemView.findViewById<TextView>(R.id.offline)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<View>(R.id.select_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_online)
            )
        } else if (buttonName == itemView.context.getString(R.string.settings_resource_offline)) {
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_offline)
            )
            itemView.findViewById<TextView>(R.id.away)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.away).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.closed)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.online)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.offline)
                .setBackgroundResource(R.drawable.bg_oval_offline)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.white)
            )
            itemView.findViewById<View>(R.id.select_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_offline)
            )
        } else if (buttonName == itemView.context.getString(R.string.settings_resource_away)) {
            itemView.findViewById<LinearLayout>(R.id.edit_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_away)
            )
            itemView.findViewById<TextView>(R.id.away).setBackgroundResource(R.drawable.bg_oval_away)
            itemView.findViewById<TextView>(R.id.away).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.white)
            )
            itemView.findViewById<TextView>(R.id.closed)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.closed).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.online)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.online).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<TextView>(R.id.offline)
                .setBackgroundResource(R.drawable.bg_oval_white)
            itemView.findViewById<TextView>(R.id.offline).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black_less)
            )
            itemView.findViewById<View>(R.id.select_closed_card).setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.resource_away)
            )
        }
    }
}
