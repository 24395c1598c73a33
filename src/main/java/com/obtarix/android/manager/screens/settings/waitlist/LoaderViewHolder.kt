/*
 * Holder for the loading row added by addLoader; bind leaves its inflated layout unchanged.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.view.View

class LoaderViewHolder(itemView: View) : ManageWaitListViewHolder(itemView) {

    override fun bind(manageWaitListCardVO: ManageWaitListCardVO, position: Int) {
    }
}
