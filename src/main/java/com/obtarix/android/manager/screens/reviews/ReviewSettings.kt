/*
 * Lets the user toggle whether a review is featured and whether it is published, and open the
 * export screen for it. The review comes from the arguments; if it is missing, onViewAttached
 * leaves at once. Otherwise it sets the switches from the model and attaches listeners that send
 * requests through requestManager. On failure, a request callback flips its switch back while
 * revertingSwitch is set, so no second request goes out. On success it sets updateReviews, which
 * onBackPressed hands back as a flag for the previous screen to reload from the database.
 */
package com.obtarix.android.manager.screens.reviews

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.databinding.ViewReviewSettingsBinding
import com.obtarix.android.manager.models.reviews.FeatureRequestModel
import com.obtarix.android.manager.models.reviews.PublishRequestModel
import com.obtarix.android.manager.models.reviews.ReviewModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject
import org.parceler.Parcels

class ReviewSettings(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var userDb: UserDb

    /**
     * Stays null if the arguments hold no review. onViewAttached then calls goBack.
     */
    private var reviewModel: ReviewModel? = null

    /**
     * Becomes true after any successful feature or publish request and is read only in
     * onBackPressed.
     */
    private var updateReviews = false

    // True while a switch is being set back after a failed request, so its listener sends nothing.
    private var revertingSwitch = false

    private lateinit var viewBinding: ViewReviewSettingsBinding

    init {
        // Injection runs at construction, so requestManager and userDb are set before
        // onViewAttached reads them.
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.review_settings_title)
    }

    /**
     * Returns 0 because inflateView builds the layout through view binding instead.
     */
    override fun getLayoutRes(): Int  = 0

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewReviewSettingsBinding.inflate(inflater, container, false)

        return viewBinding.root as ViewGroup
    }

    override fun initArguments() {
        baseUtils.getParcelable(bundle, "BUNDLE_PARAM_REVIEW_DETAILS")?.let {
            reviewModel = it as ReviewModel
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()

        if (reviewModel == null) {
            goBack()
            return
        }

        // Only principals or users holding the publish-reviews right may change the review
        val isEditable = userDb.isPrincipal || userDb.contains(UserDb.ROLE_ACCESS_PUBLISH_REVIEWS)

        viewBinding.featureReview.isEnabled = isEditable
        // The switch is checked before its listener is attached, so setting the initial state
        // sends no request.
        viewBinding.featureReview.isChecked = reviewModel?.isFeatured!!

        // The model is updated before the revertingSwitch check. A revert therefore also sets
        // isFeatured back to match the switch.
        viewBinding.featureReview.setOnCheckedChangeListener { _, isChecked ->
            reviewModel?.isFeatured = isChecked
            if (!revertingSwitch) featureReview(isChecked)
        }

        viewBinding.publishReview.isEnabled = isEditable
        // userInitiated is false, so this only shows the stored status on the switch.
        updatePublishSwitch(reviewModel!!.publicationstatus.id, false)

        viewBinding.publishReview.setOnCheckedChangeListener { _, isChecked ->
            if (!revertingSwitch) updatePublishSwitch(if (isChecked) 3 else 6, true)
        }

        // When editing is not allowed, the titles use the border color so they look disabled next
        // to the disabled switches.
        val textColor = if (isEditable) ContextCompat.getColor(context, R.color.ebony_black) else ContextCompat.getColor(context, R.color.border_color)
        viewBinding.featureReviewTitle.setTextColor(textColor)
        viewBinding.publishReviewTitle.setTextColor(textColor)

        viewBinding.export.setOnClickListener {
            val bundle = Bundle().apply {
                // Passes the current model, including any isFeatured change made on this screen,
                // to the export view.
                putParcelable("BUNDLE_PARAM_REVIEW_DETAILS", Parcels.wrap(reviewModel))
            }

            goForward(ExportReviewView::class.java, bundle)
        }
    }

    override fun onBackPressed(): GoBackResult {
        // Stays null when nothing changed, so the previous screen gets no reload flag.
        var bundle: Bundle? = null
        if (updateReviews) {
            bundle = Bundle().apply {
                putBoolean("BUNDLE_PARAM_UPDATE_FROM_DB", true)
            }
        }

        return GoBackResult(false, bundle)
    }

    private fun updatePublishSwitch(publishStatus: Int, userInitiated: Boolean) {
        // A status outside 1 to 6 leaves the switch as it is and sends nothing.
        when(publishStatus) {
            // Status ids 1-3 count as published, 4-6 as unpublished
            1, 2, 3 -> {
                viewBinding.publishReview.isChecked = true

                if (userInitiated) {
                    publishReview(true)
                }
            }

            4, 5, 6 -> {
                viewBinding.publishReview.isChecked = false

                if (userInitiated) {
                    publishReview(false)
                }
            }
        }
    }

    private fun publishReview(publish: Boolean) {
        val model = PublishRequestModel().apply {
            this.publish = publish
        }

        add2Disp(requestManager.publishReview(reviewModel?.id!!, model)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response, _ ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)

                    // The listener runs inside the isChecked setter, so the flag is up while it
                    // runs. For example, if the user turns publish on and the request fails, the
                    // switch goes back off without sending an unpublish request.
                    revertingSwitch = true
                    viewBinding.publishReview.isChecked = !publish
                    revertingSwitch = false
                }
                else {
                    updateReviews = true
                    // The toast text follows the state that was just sent.
                    displayHelper.showToast(if (publish) R.string.review_successfully_published else R.string.review_successfully_unpublished)
                }
            })
    }

    private fun featureReview(feature: Boolean) {
        val model = FeatureRequestModel().apply {
            this.feature = feature
        }

        add2Disp(requestManager.featureReview(reviewModel?.id!!, model)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response, _ ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)

                    // Same guard as for publishing. The listener still restores
                    // reviewModel.isFeatured but sends no feature request.
                    revertingSwitch = true
                    viewBinding.featureReview.isChecked = !feature
                    revertingSwitch = false
                }
                else {
                    updateReviews = true
                    displayHelper.showToast(if (feature) R.string.review_successfully_featured else R.string.review_successfully_unfeatured)
                }
            })
    }
}
