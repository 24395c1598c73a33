/*
 * Base row holder whose subclasses fill their view from a card value object and position.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ManageWaitListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(manageWaitListCardVO: ManageWaitListCardVO, position:Int)
}
