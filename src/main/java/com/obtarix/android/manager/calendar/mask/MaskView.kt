package com.obtarix.android.manager.calendar.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import javax.inject.Inject
import kotlin.properties.Delegates
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Text view for one calendar slot: it shows the slot's status, draws a divider across its bottom
 * edge and, on long press, opens a tint panel for its date and slot time.
 */
class MaskView(context: Context, attrs: AttributeSet?, defStyle: Int) : AppCompatTextView(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @set:Inject lateinit var appHelper : AppHelper
    @set:Inject lateinit var activityHelper : ActivityHelper
    @set:Inject lateinit var crashData : CrashData
    @set:Inject lateinit var viewTimeUtils : ViewTimeUtils
    @set:Inject lateinit var orientationHelper : OrientationHelper

    /**
     * Set only by the divider observer; onDraw uses it to place the divider's top edge, and it
     * stays 0 while there is no divider.
     */
    internal var dividerHeight : Int = 0
    // Keeps dividerHeight in sync with the current divider drawable
    internal var divider: Drawable? by Delegates.observable<Drawable?>(null) { p, old, new -> dividerHeight = new?.intrinsicHeight ?: 0 }
        private set

    /**
     * Passed unchanged, possibly null, to the tint panel on long press.
     */
    var localDate : LocalDate? = null

    /**
     * The initializer does not run the setter, so text and background stay unset until the first
     * assignment.
     */
    internal var status : String = "CLOSED"
       set(value) {
                // The field is written at once, so the getter and toString see the new value
                // whenever the UI block runs.
                field = value
            activityHelper.runOnUiThread {
                text = value
                // Only the exact string "ONLINE" gets a white background; every other status gets
                // the mask drawable.
                if (value == "ONLINE") setBackgroundResource(R.color.white)
                else setBackgroundResource(R.drawable.mask_bgnd)
            }
        }

    private var drawMasksText = true

    init {
        // Must come first: the status setter and long-click listener read lateinit helpers that
        // stay unset until injection.
        JavaUtils.inject(this)

        // Alternate divider drawables by the slot index stored in the tag
        divider = if ((tag as String?)?.let { Integer.parseInt(it)%2==0 } == true) ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_textfield)
        else ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_bright)

        // Returning true consumes the long press, so no ordinary click follows it.
        setOnLongClickListener { v: View ->
            val maskRect = CalendarUtils.getViewRect(v)
            val extras = Bundle().apply { putParcelable("maskRect",maskRect) }
            activityHelper.showScreenTintPanel(localDate,getMaskLocalTime(),status,extras)
            true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // The divider fills the bottom strip; with height 100 and dividerHeight 2 its bounds are
        // 0,98 to width,100.
        divider?.setBounds(0,height-dividerHeight,width,height)
        divider?.draw(canvas)
    }

    // region Functions
    private fun tag() = MaskView::class.java.simpleName
    override fun toString(): String {
        return status
    }

    // Midnight plus 30 minutes for every slot after the first (slot index taken from the tag)
    private fun getMaskLocalTime() : LocalTime {
        var localTime = LocalTime().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        // The tag must be a numeric string; tag "3" adds two steps to give 01:00, while "1" or
        // lower stays at 00:00.
        Integer.parseInt(tag as String).let {
            var i = 1
            while (i<it) {
                i++
                localTime = localTime.plusMinutes(30)
            }
        }
        return localTime
    }
    // endregion Functions
}
