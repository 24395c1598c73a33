/*
 * RecyclerView adapter over a flat list of cards, where each card's ItemType picks its layout and
 * holder. Rows are appended in batches with addItems. While more rows load, addLoader puts a
 * loader row at the end, and removeLoader takes it away again.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R

class ManageWaitListAdapter : RecyclerView.Adapter<ManageWaitListViewHolder>() {

    private val waitList = ArrayList<ManageWaitListCardVO>()

    /**
     * Must be set before the first WAITLIST_ITEM holder is created, or reading this lateinit
     * throws.
     */
    lateinit var waitListContainerListener: WaitListContainerListener


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManageWaitListViewHolder {
        val viewHolder: ManageWaitListViewHolder
        // viewType is the ItemType ordinal from getItemViewType, and any value other than SPACE,
        // WAITLIST_ITEM or LOADER gets the separator layout.
        if (viewType == ItemType.SPACE.ordinal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_space, parent, false)
            viewHolder = ItemViewHolder(view)
        } else if (viewType == ItemType.WAITLIST_ITEM.ordinal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.waitlist_item, parent, false)
            viewHolder = WaitListItemViewHolder(view, waitListContainerListener)
        } else if (viewType == ItemType.LOADER.ordinal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            viewHolder = LoaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_separator, parent, false)
            viewHolder = ItemViewHolder(view)
        }
        return viewHolder
    }

    fun addItems(waitLists: List<ManageWaitListCardVO>) {
        this.waitList.addAll(waitLists)
        // Redraws the whole list rather than only the appended range.
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.waitList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return waitList.size
    }

    override fun getItemViewType(position: Int): Int {
        return waitList[position].type.ordinal
    }


    override fun onBindViewHolder(
        holder: ManageWaitListViewHolder,
        position: Int
    ) {
        holder.bind(waitList[position], position)
    }

    fun addLoader() {
        waitList.add(ManageWaitListCardVO(ItemType.LOADER, Bundle()))
        notifyItemInserted(waitList.size - 1)
    }

    fun removeLoader() {
        // Assumes the last row is the loader, so call it only after addLoader with nothing
        // appended since. On an empty list the index is -1 and removeAt throws.
        val loaderPosition = waitList.size - 1
        waitList.removeAt(loaderPosition)
        notifyItemRemoved(loaderPosition)
    }

    fun getItem(position: Int): ManageWaitListCardVO {
        return waitList[position]
    }

}
