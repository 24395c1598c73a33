/*
 * Lists one staff member per row, with the resource name and a checkbox that mirrors the available
 * flag. A click writes the checkbox state back into that Staff object and notifies the adapter.
 * Any observer registered on this adapter is told of the change; LocationResourceGroupAdapter
 * registers one to keep its group checkbox in step.
 */
package com.obtarix.android.manager.views.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.Staff

class LocationsResourcesAdapter constructor(
    private val staff: List<Staff>,
    private val context: Context
) : RecyclerView.Adapter<LocationsResourcesAdapter.LocationResourceHolder>() {
    inner class LocationResourceHolder constructor(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.findViewById<CheckBox>(R.id.itemSelect).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition gives the row's current place in the list, so the click changes the
            // matching Staff entry.
            val staffs = staff[adapterPosition]
            staffs.available = (v as CheckBox).isChecked
            notifyDataSetChanged()
        }
    }
      override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationResourceHolder {
        return LocationResourceHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_location_available_resource_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = staff.size
    override fun onBindViewHolder(holder: LocationResourceHolder, position: Int) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.itemName).text =
                staff[position].resourceModel.name
            // Setting the checkbox on every bind stops a recycled row from showing the previous
            // item's state.
            findViewById<CheckBox>(R.id.itemSelect).isChecked =
                staff[position].available
        }
    }
}
