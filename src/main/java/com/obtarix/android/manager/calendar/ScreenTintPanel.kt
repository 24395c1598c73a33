/*
 * Dims the whole screen except one rectangle (the mask) over a calendar slot, and shows a row of
 * action icons beside it. updateMaskLocation stores the slot's date, time and status and the
 * rectangle taken from a Bundle, then hides the icons that don't apply to that status. onLayout
 * places four tint views around the rectangle and positions the icon row, with one arrangement for
 * landscape and another for portrait. Icon clicks go to screenTintCb, and clicks on the tint call
 * dismissPanel, which hides the panel and makes every icon visible again. screenTintCb must be
 * assigned and updateMaskLocation called before any icon is tapped.
 */
package com.obtarix.android.manager.calendar

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class ScreenTintPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by JavaUtils.inject in init and read only in updateMaskLocation, whose branches
     * dereference serviceprovider and its waitlist flags with !!, so a null there throws.
     */
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var orientationHelper: OrientationHelper

    /**
     * dismissPanel sets this to false; nothing in this class sets it to true.
     */
    var screenTintMode = false

    private lateinit var tintAbove: View
    private lateinit var screenTintIcons: LinearLayout
    private lateinit var maskNew: LinearLayout
    private lateinit var maskBlock: LinearLayout
    private lateinit var maskMove: LinearLayout
    private lateinit var maskWaitList: LinearLayout
    private lateinit var maskAway: LinearLayout
    private lateinit var maskOnline: LinearLayout
    private lateinit var maskOffline: LinearLayout
    private lateinit var maskNewSpace: Space
    private lateinit var maskBlockSpace: Space
    private lateinit var maskMoveSpace: Space
    private lateinit var maskWaitListSpace: Space
    private lateinit var maskAwaySpace: Space
    private lateinit var maskOnlineSpace: Space
    private lateinit var maskOfflineSpace: Space
    private lateinit var tintBelow: View
    private lateinit var tintLeft: View
    private lateinit var tintRight: View
    private lateinit var maskView: View
    /**
     * Subtracted from the panel height in portrait so the lower tint stops above the bottom
     * navigation area.
     */
    private var bottomNavHeight = 0
    private lateinit var status: String
    /**
     * A single instance reused for the panel's lifetime: updateMaskLocation copies coordinates
     * into it, so the Rect handed to onDragEvent reflects the latest call.
     */
    private lateinit var maskRect: Rect
    private var statusBarHeight = 0
    private var localDate: LocalDate? = null
    /**
     * Clicking an icon before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var screenTintCb: ScreenTintCb
    private lateinit var bundle: Bundle
    private var localTime: LocalTime? = null
    /**
     * Stays 0 when the bundle has no "eventId" entry.
     */
    private var eventId: Long = 0

    private fun tag(): String = ScreenTintPanel::class.java.simpleName

    init {
        // Must run before onLayout, which reads orientationHelper, and before updateMaskLocation,
        // which reads orgInfoDb.
        JavaUtils.inject(this)
        status = "CLOSED"
        maskRect = Rect()
        bundle = Bundle()

        // Initialize and add Views
        tintAbove = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_alpha))
        }
        // Children draw in the order they are added, so views added later are painted over this
        // one.
        addView(tintAbove, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Inflated with attachToRoot false, so the addView below attaches it exactly once, using
        // explicit params.
        screenTintIcons =
            LayoutInflater.from(context).inflate(R.layout.tint_icons, this, false) as LinearLayout
        addView(screenTintIcons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        maskNew = screenTintIcons.findViewById(R.id.mask_new)
        maskBlock = screenTintIcons.findViewById(R.id.mask_block)
        maskMove = screenTintIcons.findViewById(R.id.mask_move)
        maskWaitList = screenTintIcons.findViewById(R.id.mask_waitlist)
        maskAway = screenTintIcons.findViewById(R.id.mask_away)
        maskOnline = screenTintIcons.findViewById(R.id.mask_online)
        maskOffline = screenTintIcons.findViewById(R.id.mask_offline)
        maskNewSpace = screenTintIcons.findViewById(R.id.new_space)
        maskBlockSpace = screenTintIcons.findViewById(R.id.block_space)
        maskMoveSpace = screenTintIcons.findViewById(R.id.move_space)
        maskWaitListSpace = screenTintIcons.findViewById(R.id.waitlist_space)
        maskAwaySpace = screenTintIcons.findViewById(R.id.away_space)
        maskOnlineSpace = screenTintIcons.findViewById(R.id.online_space)
        maskOfflineSpace = screenTintIcons.findViewById(R.id.offline_space)

        // Set OnClickListeners
        maskNew.setOnClickListener { screenTintCb.onMaskEvent(localDate!!, localTime!!, "NEW") }
        maskBlock.setOnClickListener { screenTintCb.onMaskEvent(localDate!!, localTime!!, "BLOCK") }
        // Move is the only icon that reports the mask rectangle, event id and bundle instead of a
        // date and time.
        maskMove.setOnClickListener { screenTintCb.onDragEvent(maskRect, eventId, bundle) }
        maskWaitList.setOnClickListener {
            screenTintCb.onMaskEvent(
                localDate!!,
                localTime!!,
                "WAITLIST"
            )
        }
        maskAway.setOnClickListener { screenTintCb.onMaskEvent(localDate!!, localTime!!, "AWAY") }
        maskOnline.setOnClickListener {
            screenTintCb.onMaskEvent(
                localDate!!,
                localTime!!,
                "ONLINE"
            )
        }
        maskOffline.setOnClickListener {
            screenTintCb.onMaskEvent(
                localDate!!,
                localTime!!,
                "OFFLINE"
            )
        }

        // Add remaining Views
        maskView = View(context).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        }
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        tintBelow = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_alpha))
        }
        addView(tintBelow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        tintLeft = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_alpha))
        }
        // The side tints have no useful size from their params; onLayout sets their real bounds in
        // landscape.
        addView(tintLeft, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        tintRight = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_alpha))
        }
        addView(tintRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Tapping anywhere on the dimmed area closes the panel.
        tintAbove.setOnClickListener { dismissPanel() }
        tintBelow.setOnClickListener { dismissPanel() }
        tintLeft.setOnClickListener { dismissPanel() }
        tintRight.setOnClickListener { dismissPanel() }

        // The empty listener makes the panel clickable, so taps that hit no child stop here and do
        // not reach the calendar beneath.
        setOnClickListener {
            // Consume clicks so they don't pass through the panel
        }
    }

    /**
     * Positions every child directly from maskRect instead of using RelativeLayout's rules, so
     * maskRect must be in this panel's coordinates.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = width
        if (orientationHelper.isLandscape) {
            val height = height
            val top = maskRect.top
            val bottom = maskRect.bottom
            val left = maskRect.left
            val right = maskRect.right
            // The icon row sits at the bottom of the screen in landscape. For example, a height of
            // 1000 and an icon dimension of 120 give iconsTop 805, so the row spans 805 to 1000
            // with a 50 px inset on each side.
            val iconsTop = height - context.resources.getDimensionPixelSize(
                R.dimen.screen_tint_icon_height
            ) - 75

            tintAbove.layout(0, 0, width, top)
            maskView.layout(left, top, right, bottom)
            tintLeft.layout(0, top, left, bottom)
            tintRight.layout(right, top, width, bottom)
            tintLeft.visibility = VISIBLE
            tintRight.visibility = VISIBLE
            screenTintIcons.layout(50, iconsTop, width - 50, height)
            // tintBelow is laid out afterwards and can overlap the icon row, so the row is raised
            // to stay on top.
            bringChildToFront(screenTintIcons)
            tintBelow.layout(0, bottom, width, height)
        } else {
            val contentHeight = height - bottomNavHeight
            val top = maskRect.top
            val bottom = maskRect.bottom

            // In portrait the row sits above the mask. For example, top 500 and an icon height of
            // 120 give iconsTop 380, and the row spans 383 to 550, overlapping the mask's first 50
            // px.
            val iconsTop = top - context.resources.getDimensionPixelSize(
                R.dimen.screen_tint_icon_height
            )

            tintAbove.layout(0, 0, width, top)
            screenTintIcons.layout(0, iconsTop + 3, width, top + 50)
            maskView.layout(0, top, width, bottom)
            tintBelow.layout(0, bottom, width, contentHeight)

            // The mask spans the full width in portrait, so side tints have nothing to cover.
            tintLeft.visibility = GONE
            tintRight.visibility = GONE
        }
    }

    /**
     * Only logs where the mask lies relative to the container; the first matching branch wins, so
     * a mask crossing both edges is reported as above.
     */
    private fun checkMaskRect(
        maskViewTop: Int,
        calendarContainerTop: Int,
        maskViewBottom: Int,
        calendarContainerBottom: Int
    ) {
        when {
            maskViewTop < calendarContainerTop -> Log.d(
                tag(),
                "maskRect is outside the calendar rect, need to scroll down"
            )

            maskViewBottom > calendarContainerBottom -> Log.d(
                tag(),
                "maskRect is outside the calendar rect, need to scroll up"
            )

            else -> Log.d(tag(), "maskRect is within the calendar rect")
        }
    }

    /**
     * Only hides icons and never shows them again except the waitlist pair, so calling it twice
     * without dismissPanel in between keeps the icons hidden by the first call.
     */
    fun updateMaskLocation(
        localDate: LocalDate,
        localTime: LocalTime,
        status: String,
        statusBarHeight: Int,
        bottomNavHeight: Int,
        bundle: Bundle
    ) {
        this.localDate = localDate
        this.localTime = localTime
        this.status = status
        this.bottomNavHeight = bottomNavHeight
        this.statusBarHeight = statusBarHeight
        this.bundle = bundle
        // The bundle must carry a Rect under "maskRect"; otherwise the !! at maskRect.set throws.
        val localMaskRect = bundle.getParcelable<Rect>("maskRect")
        eventId = bundle.getLong("eventId", 0)
        maskRect.set(localMaskRect!!)

        // Handle the visibility logic
        var hideWaitList = true
        when (status) {
            "ONLINE" -> {
                // For an online slot, the waitlist icon shows exactly when the waitlist is
                // enabled.
                hideWaitList = !(orgInfoDb.serviceprovider!!.waitlistenabled!!)
                maskOnline.visibility = GONE
                maskOnlineSpace.visibility = GONE
                maskMove.visibility = GONE
                maskMoveSpace.visibility = GONE
            }

            "OFFLINE" -> {
                // Offline slots show the waitlist icon only when both the waitlist and
                // waitlist-on-closed-date flags are true.
                if (orgInfoDb.serviceprovider!!.waitlistenabled!! && orgInfoDb.serviceprovider!!.waitlistoncloseddate!!) {
                    hideWaitList = false
                }
                maskOffline.visibility = GONE
                maskOfflineSpace.visibility = GONE
                maskMove.visibility = GONE
                maskMoveSpace.visibility = GONE
            }

            "AWAY", "CLOSED" -> {
                if (orgInfoDb.serviceprovider!!.waitlistenabled!! && orgInfoDb.serviceprovider!!.waitlistoncloseddate!!) {
                    hideWaitList = false
                }
                maskAway.visibility = GONE
                maskAwaySpace.visibility = GONE
                maskMove.visibility = GONE
                maskMoveSpace.visibility = GONE
                maskWaitListSpace.visibility = GONE
            }

            "EVENT" -> {
                hideWaitList = !orgInfoDb.serviceprovider!!.waitlistenabled!!
                maskNew.visibility = GONE
                maskNewSpace.visibility = GONE
                maskBlock.visibility = GONE
                maskBlockSpace.visibility = GONE
                maskOnline.visibility = GONE
                maskOnlineSpace.visibility = GONE
                maskOffline.visibility = GONE
                maskOfflineSpace.visibility = GONE
                maskAway.visibility = GONE
                maskAwaySpace.visibility = GONE
            }

            else -> hideWaitList = false
        }
        if (hideWaitList) {
            maskWaitListSpace.visibility = GONE
            maskWaitList.visibility = GONE
        } else {
            maskWaitList.visibility = VISIBLE
            maskWaitListSpace.visibility = VISIBLE
        }
    }

    /**
     * Restores every icon and spacer so the next updateMaskLocation starts from the full set.
     */
    fun dismissPanel() {
        screenTintMode = false
        visibility = GONE
        maskNew.visibility = VISIBLE
        maskNewSpace.visibility = VISIBLE
        maskBlock.visibility = VISIBLE
        maskBlockSpace.visibility = VISIBLE
        maskMove.visibility = VISIBLE
        maskMoveSpace.visibility = VISIBLE
        maskWaitListSpace.visibility = VISIBLE
        maskWaitList.visibility = VISIBLE
        maskOfflineSpace.visibility = VISIBLE
        maskOffline.visibility = VISIBLE
        maskOnlineSpace.visibility = VISIBLE
        maskOnline.visibility = VISIBLE
        maskAwaySpace.visibility = VISIBLE
        maskAway.visibility = VISIBLE
    }
}
