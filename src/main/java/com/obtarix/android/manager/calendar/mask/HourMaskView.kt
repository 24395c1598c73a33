/*
 * Draws one calendar hour mask as four stacked quarter-height bands, each showing an availability
 * status, and opens an edit panel for the band the user long-presses. Statuses come in through
 * status1 to status4, whose setters refresh the accessibility description. onDraw then lays out
 * rect1 to rect4 from the current size, and the long-press handler tests the point saved by the
 * touch listener against those rects. The chosen band supplies a start time, built from the view
 * tag and the band's position, and a screen rectangle trimmed to that band, and both are handed to
 * activityHelper.
 */
package com.obtarix.android.manager.calendar.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.DisplayHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.container.DayEventsView
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.UserDb
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class HourMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Date handed to the edit panel; it may still be null when a long press happens, and it is
     * passed along unchanged.
     */
    var localDate: LocalDate? = null
    @set:Inject lateinit var activityHelper: ActivityHelper
    @set:Inject lateinit var appHelper: AppHelper
    @set:Inject lateinit var crashData: CrashData
    @set:Inject lateinit var displayHelper: DisplayHelper
    @set:Inject lateinit var userDb: UserDb

    /**
     * Status of the first band, one of the MaskDefs strings; any value other than ONLINE is drawn
     * as a pattern labelled with the status text. All four bands start CLOSED.
     */
    internal var status1 = MaskDefs.CLOSED
        set(value) { field = value; updateContentDescription() }
    internal var status2 = MaskDefs.CLOSED
        set(value) { field = value; updateContentDescription() }
    internal var status3 = MaskDefs.CLOSED
        set(value) { field = value; updateContentDescription() }
    internal var status4 = MaskDefs.CLOSED
        set(value) { field = value; updateContentDescription() }
    /**
     * Band bounds in view coordinates, written only by onDraw and read by the long-press handler;
     * before the first draw they are empty, so no press can land in rect1 to rect3.
     */
    private val rect1 = RectF()
    private val rect2 = RectF()
    private val rect3 = RectF()
    private val rect4 = RectF()
    /**
     * Position of the last ACTION_DOWN, used to pick the band when the long press fires.
     */
    var point = PointF()

    init {
        // Fills the injected lateinit fields above, which both listeners read.
        JavaUtils.inject(this)

        setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                point[motionEvent.x] = motionEvent.y
            }
            // Returning false leaves the event unconsumed, so the view's own long-click detection
            // still runs and later sees the point stored here.
            false
        }

        setOnLongClickListener(OnLongClickListener {
            // Editing is allowed for a principal user, a user holding the edit-calendar role, or
            // staff matching the resource; anyone else gets a toast, and the press is still
            // consumed.
            if (!userDb.isPrincipal && !userDb.contains(UserDb.ROLE_ACCESS_EDIT_CALENDAR) && !userDb.doesCurrentStaffMatchResourceId()) {
                displayHelper.showToast("Not Authorized to edit bookings")
                return@OnLongClickListener true
            }

            // The view must sit directly inside a DayEventsView, because this cast is unchecked.
            val dayEventsView = it.parent as DayEventsView

            // In edit mode the press is only logged as a crumb and is still consumed.
            if (dayEventsView.editMode) {
                crashData.crumb(tag(), "in edit mode")
            } else {
                // maskRect starts as the whole view's rect, and each branch trims it to the
                // pressed band using the rect bottoms height/4, height/2 and 3·height/4. For a
                // height of 200 those bottoms are 50, 100 and 150, so the second band becomes
                // top+50 to bottom-100.
                val maskRect = CalendarUtils.getViewRect(it)
                if (rect1.contains(point.x, point.y)) {
                    crashData.crumb(tag(), "rect1")
                    maskRect.bottom = maskRect.bottom - rect3.bottom.toInt()
                    val extras = Bundle()
                    extras.putParcelable("maskRect", maskRect)
                    activityHelper.showScreenTintPanel(localDate, getMaskLocalTime(0), status1, extras)
                } else if (rect2.contains(point.x, point.y)) {
                    crashData.crumb(tag(), "rect2")
                    maskRect.top = maskRect.top + rect1.bottom.toInt()
                    maskRect.bottom = maskRect.bottom - rect2.bottom.toInt()
                    val extras = Bundle()
                    extras.putParcelable("maskRect", maskRect)
                    activityHelper.showScreenTintPanel(localDate, getMaskLocalTime(1), status2, extras)
                } else if (rect3.contains(point.x, point.y)) {
                    crashData.crumb(tag(), "rect3")
                    maskRect.top = maskRect.top + rect2.bottom.toInt()
                    maskRect.bottom = maskRect.bottom - rect1.bottom.toInt()
                    val extras = Bundle()
                    extras.putParcelable("maskRect", maskRect)
                    activityHelper.showScreenTintPanel(localDate, getMaskLocalTime(2), status3, extras)
                } else {
                    crashData.crumb(tag(), "rect4")
                    maskRect.top = maskRect.top + rect3.bottom.toInt()
                    val extras = Bundle()
                    extras.putParcelable("maskRect", maskRect)
                    activityHelper.showScreenTintPanel(localDate, getMaskLocalTime(3), status4, extras)
                }
            }
            true
        })

        // Sets the initial description from the four CLOSED defaults.
        updateContentDescription()
    }

    private fun tag() = HourMaskView::class.java.simpleName

    private fun updateContentDescription() {
        // Fills the string resource with the four statuses in band order, top to bottom.
        contentDescription = context.getString(R.string.hours_mask_content_description, status1, status2, status3, status4)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        val lineWidth = width.toFloat()
        val xCenter = width / 2f

        // A thick line runs along the top edge, and the bands are separated by mid lines at a
        // quarter and three quarters of the height and by a grid line at half.
        canvas.drawLine(0f, 0f, lineWidth, 0f, CalendarUtils.mThickGridPaint)
        // Each band starts mGridThickness below the line above it and ends at the next quarter of
        // the height.
        var top = CalendarUtils.mGridThickness
        var bot = height / 4f

        rect1[0f, top, lineWidth] = bot
        when {
            // ONLINE bands get a plain fill, and every other status gets the pattern with its name
            // centred as a label.
            status1 != MaskDefs.ONLINE -> {
                canvas.drawRect(rect1, CalendarUtils.maskPatternPaint)
                val y = bot / 2 + CalendarUtils.yMaskLabelOffset
                canvas.drawText(status1, xCenter, y, CalendarUtils.maskLabelPaint)
            }
            else -> canvas.drawRect(rect1, CalendarUtils.maskOnlinePaint)
        }

        canvas.drawLine(0f, bot, lineWidth, bot, CalendarUtils.mMidLinePaint)
        top = bot + CalendarUtils.mGridThickness
        bot = height / 2f

        rect2[0f, top, lineWidth] = bot
        when {
            status2 != MaskDefs.ONLINE -> {
                canvas.drawRect(rect2, CalendarUtils.maskPatternPaint)
                val y = (top + bot) / 2 + CalendarUtils.yMaskLabelOffset
                canvas.drawText(status2, xCenter, y, CalendarUtils.maskLabelPaint)
            }
            else -> canvas.drawRect(rect2, CalendarUtils.maskOnlinePaint)
        }

        canvas.drawLine(0f, bot, lineWidth, bot, CalendarUtils.mGridPaint)
        top = bot + CalendarUtils.mGridThickness
        bot = height / 4f * 3

        rect3[0F, top, lineWidth] = bot
        when {
            status3 != MaskDefs.ONLINE -> {
                canvas.drawRect(rect3, CalendarUtils.maskPatternPaint)
                val y = (top + bot) / 2 + CalendarUtils.yMaskLabelOffset
                canvas.drawText(status3, xCenter, y, CalendarUtils.maskLabelPaint)
            }
            else -> canvas.drawRect(rect3, CalendarUtils.maskOnlinePaint)
        }

        canvas.drawLine(0f, bot, lineWidth, bot, CalendarUtils.mMidLinePaint)
        top = bot + CalendarUtils.mGridThickness
        bot = height.toFloat()

        rect4[0F, top, lineWidth] = bot
        when {
            status4 != MaskDefs.ONLINE -> {
                canvas.drawRect(rect4, CalendarUtils.maskPatternPaint)
                val y = (top + bot) / 2 + CalendarUtils.yMaskLabelOffset
                canvas.drawText(status4, xCenter, y, CalendarUtils.maskLabelPaint)
            }
            else -> canvas.drawRect(rect4, CalendarUtils.maskOnlinePaint)
        }
    }

    // The view tag numbers two-hour blocks from 1; each of the four rects covers half an hour.
    private fun getMaskLocalTime(rectPosition: Int): LocalTime {
        // The current time with every field cleared, which is 00:00, serves as the base for the
        // offsets.
        var maskLocalTime = LocalTime()
            .withHourOfDay(0)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)

        // The tag must be a String holding an integer, or this cast or the parse below throws.
        val maskTag = getTag() as String
        val blockNumber = maskTag.toInt()
        val blocksBefore = blockNumber - 1

        // Adds 120 minutes for each earlier block and 30 for each earlier band; tag "3" with
        // rectPosition 2 gives 240 + 60 minutes, which is 05:00.
        if (blocksBefore > 0) {
            for (i in 0 until blocksBefore) {
                maskLocalTime = maskLocalTime.plusMinutes(120)
            }
        }

        if (rectPosition > 0) {
            for (i in 0 until rectPosition) {
                maskLocalTime = maskLocalTime.plusMinutes(30)
            }
        }
        return maskLocalTime
    }
}
