/*
 * Callback through which its implementer exposes pager bounds, range view and scroll position, and
 * receives conflict state, drag scrolls and selected dates.
 */
package com.obtarix.android.manager.calendar.event

import android.graphics.Rect
import com.obtarix.android.manager.calendar.container.RangeView
import org.joda.time.LocalDate

interface EventEditCb {

    val calendarPagerRect: Rect

    val rangeView: RangeView

    val scrollPosition: Int

    fun isConflicting(conflicting: Boolean)

    fun onDragScroll(yMoved: Int)

    fun setSelectedDate(localDate: LocalDate)
}
