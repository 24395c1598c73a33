/*
 * Smoothly scrolls a RecyclerView to a position, aligning the item by the given snap mode on both
 * axes, start edge by default.
 */
package com.obtarix.android.manager.extensions

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object: LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode

        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}
