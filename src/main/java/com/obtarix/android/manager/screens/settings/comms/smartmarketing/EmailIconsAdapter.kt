/*
 * Renders each icon bundle from the list it was given as a grid cell, showing one of two image
 * views depending on the bundle's "selected" flag. The count is read from that list on every call,
 * so in-place edits by the owning screen appear after notifyDataSetChanged.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.obtarix.android.manager.R

class EmailIconsAdapter(context: Context, private val emailIcons: List<Bundle>) : BaseAdapter() {

    private val layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Recycled views keep their earlier visibility, so both branches set both image views. Both
     * views get the same drawable, and the flag only chooses which one is shown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val currentView = convertView
                ?: layoutInflater.inflate(R.layout.email_icon_view, null)

        val iconSelected = currentView.findViewById<ImageView>(R.id.iconSelected)
        val iconDisplay = currentView.findViewById<ImageView>(R.id.iconDisplay)

        val emailIconBundle = emailIcons[position]
        val emailIcon = emailIconBundle.getInt("icon")
        val emailIconSelected = emailIconBundle.getBoolean("selected")

        iconSelected.setImageResource(emailIcon)
        iconDisplay.setImageResource(emailIcon)

        if (emailIconSelected) {
            iconSelected.visibility = View.VISIBLE
            iconDisplay.visibility = View.GONE
        } else {
            iconSelected.visibility = View.GONE
            iconDisplay.visibility = View.VISIBLE
        }

        return currentView
    }

    /**
     * No item objects or ids are exposed; click handling works from the position alone.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int) = 0L

    override fun getCount() = emailIcons.size
}
