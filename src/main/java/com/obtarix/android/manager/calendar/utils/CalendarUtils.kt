/*
 * Keeps the shared paints and the conversion helpers for a day calendar that maps times of day to
 * vertical pixel positions, using a full-day height of hourHeight * 24. Call initCalendarPaints
 * before any drawing, because until then the paints have default settings and
 * typefaceSansSerifMedium is unset. The injected helpers provide the current activity and
 * orientation, and the pixel and window-geometry helpers read resources and display data from that
 * activity. localTimeToCoOrdinate and getLocalTimeFromY are inverse mappings on the same scale.
 */
package com.obtarix.android.manager.calendar.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R

import javax.inject.Inject

import org.joda.time.DateTimeConstants
import org.joda.time.LocalTime

object CalendarUtils {

    const val HOURS_IN_DAY = 24
    const val HALF_HOURS_IN_DAY = 48
    const val MINS_IN_HOURS = 60
    /**
     * 24 * 60 = 1440 minutes.
     */
    const val MINS_IN_DAY = HOURS_IN_DAY * MINS_IN_HOURS
    const val MILLIS_IN_1_MIN = 60000L
    // 24hour
    const val AXIS_Y_MAX = 86400L

    private var ratio: Pair<Long, Float>? = null

    var mGridColor: Int = 0
    var mMidLineColor: Int = 0
    var mGridThickness: Float = 0.toFloat()

    /**
     * Half the pixel height of the bounds of "CLOSED" drawn with maskLabelPaint, set in
     * initCalendarPaints; it stays 0 until then.
     */
    var yMaskLabelOffset: Long = 0L

    var maskPatternPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    var maskOnlinePaint = Paint()
    var maskLabelPaint = Paint()

    var mGridPaint = Paint()
    var mThickGridPaint = Paint()
    var mMidLinePaint = Paint()
    var bufferBorderPaint = Paint()
    lateinit var typefaceSansSerifMedium: Typeface

    @set:Inject
    lateinit var orientationHelper: OrientationHelper

    @set:Inject
    lateinit var activityHelper: ActivityHelper

    @set:Inject
    lateinit var appHelper: AppHelper

    @set:Inject
    lateinit var crashData: CrashData

    init {

        // Runs once, on first access to the object. The @set:Inject fields are lateinit, so
        // reading one before it is assigned throws UninitializedPropertyAccessException.
        JavaUtils.inject(this)
    }


    /**
     * Changes the shared Paint instances in place, so calling it again (for example after
     * rotation) overwrites every setting; isLandscape only selects the label text size.
     */
    fun initCalendarPaints(context: Context, isLandscape: Boolean) {
        mGridColor = ContextCompat.getColor(context, R.color.gridLine_color)
        mMidLineColor = ContextCompat.getColor(context, R.color.midLine_color)
        mGridThickness = context.resources.getDimension(R.dimen.gridLineThickness)

        val maskBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.mask)
        //Create a new BitmapShader with the created bitmap and tile mode

        val shader = BitmapShader(maskBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        maskPatternPaint.style = Paint.Style.FILL
        maskPatternPaint.shader = shader

        maskOnlinePaint.style = Paint.Style.FILL
        maskOnlinePaint.color = ContextCompat.getColor(context, R.color.transparent)
        val textSize = if (isLandscape) {
            context.resources.getDimensionPixelSize(R.dimen.mask_label_font_size_land)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.mask_label_font_size)
        }
        maskLabelPaint.color = ContextCompat.getColor(context, R.color.ebony_black)
        maskLabelPaint.isAntiAlias = true
        maskLabelPaint.textSize = textSize.toFloat()
        maskLabelPaint.textAlign = Paint.Align.CENTER
        val rect = Rect()
        maskLabelPaint.getTextBounds("CLOSED", 0, "CLOSED".length, rect)
        // Integer division on a Long: a bounds height of 13 px gives 6.
        yMaskLabelOffset = rect.height() / 2L

        // paint for grid lines
        mGridPaint.strokeWidth = mGridThickness
        mGridPaint.color = mGridColor
        mGridPaint.style = Paint.Style.STROKE

// thicker paint for grid lines
        mThickGridPaint.strokeWidth = mGridThickness * 2
        mThickGridPaint.color = mGridColor
        mThickGridPaint.style = Paint.Style.STROKE

        // paint for midlines
        mMidLinePaint.strokeWidth = mGridThickness
        mMidLinePaint.color = mMidLineColor
        mMidLinePaint.style = Paint.Style.STROKE

        bufferBorderPaint.color = Color.BLACK
        bufferBorderPaint.style = Paint.Style.STROKE
        // Dashes of 20 px separated by gaps of 20 px, starting at phase 0.
        bufferBorderPaint.pathEffect = DashPathEffect(floatArrayOf(20F, 20F), 0F)
        typefaceSansSerifMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }


    /**
     * Scales millis-of-day by pixels per millisecond and rounds to the nearest pixel; a null time
     * throws at the !!. Example: hourHeight 100 and 06:30 give 23,400,000 * 2400 / 86,400,000 =
     * 650.
     */
    fun localTimeToCoOrdinate(hourHeight: Float, localTime: LocalTime?): Long {
        // pixels per millisecond of the day times the milliseconds elapsed
        return Math.rint((localTime!!.millisOfDay * (hourHeight * HOURS_IN_DAY / DateTimeConstants.MILLIS_PER_DAY)).toDouble()).toFloat().toLong()
    }

    /**
     * Divides the offset by pixels per minute, rounds to whole minutes and adds them to midnight.
     * Example: y 650 with hourHeight 100 gives 650 / (100/60) = 390 min, which is 06:30. Joda
     * LocalTime wraps past 24:00, and negative offsets wrap before midnight.
     */
    fun getLocalTimeFromY(yMoved: Long, hourHeight: Float): LocalTime {
        return LocalTime().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                .withMillisOfSecond(0)
                .plusMinutes(Math.rint((yMoved / (hourHeight * HOURS_IN_DAY / MINS_IN_DAY)).toDouble()).toFloat().toInt())
    }


    /**
     * Moves the start to the nearest multiple of 5 minutes and shifts the end by the same amount,
     * which keeps the duration. 9:13 has residue 3, so it gets +2 and becomes 9:15; 9:12 has
     * residue 2, so it gets -2 and becomes 9:10.
     */
    fun roundToNearest5min(localTimeFrom: LocalTime, localTimeTo: LocalTime, timeFormat: String) : ViewTimeUtils.EditModeTextTime {

        val minuteResidue =  (localTimeFrom.minuteOfHour().get() % 5)

        val minDiff = if (minuteResidue > 2) {
            5 - (1* minuteResidue)
        } else {
            (0 - (1* minuteResidue))
        }


        val startLocalTime =  localTimeFrom.plusMinutes(minDiff)

        val endLocalTime = localTimeTo.plusMinutes(minDiff)

        return ViewTimeUtils.EditModeTextTime(startLocalTime, endLocalTime, timeFormat)


    }

    /**
     * Scales by the physical horizontal dpi rather than the density bucket; with xdpi 320, 10 dp
     * gives 20 px.
     */
    fun dpToPx(dp: Int): Int {
        val metrics = activityHelper.activity.resources.displayMetrics
        return Math.round(dp * (metrics.xdpi / 160))
    }

    /**
     * getDimension's result is truncated to Int, then multiplied by xdpi/160 in the same way as
     * dpToPx.
     */
    fun dpResIdToPx(dpResId: Int): Int {
        val px = activityHelper.activity.resources.getDimension(dpResId).toInt()
        val metrics = activityHelper.activity.resources.displayMetrics
        return Math.round(px * (metrics.xdpi / 160))


    }

    fun pxFromDimen(dpResId: Int): Int {
        return activityHelper.activity.resources.getDimension(dpResId).toInt()
    }

    /**
     * Adds getTitleBarHeight to the view's top y in window coordinates.
     */
    fun getLocationInWindow(view: View): Int {
        val intArray = intArrayOf(0, 0)
        view.getLocationInWindow(intArray)
        return intArray[1] + getTitleBarHeight()
    }

    /**
     * Gap between the top of the visible display frame and the top of the content view.
     */
    private fun getTitleBarHeight(): Int {
        val rect = Rect()
        val window = activityHelper.activity.window
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top
        val contentViewTop = window.findViewById<View>(android.R.id.content).top
        return contentViewTop - statusBarHeight
    }

    private fun getStatusBarHeight(): Int {
        val rect = Rect()
        val window = activityHelper.activity.window
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    /**
     * Reports a navigation bar when the usable display is smaller than the real display in either
     * dimension.
     */
    private fun isNavigationBarExist(context: Context): Boolean {
        val appUsableScreenSize = getAppUsableScreenSize(context)
        val realScreenSize = getRealScreenSize(context)
        return appUsableScreenSize.x < realScreenSize.x || appUsableScreenSize.y < realScreenSize.y
    }

    private fun getAppUsableScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowManager.defaultDisplay
        val size = Point()

        display.getSize(size)
        return size
    }

    private fun getRealScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val size = Point()

        display.getRealSize(size)
        return size
    }

    private fun getNavBarSize(context: Context): Int {
        val resources = context.resources

        // Looks the framework dimension up by name; getIdentifier returns 0 when the name is not
        // found, which gives 0 here.
        val resourceId = resources.getIdentifier("navigation_bar_width", "dimen", "android")


        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun getViewRect(view: View): Rect {
        val intArray = intArrayOf(0, 0)
        view.getLocationInWindow(intArray)
        val statusBarHeight = getStatusBarHeight()

        val vRect: Rect

        // In landscape only x is adjusted; in portrait only y is adjusted, by the status bar
        // height.
        if (orientationHelper.isLandscape()) {
            // the navigation bar sits on the left when the display is rotated by 270 degrees
            val navBarHeightLand = if (isNavigationBarExist(activityHelper.activity)) {
                val windowManager = activityHelper.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val rotation = display.rotation

                // The offset applies only at ROTATION_270 when a navigation bar was detected;
                // every other case uses 0.
                if (rotation == Surface.ROTATION_270) {
                    getNavBarSize(activityHelper.activity)
                } else {
                    0
                }
            } else {
                0
            }

            // Shifts the rect left by navBarHeightLand and keeps the view's width and height.
            vRect = Rect(intArray[0] - navBarHeightLand, intArray[1], intArray[0] - navBarHeightLand + view.width, intArray[1] + view.height)
        } else {
            vRect = Rect(intArray[0], intArray[1] - statusBarHeight, intArray[0] + view.width, intArray[1] - statusBarHeight + view.height)
        }

        return vRect
    }
}
