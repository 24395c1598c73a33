/*
 * Single-choice list of locations that keeps the chosen index and location in public fields for
 * the owner to read. Tapping a bookable location stores it. Tapping the "all locations" entry
 * stores null, while tapping any other location calls cb.done() and leaves the selection
 * unchanged. After a stored choice, notifyDataSetChanged rebinds every row so the purple check
 * moves to the new selectedPosition.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.LocationViewModel

class ObtarixLocationsAdapter(private val locations: List<LocationViewModel>) : RecyclerView.Adapter<LocationsViewHolder>() {

    lateinit var cb: Callbacks.Callback
    var selectedPosition = 0
    /**
     * Stays null until a tap, so the first row is checked at start while no location is stored.
     */
    var location: LocationViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.appointmentleadtime_item, parent, false)
        return LocationsViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationsViewHolder, position: Int) {
        holder.location = locations[position]
        holder.bind()
        // holder.location is read when the tap happens, so it is the item last bound to this
        // holder.
        holder.itemView.setOnClickListener {
            if(holder.location.isBookable){
                location = holder.location
                selectedPosition = position
                notifyDataSetChanged()
            }else if(holder.location.name == holder.itemView.context.getString(R.string.fbig_all_locations)) {
                location = null
                selectedPosition = position
                notifyDataSetChanged()
            }else{
                // cb must be assigned before the first tap on a location that is neither bookable
                // nor the "all locations" entry.
                cb.done()
            }
        }

        if (selectedPosition == position) {
            (holder.itemView.findViewById<TextView>(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_done),
                null
            )
            // The cast requires itemView itself to be a TextView, as in the profile adapter.
            setTextViewDrawableColor(holder.itemView as TextView)
        } else {
            (holder.itemView.findViewById<TextView>(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * Tints every non-null compound drawable purple with SRC_IN, keeping each drawable's shape.
     */
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.purple
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }
}
