/*
 * Drives a result screen with two modes, chosen by whether the argument bundle holds
 * "CampaignResponse": a CSV download confirmation, or a review-and-send step for an email
 * campaign. initArguments reads either the campaign models or downloadCount. onViewAttached then
 * picks a Scenario from the quota flag, the filtered count and the campaign rule, fills the texts,
 * and wires the learnMore and done clicks. In send mode, done calls sendEmail directly or goes
 * through showDialog. On success, sendEmail rewrites the texts for the scenario, spins the icon
 * and sets isEmailSent, which getTitle reads once invalidatePageTitle runs.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.EmptyResponse
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.campaign.CampaignResponseModel
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel
import com.obtarix.android.manager.models.campaign.SendEmailModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.misc.BrowserView
import com.jakewharton.rxbinding2.view.RxView
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

class RequestProcessView(bundle: Bundle? = null) : BaseController(bundle) {
    /**
     * Filled by the JavaUtils.inject call in init; sendEmail uses requestManager and showDialog
     * uses managerDialogs.
     */
    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    /**
     * ButterKnife binds these from view_requestprocess (see getLayoutRes). onViewAttached rewrites
     * their text and visibility, and a successful send rewrites them again.
     */
    @BindView(R.id.downloadMessageTitle)
    lateinit var downloadMessageTitle: TextView

    @BindView(R.id.downloadMessage)
    lateinit var downloadMessage: TextView

    @BindView(R.id.learnMore)
    lateinit var learnMore: TextView

    @BindView(R.id.done)
    lateinit var done: Button

    @BindView(R.id.csvIcon)
    lateinit var csvIcon: ImageView

    /**
     * Set visible only in scenario F; every other case keeps its visibility from the layout.
     */
    @BindView(R.id.maxEmailQuota)
    lateinit var maxEmailQuota: TextView

    /**
     * Non-null only when the bundle had "CampaignResponse". This null check selects the mode in
     * getTitle, onViewAttached and the done handler.
     */
    private var campaignResponseModel: CampaignResponseModel? = null
    /**
     * Read with !! in every campaign case except F, and by sendEmail, so campaign mode needs
     * "campaignTemplate" in the bundle too.
     */
    private var campaignTemplateModel: CampaignTemplateModel? = null
    /**
     * Used only in download mode. It is narrowed with toInt() for the plural quantity but passed
     * as a Long for the format argument.
     */
    private var downloadCount: Long = 0L
    /**
     * Assigned in onViewAttached and left null in download mode. The click handlers, showDialog
     * and sendEmail branch on it.
     */
    private var scenario: Scenario? = null

    /**
     * Injection runs in the constructor, so both injected fields are set before any lifecycle
     * callback reads them.
     */
    init {
        JavaUtils.inject(this)
    }

    /**
     * Back returns the argument bundle unchanged with a false flag; done, by contrast, adds "done"
     * = true in campaign mode.
     */
    override fun onBackPressed() =
        GoBackResult(false, bundle)

    override fun getLayoutRes() = R.layout.view_requestprocess

    /**
     * Priority runs quota reached, then emails sent, then review. Download mode always gets
     * request_sent. The result changes after a send because onAnimationEnd sets isEmailSent and
     * calls invalidatePageTitle.
     */
    override fun getTitle() =
        if (campaignResponseModel != null)
            if (campaignResponseModel!!.emailthresholdreached != null && campaignResponseModel!!.emailthresholdreached!!)
                context.getString(R.string.quota_reached)
            else if (isEmailSent)
                context.getString(R.string.emails_sent)
            else
                context.getString(R.string.review_and_send)
        else
            context.getString(R.string.request_sent)

    /**
     * The "CampaignResponse" key alone picks the mode. The template is read in the same branch
     * without its own key check, and download mode takes getLong's default of 0 if "downloadCount"
     * is absent.
     */
    override fun initArguments() {
        with(bundle) {
            if (containsKey("CampaignResponse")) {
                campaignResponseModel = getParcelable("CampaignResponse")
                campaignTemplateModel = getParcelable("campaignTemplate")
            } else {
                downloadCount = getLong("downloadCount")
            }
        }
    }

    /**
     * Stays false until the post-send animation ends; getTitle reads it to switch to emails_sent.
     */
    var isEmailSent = false

    override fun onViewAttached() {
        super.onViewAttached()
        if (campaignResponseModel != null) {
            // A threshold flag that is true selects scenario F, whatever the other counts are.
            // Null is treated as false.
            if (campaignResponseModel!!.emailthresholdreached != null && campaignResponseModel!!.emailthresholdreached!!) {
                scenario = Scenario.F
                maxEmailQuota.visibility = View.VISIBLE
                csvIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_maxquota))
                val maxQuotaText = context.getString(R.string.max_quota_reached_body1)
                val sb = SpannableString(maxQuotaText)
                // The medium typeface covers characters 13 to 21, fixed offsets into the body1
                // resource text.
                sb.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                downloadMessageTitle.text = sb
                // eligiblecustomers and allowedemails are forced non-null here, and each serves as
                // both the plural quantity and its format argument.
                val eligibleCustomers = context.resources.getQuantityString(R.plurals.eligible_customers, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!)
                val availableQuota = context.resources.getQuantityString(R.plurals.monthly_emails_left, campaignResponseModel!!.allowedemails!!, campaignResponseModel!!.allowedemails!!)
                val maxQuotaText2 = context.getString(R.string.max_quota_reached_body2, eligibleCustomers, availableQuota)
                val sb2 = SpannableString(maxQuotaText2)
                // The "+ +24" is a unary plus, so the end is 11 + 24 + phrase length + digit
                // count. Example: eligibleCustomers "5 customers" (length 11) and allowedemails 40
                // (two digits) give start 35 and end 48.
                sb2.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 24 + eligibleCustomers.length, 11 + +24 + eligibleCustomers.length + campaignResponseModel!!.allowedemails!!.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                downloadMessage.text = sb2
                learnMore.text = context.getString(R.string.contact_obtarix_support)
                // Done is hidden, so learnMore (the support composer) is the only action left in
                // F.
                done.visibility = View.GONE
            } else {
                csvIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reviewsend))
                // The count is the customers that will be emailed, with null filtered treated as
                // 0. Example: 10 eligible and 3 filtered give 7.
                val count = campaignResponseModel!!.eligiblecustomers!! - (campaignResponseModel!!.filteredcustomers ?: 0)
                val messageTitle = context.resources.getQuantityString(R.plurals.review_message_title, count, count)
                val sb = SpannableString(messageTitle)
                // The medium typeface runs from offset 27 to the end of the pluralised title.
                sb.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 27, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Scenario E applies when nothing was filtered, under either rule.
                if (campaignResponseModel!!.filteredcustomers == null || campaignResponseModel!!.filteredcustomers == 0) {
                    scenario = Scenario.E
                    downloadMessageTitle.text = sb
                    downloadMessage.text = context.resources.getQuantityString(R.plurals.no_customers_max_limit_reached, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!)
                } else {
                    // Scenario B is the specific-customer rule with some but not all eligible
                    // customers filtered. Filtered is already known non-null and non-zero here.
                    if (campaignTemplateModel!!.campaignrule!!.rule == DownloadView.COMMS_RULE_SPECIFIC_CUSTOMER &&
                            (campaignResponseModel!!.filteredcustomers == null || campaignResponseModel!!.filteredcustomers != campaignResponseModel!!.eligiblecustomers)) {
                        scenario = Scenario.B
                        downloadMessageTitle.text = sb
                        downloadMessage.text = context.getString(R.string.review_message_body, context.resources.getQuantityString(R.plurals.review_message_body1, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!),
                            context.resources.getQuantityString(R.plurals.review_message_body2_specific, campaignResponseModel!!.filteredcustomers!!, campaignResponseModel!!.filteredcustomers!!))
                    } else if (campaignTemplateModel!!.campaignrule!!.rule == DownloadView.COMMS_RULE_SPECIFIC_CUSTOMER &&
                            campaignResponseModel!!.filteredcustomers != null && campaignResponseModel!!.filteredcustomers == campaignResponseModel!!.eligiblecustomers) {
                        // Scenario C is the specific-customer rule where every eligible customer
                        // was filtered, so the title drops the count.
                        scenario = Scenario.C
                        downloadMessageTitle.text = context.getString(R.string.review_message_title_all_customers)
                        downloadMessage.text = context.getString(R.string.review_message_body, context.resources.getQuantityString(R.plurals.review_message_body1, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!),
                            context.resources.getQuantityString(R.plurals.all_customers_max_limit_reached, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!))
                    } else {
                        // Scenario A covers any other rule with a non-zero filtered count. The
                        // plural takes filtered as its quantity, with eligible and filtered as
                        // arguments.
                        scenario = Scenario.A
                        downloadMessageTitle.text = sb
                        downloadMessage.text = context.resources.getQuantityString(R.plurals.review_message_body2_all_segment, campaignResponseModel!!.filteredcustomers!!, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.filteredcustomers!!)
                    }
                }

                // The "send" label doubles as the mode flag: the done handler compares done.text
                // to this string to choose between sending and going back.
                done.text = context.getString(R.string.send)
                isEmailSent = false
            }
        } else {
            // Download mode has no scenario, and the whole title is set in the medium typeface.
            csvIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_csvicon))
            val sb = SpannableString(context.resources.getQuantityString(R.plurals.download_successful, downloadCount.toInt(), downloadCount))
            sb.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            downloadMessageTitle.text = sb
            downloadMessage.text = context.getString(R.string.download_successful_message)
            done.text = context.getString(R.string.done)
        }
        // Runs after the branch above so getTitle sees the models that initArguments loaded.
        invalidatePageTitle()
        // In F this opens the Intercom message composer. Every other case opens BrowserView with
        // the help URL under the "file_type" key and the title "Help".
        add2Disp(RxView.clicks(learnMore)
            .subscribe {
                if (scenario == Scenario.F) {
                    Intercom.client().displayMessageComposer()
                } else {
                    val bundle = Bundle()
                    bundle.putString("file_type", "https://help.vendor.example/en/articles/4436784")
                    bundle.putString("title", "Help")
                    goForward(BrowserView::class.java, bundle)
                }
            })
        add2Disp(RxView.clicks(done)
            .subscribe {
                // After a successful send, onAnimationEnd relabels the button to done, so a later
                // tap goes back instead of sending again.
                if (done.text == context.getString(R.string.send)) {
                    // A and E send at once with ignoreThresholdCheck false. B and C, the
                    // specific-customer cases with filtered customers, first ask through
                    // showDialog.
                    if (scenario == Scenario.A || scenario == Scenario.E)
                        sendEmail(false)
                    else
                        showDialog()
                }
                else {
                    // Campaign mode adds "done" = true to the argument bundle before going back;
                    // download mode goes back without a result bundle.
                    if (campaignResponseModel != null) {
                        bundle.putBoolean("done", true)
                        goBack(bundle)
                    } else
                        goBack()
                }
            })
    }

    /**
     * The dialog cannot be dismissed from outside, so one of its buttons must be tapped. "all"
     * sends with ignoreThresholdCheck true.
     */
    private fun showDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.email_segment_alert, null)
        val alertDialog = managerDialogs.createAlertDialog()
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        dialogView.findViewById<TextView>(R.id.all).setOnClickListener {
            alertDialog.dismiss()
            sendEmail(true)
        }

        val divider = dialogView.findViewById<View>(R.id.divider4)
        val cancel = dialogView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener { alertDialog.dismiss() }

        val restricted: TextView = dialogView.findViewById(R.id.restricted)
        // B offers the under-limit choice plus a cancel button. C labels the choice no_one and
        // hides cancel and its divider.
        if (scenario == Scenario.B) {
            restricted.text = context.getString(R.string.under_limit)
            cancel.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        } else if (scenario == Scenario.C) {
            restricted.text = context.getString(R.string.no_one)
            cancel.visibility = View.GONE
            divider.visibility = View.GONE
        }
        // Only B sends here, with the threshold check kept; in C this button just closes the
        // dialog without sending.
        restricted.setOnClickListener {
            alertDialog.dismiss()
            if (scenario == Scenario.B)
                sendEmail(false)
        }
        alertDialog.show()
    }

    /**
     * With the specific-customer rule, the payload carries the template id, the customer ids and
     * the flag. For other rules only the template id is sent, so the flag goes unused.
     */
    private fun sendEmail(ignoreThresholdCheck: Boolean) {
        val sendEmailModel = if (campaignTemplateModel!!.campaignrule!!.rule == DownloadView.COMMS_RULE_SPECIFIC_CUSTOMER)
            SendEmailModel(
                campaignResponseModel!!.templateid!!,
                campaignTemplateModel!!.campaignrule!!.customerids, ignoreThresholdCheck
            ) else SendEmailModel(campaignResponseModel!!.templateid!!)
        add2Disp(requestManager.sendEmail(sendEmailModel)
            .compose(rxHelper.applySchedulers(false))
            .subscribe { response: EmptyResponse, _: Throwable? ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)
                } else {
                    // All texts and buttons are hidden for the icon animation; onAnimationEnd
                    // shows them again with a fade-in.
                    downloadMessageTitle.visibility = View.GONE
                    downloadMessage.visibility = View.GONE
                    done.visibility = View.GONE
                    learnMore.visibility = View.GONE
                    // Sent counts by scenario: A uses eligible minus filtered; B uses all eligible
                    // when "all" was chosen and eligible minus filtered otherwise; C uses
                    // eligible; the else branch (E) treats null filtered as 0. Example in B with
                    // 10 eligible and 4 filtered: "all" gives 10, the restricted choice gives 6.
                    when (scenario) {
                        Scenario.A -> {
                            val title = campaignResponseModel!!.eligiblecustomers!! - campaignResponseModel!!.filteredcustomers!!
                            val messageTitle = context.resources.getQuantityString(R.plurals.email_sent_title, title, title)
                            val sb2 = SpannableString(messageTitle)
                            // Every sent title is set in the medium typeface from offset 23 to its
                            // end.
                            sb2.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 23, sb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            downloadMessageTitle.text = sb2
                            downloadMessage.text = context.resources.getQuantityString(R.plurals.email_sent_message_all_customer_segment, campaignResponseModel!!.filteredcustomers!!, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.filteredcustomers!!)
                        }
                        Scenario.B -> {
                            val title = if (ignoreThresholdCheck) campaignResponseModel!!.eligiblecustomers!! else campaignResponseModel!!.eligiblecustomers!! - campaignResponseModel!!.filteredcustomers!!
                            val messageTitle = context.resources.getQuantityString(R.plurals.email_sent_title, title, title)
                            val sb2 = SpannableString(messageTitle)
                            sb2.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 23, sb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            downloadMessageTitle.text = sb2
                            downloadMessage.text = context.resources.getQuantityString(R.plurals.email_sent_message_specific_customer_segment, campaignResponseModel!!.filteredcustomers!!, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.filteredcustomers!!)
                        }
                        Scenario.C -> {
                            val messageTitle = context.resources.getQuantityString(R.plurals.email_sent_title, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!)
                            val sb2 = SpannableString(messageTitle)
                            sb2.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 23, sb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            downloadMessageTitle.text = sb2
                            downloadMessage.text = context.getString(R.string.review_message_body, context.resources.getQuantityString(R.plurals.email_sent_message_all_customer_specific1, campaignResponseModel!!.eligiblecustomers!!,
                                campaignResponseModel!!.eligiblecustomers!!),
                                context.resources.getQuantityString(R.plurals.email_sent_message_all_customer_specific2, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!))
                        }
                        else -> {
                            val title = campaignResponseModel!!.eligiblecustomers!! - (campaignResponseModel!!.filteredcustomers ?: 0)
                            val messageTitle = context.resources.getQuantityString(R.plurals.email_sent_title, title, title)
                            val sb2 = SpannableString(messageTitle)
                            sb2.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 23, sb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            downloadMessageTitle.text = sb2
                            downloadMessage.text = context.resources.getQuantityString(R.plurals.email_sent_message_all_segment, campaignResponseModel!!.eligiblecustomers!!, campaignResponseModel!!.eligiblecustomers!!)
                        }
                    }
                    // The icon turns a full 360° about its Y axis over 1000 ms. The icon swap and
                    // the text reveal wait for the end listener.
                    val objectAnimator = ObjectAnimator.ofFloat(csvIcon, "rotationY", 0.0f, 360f)
                    objectAnimator.duration = 1000
                    objectAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Showing the views here, not at send time, keeps the new texts hidden
                            // until the spin finishes.
                            csvIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emailsent))
                            downloadMessage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_animation))
                            downloadMessageTitle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_animation))
                            done.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_animation))
                            downloadMessageTitle.visibility = View.VISIBLE
                            downloadMessage.visibility = View.VISIBLE
                            done.visibility = View.VISIBLE
                            // Relabelling turns the next done tap into a go-back, and isEmailSent
                            // plus invalidatePageTitle switch the title to emails_sent.
                            done.text = context.getString(R.string.done)
                            learnMore.visibility = View.VISIBLE
                            isEmailSent = true
                            invalidatePageTitle()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    objectAnimator.start()
                }
            })
    }

    /**
     * Labels for the cases chosen in onViewAttached: F quota reached, E nothing filtered, B and C
     * specific-customer rule with some or all filtered, A any other rule with filtering.
     */
    enum class Scenario {
        A, B, C, D, E, F
    }
}
