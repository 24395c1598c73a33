/*
 * Shows a draggable copy of a calendar booking over the calendar, so the user can move it in time
 * and, in landscape, across seven day columns. The host sets eventEditCb and then calls
 * updateEditTime with a Bundle describing the booking and its on-screen rect. That call builds an
 * EventViewEditMode view, an EventEditMode model and a frame rect that every move is clamped to.
 * Touch drags, the 5-minute buttons and calendar scrolls each turn the view's offset from the
 * frame top, together with eventEditCb.scrollPosition, into a slot 1 position for EventEditMode.
 * Each then refreshes the time labels and rechecks conflicts against the day column under the
 * view, reporting the selected date, drag scrolling and conflict state back through eventEditCb.
 */
package com.obtarix.android.manager.calendar.event

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.container.DayEventsView
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.viewstates.duration.DurationDetails

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class EventEditPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These are filled through their setters when init calls JavaUtils.inject, which happens
     * before anything in this class reads them.
     */
    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils
    @set:Inject
    lateinit var crashData: CrashData
    @set:Inject
    lateinit var orientationHelper: OrientationHelper
    @set:Inject
    lateinit var baseUtils: BaseUtils
    @set:Inject
    lateinit var appHelper: AppHelper
    /**
     * A new instance is created and added on every updateEditTime call, and initDragRect looks up
     * all the slot and label fields below inside it.
     */
    private lateinit var dragEvent: EventViewEditMode
    private lateinit var slot1: LinearLayout
    private lateinit var slot2Info: LinearLayout
    private lateinit var header: RelativeLayout
    private lateinit var time: TextView
    private lateinit var duration: TextView
    private lateinit var slot2Time: TextView
    private lateinit var slot2Duration: TextView
    private lateinit var customerName: TextView
    private lateinit var serviceName: TextView
    private lateinit var splitTime: View
    private lateinit var slot2: View
    private lateinit var buffer: View
    private lateinit var dragEventShadow: View
    private lateinit var dividerLine: ImageView

    var localDateTime: LocalDateTime? = null
    lateinit var eventEditCb: EventEditCb

    /**
     * Besides identifying the booking for EventEditMode, it is combined with selectedDay in
     * getEditParams to build splitEventHashCode.
     */
    var bookingId: Long = 0
    private var customer: String? = null
    private var service: String? = null
    private var durationDetails: DurationDetails? = null
    lateinit var eventEditMode: EventEditMode
    private var selectedDay: String? = null
    private var dateTimeString: String? = null
    /**
     * toolBarHeight shifts window rects into panel coordinates, while bottomNavHeight is kept
     * clear when a drag is pinned at the bottom edge.
     */
    private var toolBarHeight: Int = 0
    private var bottomNavHeight = 0

    /**
     * The booking's original rect in panel coordinates; it sets the drag view's first margins and
     * slot widths, and is the fallback rect in updateSlotButtonsLayout.
     */
    private val eventShadowRect = Rect()
    /**
     * The area the drag view is clamped to, in panel coordinates; in landscape its width is split
     * into seven equal day columns.
     */
    private val calendarFrameRect = Rect()
    /**
     * Offset from the raw finger position to the view's x and y, captured on ACTION_DOWN so the
     * grabbed point stays under the finger while moving.
     */
    private var dX: Float = 0.toFloat()
    private var dY: Float = 0.toFloat()
    /**
     * Last touch point in the drag view's own coordinates, used to measure the vertical step
     * between touch events.
     */
    private val pointFinger = Point()

    lateinit var slotTimeChangeBtns :LinearLayout
    private lateinit var changeTimeDown: Button
    private lateinit var changeTimeUp: Button

    /**
     * Picks the day column under the drag view: in landscape, the frame width is divided into
     * seven columns and the column containing the view's x plus half a column width is chosen; in
     * portrait it is always column 0.
     */
    val dayEventsView: DayEventsView
        get() {
            val rangeView = eventEditCb.rangeView
            var position = 0
            if (appHelper.isLandscape()) {
                val viewWidth = calendarFrameRect.width() / 7
                val viewX = IntArray(7)
                for (i in 0..6) {
                    viewX[i] = calendarFrameRect.left + viewWidth * i
                }
                // Example: frame left 100 and width 700 give columns of 100 starting at 100, 200
                // and so on, and view x 230 gives 280, which is column 1. A value exactly on a
                // column edge fails both strict comparisons, so position stays 0.
                val x = dragEvent.x + viewWidth / 2

                loop@ for (i in 0..6) {
                    if (x > viewX[i] && x < viewX[i] + viewWidth) {
                        position = i
                        break@loop
                    }

                }
            }
            // Throws if the callback has no rangeView.
            return rangeView!!.getDayEventsView()[position]
        }

    init {
        JavaUtils.inject(this)
        View.inflate(context, R.layout.eventeditpanel, this)
        slotTimeChangeBtns = findViewById(R.id.slotTimeChangeBtns)
        changeTimeDown = slotTimeChangeBtns.findViewById(R.id.changeTimeDown)
        changeTimeUp = slotTimeChangeBtns.findViewById(R.id.changeTimeUp)

        // The down button subtracts 5 minutes and the up button adds them.
        changeTimeDown.setOnClickListener { updateDragEventBy5minutes(true) }
        changeTimeUp.setOnClickListener { updateDragEventBy5minutes(false) }
    }

    fun tag(): String = EventEditPanel::class.java.simpleName

    /**
     * Must run after eventEditCb is set, because it reads calendarPagerRect and, through
     * dayEventsView, rangeView. Every Bundle field is stored before initDragRect, which depends on
     * them through getEditParams.
     */
    fun updateEditTime(
            bundle: Bundle,
            toolBarHeight: Int,
            bottomNavHeight: Int
    ) {
        dragEvent = EventViewEditMode(context)
        localDateTime = jodaTimeUtils.string2LocalDateTime(bundle.getString("eventLocalTime"))
        this.toolBarHeight = toolBarHeight
        this.bottomNavHeight = bottomNavHeight
        this.dX = 0f
        this.dY = 0f

        // A missing "dragRect" entry throws here.
        val dragRect: Rect = bundle.getParcelable("dragRect")!!
        // The rects come in window coordinates; this panel starts below the toolbar, so they are
        // moved up by its height into the panel's own coordinates.
        this.eventShadowRect.set(dragRect)
        this.eventShadowRect.offset(0, -toolBarHeight)
        durationDetails = bundle.getParcelable("durationDetails")
        bookingId = bundle.getLong("bookingId")
        customer = bundle.getString("customerName")
        service = bundle.getString("serviceName")
        selectedDay = bundle.getString("selectedDay")
        dateTimeString = bundle.getString("dateTimeStr")

        val calendarPagerRect = eventEditCb.calendarPagerRect

        val top = calendarPagerRect.top - toolBarHeight
        val bottom = calendarPagerRect.bottom - toolBarHeight
        val right = calendarPagerRect.right
        // In portrait, the frame's left edge is the booking's own left edge; only vertical
        // coordinates are shifted by the toolbar height.
        val left: Int = if (appHelper.isLandscape()) context.resources.getDimensionPixelSize(R.dimen.hours_width) else dragRect.left
        this.calendarFrameRect.set(left, top, right, bottom)

        //add view
        addView(dragEvent, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        )

        initDragRect()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDragRect() {
        slot1 = dragEvent.findViewById(R.id.slot1)
        header = dragEvent.findViewById(R.id.header)
        time = dragEvent.findViewById(R.id.time)
        duration = dragEvent.findViewById(R.id.duration)
        dividerLine = dragEvent.findViewById(R.id.dividerLine)
        customerName = dragEvent.findViewById(R.id.customerName)
        serviceName = dragEvent.findViewById(R.id.serviceName)
        splitTime = dragEvent.findViewById(R.id.splitTime)
        slot2 = dragEvent.findViewById(R.id.slot2)
        slot2Info = dragEvent.findViewById(R.id.slot2Info)
        slot2Time = dragEvent.findViewById(R.id.slot2Time)
        slot2Duration = dragEvent.findViewById(R.id.slot2Duration)
        buffer = dragEvent.findViewById(R.id.buffer)
        // The model has to exist before updateDragEventParams, which sizes every slot from its y
        // values.
        eventEditMode = getEditParams(dateTimeString!!)
        updateDragEventParams()

        val localDate = this.localDateTime!!.toLocalDate()
        //update on view load
        eventEditCb.setSelectedDate(localDate)

        dragEvent.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->                    // Remember where we started
                {
                    // Stores the view-minus-raw offset, so on ACTION_MOVE event.rawX + dX
                    // reproduces the view's x at touch-down when the finger has not moved.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    // Seeds the last point with the touch-down position, so this call returns 0
                    // and the first move measures its step from where the finger landed.
                    pointFinger.set(event.x.toInt(), event.y.toInt())
                    updateEditDragCoords(event)
                }

                MotionEvent.ACTION_MOVE -> {

                    // Measured before the view is repositioned; when the view is pinned at an
                    // edge, this step is passed on to scroll the calendar instead.
                    val diffY = updateEditDragCoords(event)

                    var newViewX = event.rawX + dX
                    var newViewY = event.rawY + dY

                    //prevent the view from going out of the calendar bounds
                    val viewRight = newViewX + view.width
                    val viewBottom = newViewY + view.height
                    val viewLeft = newViewX

                    // Keeps the view horizontally inside the frame.
                    if (viewLeft < calendarFrameRect.left) {
                        newViewX = calendarFrameRect.left.toFloat()
                    } else if (viewRight > calendarFrameRect.right) {
                        newViewX = (width - dragEvent.width).toFloat()
                    }

                    // When the view would leave the frame vertically, it is pinned at the edge and
                    // the calendar is scrolled by the finger's step, so dragging past an edge
                    // keeps changing the time.
                    if (newViewY < calendarFrameRect.top) {
                        eventEditCb.onDragScroll(diffY)
                        newViewY = calendarFrameRect.top.toFloat()
                    } else if (viewBottom > calendarFrameRect.bottom) {
                        eventEditCb.onDragScroll(diffY)
                        newViewY = (height - view.height -  bottomNavHeight).toFloat()
                    }

                    // A zero-duration animation moves the view immediately while still going
                    // through the view's animator.
                    view.animate()
                            .x(newViewX)
                            .y(newViewY)
                            .setDuration(0)
                            .start()

                    val viewRect = panelRect(view)

                    // Distance of the view's top from the frame top, negative when the view is
                    // below it. Example: a view 50 px below the frame top gives -50.
                    val deltaYMoved = calendarFrameRect.top - viewRect.top
                    updateTimeDuration(deltaYMoved)

                    checkForConflicts()
                    updateSlotButtonsLayout()
                    // The date follows the column the view now sits over, so in landscape a
                    // sideways drag changes the selected day.
                    val localDate = dayEventsView.localDate
                    eventEditCb.setSelectedDate(localDate!!)
                }

                MotionEvent.ACTION_UP -> {

                    // Clears the finger point so the next gesture starts fresh.
                    pointFinger.set(0, 0)
                    snapToClosestTimeSlot()

                    checkForConflicts()
                }
            }
            true
        }
    }

    /**
     * On release, moves the view by the difference between the coordinate of slot 1's displayed
     * time and the coordinate of tSlot1StartTime, so its position matches the time the labels
     * show, and snaps it to a column in landscape.
     */
    private fun snapToClosestTimeSlot() {
        val prevTime = eventEditMode.editModeTextTime1!!.localTimeFrom
        //offset between the current slot time and the slot 1 start time
        val scrollY = CalendarUtils.localTimeToCoOrdinate(dayEventsView.hourHeight, prevTime) -
                CalendarUtils.localTimeToCoOrdinate(dayEventsView.hourHeight, eventEditMode.tSlot1StartTime)
        var newY = dragEvent.y + scrollY
        val viewBottom = newY + dragEvent.height
        var newX = calendarFrameRect.left.toFloat()

        // Uses the same column test as dayEventsView, but moves the view to that column's left
        // edge; in portrait the view goes to the frame's left edge.
        if (appHelper.isLandscape()) {
            val viewWidth = calendarFrameRect.width() / 7
            val viewX = IntArray(7)
            for (i in 0..6) {
                viewX[i] = calendarFrameRect.left + viewWidth * i
            }
            val x = dragEvent.x + viewWidth / 2

            loop@ for (i in 0..6) {
                if (x > viewX[i] && x < viewX[i] + viewWidth) {
                    newX = viewX[i].toFloat()
                    break@loop
                }

            }
        }

        // Edge handling matches the touch handler, except that the snap offset is used as the
        // scroll amount.
        if (newY < calendarFrameRect.top) {
            eventEditCb.onDragScroll(scrollY.toInt())
            newY = calendarFrameRect.top.toFloat()
        } else if (viewBottom > calendarFrameRect.bottom) {
            eventEditCb.onDragScroll(scrollY.toInt())
            newY = (height - dragEvent.height - bottomNavHeight).toFloat()
        }

        dragEvent.animate().x(newX).y(newY).setDuration(0).start()
        val viewRect = panelRect(dragEvent)

        val deltaYMoved = calendarFrameRect.top - viewRect.top
        updateTimeDuration(deltaYMoved)
    }

    /**
     * Landscape only: moves the view to the column of the given date, with Joda days running from
     * 1 for Monday to 7 for Sunday. Example: for Wednesday (3), startOfWeek 1 gives column 2; any
     * other startOfWeek gives column 3, with Sunday placed in column 0.
     */
    fun snapToDate(localDate: LocalDate) {
        if (appHelper.isLandscape()) {
            val viewWidth = calendarFrameRect.width() / 7
            val viewX = IntArray(7)
            for (i in 0..6) {
                viewX[i] = calendarFrameRect.left + viewWidth * i
            }
            val snapDay: Int = when {
                baseUtils.startOfWeek == 1 -> viewX[localDate.dayOfWeek - 1]
                localDate.dayOfWeek == 7 -> viewX[0]
                else -> viewX[localDate.dayOfWeek]
            }
            dragEvent.animate().x(snapDay.toFloat()).setDuration(0).start()
        }
    }

    /**
     * Update dragEvent currentParams
     */
    private fun updateDragEventParams() {
        // Landscape uses its own label size for all texts set below.
        var textSize = 0f
        if (orientationHelper.isLandscape) {
            textSize = context.resources.getDimension(R.dimen.mask_label_font_size_land)
        } else {
            textSize = context.resources.getDimension(R.dimen.mask_label_font_size)
        }

        // Places the view at the booking's original position through its margins.
        var rParams = dragEvent.layoutParams as LayoutParams

        rParams.topMargin = eventShadowRect.top
        rParams.leftMargin = eventShadowRect.left
        dragEvent.layoutParams = rParams
        updateSlotButtonsLayout()

        rParams = slot1.layoutParams as LayoutParams
        rParams.width = eventShadowRect.width()
        // Slot heights are the differences between EventEditMode's y values for each slot,
        // truncated to Int.
        rParams.height = (eventEditMode.ySlot1EndTime - eventEditMode.ySlot1StartTime).toInt()
        slot1.layoutParams = rParams

        eventEditMode.updateEditDragHeaderTexts()
        time.text = eventEditMode.editModeTextTime1!!.text
        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Landscape columns are narrow, so slot 1's duration and divider are hidden there.
        if (!appHelper.isLandscape()) {
            duration.text = eventEditMode.editModeTextDuration1
        } else {
            dividerLine.visibility = View.GONE
            duration.visibility = View.GONE
        }
        duration.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // An empty customer leaves whatever text the layout already holds.
        if (JavaUtils.isNotEmpty(customer)) {
            customerName.text = customer
        }

        if (JavaUtils.isNotEmpty(service)) {
            serviceName.text = service
        } else {
            serviceName.visibility = View.GONE
        }
        customerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        serviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Long.MIN_VALUE in ySlot2EndTime marks a booking without a second slot, so slot 2 views
        // are only sized and shown when it holds a real value.
        if (eventEditMode.ySlot2EndTime != Long.MIN_VALUE) {
            // The split strip is shown only when there is a positive gap between slot 1's end and
            // slot 2's start.
            if (eventEditMode.ySlot2StartTime - eventEditMode.ySlot1EndTime > 0) {
                rParams = splitTime.layoutParams as LayoutParams
                rParams.width = eventShadowRect.width()
                rParams.height = (eventEditMode.ySlot2StartTime - eventEditMode.ySlot1EndTime).toInt()
                splitTime.layoutParams = rParams
                splitTime.visibility = View.VISIBLE
            }

            rParams = slot2.layoutParams as LayoutParams
            rParams.width = eventShadowRect.width()
            rParams.height = (eventEditMode.ySlot2EndTime - eventEditMode.ySlot2StartTime).toInt()
            slot2.layoutParams = rParams
            slot2.visibility = View.VISIBLE

            rParams = slot2Info.layoutParams as LayoutParams
            rParams.width = eventShadowRect.width()
            rParams.height = (eventEditMode.ySlot2EndTime - eventEditMode.ySlot2StartTime).toInt()
            slot2Info.layoutParams = rParams

            slot2Time.text = eventEditMode.editModeTextTime2!!.text
            slot2Time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            slot2Duration.text = eventEditMode.editModeTextDuration2
            slot2Duration.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            if (appHelper.isLandscape()) {
                slot2Duration.visibility = View.GONE
            }
            slot2Info.visibility = View.VISIBLE
        }

        // set buffer
        if (eventEditMode.yBufferStartTime != Long.MIN_VALUE) {
            rParams = buffer.layoutParams as LayoutParams
            rParams.width = eventShadowRect.width()
            rParams.height = (eventEditMode.yBufferEndTime - eventEditMode.yBufferStartTime).toInt()
            buffer.layoutParams = rParams
            buffer.visibility = View.VISIBLE
            dragEvent.invalidate()
        } else {
            buffer.visibility = View.GONE
        }
    }

    /**
     * Places the 5-minute buttons at the frame's left edge: at a limit of frame bottom minus the
     * hours_width dimension, or at the frame top when the event's bottom comes within 10 px of
     * that limit. Example: frame bottom 1500 and hours_width 100 give a limit of 1400, so an event
     * bottom of 1395 moves the buttons to the top.
     */
    private fun updateSlotButtonsLayout() {
        val buttonsParams = slotTimeChangeBtns.layoutParams as LayoutParams
        val layoutLimit = calendarFrameRect.bottom - context.resources.getDimensionPixelSize(R.dimen.hours_width)
        var dragEventRect = panelRect(dragEvent)
        // A rect with any edge at or below 0 is replaced by the original booking rect.
        if (dragEventRect.top <= 0 || dragEventRect.bottom <= 0 || dragEventRect.right <= 0 || dragEventRect.left <= 0) {
            dragEventRect = eventShadowRect
        }
        if (dragEventRect.bottom + 10 >= layoutLimit) {
            buttonsParams.topMargin = calendarFrameRect.top
        } else {
            buttonsParams.topMargin = layoutLimit
        }
        buttonsParams.leftMargin = calendarFrameRect.left
        slotTimeChangeBtns.layoutParams = buttonsParams
        slotTimeChangeBtns.visibility = View.VISIBLE
    }

    /**
     * Shifts slot 1 by 5 minutes and moves the view by the matching coordinate offset. Example:
     * 09:30 becomes 09:25 when subtracting.
     */
    private fun updateDragEventBy5minutes(isSubtract: Boolean) {
        var localTime = eventEditMode.editModeTextTime1!!.localTimeFrom
        if (isSubtract) {
            // Subtraction is skipped at exactly midnight.
            if (localTime.toString(TimeUtils.timeFormat2) != "00:00:00") {
                localTime = localTime.minusMinutes(5)
            }

        } else {
            localTime = localTime.plusMinutes(5)
        }

        // The pixel distance between the new time and tSlot1StartTime, according to
        // localTimeToCoOrdinate at the current hour height.
        val scrollY = CalendarUtils.localTimeToCoOrdinate(dayEventsView.hourHeight, localTime) - CalendarUtils.localTimeToCoOrdinate(dayEventsView.hourHeight, eventEditMode.tSlot1StartTime)

        var newY = dragEvent.y + scrollY

        val viewBottom = newY + dragEvent.height

        // Uses the same edge pinning and calendar scrolling as a snap.
        if (newY < calendarFrameRect.top) {
            eventEditCb.onDragScroll(scrollY.toInt())
            newY = calendarFrameRect.top.toFloat()
        } else if (viewBottom > calendarFrameRect.bottom) {
            eventEditCb.onDragScroll(scrollY.toInt())
            newY = (height - dragEvent.height - bottomNavHeight).toFloat()
        }

        dragEvent.animate().x(dragEvent.x).y(newY).setDuration(0).start()
        val viewRect = panelRect(dragEvent)

        val deltaYMoved = calendarFrameRect.top - viewRect.top
        updateTimeDuration(deltaYMoved)
        checkForConflicts()
        updateSlotButtonsLayout()

    }

    /**
     * Returns the vertical step since the last touch point, then stores the current point as the
     * new last point.
     */
    private fun updateEditDragCoords(event: MotionEvent): Int {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val diffY = y - pointFinger.y
        pointFinger.set(x, y)
        return diffY
    }

    /**
     * Adds the view's offset below the frame top to the calendar's scroll position and passes the
     * result to the model. Example: scrollPosition 400 with the view 50 px below the frame top
     * gives deltaYMoved -50, so 450 is passed.
     */
    private fun updateTimeDuration(deltaYMoved: Int) {
        val scrollTo = eventEditCb.scrollPosition - deltaYMoved
        eventEditMode.changeAllBasedOnSlot1Time(scrollTo.toLong())
        time.text = eventEditMode.editModeTextTime1!!.text
        // Slot 2's label is refreshed only when a second slot exists.
        if (eventEditMode.ySlot2EndTime != Long.MIN_VALUE) {
            slot2Time.text = eventEditMode.editModeTextTime2!!.text
        }
    }

    /**
     * Tests the model against the events of the column under the view, then reports the result to
     * the callback and recolours the view to match.
     */
    fun checkForConflicts() {
        val viewEvents = dayEventsView.events
        val clashesWith = eventEditMode.clashesWithDoubleBookings(viewEvents)

        if (clashesWith) {
            eventEditCb.isConflicting(true)
            updateDragRectOnConflict(true)
        } else {
            eventEditCb.isConflicting(false)
            updateDragRectOnConflict(false)
        }
    }

    /**
     * Conflicts use the red palette and otherwise the purple one, each part using its own alpha
     * variant.
     */
    private fun updateDragRectOnConflict(isConflict: Boolean) {

        if (isConflict) {
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red))
            slot1.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red_alpha25))
            splitTime.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red_alpha75))
            slot2.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red_alpha25))
            slot2Info.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red_alpha25))
            buffer.setBackgroundColor(ContextCompat.getColor(context, R.color.conflict_red_alpha50))

        } else {
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.purple))
            slot1.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha25))
            splitTime.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha75))
            slot2.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha25))
            slot2Info.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha25))
            buffer.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha50))

        }
    }

    /**
     * Takes only the time of day from dateTimeStr. durationDetails, customer and service must all
     * be non-null here, or the call throws.
     */
    private fun getEditParams(dateTimeStr: String): EventEditMode {

        val startTime = LocalDateTime.parse(dateTimeStr, TimeUtils.fmtL)
                .toLocalTime()
        val durationDetails = durationDetails!!
        val customerName = customer!!
        val serviceName = service!!
        // The hour height comes from whichever column dayEventsView picks at this moment.
        val hourHeight = dayEventsView.hourHeight
        val eventEditMode = EventEditMode(startTime, durationDetails, customerName, serviceName, bookingId, hourHeight)
        // The hash combines bookingId and selectedDay, so both are read from the Bundle before
        // this runs.
        eventEditMode.splitEventHashCode = JavaUtils.splitHashCode(this.bookingId, selectedDay)
        return eventEditMode
    }

    /**
     * Re-derives the time from the view's current position after the calendar scrolls, and returns
     * early if updateEditTime has never created the drag view.
     */
    fun updateScrollViewY() {
        if (!::dragEvent.isInitialized) return
        val viewRect = panelRect(dragEvent)
        val deltaYMoved = calendarFrameRect.top - viewRect.top
        updateTimeDuration(deltaYMoved)
        checkForConflicts()
    }

    /** The view's rect in this panel's coordinates: its window rect less the toolbar above the panel. */
    private fun panelRect(view: View): Rect = CalendarUtils.getViewRect(view).apply { offset(0, -toolBarHeight) }

    /**
     * Only detaches the view; dragEvent stays assigned.
     */
    fun removeDragEventView() {
        removeView(dragEvent)
    }

}
