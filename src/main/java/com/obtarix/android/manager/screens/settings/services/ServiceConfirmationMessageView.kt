/*
 * Edits the single confirmation message of one service, identified by a service id and an optional
 * existing message from the arguments bundle. initArguments loads both, onViewAttached copies the
 * message into the title and description fields, and the done menu item runs the save. The save
 * checks the fields, then creates or updates the message depending on whether the existing message
 * has an id. Delete is offered only for a message with an id, and a successful delete puts the
 * screen back into create mode.
 */
package com.obtarix.android.manager.screens.settings.services

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.EmptyResponse
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewServiceConfirmationMessageBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.organization.ServiceConfirmationMessageModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject

class ServiceConfirmationMessageView(bundle: Bundle? = null) : BaseController(bundle) {
    @Inject
    lateinit var managerDialogs: ManagerDialogs
    @Inject
    lateinit var requestManager: RequestManager

    init {
        // Runs in the constructor, so it happens before any lifecycle callback reads
        // managerDialogs or requestManager.
        JavaUtils.inject(this)
    }

    private lateinit var viewBinding: ViewServiceConfirmationMessageBinding

    override fun getLayoutRes(): Int = 0
    override fun getTitle(): String =
        context.getString(R.string.settings_service_confirmation_message)

    override fun hasOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_accept -> {
                saveServiceConfirmationMessage()
                return true
            }
        }
        return false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewServiceConfirmationMessageBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    private var serviceId: Long = 0
    /**
     * Null, or a model without an id, means no message is stored yet. This decides whether save
     * creates or updates, and whether the delete button is shown.
     */
    private var serviceConfirmationMessageModel: ServiceConfirmationMessageModel? = null

    /**
     * A missing service id reads as 0. A missing model stays null, so the screen starts in create
     * mode.
     */
    override fun initArguments() {
        serviceId = bundle.getLong("BUNDLE_PARAM_SERVICE_ID")
        serviceConfirmationMessageModel =
            bundle.getParcelable("serviceConfirmationMessageModel")
    }
    override fun onViewAttached() {
        super.onViewAttached()
        viewBinding.announcementTitle.setText(serviceConfirmationMessageModel?.title)
        viewBinding.announcementDescription.setText(serviceConfirmationMessageModel?.message)
        // deleteServiceConfirmationMessage dereferences the id with !!, so the button is visible
        // only while an id is present.
        if (serviceConfirmationMessageModel?.id == null)
            viewBinding.deleteButton.visibility = View.GONE
        else
            viewBinding.deleteButton.visibility = View.VISIBLE
        viewBinding.deleteButton.setOnClickListener { deleteServiceConfirmationMessage() }
    }

    /**
     * Hands the service id back in a fresh bundle so the previous screen still knows its service.
     */
    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        bundle.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId)
        return GoBackResult(false, bundle)
    }

    /**********************************************************************************************
     * Functions
     */

    private fun saveServiceConfirmationMessage()
    {
        val title = viewBinding.announcementTitle.text.toString()
        val message = viewBinding.announcementDescription.text.toString()

        // Both fields must be non-empty; otherwise the validation dialog shows and no request is
        // sent.
        if (JavaUtils.isEmpty(title) || JavaUtils.isEmpty(message))
        {
            managerDialogs.showAnnouncementValidationDialog()
            return
        }

        // The new model carries only the title and message; for an update, the existing id is
        // passed as a separate argument.
        val messageObject = ServiceConfirmationMessageModel()
        messageObject.title = title
        messageObject.message = message

        // ServiceView passes an empty model when the service has no message, so its null id routes
        // the save to a post.
        if (serviceConfirmationMessageModel?.id == null) {
            add2Disp(
                requestManager.postServiceConfirmationMessage(serviceId, messageObject)
                    .compose(rxHelper.applySchedulers<ServiceConfirmationMessageModel>(true))
                    .subscribe { response: ServiceConfirmationMessageModel, _: Throwable? ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                        } else {
                            // On success the screen closes and returns the service id, the same
                            // way onBackPressed does.
                            val extras = Bundle()
                            extras.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId)
                            goBack(extras)
                        }
                    }
            )
        }
        else {
            // The !! holds here because this branch runs only when the id is non-null.
            add2Disp(
                requestManager.updateServiceConfirmationMessage(
                    serviceId,
                    serviceConfirmationMessageModel!!.id!!,
                    messageObject
                )
                    .compose(rxHelper.applySchedulers<ServiceConfirmationMessageModel>(true))
                    .subscribe { response: ServiceConfirmationMessageModel, _: Throwable? ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                        } else {
                            val extras = Bundle()
                            extras.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId)
                            goBack(extras)
                        }
                    }
            )
        }
    }

    private fun deleteServiceConfirmationMessage()
    {
        add2Disp(
            requestManager.deleteServiceConfirmationMessage(serviceId, serviceConfirmationMessageModel!!.id!!)
                .compose(rxHelper.applySchedulers<EmptyResponse>(true))
                .subscribe { response: EmptyResponse, _: Throwable? ->
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        // Clearing the fields, hiding the button and nulling the model return the
                        // screen to create mode. A later save therefore posts a new message
                        // instead of updating the deleted one.
                        viewBinding.announcementTitle.text!!.clear()
                        viewBinding.announcementDescription.text!!.clear()
                        viewBinding.deleteButton.visibility = View.GONE
                        serviceConfirmationMessageModel = null
                    }
                }
        )
    }
}
