/*
 * Lists the communicating settings as five text rows, and tapping a row moves forward to its own
 * sub-screen. On resume, a deep-link path in the controller's bundle is checked first; a match
 * jumps straight to the matching sub-screen and skips wiring the rows. Restoring the view wires
 * the same five listeners without looking at the path, so the row-to-screen mapping lives in two
 * places and must be edited in both.
 */
package com.obtarix.android.manager.screens.settings.sublevel

import android.os.Bundle
import android.widget.TextView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView
import com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsView
import com.obtarix.android.manager.screens.settings.communicating.smartmarketing.SmartMarketingSettings

class CommunicatingView(args: Bundle? = null) : BaseController(args) {

    override fun getTitle(): String = context.getString(R.string.settings_communicating)

    override fun getLayoutRes(): Int = R.layout.view_communicating

    override fun onViewResume() {
        super.onViewResume()

        // On a deep-link match this resume ends right after navigating, so the rows get no
        // listeners in this pass.
        if (checkDeepLinks()) return

        val generalAnnouncements = findViewById(R.id.generalAnnouncement) as TextView
        val customerReviews = findViewById(R.id.customerReviews) as TextView
        val customerReminders = findViewById(R.id.customerReminders) as TextView
        val smartMarketing = findViewById(R.id.smartMarketing) as TextView
        val additionalRequests = findViewById(R.id.additionalRequests) as TextView

        // Each row calls goForward with only the target class and no Bundle.
        generalAnnouncements.setOnClickListener { goForward(AnnouncementView::class.java) }
        customerReviews.setOnClickListener { goForward(CustomerReviewsView::class.java) }
        customerReminders.setOnClickListener { goForward(CustomerRemindersView::class.java) }
        smartMarketing.setOnClickListener { goForward(SmartMarketingSettings::class.java) }
        additionalRequests.setOnClickListener { goForward(AdditionalRequestsView::class.java) }

    }

    override fun onViewRestore() {
        super.onViewRestore()

        val generalAnnouncements = findViewById(R.id.generalAnnouncement) as TextView
        val customerReviews = findViewById(R.id.customerReviews) as TextView
        val customerReminders = findViewById(R.id.customerReminders) as TextView
        val smartMarketing = findViewById(R.id.smartMarketing) as TextView
        val additionalRequests = findViewById(R.id.additionalRequests) as TextView

        generalAnnouncements.setOnClickListener { goForward(AnnouncementView::class.java) }
        customerReviews.setOnClickListener { goForward(CustomerReviewsView::class.java) }
        customerReminders.setOnClickListener { goForward(CustomerRemindersView::class.java) }
        smartMarketing.setOnClickListener { goForward(SmartMarketingSettings::class.java) }
        additionalRequests.setOnClickListener { goForward(AdditionalRequestsView::class.java) }


    }

    private fun checkDeepLinks(): Boolean {
        // A bundle without the path key yields null, and the method returns false without
        // navigating.
        val path: String? = getBundle().getString("path")
        if (path != null) {
            // Branches are tested in order with substring matching, so the first label found
            // anywhere in the path wins. For example, a path containing both the customer-reviews
            // and smart-marketing labels opens CustomerReviewsView.
            when {
                path.contains(JavaUtils.DeepLinks.CUSTOMER_REVIEWS.label) -> {
                    goForward(CustomerReviewsView::class.java)
                    return true
                }
                path.contains(JavaUtils.DeepLinks.CUSTOMER_REMINDERS.label) -> {
                    goForward(CustomerRemindersView::class.java)
                    return true
                }
                path.contains(JavaUtils.DeepLinks.SMARTMARKETING.label) -> {
                    goForward(SmartMarketingSettings::class.java)
                    return true
                }
                path.contains(JavaUtils.DeepLinks.ANNOUCEMENTS.label) -> {
                    goForward(AnnouncementView::class.java)
                    return true
                }
                path.contains(JavaUtils.DeepLinks.ADDITIONAL_CUSTOMERINFO.label) -> {
                    goForward(AdditionalRequestsView::class.java)
                    return true
                }
                else -> return false
            }

        }
        return false
    }
}
