/*
 * Inflates the edit-time layout into itself and, after its children draw, draws a horizontal
 * border across its full width whenever the buffer child is visible, using the shared buffer
 * border paint.
 */
package com.obtarix.android.manager.calendar.event

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.utils.CalendarUtils

class EventViewEditMode @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_event_edittime, this)
    }


    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (canvas == null) return

        val bufferView = findViewById<View>(R.id.buffer)
        if (bufferView.visibility == View.VISIBLE) {
            val width = width
            // The line sits one buffer height above the bottom edge: a 200px-tall view with a 40px
            // buffer draws the line at y = 160.
            val height = height - findViewById<View>(R.id.buffer).height

            val path = Path()
            path.moveTo(0f, height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            canvas.drawPath(path, CalendarUtils.bufferBorderPaint)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}
