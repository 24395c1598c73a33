/*
 * Plain holder; LocationsAdapter does all the binding.
 */
package com.obtarix.android.manager.views.settings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LocationsViewHolder constructor(view: View) :
    RecyclerView.ViewHolder(view) {
}
