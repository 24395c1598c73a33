/*
 * Lists external locations by name in a RecyclerView and reports the id of the tapped one through
 * cb. Each row shows a location's name, and the click handler maps that text back to a location by
 * name.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.pos.ExternalLocations

class SquareLocationSelectionAdapter(private val squareLocations: List<ExternalLocations>?, private val cb: Callbacks.CallbackString) : RecyclerView.Adapter<SquareLocationSelectionAdapter.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return squareLocations!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.square_location_item, parent, false)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CustomViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.squareLocation).text = squareLocations?.get(position)?.name
        // The last item has no divider below it
        if (position == itemCount - 1) {
            viewHolder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }
    }


    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            // The listener sits on the TextView, so the v passed to onClick is that TextView and
            // the cast holds.
            itemView.findViewById<TextView>(R.id.squareLocation).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val text = (v as TextView).text.toString()
            // The id is found by the shown name, so among locations that share a name the first in
            // the list wins: with names [A, B, A], a tap on the third row reports the first
            // location's id.
            val locationId = squareLocations!!.filter { location -> location.name == text }
            cb.done(locationId[0].id)
        }
    }
}
