package com.obtarix.android.manager.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import org.joda.time.LocalTime

/**
 * The hours column at the left of the calendar: one label per hour, [hourHeight] pixels apart,
 * scrolled together with the day pages.
 */
class HoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var hourHeight = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.ebony_black)
        textSize = context.resources.getDimension(R.dimen.mask_label_font_size)
        textAlign = Paint.Align.CENTER
    }

    fun setHourHeight(height: Float) {
        if (hourHeight == height) return
        hourHeight = height
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(context.resources.getDimensionPixelSize(R.dimen.hours_width), widthMeasureSpec),
            (hourHeight * CalendarUtils.HOURS_IN_DAY).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        // each label sits just below its hour line; midnight is the first row
        for (hour in 0 until CalendarUtils.HOURS_IN_DAY) {
            val label = LocalTime(hour, 0).toString("h a")
            canvas.drawText(label, x, hour * hourHeight + textPaint.textSize, textPaint)
        }
    }
}
