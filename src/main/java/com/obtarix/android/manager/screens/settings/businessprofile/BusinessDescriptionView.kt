/*
 * Edits a business bio: a switch that controls whether the description is shown, and a text field
 * with a live remaining-character counter. The BusinessBioModel comes from the bundle in
 * initArguments and is bound to the views in onViewAttached. The switch listener changes it, and
 * saveBusinessBio copies the text back, validates it and sends it through
 * requestManager.updateBusinessBio. The response leads to an error dialog, a not-published notice,
 * or leaving the screen. The view is built in inflateView through view binding, which is the only
 * place viewBinding is set.
 */
package com.obtarix.android.manager.screens.settings.businessprofile

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewBusinessDescriptionBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.businessprofile.BusinessBioModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

class BusinessDescriptionView(bundle: Bundle? = null) : BaseController(bundle) {
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs
    private var businessBioModel: BusinessBioModel? = null
    /**
     * Maximum description length, read once from an integer resource in init, right after
     * injection.
     */
    private val messageCharCount: Int

    init {
        JavaUtils.inject(this)
        messageCharCount = context.resources.getInteger(R.integer.business_description_char_count)
    }

    override fun getTitle() = context.getString(R.string.settings_company_description)

    /**
     * Zero because the layout is inflated in inflateView through view binding rather than from a
     * layout id.
     */
    override fun getLayoutRes() = 0

    override fun hasOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_accept) {
            saveBusinessBio()
            true
        } else
            false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        return ViewBusinessDescriptionBinding.inflate(inflater, container, false)
                .also { viewBinding = it }
                .root as ViewGroup
    }

    /**
     * Assigned only inside inflateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewBusinessDescriptionBinding

    override fun initArguments() {
        businessBioModel = bundle.getParcelable("BusinessBioModel")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewBinding.showDescription.apply {
            // The bundle must carry a BusinessBioModel with a non-null enabled flag, or the !!
            // throws a NullPointerException.
            isChecked = businessBioModel?.enabled!!
            setOnCheckedChangeListener { checkView, isChecked ->
                businessBioModel?.enabled = isChecked
            }
        }
        viewBinding.companyDescription.setText(businessBioModel?.description)
        // The counter shows the characters remaining. For example, with a limit of 500 and 120
        // preloaded characters it shows 380.
        updateCharCountMessage(messageCharCount - viewBinding.companyDescription.text.toString().length)
        viewBinding.companyDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit from the full text. It would go negative if the text
                // were longer than the limit.
                val charCount = messageCharCount - s.toString().length
                updateCharCountMessage(charCount)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        //scroll change
        viewBinding.companyDescription.setOnTouchListener { view, motionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits so that ACTION_UP matches. On release the
            // parent may intercept touches again, so the page can scroll.
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the text field still handles its own
            // cursor and scrolling.
            false
        }
    }

    private fun saveBusinessBio() {
        // The text is copied into the model before the check below, so validation sees what is
        // currently typed.
        businessBioModel?.description = viewBinding.companyDescription.text.toString()
        // An empty description is rejected only while the bio is enabled. A disabled bio may be
        // saved empty.
        if (businessBioModel?.enabled!! && JavaUtils.isEmpty(businessBioModel?.description)) {
            managerDialogs.showMessage(context.getString(R.string.empty_description))
            return
        }
        add2Disp(requestManager.updateBusinessBio(businessBioModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { businessBioModel, error ->
                    if (businessBioModel == null)
                        // A null response means the request failed, and error holds the cause.
                        OnErrorConsumer.showError(error)
                    else if (businessBioModel.isError)
                        OnErrorConsumer.showError(businessBioModel.error)
                    else if (businessBioModel.enabled == false && JavaUtils.isNotEmpty(businessBioModel.description))
                        managerDialogs.showMessage(context.getString(R.string.bio_publish_disabled))
                    else
                        goBack()
                })
    }

    private fun updateCharCountMessage(charCount: Int) {
        val charCountText = SpannableString(context.resources.getQuantityString(R.plurals.char_count, charCount, charCount))
        // The bold span covers as many leading characters as the number has digits. For example,
        // 245 gives the span 0 to 3, and -5 gives 0 to 2, covering the sign.
        charCountText.setSpan(StyleSpan(Typeface.BOLD), 0, charCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // More than 10 remaining shows green; 10 or fewer, including negative counts, shows red.
        if (charCount > 10) {
            viewBinding.charCount.background = ContextCompat.getDrawable(context,R.drawable.green_border_oval_white_bg)
            charCountText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_checkout)), 0, charCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            viewBinding.charCount.background = ContextCompat.getDrawable(context, R.drawable.red_oval_border)
            charCountText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_dull_btn)), 0, charCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.charCount.text = charCountText
    }
}
