/*
 * Shows a location's name in a row and colours it dark when the location is bookable or is the
 * "all locations" entry, otherwise in the border colour. location is lateinit, so it must be
 * assigned before bind; the adapter does this just before each call.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.LocationViewModel

class LocationsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    lateinit var location: LocationViewModel

    fun bind() {
        view.findViewById<TextView>(R.id.name).text = location.name

        // The "all locations" entry is recognised only by comparing its name with the localized
        // string, so any location with that same name is treated the same way.
        if(location.isBookable || location.name == view.context.getString(R.string.fbig_all_locations))
            view.findViewById<TextView>(R.id.name).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.ebony_black
                )
            )
        else
            view.findViewById<TextView>(R.id.name).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.border_color
                )
            )
    }
}
