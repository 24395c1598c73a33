/*
 * Base for operating-hours row holders; each subclass draws one OperatingHoursCardVO in bind,
 * given its position.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class OperatingHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    abstract fun bind(operatingHoursCardVO: OperatingHoursCardVO, position: Int)

}
