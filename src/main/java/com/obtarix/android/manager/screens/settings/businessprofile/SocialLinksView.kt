/*
 * Edits a business's social links: a switch for showing the sharing link, plus Instagram and
 * Facebook handle fields. The SocialLinksModel comes from the bundle in initArguments and is bound
 * to the views in onViewAttached. On the done action, saveSocialLinks copies the fields back,
 * turning blank ones into null. It then validates any non-empty handles and sends the model
 * through requestManager.updateSocialLinks. The screen closes unless the response is flagged as an
 * error. viewBinding is set only by inflateView.
 */
package com.obtarix.android.manager.screens.settings.businessprofile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewSocialLinksBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.businessprofile.SocialLinksModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

class SocialLinksView(bundle: Bundle? = null) : BaseController(bundle) {
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs
    private var socialLinksModel: SocialLinksModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle() = context.getString(R.string.settings_social_media_links)

    /**
     * Zero because inflateView builds the layout through view binding.
     */
    override fun getLayoutRes() = 0

    override fun hasOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_accept) {
            saveSocialLinks()
            true
        } else
            false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        return ViewSocialLinksBinding.inflate(inflater, container, false)
                .also { viewBinding = it }
                .root as ViewGroup
    }

    lateinit var viewBinding: ViewSocialLinksBinding

    override fun initArguments() {
        socialLinksModel = bundle.getParcelable("SocialLinksModel")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewBinding.showSharingLink.apply {
            // The bundle must supply a SocialLinksModel with a non-null showsharinglink flag, or
            // the !! throws a NullPointerException.
            isChecked = socialLinksModel?.showsharinglink!!
            setOnCheckedChangeListener { checkView, isChecked ->
                socialLinksModel?.showsharinglink = isChecked
            }
        }
        viewBinding.instagramHandle.setText(socialLinksModel?.instagramusername)
        viewBinding.facebookHandle.setText(socialLinksModel?.facebookusername)
    }

    private fun saveSocialLinks() {
        val igHandle = viewBinding.instagramHandle.text.toString()
        // A cleared field is stored as null rather than an empty string, which also lets
        // validation skip it.
        socialLinksModel?.instagramusername = if (JavaUtils.isNotEmpty(igHandle)) igHandle else null
        val facebookHandle = viewBinding.facebookHandle.text.toString()
        socialLinksModel?.facebookusername = if (JavaUtils.isNotEmpty(facebookHandle)) facebookHandle else null
        // The model already holds the typed values at this point, so a failed validation leaves
        // them in it without sending any request.
        if (!validateIgFbHandles())
            return
        add2Disp(requestManager.updateSocialLinks(socialLinksModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { socialLinksModel, error ->
                    if (socialLinksModel.isError)
                        // The error comes from the returned model's own error field; otherwise the
                        // save succeeded and the screen closes.
                        OnErrorConsumer.showError(socialLinksModel.error)
                    else
                        goBack()
                })
    }

    /**
     * Empty or null handles pass. Instagram is checked before Facebook, and the first invalid one
     * shows its dialog and returns false, so at most one message appears per save.
     */
    private fun validateIgFbHandles(): Boolean {
        // validate Ig Handle is given and it is valid
        if (JavaUtils.isNotEmpty(socialLinksModel?.instagramusername) && !JavaUtils.validateIgHandle(socialLinksModel?.instagramusername)) {
            managerDialogs.showMessage(context.getString(R.string.bio_instagramusername_invalid))
            return false
        }

        // validate Fb Handle is given and it is valid
        if (JavaUtils.isNotEmpty(socialLinksModel?.facebookusername) && !JavaUtils.validateFbHandle(socialLinksModel?.facebookusername)) {
            managerDialogs.showMessage(context.getString(R.string.bio_facebookusername_invalid))
            return false
        }
        return true
    }
}
