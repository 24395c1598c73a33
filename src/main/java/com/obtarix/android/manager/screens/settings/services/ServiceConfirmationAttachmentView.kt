/*
 * Lets the user attach one PDF to a service, open it in a viewer, or remove it. The ADD or DELETE
 * value stored as a tag on the attachment button decides what a tap does. ADD opens the document
 * picker once storage permission is granted, and DELETE calls the delete request. A picked PdfFile
 * comes back through the controller's bundle in onViewRestore, is resolved to a local path,
 * uploaded as multipart, and the server's ServiceAttachmentFile then replaces the one held here.
 * Every change to the held file calls invalidateOptionsMenu, because the viewer menu item appears
 * only while a filename is present.
 */
package com.obtarix.android.manager.screens.settings.services

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewServiceConfirmationAttachementBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.util.FileUriUtils
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ServiceConfirmationAttachmentView(bundle: Bundle? = null) : BaseController(bundle) {


    companion object {
        /**
         * This one code is used to register for the activity result, to request the permission,
         * and to match the reply in onRequestPermissionsResult.
         */
        const val PICK_PDF_FILE = 240
        /**
         * ADD and DELETE are stored on attachmentButton under the R.id.attachmentButton key, and
         * the click listener compares against them.
         */
        private const val ADD = 0
        private const val DELETE = 1
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        private val PDF_MEDIATYPE = "application/pdf"
    }

    init {
        // Injection runs during construction, so the lateinit fields below can be used from the
        // first lifecycle callback onward.
        JavaUtils.inject(this)
    }

    private fun tag(): String {
        return ServiceConfirmationAttachmentView::class.java.simpleName
    }

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var requestManager: RequestManager

    /**
     * Read from the bundle in initArguments, where a missing key gives 0. It is sent with every
     * upload and delete request and handed back on back navigation.
     */
    private var serviceId: Long = 0
    /**
     * Null or empty when the service has no attachment. Its state sets the starting mode of the
     * button and whether the menu item is shown.
     */
    private var serviceAttachmentFile: ServiceAttachmentFile? = null

    override fun getTitle(): String {
        return context.getString(R.string.settings_service_confirmation_attachment)
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    private lateinit var viewBinding: ViewServiceConfirmationAttachementBinding

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The invalidateOptionsMenu calls after an upload, a restore or a delete make this
        // filename check run again.
        if(JavaUtils.isNotEmpty(serviceAttachmentFile?.filename)) {
            menuInflater.inflate(R.menu.menu_view_pdf, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_view_pdf -> {
                val bundle = Bundle()
                // The viewer receives the held file under the same key that initArguments reads.
                bundle.putParcelable("ServiceAttachmentFile", serviceAttachmentFile)
                goForward(ServiceConfirmationAttachmentPdfViewer::class.java, bundle)
                return true
            }
            else -> false
        }
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewServiceConfirmationAttachementBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }


    override fun initArguments() {
        serviceId = bundle.getLong("BUNDLE_PARAM_SERVICE_ID")
        serviceAttachmentFile = bundle.getParcelable("ServiceAttachmentFile")
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // The screen starts in delete mode only when the attachment has both a filename and a url.
        // Otherwise the layout's default text and colours stay in place, and the button is tagged
        // ADD.
        if(serviceAttachmentFile?.filename != null && serviceAttachmentFile?.url != null) {
            viewBinding.attachmentFile.text = serviceAttachmentFile?.filename
            viewBinding.attachmentFile.setTextColor(ContextCompat.getColor(context,R.color.ebony_black))
            viewBinding.attachmentButton.text = context.getString(R.string.settings_service_delete_attachment)
            viewBinding.attachmentButton.background = ContextCompat.getDrawable(context, R.drawable.button_bg_red)
            viewBinding.attachmentButton.setTag(R.id.attachmentButton, DELETE)
        }
        else {
            viewBinding.attachmentButton.setTag(R.id.attachmentButton, ADD)
        }

        val s = SpannableString(context.getString(R.string.settings_service_attachment_message))
        // The fixed offsets bold characters 9 to 16 (the end index 17 is exclusive). Every
        // localized message must therefore be at least 17 characters long.
        s.setSpan(StyleSpan(Typeface.BOLD), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.attachmentMessage.text = s

        viewBinding.attachmentButton.setOnClickListener {
            // The tag holds a boxed Int. A tag that is missing or has any other value makes a tap
            // do nothing.
            val action = viewBinding.attachmentButton.getTag(R.id.attachmentButton)
            if(action == ADD) {
                launchDocumentViewer()
            }
            else if(action == DELETE) {
                deleteServiceAttachmentFile()
            }
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // This is set only after the document picker returns a file. Without it the restore leaves
        // the screen unchanged.
        val pdfFile = bundle.getParcelable<PdfFile>("pdfFile")
        if(pdfFile != null) {
            activityHelper.invalidateOptionsMenu()
            // The picked name is shown before the upload finishes. If the server reports an error,
            // saveFile replaces it with the no-attachment text.
            viewBinding.attachmentFile.text = pdfFile.fileName
            saveAttachmentFile(pdfFile)
        }
    }

    override fun onBackPressed(): GoBackResult {

        val bundle = Bundle()
        // The service id goes back under the key initArguments reads, so the previous screen can
        // reload the same service.
        bundle.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId)

        return GoBackResult(false, bundle)
    }


    private fun requestStoragePermissions() {
        // Registration comes before the request so the reply that carries this code is delivered
        // to this controller.
        registerForActivityResult(PICK_PDF_FILE)
        requestPermissions(REQUIRED_PERMISSIONS, PICK_PDF_FILE)
    }

    private fun launchDocumentViewer() {
        // After a grant, onRequestPermissionsResult calls this method again, and this time it goes
        // straight to DocumentViewer.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            goForward(DocumentViewer::class.java)
        }
        else {
            requestStoragePermissions()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        when (requestCode) {
            PICK_PDF_FILE -> {
                // Only the first result is checked because a single permission is requested. An
                // empty array, as when the request is cancelled, counts as a denial.
                if (grantResults!!.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchDocumentViewer()
                }
                else {
                    // In both branches the dialog callback ends by leaving this screen with the
                    // service id, whether or not the user chose to open the app settings.
                    managerDialogs.showContactsPermissionRequired(R.string.no_write_permissions) { openAppSettings ->
                        if (openAppSettings) {
                            //GO TO APPLICATION SETTINGS
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // A "package:" URI with this app's package name opens its details page
                            // in the system settings.
                            val uri = Uri.parse("package:" + appHelper.appPackageName)
                            intent.setData(uri)
                            activityHelper.activity.startActivity(intent)

                        }

                        val bundle = Bundle()
                        bundle.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId)
                        goBack(bundle)
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun saveAttachmentFile(pdfFile: PdfFile) {
        val uri: Uri = pdfFile.fileUri
        val isVirtual = FileUriUtils.isVirtual(uri, context)

        // Virtual URIs are resolved to a path asynchronously, and a failed copy shows the error;
        // other URIs are resolved at once. A null or empty local path ends here with no upload and
        // no message.
        if (isVirtual) {
            val driveFilePath = FileUriUtils.getDriveFilePath(pdfFile.fileUri, context)
            // Failures reach the error parameter and are shown. A successful result is a path
            // string that goes to the same upload as a local file.
            add2Disp(driveFilePath.compose<String>(rxHelper.applySchedulers<String>(true)).
            subscribe { driveFile, error ->
                if (error != null) {
                    OnErrorConsumer.showError(error)
                    return@subscribe
                }
                crashData.crumb(tag(),"*** uploading virtual file")
                saveFile(driveFile, pdfFile)
            })

        } else {
            val filePath = FileUriUtils.getRealPath(activity, pdfFile.fileUri)
            if (!filePath.isNullOrEmpty()) {
                crashData.crumb(tag(), "*** uploading local file")
                saveFile(filePath, pdfFile)
            }
        }
    }

    private fun saveFile(filePath: String, pdfFile: PdfFile) {

        val file = File(filePath)

        val requestFile = file.asRequestBody(PDF_MEDIATYPE.toMediaType())
        // The multipart part is named "file" and uses the local file's own name. It is always sent
        // as application/pdf, whatever the file contains.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        add2Disp(requestManager.postServiceAttachmentFile(serviceId, body).
        compose<ServiceAttachmentFile>(rxHelper.applySchedulers<ServiceAttachmentFile>(true)).subscribe { serviceAttachmentFile, _ ->
            crashData.crumb(tag(),"*** serviceAttachmentFile:" + serviceAttachmentFile.filename)

            // The error parameter is ignored here. Server failures are read from the returned
            // object's isError and error fields.
            if (serviceAttachmentFile.isError) {
                OnErrorConsumer.showError(serviceAttachmentFile.error)
                viewBinding.attachmentFile.text = context.getString(R.string.settings_service_no_attachment)
            }
            else {
                // The server's record replaces the held file, so the menu check and the PDF viewer
                // use the uploaded attachment's data.
                this.serviceAttachmentFile = serviceAttachmentFile

                viewBinding.attachmentButton.text = context.getString(R.string.settings_service_delete_attachment)
                viewBinding.attachmentButton.background = ContextCompat.getDrawable(context, R.drawable.button_bg_red)
                viewBinding.attachmentButton.setTag(R.id.attachmentButton, DELETE)
                // The label shows the picked file's display name, not the filename returned by the
                // server.
                viewBinding.attachmentFile.text = pdfFile.fileName
                viewBinding.attachmentFile.setTextColor(ContextCompat.getColor(context,R.color.ebony_black))
                activityHelper.invalidateOptionsMenu()
            }
        })
    }

    private fun deleteServiceAttachmentFile() {
        add2Disp(requestManager.deleteServiceAttachmentFile(serviceId).
        compose(rxHelper.applySchedulers(true))
            .subscribe { response, _ ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)
                }
                else {
                    // The held object is cleared in place rather than set to null, and then the
                    // menu is invalidated so the filename check runs again.
                    serviceAttachmentFile?.clear()

                    viewBinding.attachmentButton.text = context.getString(R.string.settings_service_add_attachment)
                    // These steps reverse the delete-mode styling: purple add button, ADD tag,
                    // no-attachment text in grey.
                    viewBinding.attachmentButton.background = ContextCompat.getDrawable(context, R.drawable.button_bg_purple)
                    viewBinding.attachmentButton.setTag(R.id.attachmentButton, ADD)
                    viewBinding.attachmentFile.text = context.getString(R.string.settings_service_no_attachment)
                    viewBinding.attachmentFile.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
                    activityHelper.invalidateOptionsMenu()
                }
            }
        )
    }
}
