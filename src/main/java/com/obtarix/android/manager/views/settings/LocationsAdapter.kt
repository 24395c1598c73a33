/*
 * Lists locations, each row showing the name and the code in brackets. Tapping a row asks the
 * controller to open LocationDetailsView, passing that location's id in a Bundle under the key
 * "locationId".
 */
package com.obtarix.android.manager.views.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.LocationViewModel

class LocationsAdapter constructor(
    private val locations: List<LocationViewModel>,
    private val controller: BaseController,
    val context: Context
) : RecyclerView.Adapter<LocationsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationsViewHolder {
        return LocationsViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.location_item, parent, false
            )
        )
    }

    override fun getItemCount() = locations.size
    override fun onBindViewHolder(holder: LocationsViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.city).text = locations[position].name
            // The code is wrapped in brackets, so a code X shows as "(X)".
            findViewById<TextView>(R.id.city_code).text =
                "(" + locations[position].code + ")"

            // The listener reads the location at the position given when the row was bound.
            setOnClickListener {
                val bundle = Bundle()
                bundle.putLong("locationId", locations[position].id)
                controller.goForward(
                    LocationDetailsView::class.java,
                    bundle
                )
            }
        }
    }
}
