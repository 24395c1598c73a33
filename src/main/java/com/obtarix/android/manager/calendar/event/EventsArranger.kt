/*
 * Assigns left or right alignment to calendar events whose rectangles overlap. rearrangeRects
 * sorts the list in place by rect top and drops adjacent equal entries. It then walks the list
 * with compare, which marks overlaps against one active event and returns the index of the next
 * active event. crashData must be injected before sorting, because the comparator logs through it.
 */
package com.obtarix.android.manager.calendar.event

import android.graphics.Rect
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import java.util.Collections
import javax.inject.Inject

class EventsArranger {

    @set:Inject
    lateinit var crashData: CrashData

    private val eventComparator = EventComparator()

    private inner class EventComparator : Comparator<Event> {
        private fun tag(): String {
            return this.javaClass.simpleName
        }

        // Orders events by rect top only. If reading either rect throws, the failure is logged and
        // the pair is treated as equal, so sorting continues.
        override fun compare(e1: Event, e2: Event): Int {
            try {
                return e1.rect.top.compareTo(e2.rect.top)
            } catch (e: Exception) {
                crashData.e(tag(), e)
                return 0
            }

        }
    }

    private fun tag(): String {
        return EventsArranger::class.java.simpleName
    }

    fun rearrangeRects(events: MutableList<Event>, splitEventHashCode:Int) {
        if (JavaUtils.isEmpty(events)) return

        Collections.sort(events, eventComparator)

        consolidateSplitEvents(events)

        var nextIndex = 0
        var event = events[nextIndex]
        // Each pass scans onward from the active event, and -1 means the end of the list was
        // reached.
        while (nextIndex > -1) {
            nextIndex = compare(events, nextIndex + 1, event, splitEventHashCode)
            if(nextIndex > -1)
                event = events.get(nextIndex)
            else
                break//done
        }
    }

    /**
     * Removes any event that equals the one just before it, so repeated adjacent entries are
     * reduced to one.
     */
    private fun consolidateSplitEvents(events: MutableList<Event>) {
        if (JavaUtils.isEmpty(events)) return

        val iter = events.listIterator()
        var e1: Event? = null
        var e2: Event? = null

        while (iter.hasNext()) {
            if (e1 == null) {
                e1 = iter.next()
            } else {
                // Reuses the previous second element as the new first, so each adjacent pair is
                // checked once. After a removal, e2 still equals the kept event.
                e1 = e2
            }

            if (iter.hasNext()) {
                e2 = iter.next()

                if (e1 == e2) iter.remove()
            }
        }
    }


    private fun compare(events: List<Event>, comparePos: Int, activeEvent: Event, splitEventHashCode:Int):Int {
        if (comparePos >= events.size) {
            return -1
        }
        var i = comparePos
        val n = events.size
        while (i < n) {
            val event = events.get(i)

            // A splitEventHashCode of 0 compares every event. Any other value skips events whose
            // splitHashCode matches it.
            if(splitEventHashCode == 0 || event.splitHashCode() != splitEventHashCode) {

                if (intersects(event.rect, activeEvent.rect)) {
                    // On overlap, the active event is pinned left if it has the first alignment.
                    // The other event then goes right if the active event has the second
                    // alignment, and left otherwise.
                    if (activeEvent.alignment == Event.Alignment[0]) {
                        activeEvent.setToLeft()
                    }
                    if (activeEvent.alignment == Event.Alignment[1]) {
                        event.setToRight()
                    } else {
                        event.setToLeft()
                    }
                }
                // The first later event reaching lower than the active one becomes the next active
                // event. For example, with the active bottom at 120, an event with bottom 100 is
                // passed over and one with bottom 150 returns its index.
                if (event.rect.bottom > activeEvent.rect.bottom) {
                    return i
                }

            }
            i++
        }
        return -1
    }

    private fun intersects(a: Rect, b: Rect): Boolean {
        // Strict comparisons mean rects that only touch do not overlap: a.bottom 100 against b.top
        // 100 gives 100 > 100, which is false.
        return a.left < b.right && b.left < a.right && a.bottom > b.top && b.bottom > a.top
    }
}
