/*
 * Expandable list that, once scrolled away from its top, asks its parent not to intercept touch
 * events, so an enclosing scrolling view does not take the gesture. Both touch entry points run
 * the same check before default handling.
 */
package com.obtarix.android.manager.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.ExpandableListView

class CustomListView(context: Context, attrs: AttributeSet) : ExpandableListView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (canScrollVertically(this)) {
            // At the top no request is made, so the parent keeps its normal interception and can
            // take the gesture.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (canScrollVertically(this)) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(ev)
    }

    // True when the list is scrolled away from its top
    private fun canScrollVertically(view: AbsListView?): Boolean {
        var canScroll = false

        // A null or empty list reports false, leaving the parent free to intercept.
        if (view != null && view.childCount > 0) {
            var isOnTop = false

            // Top counts only when position 0 is shown and its view's top is at 0; a first child
            // at top -12 means the list is scrolled.
            if (view.firstVisiblePosition == 0) {
                val firstChildView = view.getChildAt(0)
                val top = firstChildView.top
                isOnTop = top == 0
            }

            val isOnBottom = !isOnTop && view.lastVisiblePosition == view.childCount

            if (!isOnTop || isOnBottom) {
                canScroll = true
            }
        }

        return canScroll
    }
}
