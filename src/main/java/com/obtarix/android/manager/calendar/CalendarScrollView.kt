package com.obtarix.android.manager.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Vertical scroll view of the calendar (hours column and day pages) that reports its vertical
 * scroll offset, so the columns can be kept at the same position.
 */
class CalendarScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /** receives the new vertical scroll offset */
    var onScrollChangeListener: ((y: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener?.invoke(t)
    }
}
