/*
 * A screen controller that lets the user edit an email campaign template in an Aztec rich-text
 * editor, check it, preview it on the server, send a test email, reset it, or continue to the
 * customer export screen. initArguments puts a copy of the bundle's template into the view model,
 * and onViewAttached wires the editor and loads the stored message. Each edit writes raw editor
 * HTML into the view model, so every action first runs updateEmailMessageToHtml and then
 * validateCampaignTemplateForm. Screens exchange state through the shared bundle under keys such
 * as "template", "icon", "templateServer" and "done".
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.databinding.ViewCustomizeTemplateBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.campaign.CampaignTemplate
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel
import com.obtarix.android.manager.models.campaign.CampaignTemplatePreviewModel
import com.obtarix.android.manager.models.campaign.TestEmailTemplate
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.ExportCustomersView
import com.obtarix.android.manager.viewhelpers.BackKeyListener

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.toolbar.AztecToolbar
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener

import java.util.regex.Pattern

/**
 * Besides being the screen, the controller is the Aztec toolbar listener, the IME-back listener
 * and the text-change listener for the message editor.
 */
class CustomizeTemplateView @JvmOverloads constructor(bundle: Bundle? = null):
        BaseController(bundle), BackKeyListener, IAztecToolbarClickListener,
        AztecText.OnImeBackListener, AztecText.OnTextChangedListener  {

    /**
     * These three are assigned only in onViewAttached, so any callback that runs before then would
     * throw on access.
     */
    lateinit private var aztec: Aztec
    lateinit private var aztecEditText: AztecText
    lateinit private var aztecToolBar: AztecToolbar
    /**
     * Holds the edited template and form fields that the layout and every action in this
     * controller read.
     */
    @Singleton
    var customizeTemplateViewModel = CustomizeTemplateViewModel(context)

    override fun getTitle(): String {
        return context.getString(R.string.customize_template)
    }

    /**
     * No layout resource is used; inflateView builds the view through data binding instead.
     */
    override fun getLayoutRes() = 0

    override fun inflateView(container: ViewGroup): ViewGroup {
        // The layout gets both the view model and this controller as binding variables, so it can
        // read fields and call public methods such as onNext or sendTestEmail.
        binding = ViewCustomizeTemplateBinding.inflate(inflater, container, false)
        (binding as ViewCustomizeTemplateBinding).viewModel = customizeTemplateViewModel
        (binding as ViewCustomizeTemplateBinding).view = this@CustomizeTemplateView
        return binding.root as ViewGroup
    }

    /**
     * Setter injection fills these three dependencies, which must be set before any action that
     * uses them.
     */
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun initArguments() {
        // The !! throws if the bundle has no "template" entry; the view model stores the result of
        // copy().
        val campaignTemplate = bundle.getParcelable<CampaignTemplate>("template")
        customizeTemplateViewModel.campaignTemplate = campaignTemplate!!.copy()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        activityHelper.updateSoftInputMode()

        val scrollView = binding.root.findViewById<ScrollView>(R.id.scrollView)
        aztecEditText = binding.root.findViewById<AztecText>(R.id.emailMessage)
        aztecToolBar = binding.root.findViewById<AztecToolbar>(R.id.controlBar)
        // Aztec connects the editor to its formatting toolbar and registers this controller for
        // toolbar, IME-back and text-change callbacks.
        aztec = Aztec.with(aztecEditText, aztecToolBar, this)
                .setOnImeBackListener(this)
                .setOnTextChangedListener(this)
                .setOnTouchListener(object : View.OnTouchListener{
                    override fun onTouch(view: View?, event: MotionEvent): Boolean {
                        // performClick runs the editor's click listener, which shows the toolbar
                        // when the editor has focus.
                        aztecEditText.performClick()
                        if (aztecEditText.hasFocus()) {
                            // While the editor has focus, the surrounding ScrollView may not steal
                            // the gesture, so drags stay inside the editor.
                            scrollView.requestDisallowInterceptTouchEvent(true)
                            // ACTION_MASK removes the pointer-index bits, so the comparison
                            // matches ACTION_UP from any pointer.
                            when (event.action and MotionEvent.ACTION_MASK) {
                                MotionEvent.ACTION_UP ->
                                    // Allow ScrollView to intercept touch events once again.
                                    scrollView.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        // Returning false leaves the event unconsumed, so the editor still handles
                        // the touch.
                        return false
                    }
                })
        aztecEditText.setOnClickListener{
            if (aztecEditText.hasFocus())  {
                aztecToolBar.visibility = View.VISIBLE
            }
        }
        // The toolbar is visible only while the editor has focus.
        aztecEditText.setOnFocusChangeListener { view, hasFocus ->
            aztecToolBar.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // The editor shows the placeholder as {FirstName}. updateEmailMessageToHtml turns it back
        // into {firstName} before saving. The !! throws if the view model has no message.
        val emailMessage =
                customizeTemplateViewModel.emailMessage!!.replace("{firstName}", "{FirstName}")
        aztecEditText.fromHtml(emailMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_preview, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_preview -> {
                // Converts the editor content first, so validation and the preview request use
                // what is on screen now.
                updateEmailMessageToHtml()
                if (validateCampaignTemplateForm()) {
                    getEmailTemplatePreview()
                }
                return true
            }
            else -> return false
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()

        // A "done" flag in the bundle makes this screen close itself at once when it comes back
        // into view.
        if (bundle.getBoolean("done")) {
            goBack()
            return
        }

        // Reloads the template from whatever object the bundle holds under "template" at this
        // point.
        val campaignTemplate = bundle.getParcelable<CampaignTemplate>("template")
        customizeTemplateViewModel.campaignTemplate = campaignTemplate

        if (bundle.containsKey("icon")) {
            val emailIcon = bundle.getInt("icon")
            customizeTemplateViewModel.setEmailIcon(emailIcon)
            // Removing "icon" after it is applied means a chosen icon is applied only once, not on
            // every later restore.
            bundle.remove("icon")
        }
        aztecToolBar.visibility = View.GONE
    }

    fun onEmailIconClick() {
        // Stores the current template, and the icon if one is set, in the shared bundle before the
        // icon selection screen opens.
        bundle.putBoolean("selected", true)

        val campaignTemplate = customizeTemplateViewModel.campaignTemplate
        bundle.putParcelable("template", campaignTemplate)

        if (customizeTemplateViewModel.isEmailIconAvailable) {
            // If isEmailIconAvailable is true but the template has no custom template or icon, the
            // !! chain throws.
            val icon = campaignTemplate!!.customtemplate!!.icon!!
            bundle.putInt("icon", customizeTemplateViewModel.getEmailIcon(icon))
        }

        // Launch email icon selection view.
        goForward(EmailIconSelectionView::class.java, bundle)
    }

    fun sendTestEmail() {
        val serviceProviderStatus = orgInfoDb.getOrganizationInfo().serviceprovider.spstatus
        // Any service-provider status id other than 3 opens the subscribe dialog and sends
        // nothing.
        if (serviceProviderStatus.id != 3L) {
            managerDialogs.subscribeToObtarix()
            return
        }

        updateEmailMessageToHtml()

        if (validateCampaignTemplateForm()) {
            // Checks run in this order: form validation, then an empty test address, then address
            // format. Each failure shows one dialog and stops.
            if (customizeTemplateViewModel.emailId.isEmpty()) {
                managerDialogs.showInfoDialog(context.getString(R.string.test_email_required))
                return
            }

            if (!JavaUtils.isValidEmail(customizeTemplateViewModel.emailId)) {
                managerDialogs.showInfoDialog(context.getString(R.string.test_email_not_valid))
                return
            }

            // The request is built from a copy of the template. Subject and message body must be
            // non-null here, which the validation above checks through the view model.
            val campaignTemplate = customizeTemplateViewModel.campaignTemplate!!.copy()
            val testEmailTemplate = TestEmailTemplate(campaignTemplate.templatetype,
                    customizeTemplateViewModel.emailId,
                    campaignTemplate.customtemplate!!.subject!!,
                    campaignTemplate.customtemplate!!.header,
                    campaignTemplate.customtemplate!!.icon,
                    campaignTemplate.customtemplate!!.messagebody!!,
                    campaignTemplate.customtemplate!!.ctatext,
                    campaignTemplate.customtemplate!!.ctaurl,
                    campaignTemplate.customtemplate!!.ctaenabled,
                    campaignTemplate.customtemplate!!.locationids)

            // add2Disp keeps the subscription. A response flagged as an error shows the same "not
            // valid" dialog as a bad address.
            add2Disp(requestManager.sendTestEmail(testEmailTemplate)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { response, error ->
                        if (response.isError) {
                            managerDialogs.showInfoDialog(context.getString(R.string.test_email_not_valid))
                        } else {
                            displayHelper.showToast(context.getString(R.string.test_email_confirmation))
                        }
                    })
        }
    }

    fun onNext() {
        updateEmailMessageToHtml()

        if (validateCampaignTemplateForm()) {
            // The event is logged only after validation passes.
            Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_customize_template))

            val campaignTemplate = customizeTemplateViewModel.campaignTemplate!!
            val campaignTemplateModel = CampaignTemplateModel(
                    campaignTemplate.templatetype,
                    campaignTemplate.customtemplate!!.subject!!,
                    campaignTemplate.customtemplate!!.header,
                    campaignTemplate.customtemplate!!.icon,
                    campaignTemplate.customtemplate!!.messagebody!!,
                    campaignTemplate.customtemplate!!.ctatext,
                    campaignTemplate.customtemplate!!.ctaurl,
                    campaignTemplate.customtemplate!!.ctaenabled,
                    campaignTemplate.customtemplate!!.locationids)

            // The next screen gets both the request model and the full template, which comes back
            // under "template" if the user returns.
            bundle.putParcelable("campaignTemplate", campaignTemplateModel)
            bundle.putParcelable("template", campaignTemplate)
            goForward(ExportCustomersView::class.java, bundle)
        }
    }

    fun resetTemplate() {
        managerDialogs.resetTemplateAlert {
            // Runs only after the user confirms. The !! throws if the bundle has no
            // "templateServer" entry.
            val campaignTemplate = bundle.getParcelable<CampaignTemplate>("templateServer")!!
            // If that object has no custom template, the reset happens only in the view model and
            // editor, with no request.
            if (campaignTemplate.customtemplate == null) {
                Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_reset_template))
                customizeTemplateViewModel.resetTemplate()
                val emailMessage =
                        customizeTemplateViewModel.emailMessage!!.replace("{firstName}",
                                "{FirstName}")
                aztecEditText.fromHtml(emailMessage)
            } else {
                add2Disp(requestManager.resetCampaignTemplate(
                        customizeTemplateViewModel.campaignTemplate!!.templatetype)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { response, error ->
                        if (response.isError)
                            OnErrorConsumer.showError(response.error)
                        else {
                            Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_reset_template))

                            // Clearing customtemplate on this object sends a later reset down the
                            // local branch instead of a second server request.
                            campaignTemplate.customtemplate = null

                            customizeTemplateViewModel.resetTemplate()
                            val emailMessage = customizeTemplateViewModel.emailMessage!!
                                    .replace("{firstName}", "{FirstName}")
                            // Reloads the editor with the same placeholder conversion as
                            // onViewAttached.
                            aztecEditText.fromHtml(emailMessage)
                        }
                    })
            }
        }
    }

    private fun getEmailTemplatePreview() {
        val campaignTemplate = customizeTemplateViewModel.campaignTemplate
        // The preview request carries the template type, a false flag and the current custom
        // template.
        val previewModel = CampaignTemplatePreviewModel(campaignTemplate!!.templatetype,
                false,
                campaignTemplate.customtemplate)

        add2Disp(requestManager.getCampaignTemplatePreview(previewModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, error ->
                    if (response != null && response.isNotEmpty()) {
                        aztecToolBar.visibility = View.GONE
                        sendEmailPreviewAmplitudeEvent()

                        bundle.putParcelable("template", customizeTemplateViewModel.campaignTemplate)
                        bundle.putString("emailPreview", response)
                        goForward(EmailPreviewView::class.java, bundle)
                    }
                })
    }

    private fun sendEmailPreviewAmplitudeEvent() {
        val eventProperties = JSONObject()
        eventProperties.put("Preview", "mobile")
        Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_template_preview), eventProperties)
    }

    private fun updateEmailMessageToHtml() {
        // Stored form of the message: {FirstName} goes back to {firstName}, and escaped &lt; and
        // &gt; become raw < and >. Every path that validates or sends must call this first,
        // because onTextChanged stores a value without these replacements.
        val messageBody = aztecEditText.toHtml().replace("{FirstName}", "{firstName}")
                .replace("&lt;", "<").replace("&gt;", ">")
        customizeTemplateViewModel.emailMessage = messageBody
    }

    /**
     * Checks run in order and stop at the first failure, which shows one dialog. CTA fields are
     * checked only when the CTA button is enabled. For example, CTA enabled with message "Book"
     * and URL "" shows cta_url_required.
     */
    private fun validateCampaignTemplateForm(): Boolean {
        if (customizeTemplateViewModel.emailSubject.isNullOrEmpty()) {
            managerDialogs.showInfoDialog(context.getString(R.string.email_subject_required))
            return false
        }

        if (customizeTemplateViewModel.emailMessage.isNullOrEmpty()) {
            managerDialogs.showInfoDialog(context.getString(R.string.email_message_required))
            return false
        }

        if (customizeTemplateViewModel.isCtaButtonEnabled) {
            if (customizeTemplateViewModel.ctaButtonMessage.isEmpty()) {
                managerDialogs.showInfoDialog(context.getString(R.string.cta_message_required))
                return false
            } else if (customizeTemplateViewModel.ctaUrl.isEmpty()) {
                managerDialogs.showInfoDialog(context.getString(R.string.cta_url_required))
                return false
            } else if (!isCtaUrlValid()) {
                managerDialogs.showInfoDialog(context.getString(R.string.cta_url_not_valid))
                return false
            }
        }

        return true
    }

    /**
     * These toolbar callbacks add no handling of their own; Aztec's toolbar does the formatting.
     */
    override fun onToolbarFormatButtonClicked(format: ITextFormat, isKeyboardShortcut: Boolean) {

    }

    /**
     * Returns false for the media button.
     */
    override fun onToolbarMediaButtonClicked(): Boolean {
        return false
    }

    override fun onToolbarCollapseButtonClicked() {

    }

    override fun onToolbarHeadingButtonClicked() {

    }

    override fun onToolbarHtmlButtonClicked() {

    }

    override fun onToolbarListButtonClicked() {

    }

    override fun onToolbarExpandButtonClicked() {

    }

    /**
     * The system back key and the keyboard's back both hide the formatting toolbar.
     */
    override fun onBackKeyPressed() {
        aztecToolBar.visibility = View.GONE
    }

    override fun onImeBack() {
        aztecToolBar.visibility = View.GONE
    }

    override fun onTextChanged() {
        // Saves toPlainHtml output on every edit. This differs from the toHtml output that
        // updateEmailMessageToHtml stores before submitting.
        customizeTemplateViewModel.emailMessage = aztecEditText.toPlainHtml()
    }

    private fun isCtaUrlValid(): Boolean {
        val p = Pattern.compile("^[-a-zA-Z0-9@:%/._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_+.~#?&/=]*)")
        val m = p.matcher(customizeTemplateViewModel.ctaUrl)
        return m.matches()
    }
}
