/*
 * Holder for space and separator rows; bind leaves the view alone, so they show only their layout.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.view.View

class ItemViewHolder(itemView: View) : ManageWaitListViewHolder(itemView) {

    override fun bind(manageWaitListCardVO: ManageWaitListCardVO, position: Int) {
    }
}
