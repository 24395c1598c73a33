/*
 * Shows a service confirmation attachment as a PDF on a controller screen. The attachment read
 * from the bundle in initArguments supplies the url that onViewAttached downloads through the
 * request manager, and the downloaded stream is then passed to the PDFView. Download errors and
 * PDF loading errors both go to OnErrorConsumer.
 */
package com.obtarix.android.manager.screens.settings.services

import android.os.Bundle
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.network.RequestManager
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import javax.inject.Inject

class ServiceConfirmationAttachmentPdfViewer(bundle: Bundle? = null) : BaseController(bundle), OnErrorListener {

    @set:Inject
    lateinit var requestManager: RequestManager
    private var serviceAttachmentFile: ServiceAttachmentFile? = null

    init {
        // Injecting in init sets the lateinit requestManager before onViewAttached reads it.
        JavaUtils.inject(this)
    }

    override fun getTitle(): String =
        context.getString(R.string.settings_service_confirmation_attachment)
    override fun getLayoutRes(): Int = R.layout.pdfviewer

    override fun initArguments() {
        // Stays null if the bundle has no entry under this key.
        serviceAttachmentFile = bundle.getParcelable("ServiceAttachmentFile")
    }

    override fun onViewAttached() {
        super.onViewAttached()

        val pdfView = view.findViewById<PDFView>(R.id.pdfView)

        // The bundle must hold an attachment with a url, or the !! throws before any request is
        // made.
        add2Disp(requestManager.getServiceAttachmentFile(serviceAttachmentFile?.url!!)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { body, e ->
                    // A failed request delivers no body
                    if (e != null) {
                        OnErrorConsumer.showError(e)
                    } else {
                        // Registering this as the error listener sends PDF loading errors to
                        // onError below.
                        pdfView
                                .fromStream(body.byteStream())
                                .onError(this)
                                .load()
                    }
                })
    }

    override fun onError(t: Throwable) {
        OnErrorConsumer.showError(t)
    }
}
