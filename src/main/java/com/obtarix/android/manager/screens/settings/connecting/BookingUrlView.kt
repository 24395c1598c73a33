package com.obtarix.android.manager.screens.settings.connecting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import javax.inject.Inject

class BookingUrlView(bundle: Bundle? = null) : BaseController(bundle) {
    override fun getLayoutRes(): Int {
        return R.layout.view_bookingurl
    }

    /**
     * ButterKnife fills these views from the layout ids, and onViewAttached uses them directly.
     */
    @BindView(R.id.bookingUrl)
    lateinit var bookingUrl: TextView

    @BindView(R.id.changeUrl)
    lateinit var changeUrl: TextView

    @BindView(R.id.btnShareWebPage)
    lateinit var btnShareWebPage: Button

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    override fun getTitle(): String {
        return context.getString(R.string.settings_booking_url_title)
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_view_online, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_view_online) {
            // The intent from getBrowserIntent is started only when it is non-null. The menu item
            // counts as handled either way.
            val bookingUrl = context.getString(R.string.settings_booking_url, orgInfoDb.organizationInfo.subdomain, "www.booking.example".replace("www.", ""))
            val intent = baseUtils.getBrowserIntent(bookingUrl)
            if (intent != null) {
                activityHelper.startActivityWithIntent(this, intent)
            }
            return true
        }
        return false
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // This local string shadows the bookingUrl field. The share button's lambda captures this
        // attach-time value.
        val bookingUrl = context.getString(R.string.settings_booking_url, orgInfoDb.organizationInfo.subdomain, "www.booking.example".replace("www.", ""))
        this.bookingUrl.text = bookingUrl
        this.bookingUrl.setOnClickListener {
            getClipBoardData()
        }
        this.changeUrl.setOnClickListener {
            goForward(CustomizedUrlView::class.java)
        }
        this.btnShareWebPage.setOnClickListener {
            val share_subject = context.getString(R.string.settings_booking_url_share_subject)
            // The share text combines the service provider's name with the URL captured at attach.
            val share_text = context.getString(R.string.settings_booking_url_share_text, orgInfoDb.serviceprovider.name, bookingUrl)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, share_subject)
            shareIntent.putExtra(Intent.EXTRA_TEXT, share_text)
            shareIntent.type = "text/plain"
            // Wrapping the intent in a chooser asks the user to pick the receiving app each time,
            // instead of using a default.
            activityHelper.startActivityWithIntent(this, Intent.createChooser(shareIntent, "Select an App:"))
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // Rebuilds the shown URL from orgInfoDb when the view is restored, so the text follows the
        // currently stored subdomain.
        this.bookingUrl.text = context.getString(R.string.settings_booking_url, orgInfoDb.organizationInfo.subdomain, "www.booking.example".replace("www.", ""))
    }

    private fun getClipBoardData() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies what the TextView currently shows, under the plain-text label "text".
        val clip = ClipData.newPlainText("text", bookingUrl.text)
        clipboard.setPrimaryClip(clip)

        // A toast confirms the copy, since the clipboard gives no visible feedback.
        displayHelper.showToast(R.string.settings_booking_url_clipboard)
    }

}
