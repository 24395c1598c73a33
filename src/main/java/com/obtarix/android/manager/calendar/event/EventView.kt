/*
 * Renders one booking or external-calendar entry as a coloured card inside a DayEventsView and
 * turns touches on it into actions. Construction inflates the layout, injects helpers and then
 * derives everything from the supplied Event in one pass: label texts and background colour, the
 * booking-source icon or split arrows, the status icon row and the multi-service counter. Touches
 * go through a GestureDetectorCompat back into this view's listener methods, where a tap opens the
 * appointment and a long press opens the screen tint panel with a Bundle describing the card. The
 * owner later calls updateBufferSlot with sizes to fit the buffer strip and hide labels that no
 * longer fit, and dispatchDraw draws a border above that strip.
 */
package com.obtarix.android.manager.calendar.event

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.DisplayHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.container.DayEventsView
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel
import com.obtarix.android.manager.services.BookingService

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * This class represents an appointment in the calendar.
 */
class EventView /** Constructors  */
/**
 * JvmOverloads yields constructors taking (Context), (Context, AttributeSet) and (Context,
 * AttributeSet, Event). The init block dereferences event with !!, so construction only completes
 * when a non-null Event is passed.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, var event: Event? = null) : RelativeLayout(context, attrs), GestureDetector.OnGestureListener {
    // Read only when updateBookingIcons runs. Because that runs inside init, before a caller can
    // assign this, the value seen there is the default false.
    var showExternalCalendarIcon: Boolean = false

    private val customerName: TextView
    private val serviceName: TextView
    private val bookingIcons: LinearLayout
    private val externalCalendarIcon: ImageView
    private val recurringBookingIcon: ImageView
    private val paymentIcon: ImageView
    private val noteIcon: ImageView
    private val statusNew: TextView
    private val statusCompleted: ImageView
    private val noShowIcon: ImageView
    private val textMultiSvc: TextView
    private val buffer: View

    // Hex colour string for the background. It may lack the leading '#' until
    // updateCustomerAndServiceName normalises it, and it is parsed only by updateServiceColor.
    private var serviceColor: String? = null

    // These lateinit helpers are read throughout init and the touch handlers, and init calls
    // JavaUtils.inject(this) before any of them is read.
    @set:Inject
    lateinit var crashData: CrashData

    @set:Inject
    lateinit var appHelper: AppHelper

    @set:Inject
    lateinit var userDb: UserDb

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var orientationHelper: OrientationHelper

    @set:Inject
    lateinit var displayHelper: DisplayHelper

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @set:Inject
    lateinit var bookingService: BookingService

    @set:Inject
    lateinit var activityHelper: ActivityHelper

    // Created through activityHelper.runOnUiThread in init. onTouchEvent reads it, so a touch
    // arriving before that assignment throws on the uninitialised lateinit.
    private lateinit var mDetector: GestureDetectorCompat

    // Used as the breadcrumb tag for every crashData.crumb call in this class.
    internal fun tag(): String {
        return EventView::class.java.simpleName
    }

    // The order matters. Inflation must come before the findViewById lookups, injection must come
    // before activityHelper and the update methods use the injected helpers, and the name is set
    // before updateOnlineBookingIcon because setForwardArrowImageSpan rebuilds the text already in
    // customerName.
    init {

        View.inflate(context, R.layout.view_event, this)
        JavaUtils.inject(this)
        activityHelper.runOnUiThread(Runnable {
            mDetector = GestureDetectorCompat(context, this@EventView)
        })
        customerName = findViewById(R.id.txtCustomerName)
        serviceName = findViewById(R.id.txtServiceName)
        bookingIcons = findViewById(R.id.bookingIcons)
        externalCalendarIcon = findViewById(R.id.externalCalendarIcon)
        recurringBookingIcon = findViewById(R.id.recurringBookingIcon)
        paymentIcon = findViewById(R.id.paymentIcon)
        noteIcon = findViewById(R.id.noteIcon)
        noShowIcon = findViewById(R.id.noShowIcon)
        statusNew = findViewById(R.id.statusNew)
        statusCompleted = findViewById(R.id.statusCompleted)
        textMultiSvc = findViewById(R.id.textMultiSvc)
        buffer = findViewById(R.id.buffer)
        updateCustomerAndServiceName()
        updateOnlineBookingIcon()
        updateBookingIcons()
        updateMultiSvcText()
    }

    // Children are drawn first so the line lands on top of the buffer view. The line sits at
    // height minus buffer height, which is the buffer's top edge when it is bottom-aligned. For
    // example, a 200 px card with a 40 px buffer gets its line at y = 160.
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        if (canvas == null) {
            return
        }
        if (event!!.bufferStartTime != null) {
            val width = width
            val height = height

            // border line on top of the buffer slot
            val path = Path()
            path.moveTo(0f, (height - buffer.height).toFloat())
            path.lineTo(width.toFloat(), (height - buffer.height).toFloat())
            canvas.drawPath(path, CalendarUtils.bufferBorderPaint)
        }
    }

    // Returns true when the detector consumed the event. Otherwise the normal RelativeLayout
    // handling decides.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.mDetector.onTouchEvent(event)) {
            return true
        } else {
            return super.onTouchEvent(event)
        }
    }

    // Returning false in edit mode or for external-calendar entries means the detector does not
    // claim the down event, so onTouchEvent falls back to the superclass.
    override fun onDown(e: MotionEvent): Boolean {
        val dayEventsView = this.parent as DayEventsView
        if (dayEventsView.editMode || this.event!!.externalCalendarIcon) {
            crashData.crumb(tag(), "click need to be ignored")
            return false
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    // This repeats the onDown check because the tap must also be ignored if edit mode was switched
    // on during the gesture.
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        crashData.crumb(tag(), "*** onSingleTapUp")
        val dayEventsView = this.parent as DayEventsView
        if (dayEventsView.editMode || this.event!!.externalCalendarIcon) {
            crashData.crumb(tag(), "click need to be ignored")
            return false
        }
        this.event!!.showAppointment()
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    // Checks run in order: external entries are skipped silently, then a permission check that
    // shows a toast, then state checks. Only a booking at the staff member's own location that is
    // neither waitlist-reserved nor pending, outside edit mode, reaches the panel.
    override fun onLongPress(e: MotionEvent) {
        crashData.crumb(tag(), "*** onLongPress")

        if (this.event!!.externalCalendarIcon) return

        // Editing is allowed when any one holds: the user is principal, has the edit-calendar
        // role, or the current staff matches the resource.
        if (!(userDb.isPrincipal || userDb.contains(UserDb.ROLE_ACCESS_EDIT_CALENDAR) || userDb.doesCurrentStaffMatchResourceId())) {
            displayHelper.showToast("Not Authorized to edit bookings")
            return
        }

        //needs to be disabled in "edit mode" as well
        val dayEventsView = this.parent as DayEventsView
        if (dayEventsView.editMode
                || event!!.booking.status.id == BookingWithoutTimesModel.Status.WAITLIST_RESERVED /* reserved waitlist */
                || event!!.booking.status.id == BookingWithoutTimesModel.Status.PENDING
                || event!!.booking.locationid != userDb.currentStaffLocationId) {  /* don't do anything for pending bookings */
            crashData.crumb(tag(), "EventView not editable")
            return
        }

        // The mask rectangle is widened by the card's own width on the side given by its
        // alignment. For example, a rect spanning 100..300 (width 200) with Alignment[1] becomes
        // 100..500, then 100..504 after the 4 px shift below.
        val eventViewRect = CalendarUtils.getViewRect(this)
        val viewWidth = eventViewRect.width()
        //if right aligned, move to the right
        if (event!!.alignment == Event.Alignment[1]) {
            eventViewRect.right += viewWidth
        } else if (event!!.alignment == Event.Alignment[2])
        //if left aligned move to the left
            eventViewRect.left -= viewWidth

        //move the next layer 4 px to the right
        eventViewRect.right += 4
        // The receiver of showScreenTintPanel reads these keys, so renaming one breaks that
        // screen. The labels are taken from the TextViews, so they carry any suffix or blank
        // applied by updateCustomerAndServiceName.
        val extra = Bundle()
        extra.putParcelable("maskRect", eventViewRect)
        extra.putLong("eventId", event!!.booking.id)
        extra.putString("dateTimeStr", dateTimeStr)
        extra.putString("customerName", customerName.text.toString())
        extra.putString("serviceName", serviceName.text.toString())
        extra.putString("selectedDay", event!!.selectedDay)
        // A null bookingTime is passed as a null string rather than being skipped.
        extra.putString("eventLocalTime", if (event!!.bookingTime == null) null else event!!.bookingTime!!.localoverallstarttime)

        // localDateTime must be non-null here, because both the date and the time are read from it
        // with !!.
        activityHelper.showScreenTintPanel(
                event!!.localDateTime!!.toLocalDate(),
                event!!.localDateTime!!.toLocalTime(),
                "EVENT", extra
        )
    }

    override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
    ): Boolean {
        return false
    }

    // External entries keep the name already on the Event and take the fixed external colour. For
    // bookings, the name is replaced by a label chosen from the booking state, optionally suffixed
    // with a location code, and the background colour is derived last.
    private fun updateCustomerAndServiceName() {
        if (this.event!!.externalCalendarIcon) {
            this.customerName.text = this.event!!.customerName
            this.updateServiceColor()
            return
        }
        val colorboxGreyed = "#dddddd"
        // These two lack the '#', which the normalisation step below adds, so "ffdc89" becomes
        // "#ffdc89".
        val colorboxOrange = "ffdc89"
        val colorboxBlue = "d7ecfe"
        var colorbox = colorboxOrange
        // Service name and colour come from orgInfoDb only for a positive service id that
        // resolves. Otherwise the name stays blank and serviceColor keeps its current value.
        this.event!!.serviceName = ""
        this.event!!.customerName = this.event!!.booking.name

        val serviceid = this.event!!.booking.serviceIdAsLong
        if (serviceid > 0) {
            val service = orgInfoDb.getServiceFromId(serviceid)
            if (service != null) {
                this.event!!.serviceName = service.name
                serviceColor = service.colorcode
            }
        }

        // The first matching branch wins. A named, non-pending booking keeps its name. Otherwise
        // the label is: waitlist reserved, then Blocked (no email, no phone, no service), then
        // Pending, else Unnamed. A pending booking with no contact details and no service
        // therefore shows Blocked, since that test comes first.
        if (!JavaUtils.isEmpty(this.event!!.customerName) && this.event!!.booking.status.id != BookingWithoutTimesModel.Status.PENDING)
        /* do nothing */
        else if (this.event!!.booking.status.id == BookingWithoutTimesModel.Status.WAITLIST_RESERVED) {/* waitlist reserved */
            this.event!!.customerName = "Waitlist reserved"
            this.event!!.serviceName = ""
        } else if (JavaUtils.isEmpty(this.event!!.booking.email) && JavaUtils.isEmpty(this.event!!.booking.phone) && serviceid <= 0) {/* blocked */
            colorbox = colorboxBlue
            this.event!!.customerName = "Blocked"
            this.event!!.serviceName = ""
        } else if (this.event!!.booking.status.id == BookingWithoutTimesModel.Status.PENDING) {/* pending */
            this.event!!.customerName = "Pending"
            this.event!!.serviceName = ""
        } else { /* unknown */
            this.event!!.customerName = "Unnamed"
        }

        // Bookings from another location show that location's code, e.g. "Name" becomes "Name
        // (CODE)". Pending bookings are excluded, and locationid must be non-null for this lookup.
        if (this.event!!.booking.locationid != userDb.currentStaffLocationId && this.event!!.booking.status.id != BookingWithoutTimesModel.Status.PENDING) {
            this.event!!.customerName = this.event!!.customerName
                    .toString() + " (" + orgInfoDb.getLocation(this.event!!.booking.locationid!!).code + ")"
        }

        customerName.text = this.event!!.customerName
        // A split value of 1 shows no service text and tints the name. A null bookingTime compares
        // unequal to 1 and takes the else path.
        if (this.event!!.bookingTime?.split == 1) {
            serviceName.text = ""
            customerName.setTextColor(ContextCompat.getColor(this.context, R.color.black_tint))
        } else {
            serviceName.text = this.event!!.serviceName
        }

        val fontSize =
                if (orientationHelper.isLandscape)
                    this.context.resources.getDimension(R.dimen.mask_label_font_size_land)
                else
                    this.context.resources.getDimension(R.dimen.mask_label_font_size)
        customerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        serviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)

        // Precedence is service colour, then the box colour (orange, or blue for Blocked), then a
        // forced grey for waitlist-reserved, pending or other-location bookings, which overrides
        // any service colour.
        if (JavaUtils.isEmpty(serviceColor)) serviceColor = colorbox // blank, use the box colour
        if (!serviceColor!!.contains("#")) serviceColor = "#$serviceColor"

        if (event!!.booking.status.id == BookingWithoutTimesModel.Status.WAITLIST_RESERVED
                || event!!.booking.status.id == BookingWithoutTimesModel.Status.PENDING
                || event!!.booking.locationid != userDb.currentStaffLocationId)
            serviceColor = colorboxGreyed

        this.updateServiceColor()
    }

    // Landscape and external entries get no compound drawables at all. Non-online bookings and
    // pending online bookings show only the split arrows. Other online bookings show a platform
    // icon chosen by appusage ("iphone", "android", else web). The branches are independent per
    // split value, where a null bookingTime matches neither 0 nor 1.
    private fun updateOnlineBookingIcon() {
        if (this.orientationHelper.isLandscape || this.event!!.externalCalendarIcon) {
            this.customerName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        }

        // The inner condition is true when type is empty or is anything other than
        // "onlinebooking".
        if (!JavaUtils.isNotEmpty(this.event!!.booking.type) ||
                this.event!!.booking.type != "onlinebooking") {
            if (this.event!!.bookingTime?.split == 0)
                setForwardArrowImageSpan()
            else if (this.event!!.bookingTime?.split == 1) {
                val arrowbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(arrowbackDrawable, null, null, null)
                this.setTextViewDrawableColor(this.customerName)
            }
            return
        }
        if (this.event!!.booking.status.id == BookingWithoutTimesModel.Status.PENDING) {
            if (this.event!!.bookingTime?.split == 0)
                setForwardArrowImageSpan()
            else if (this.event!!.bookingTime?.split == 1) {
                val arrowbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(arrowbackDrawable, null, null, null)
                this.setTextViewDrawableColor(this.customerName)
            }
            return
        }

        // For split 0 the forward arrow is appended to the text and the platform icon is placed at
        // the start. Split 1 replaces the platform icon with a tinted back arrow. Any other split
        // value shows the platform icon alone.
        if (this.event!!.booking.appusage == "iphone") {
            if (this.event!!.bookingTime?.split == 0) {
                setForwardArrowImageSpan()
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.iphone)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            } else if (this.event!!.bookingTime?.split == 1) {
                val arrowbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(arrowbackDrawable, null, null, null)
                this.setTextViewDrawableColor(this.customerName)
            } else {
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.iphone)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            }
        } else if (this.event!!.booking.appusage == "android") {
            if (this.event!!.bookingTime?.split == 0) {
                setForwardArrowImageSpan()
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.android)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            } else if (this.event!!.bookingTime?.split == 1) {
                val arrowbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(arrowbackDrawable, null, null, null)
                this.setTextViewDrawableColor(this.customerName)
            } else {
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.android)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            }
        } else /* default */ {
            if (this.event!!.bookingTime?.split == 0) {
                setForwardArrowImageSpan()
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.web)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            } else if (this.event!!.bookingTime?.split == 1) {
                val arrowbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(arrowbackDrawable, null, null, null)
                this.setTextViewDrawableColor(this.customerName)
            } else {
                val webDrawable = ContextCompat.getDrawable(context, R.drawable.web)
                this.customerName.setCompoundDrawablesRelativeWithIntrinsicBounds(webDrawable, null, null, null)
                this.customerName.compoundDrawablePadding = this.context.resources
                        .getDimensionPixelSize(R.dimen.drawable_padding)
            }
        }
    }

    // SRC_IN keeps each drawable's shape and alpha but replaces its colour with black_tint. Null
    // slots in the relative drawables array are skipped.
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawablesRelative) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this.context, R.color.black_tint), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    // The span covers only the last of the two added spaces, so the first stays as a gap. For
    // example, "Ann" becomes "Ann  " with length 5, and the arrow replaces index 4..5. Each call
    // appends again to whatever text is already present.
    private fun setForwardArrowImageSpan() {
        var text = customerName.text.toString()
        // add two spaces to create a hole for the span.
        text += "  "
        val builder = SpannableStringBuilder(text)
        val imageSpan = ImageSpan(this.context, R.drawable.ic_arrow_forward, ImageSpan.ALIGN_BASELINE)
        builder.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        customerName.text = builder
    }

    // Landscape and split-1 cards hide the whole row, while external entries only show the
    // calendar icon and return. For bookings, NEW and COMPLETED only switch their own icon on and
    // never hide it. Payment, recurring, note, no-show and external icons are each set explicitly,
    // and the row is made visible last.
    private fun updateBookingIcons() {
        if (this.orientationHelper.isLandscape || this.event!!.bookingTime?.split == 1) {
            this.bookingIcons.visibility = View.GONE
            return
        }
        if (this.event!!.externalCalendarIcon) {
            this.externalCalendarIcon.visibility = View.VISIBLE
            return
        }
        this.externalCalendarIcon.visibility = View.GONE

        val statusid = this.event!!.booking.status.id
        if (statusid == BookingWithoutTimesModel.Status.NEW) {
            this.statusNew.visibility = View.VISIBLE
        } else if (statusid == BookingWithoutTimesModel.Status.COMPLETED) {
            this.statusCompleted.visibility = View.VISIBLE
        }

        if (this.event!!.booking.isPaymentindicator) {
            this.paymentIcon.visibility = View.VISIBLE
        } else {
            this.paymentIcon.visibility = View.GONE
        }

        if (this.showRecurringIcon()) {
            this.recurringBookingIcon.visibility = View.VISIBLE
        } else {
            this.recurringBookingIcon.visibility = View.GONE
        }

        // Pending bookings never show the note icon, even when a request or memo exists.
        if (statusid == BookingWithoutTimesModel.Status.PENDING) {
            this.noteIcon.visibility = View.GONE
        } else if (JavaUtils.isNotEmpty(this.event!!.booking.specialrequest)
                || JavaUtils.isNotEmpty(this.event!!.booking.spmemo)) {
            this.noteIcon.visibility = View.VISIBLE
        } else {
            this.noteIcon.visibility = View.GONE
        }

        if (statusid == BookingWithoutTimesModel.Status.NOSHOW) {
            this.noShowIcon.visibility = View.VISIBLE
        } else {
            this.noShowIcon.visibility = View.GONE
        }

        if (this.showExternalCalendarIcon) this.externalCalendarIcon.visibility = View.VISIBLE
        else this.externalCalendarIcon.visibility = View.GONE

        this.bookingIcons.visibility = View.VISIBLE
    }

    // Runs for bookings only. It shows "#index/total" at the text end for multi-service bookings,
    // e.g. index 2 of 3 reads "#2/3", and hides the counter otherwise.
    private fun updateMultiSvcText() {
        if (this.event!!.externalCalendarIcon) return

        val fontSize =
                if (orientationHelper.isLandscape)
                    this.context.resources.getDimension(R.dimen.mask_label_font_size_land)
                else
                    this.context.resources.getDimension(R.dimen.mask_label_font_size)
        textMultiSvc.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)

        if (this.event!!.booking.multisvc) {
            var spText = this.event!!.booking.multisvcindex.toString() + "/" + this.event!!.booking.multisvctotal
            spText = "#" + spText
            textMultiSvc.text = spText
            textMultiSvc.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            this.textMultiSvc.visibility = View.VISIBLE
        } else this.textMultiSvc.visibility = View.GONE
    }

    // True for recurring or split-off bookings, and never for external entries.
    private fun showRecurringIcon(): Boolean {
        if (event!!.externalCalendarIcon) return false
        return if (this.event!!.booking.isRecurring || this.event!!.booking.isSplitOff) true else false
    }

    /**
     * Returns the dateTimeStr
     */
    private val dateTimeStr: String
        get() {
            // The date is taken from localDateTime, but it is stepped back one day when overnight
            // equals OverNight[2], while the time part always comes from startTime. The result is
            // date + "T" + time + "L" in the ViewTimeUtils formats.
            var date = LocalDate(this.event!!.localDateTime)
            if (this.event!!.overnight == Event.OverNight[2]) date = date.minusDays(1)
            return (ViewTimeUtils.simpleDateFormat.print(date) + "T"
                    + ViewTimeUtils.simpleTimeFormat.print(this.event!!.startTime)
                    + "L")
        }

    /**
     * This method updates the service color for the event view.
     */
    fun updateServiceColor() {
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so bookings
        // need serviceColor already normalised by updateCustomerAndServiceName.
        if (this.event!!.externalCalendarIcon)
            this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.external_calendar))
        else
            this.setBackgroundColor(Color.parseColor(this.serviceColor))
    }

    /**
     * This method updates the buffer slot view for the event view.
     */
    fun updateBufferSlot(hourHeight: Float, eventHeight: Int) {
        // The buffer height is the pixel distance from bufferStartTime to endTime at the given
        // hourHeight, truncated to Int. The labels are then judged against what remains. For
        // example, eventHeight 120 with a 40 px buffer leaves 80, which hides the service name
        // (needs more than 88) and keeps the customer name (needs more than 50).
        if (this.event!!.bufferStartTime != null) {
            val bufferHeight: Int
            val layoutParams = this.buffer.layoutParams as RelativeLayout.LayoutParams
            val coEndTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, this.event!!.endTime)
            val coBufferStartTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, this.event!!.bufferStartTime)
            bufferHeight = (coEndTime - coBufferStartTime).toInt()
            layoutParams.height = bufferHeight
            buffer.layoutParams = layoutParams
            buffer.visibility = View.VISIBLE
            buffer.setBackgroundColor(ContextCompat.getColor(this.context, R.color.buffer))
            val newEventHeight = eventHeight - bufferHeight
            if (newEventHeight > 88)
                this.serviceName.visibility = View.VISIBLE
            else
                this.serviceName.visibility = View.GONE
            if (newEventHeight > 50)
                this.customerName.visibility = View.VISIBLE
            else
                this.customerName.visibility = View.GONE
            // Invalidation makes dispatchDraw run again so the border follows the new buffer
            // height.
            this.invalidate()
        } else {
            /* reshow event card items */
            if (eventHeight == 0 || eventHeight > 88)
                this.serviceName.visibility = View.VISIBLE
            else
                this.serviceName.visibility = View.GONE
            if (eventHeight == 0 || eventHeight > 50)
                this.customerName.visibility = View.VISIBLE
            else
                this.customerName.visibility = View.GONE
        }
        // Row visibility is set here from the labels alone. It replaces whatever
        // updateBookingIcons chose, including the hidden row for landscape or split cards,
        // whenever either label is visible.
        if (this.customerName.visibility == View.GONE && this.serviceName.visibility == View.GONE) this.bookingIcons.visibility = View.GONE
        else
            this.bookingIcons.visibility = View.VISIBLE
    }

    companion object {
        /* constants */
        private val COLOR_BOX_GREYED = "#dddddd"
    }
}
