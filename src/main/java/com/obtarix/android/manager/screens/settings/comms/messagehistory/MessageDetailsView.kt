/*
 * Shows one message-history entry read from the "messageHistoryModel" parcelable in the
 * controller's bundle: recipient name, channel label and address, sent time, optional reference
 * and message type. For EMAIL messages the address opens an email app chooser, and for any other
 * mode it dials the displayed number. Tapping the name goes forward to CustomerDetailsView only
 * when the entry has a customer id and the user may view all customers. All of this is set up in
 * onViewAttached, which reads the bundle before filling any view.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.models.comms.MessageHistoryModel
import com.obtarix.android.manager.screens.customer.CustomerDetailsView
import com.obtarix.android.manager.services.BookingService
import com.obtarix.android.manager.services.CustomerService

import java.util.Locale

import javax.inject.Inject

class MessageDetailsView(bundle: Bundle? = null) : BaseController(bundle) {

    companion object {
        /**
         * Turns the model's mode code into the label shown above the recipient; a mode missing
         * from this map leaves the label empty.
         */
        private val ModeMapping = hashMapOf(
                "EMAIL" to "Email",
                "SMS" to "Phone"
        )
    }

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @set:Inject
    lateinit var customerService: CustomerService

    @set:Inject
    lateinit var bookingService: BookingService

    @set:Inject
    lateinit var userDb: UserDb

    private var messageHistoryModel: MessageHistoryModel? = null

    override fun getLayoutRes() = R.layout.view_message_details

    override fun getTitle(): String {
        return context.getString(R.string.message_details_title)
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // The bundle must carry this key, because the !! reads of the model below throw if it is
        // absent.
        messageHistoryModel = bundle.getParcelable("messageHistoryModel")

        val name = findViewById(R.id.name) as TextView
        val communicationModeLabel = findViewById(R.id.communicationModeLabel) as TextView
        val communicationModeValue = findViewById(R.id.communicationMode) as TextView
        val sentTimeStamp = findViewById(R.id.sentTimeStamp) as TextView
        val layoutReferenceNumber = findViewById(R.id.layoutReference) as LinearLayout
        val referenceNumber = findViewById(R.id.referenceNumber) as TextView
        val type = findViewById(R.id.type) as TextView

        name.text = messageHistoryModel?.name
        communicationModeLabel.text = ModeMapping[messageHistoryModel!!.mode]
        // Every mode except the exact string "EMAIL", including "SMS" and unknown codes, is
        // handled as a phone number in the else branch.
        if (messageHistoryModel!!.mode == "EMAIL") {
            communicationModeValue.text = messageHistoryModel!!.recipient
            communicationModeValue.setOnClickListener {
                val uri = Uri.fromParts("mailto", messageHistoryModel!!.recipient, null)
                val emailIntent = Intent(Intent.ACTION_SENDTO, uri)

                val chooser = Intent.createChooser(emailIntent, context.getString(R.string.send_email))
                activityHelper.startActivityWithIntent(this, chooser)
            }
        } else {
            // The recipient is stripped and then reformatted for display, and the click listener
            // dials this displayed text rather than the raw recipient.
            communicationModeValue.text = JavaUtils.formatPhoneNumber(JavaUtils.stripPhoneNumber(messageHistoryModel!!.recipient))
            communicationModeValue.setOnClickListener {
                activityHelper.dial(communicationModeValue.text.toString(), this)
            }
        }

        val sentTime = jodaTimeUtils.string2LocalDateTime(messageHistoryModel!!.senttime)

        // The arguments are the short month name, the day of the month, the year and the time,
        // with the time lowercased using the default locale.
        sentTimeStamp.text = context.getString(
                R.string.appointment_sent_timestamp,
                TimeUtils.formatterMonthShort.print(sentTime),
                sentTime.dayOfMonth,
                sentTime.year,
                TimeUtils.formatterTimeNoSpace.print(sentTime).lowercase(Locale.getDefault())
        )

        // An empty reference hides the whole reference row instead of showing a blank value; the
        // else branch sets VISIBLE explicitly.
        if (JavaUtils.isEmpty(messageHistoryModel!!.reference)) {
            layoutReferenceNumber.visibility = View.GONE
        } else {
            layoutReferenceNumber.visibility = View.VISIBLE
            referenceNumber.text = messageHistoryModel!!.reference
        }

        type.text = messageHistoryModel!!.type

        name.setOnClickListener {
            // The tap does nothing when the customer id is null or the user lacks access to all
            // customers.
            if (messageHistoryModel?.customerid != null && userDb.hasViewAccessToAllCustomers()) {
                val bundle = Bundle()
                bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", messageHistoryModel?.customerid!!)
                goForward(CustomerDetailsView::class.java, bundle)
            }
        }

    }
}
