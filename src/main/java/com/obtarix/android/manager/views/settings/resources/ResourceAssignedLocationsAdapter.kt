/*
 * Shows one row per assigned location, each with a label built from the location's name and code
 * and a checkbox for its assigned flag. Ticking a box writes the new state straight into the model
 * object in the list, so whoever holds that list sees the change without a separate callback.
 */
package com.obtarix.android.manager.views.settings.resources

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.AssignedLocationModel

class ResourceAssignedLocationsAdapter(private val locations: List<AssignedLocationModel>,
                                       private val context: Context)
	: RecyclerView.Adapter<ResourceAssignedLocationsAdapter.LocationResourceLocationGroupHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationResourceLocationGroupHolder {
		return LocationResourceLocationGroupHolder(
				LayoutInflater.from(context).inflate(
						R.layout.view_location_available_resource_item,
						parent,
						false
				)
		)
	}

	override fun getItemCount() = locations.size

	/**
	 * Rows are recycled, so both the label and the checkbox state must be set here on every bind,
	 * or a reused row would show another location's values.
	 */
	override fun onBindViewHolder(holder: LocationResourceLocationGroupHolder,
	                              position: Int) {
		(holder.itemView
				.findViewById(R.id.itemName) as TextView).text =
				String.format(
						context.getString(R.string.settings_location_name),
						locations[position].location.name,
						locations[position].location.code
				)
		(holder.itemView
				.findViewById(R.id.itemSelect) as CheckBox).isChecked =
				locations[position].assigned
	}

	inner class LocationResourceLocationGroupHolder(view: View)
		: RecyclerView.ViewHolder(view), View.OnClickListener {

		init {
			(view.findViewById(R.id.itemSelect) as CheckBox).setOnClickListener(this)
		}

		/**
		 * adapterPosition picks the model for the row that was tapped, and the checkbox's new
		 * state is copied into it; notifyDataSetChanged then rebinds every row from the updated
		 * list.
		 */
		override fun onClick(v: View?) {
			val model = locations[adapterPosition]
			model.assigned = (v as CheckBox).isChecked
			notifyDataSetChanged()
		}
	}
}
