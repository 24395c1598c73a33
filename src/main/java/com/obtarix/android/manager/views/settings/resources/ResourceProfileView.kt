/*
 * Edits a staff resource's profile: photo, biography, role and Instagram handle. initArguments
 * reads the resource id and a parcelled profile model, and onViewAttached fills the fields from
 * that model. It also wires a photo-upload screen, a live remaining-character counter for the bio,
 * and nested scrolling for the bio field. The accept menu action validates the handle, copies the
 * field values into the model and sends a reduced model to requestManager, then goes back with the
 * server's response on success. Pressing back instead returns the locally held model unchanged by
 * the save.
 */
package com.obtarix.android.manager.views.settings.resources

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewResourceProfileBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.resource.ResourceProfileModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject

class ResourceProfileView(bundle: Bundle? = null) : BaseController(bundle) {

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var managerDialogs: ManagerDialogs

    override fun getTitle(): String =
        context.getString(R.string.settings_section_heading_profile)

    /**
     * Assigned in inflateView; reading it before then throws, since it is lateinit.
     */
    lateinit var viewBinding: ViewResourceProfileBinding

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Accept starts the save; returning true marks the item as handled, and any other item
            // falls through to false.
            R.id.action_accept -> {
                updateResourceProfile()
                return true
            }
        }
        return false
    }

    /**
     * The view is built from the binding in inflateView below.
     */
    override fun getLayoutRes(): Int = 0
    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewResourceProfileBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    /**
     * getLong yields 0 when the key is absent, and getParcelable yields null, in which case every
     * ?. access below is skipped and the fields start empty.
     */
    private var resourceId: Long = 0
    var resourceProfileModel: ResourceProfileModel? = null

    override fun initArguments() {
        resourceId = bundle.getLong("resourceId")
        resourceProfileModel = bundle.getParcelable("ResourceProfileModel")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        activityHelper.updateSoftInputMode()

        updateProfilePhoto()
        viewBinding.staffPhotoUpload.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("resourceId", resourceId)
            bundle.putString("photourl", resourceProfileModel?.photourl)
            // The upload screen gets the id and the current photo URL, which may be null.
            goForward(ResourceProfilePhotoUploadView::class.java, bundle)
        }

        viewBinding.staffBio.setText(resourceProfileModel?.biography)
        // Seeds the counter from the text just set; for example, a limit of 300 and a
        // 290-character bio gives 10, which shows in red.
        updateCharCountMessage(messageCharCount - viewBinding.staffBio.text.toString().length)
        viewBinding.staffBio.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateCharCountMessage(messageCharCount - s.toString().length)
            }

        })

        // Let the bio field scroll inside the parent scroll view while it is being touched
        viewBinding.staffBio.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking drops the pointer-index bits so only the action code is compared; only
            // ACTION_UP hands scrolling back to the parent, and returning false lets the field
            // handle the touch normally.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        viewBinding.role.setText(resourceProfileModel?.role)
        viewBinding.instagramHandle.setText(resourceProfileModel?.instagramusername)

    }

    override fun onViewRestore() {
        super.onViewRestore()
        // Overwrites the model's URL from this controller's bundle; an absent key sets it to null
        // and the placeholder is shown.
        resourceProfileModel?.photourl = bundle.getString("photourl")
        updateProfilePhoto()
    }

    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        // Returns the model as it stands; a handle rejected by validation is not kept in it.
        bundle.putParcelable("ResourceProfileModel", resourceProfileModel)
        return GoBackResult(false, bundle)
    }

    private fun updateProfilePhoto() {
        if (JavaUtils.isNotEmpty(resourceProfileModel?.photourl)) {
            // Both memory and disk caching are turned off, so each call loads the image from its
            // source.
            Glide.with(context)
                    .load(resourceProfileModel?.photourl)
                    .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(viewBinding.staffPhoto)
        } else {
            viewBinding.staffPhoto.setImageResource(R.drawable.logo_placeholder)
        }
    }

    /**
     * Character limit for the bio, read from resources when the controller is constructed.
     */
    private val messageCharCount: Int = context.getResources().getInteger(R.integer.business_description_char_count)
    private fun updateCharCountMessage(charCountLeft: Int) {
        // The plural form is chosen by charCountLeft, which goes negative once the bio exceeds the
        // limit.
        val spannableString = SpannableString(context.getResources().getQuantityString(R.plurals.char_count, charCountLeft, charCountLeft))
        // The span covers as many leading characters as the number has digits, sign included; for
        // example, 25 bolds two characters and -5 also bolds two.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, charCountLeft.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Ten or fewer left, including negative counts, gives the red style; anything higher gives
        // green.
        if (charCountLeft <= 10) {
            viewBinding.charCount.background = ContextCompat.getDrawable(context, R.drawable.red_oval_border)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_dull_btn)), 0, charCountLeft.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            viewBinding.charCount.background = ContextCompat.getDrawable(context, R.drawable.green_border_oval_white_bg)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_checkout)), 0, charCountLeft.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        viewBinding.charCount.text = spannableString
    }

    private fun updateResourceProfile() {
        // The handle is put into the model before validation because validateIgHandle reads it
        // from there; on failure the previous value is restored.
        var instagramusername = viewBinding.instagramHandle.text.toString()
        val previousInstagramusername = resourceProfileModel?.instagramusername
        // Empty text is stored as null.
        resourceProfileModel?.instagramusername = if (JavaUtils.isNotEmpty(instagramusername)) instagramusername else null
        if (!validateIgHandle()) {
            resourceProfileModel?.instagramusername = previousInstagramusername
            return
        }

        resourceProfileModel?.biography = viewBinding.staffBio.text.toString()
        resourceProfileModel?.role = viewBinding.role.text.toString()

        // The request carries only the biography, role and handle; the fourth argument is null.
        val resourceProfileModelRequest = ResourceProfileModel(
            resourceProfileModel?.biography,
            resourceProfileModel?.role,
            resourceProfileModel?.instagramusername,
            null
        )

        // The subscriber ignores its second parameter. An error response shows the error and keeps
        // this screen open, while success returns the server's model to the previous screen.
        add2Disp(requestManager.updateResourceProfile(resourceId, resourceProfileModelRequest)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { resourceProfileModelResponse, _ ->
                    if (resourceProfileModelResponse.isError) {
                        OnErrorConsumer.showError(resourceProfileModelResponse.error)
                    } else {
                        val bundle = Bundle()
                        bundle.putParcelable("ResourceProfileModel", resourceProfileModelResponse)
                        goBack(bundle)
                    }
                })
    }

    private fun validateIgHandle(): Boolean {
        // A null or empty handle counts as valid, so clearing the field is allowed.
        if (JavaUtils.isNotEmpty(resourceProfileModel?.instagramusername)) {
            val isValid = JavaUtils.validateIgHandle(resourceProfileModel?.instagramusername)
            if (!isValid) {
                managerDialogs.showMessage(context.getString(R.string.bio_instagramusername_invalid))
            }
            return isValid
        }
        return true
    }

}
