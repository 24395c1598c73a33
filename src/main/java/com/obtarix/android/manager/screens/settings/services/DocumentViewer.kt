/*
 * Lists the device's PDF files from MediaStore and lets the user either pick one from the list or
 * browse for one with the system picker. When the view attaches, a MediaStore query fills a
 * DocumentAdapter, or the empty-state text is shown instead. List taps arrive through done and
 * picker results through onActivityResult. Both run the same name-length and size checks and show
 * a validation dialog on failure. Otherwise they return the PdfFile to the previous screen in a
 * bundle under the key "pdfFile".
 */
package com.obtarix.android.manager.screens.settings.services

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewDocumentsBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.util.FileUriUtils
import javax.inject.Inject

/**
 * Acts as its own CallbackPdfFile, so list taps come back to done.
 */
class DocumentViewer(bundle: Bundle? = null) : BaseController(bundle), CallbackPdfFile {
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs


    companion object {
        //Constants
        const val FILE_PICKER = 245
        /**
         * Size limit in whole megabytes, compared against the integer quotient of bytes by ONE_MB.
         */
        const val FILESIZE_MAX = 1
        /**
         * Maximum number of characters allowed in the last path segment of the file.
         */
        const val FILENAMELENGTH_MAX = 30
        /**
         * Bytes in one megabyte (1024 * 1024).
         */
        const val ONE_MB = 1048576

        // Projection array.
        var projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE
        )

        // Return only pdf files.
        var mimeType: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
        /**
         * Single-element argument array bound to the "=?" placeholder in selectionMimeType.
         */
        var selectionArgsPdf = arrayOf(mimeType)

        // Selection by MIME type.
        var selectionMimeType =
            MediaStore.Files.FileColumns.MIME_TYPE + "=?"

        // Return all pdf files in ascending order of title.
        var orderBy = MediaStore.Images.Media.TITLE + " ASC"
    }

    private lateinit var viewBinding: ViewDocumentsBinding

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewDocumentsBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun getTitle(): String =
        context.getString(R.string.settings_service_attachment_documents)

    override fun getLayoutRes(): Int = 0

    private val tag: String
        get() = DocumentViewer::class.java.simpleName

    override fun onViewAttached() {
        super.onViewAttached()

        val pdfFiles = ArrayList<PdfFile>()

        // Queries the external Files collection for rows whose MIME type matches the PDF type,
        // sorted by the TITLE column.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selectionMimeType,
            selectionArgsPdf,
            orderBy
        )
        try {
            // getColumnIndexOrThrow throws if a projected column is absent; the finally block
            // still closes the cursor in that case.
            cursor!!.let {
                // The columns we want
                val idColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val timeStampColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                val displayNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val displaySizeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                if (cursor.moveToFirst()) {
                    do {
                        // Each row's content URI is the collection URI with the row _ID appended
                        // as the last path segment.
                        val contentUri: Uri =
                            Uri.withAppendedPath(
                                MediaStore.Files.getContentUri("external"),
                                cursor.getString(idColumn)
                            )
                        // MediaStore stores DATE_ADDED as seconds since the epoch, which matches
                        // the adapter's seconds-to-milliseconds conversion.
                        pdfFiles.add(
                            PdfFile(
                                contentUri,
                                cursor.getString(displayNameColumn),
                                cursor.getLong(displaySizeColumn),
                                cursor.getLong(timeStampColumn)
                            )
                        )
                    } while (cursor.moveToNext())
                }
            }


        } finally {
            cursor?.close()
        }

        // The layout manager, divider and adapter are set only when at least one PDF was found;
        // otherwise the list is hidden and the empty message is shown.
        if (pdfFiles.size > 0) {
            viewBinding.noPdfFiles.visibility = View.GONE
            viewBinding.documentsList.layoutManager =
                LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.recycler_item_divider_background_bg
                )!!
            )
            viewBinding.documentsList.addItemDecoration(dividerItemDecoration)
            viewBinding.documentsList.adapter = DocumentAdapter(
                pdfFiles,
                this
            )
        } else {
            viewBinding.noPdfFiles.visibility = View.VISIBLE
            viewBinding.documentsList.visibility = View.GONE
        }

        // The browse button is wired in both cases, so the picker stays reachable when the list is
        // empty.
        viewBinding.browseFiles.setOnClickListener { launchFilePicker() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or with no Intent, are ignored; cancellation is
        // filtered out by the RESULT_OK check below.
        if (requestCode == FILE_PICKER && (data!=null)) {
            val fileuri: Uri? = data.data
            // The name check uses the last segment of the path returned by FileUriUtils, not the
            // display name.
            // Anything over 30 characters is rejected.
            if (null != fileuri && resultCode == Activity.RESULT_OK) {

                //Validations laid out for the File Length and File Size

                val fileName = FileUriUtils.getFilePath(context, fileuri)
                // Fetching the file path from the Local URI
                val fileLength = fileName?.substringAfterLast('/')?.length
                // Fetching the file name length to validate the length of the Filename.
                if (fileLength!! > FILENAMELENGTH_MAX) {
                    // Launch the Error Dialog
                    managerDialogs.showFileAttachmentValidationDialog(context.getString(R.string.settings_attachment_file_length_message))
                } else {
                    // The size check runs only after the name passes, so at most one dialog
                    // appears per selection.
                    val fileSize = FileUriUtils.getFileSize(context, fileuri)
                    // Fetching the file size of the selected file.
                    val sizeInMb: Long = fileSize / ONE_MB
                    // Integer division truncates, so files below 2 MB pass: 1572864 bytes gives 1
                    // and is accepted, while 2097152 bytes gives 2 and is rejected.
                    if (sizeInMb > FILESIZE_MAX) {
                        // file size validation.
                        managerDialogs.showFileAttachmentValidationDialog(context.getString(R.string.settings_attachment_file_size_message))
                    } else {

                        // The fileName stored in this PdfFile is the value returned by getFilePath
                        // rather than a display name.
                        val timeStamp = FileUriUtils.getTimeStamp(context, fileuri)
                        val file = PdfFile(fileuri, fileName, fileSize, timeStamp)

                        val bundle = Bundle()
                        bundle.putParcelable("pdfFile", file)
                        // goBack receives the chosen file, parcelled under "pdfFile", for the
                        // previous screen to read.
                        goBack(bundle)
                    }
                }
            }

        }
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to PDF documents that can be
     * opened as streams. The result comes back in onActivityResult with FILE_PICKER as the request
     * code.
     */
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        startActivityForResult(intent, FILE_PICKER)
    }

    /**
     * Called by DocumentAdapter on a row tap; repeats the picker validations using the file's
     * content URI.
     */
    override fun done(pdfFile: PdfFile?) {

        val fileName = FileUriUtils.getFilePath(context, pdfFile?.fileUri!!)
        // Fetching the file path from the Local URI
        val fileLength = fileName?.substringAfterLast('/')?.length
        // Fetching the file name length to validate the length of the Filename.
        if (fileLength!! > FILENAMELENGTH_MAX) {
            // Launch the Error Dialog
            managerDialogs.showFileAttachmentValidationDialog(context.getString(R.string.settings_attachment_file_length_message))

        } else {
            val fileSize = FileUriUtils.getFileSize(context, pdfFile.fileUri)
            // Fetching the file size of the selected file.
            val sizeInMb: Long = fileSize / ONE_MB
            // Same truncating megabyte comparison as in onActivityResult.
            if (sizeInMb > FILESIZE_MAX) {
                // file size validation.
            managerDialogs.showFileAttachmentValidationDialog(context.getString(R.string.settings_attachment_file_size_message))
            } else {

                val bundle = Bundle()
                bundle.putParcelable("pdfFile", pdfFile)
                // Unlike the picker path, the bundled PdfFile keeps the display name, size and
                // DATE_ADDED read from the MediaStore query.
                goBack(bundle)
            }
        }
    }


}
