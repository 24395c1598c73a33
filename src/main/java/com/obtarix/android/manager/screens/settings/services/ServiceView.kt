/*
 * Acts as the hub for one service and opens its details, payment, confirmation message and
 * attachment screens. The service id in the arguments bundle is used to look up the title in the
 * local OrgInfoDb and to request each sub-screen's data. Each fetched object is put into this
 * controller's own bundle, and that same bundle is passed forward. The next screen therefore
 * receives both the id and its data. Failures are shown, whether the response is null or flagged
 * as an error, and the user stays here. When the view is restored with ServiceDeleted set in the
 * bundle, this screen closes as well.
 */
package com.obtarix.android.manager.screens.settings.services

import android.os.Bundle
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.databinding.ViewServiceBinding
import com.obtarix.android.manager.models.organization.ServiceConfirmationMessageList
import com.obtarix.android.manager.models.organization.ServiceConfirmationMessageModel
import com.obtarix.android.manager.models.organization.ServicePaymentModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject

class ServiceView(bundle: Bundle? = null) : BaseController(bundle) {
    @Inject
    lateinit var orgInfoDb: OrgInfoDb
    @Inject
    lateinit var requestManager: RequestManager

    init {
        JavaUtils.inject(this)
    }

    override fun getLayoutRes(): Int = 0
    override fun hasOptionsMenu() = false

    /**
     * Empty until initArguments fills it; getTitle returns it.
     */
    private var serviceName: String = ""
    override fun getTitle(): String =
        serviceName

    override fun initArguments() {
        // A missing id defaults to 0, and that 0 is still passed to the name lookup.
        val id = bundle.getLong("BUNDLE_PARAM_SERVICE_ID", 0L)
        serviceName = orgInfoDb.getServiceNameFromId(id)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        // The binding's view variable gets this controller, so the binding holds a reference to
        // it.
        binding = ViewServiceBinding.inflate(inflater, container, false)
        (binding as ViewServiceBinding).view = this
        return binding.root as ViewGroup
    }

    override fun onViewRestore() {
        super.onViewRestore()

        if (bundle.getBoolean("ServiceDeleted", false))
            goBack()
    }

    /**********************************************************************************************
     * Click
     */
    fun onDetailsClick() {
        // Forwards the same bundle, so the details screen receives the service id.
        goForward(ServiceDetailsView::class.java, bundle)
    }

    fun onPaymentsClick() {
        val serviceId = bundle.getLong("BUNDLE_PARAM_SERVICE_ID", 0L)
        add2Disp(
            requestManager.getServicePaymentSettings(serviceId)
                .compose(rxHelper.applySchedulers<ServicePaymentModel>(true))
                .subscribe { response, error: Throwable? ->
                    if (response == null) {
                        OnErrorConsumer.showError(error)
                        return@subscribe
                    }
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        // The model is written into this controller's bundle, so it stays there
                        // for later forward navigation too.
                        bundle.putParcelable("servicePaymentModel", response)
                        goForward(ServicePaymentView::class.java, bundle)
                    }
                }
        )
    }

    fun onConfirmationMessageClick() {
        val serviceId = bundle.getLong("BUNDLE_PARAM_SERVICE_ID", 0L)
        add2Disp(
            requestManager.getServiceConfirmationMessage(serviceId)
                .compose(rxHelper.applySchedulers<ServiceConfirmationMessageList>(true))
                .subscribe { response, error: Throwable? ->
                    if (response == null) {
                        OnErrorConsumer.showError(error)
                        return@subscribe
                    }
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        // An empty list becomes a blank model with no id, which opens the editor
                        // in create mode. Otherwise only the first message is edited.
                        val message = if (JavaUtils.isEmpty(response.confirmationmessages))
                            ServiceConfirmationMessageModel()
                        else
                            response.confirmationmessages!![0]
                        bundle.putParcelable("serviceConfirmationMessageModel", message)
                        goForward(ServiceConfirmationMessageView::class.java, bundle)
                    }
                }
        )
    }

    fun onConfirmationAttachmentClick() {
        val serviceId = bundle.getLong("BUNDLE_PARAM_SERVICE_ID", 0L)
        add2Disp(
            requestManager.getServiceAttachmentFile(serviceId)
                .compose(rxHelper.applySchedulers<ServiceAttachmentFile>(true))
                .subscribe { response, error: Throwable? ->
                    if (response == null) {
                        OnErrorConsumer.showError(error)
                        return@subscribe
                    }
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        // Same flow as payments, stored under the ServiceAttachmentFile key.
                        bundle.putParcelable("ServiceAttachmentFile", response)
                        goForward(ServiceConfirmationAttachmentView::class.java, bundle)
                    }
                }
        )
    }
}
