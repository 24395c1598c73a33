/*
 * Turns one review into a styled image. The user picks a template from a horizontal list and a
 * font from a dialog, and each real change posts the shared ExportReviewTemplateModel to the
 * server for a preview, which Glide draws into the template image view. The export button sends
 * the same model with preview off, decodes the returned bytes into a Bitmap and writes it as a PNG
 * into the shared Pictures folder: through MediaStore from Android Q on, and as a plain file
 * before that. initArguments creates the model that every later callback reads and changes.
 * onViewResume rebuilds the list, adapter and dialog, and may fetch customer-review settings that
 * decide whether the customer name stays on the image. On older devices export first needs
 * write-storage permission, and a grant resumes it from onRequestPermissionsResult.
 */
package com.obtarix.android.manager.screens.reviews

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.databinding.ViewExportReviewBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.reviews.ExportReviewTemplateModel
import com.obtarix.android.manager.models.reviews.ReviewModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.misc.BrowserView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlin.text.prependIndent

/**
 * Implements ExportTemplateCb and registers itself on the adapter as its callback, so template
 * taps come back through templateSelected.
 */
class ExportReviewView(bundle: Bundle? = null) : BaseController(bundle), ExportTemplateCb {
    /**
     * Stays null when the bundle holds no review, and then the model is built with null name,
     * rating and comment.
     */
    private var reviewModel: ReviewModel? = null
    private lateinit var exportTemplatesAdapter: ExportTemplatesAdapter
    /**
     * One request model shared by the preview and export calls. Its template, font, preview and
     * customer fields are overwritten in place, so each request carries the latest choices.
     */
    private lateinit var exportReviewTemplateModel: ExportReviewTemplateModel
    private lateinit var fontSelectionDialog: AlertDialog
    /**
     * Each Bundle holds a drawable id under templateRes and a tag under tag. The list is cleared
     * and refilled on every resume so entries do not pile up.
     */
    private val exportTemplatesList: ArrayList<Bundle> = ArrayList()
    private lateinit var viewBinding: ViewExportReviewBinding

    /**
     * These four fields are set through setter injection by JavaUtils.inject in the init block,
     * before any method below reads them.
     */
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var userDb: UserDb

    companion object {
        /**
         * The request code used by requestStoragePermissions; onRequestPermissionsResult hands any
         * other code to the superclass.
         */
        const val RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM = 280
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        /**
         * Font keys are stored in the model's font field and used by applyTypeFace. The model
         * starts with a display string from resources rather than one of these keys, so
         * updateFontSelection compares against that string until the first pick.
         */
        const val FONT_CALLIGRAFFITTI = "calligraffitti"
        const val FONT_CORMORANT = "cormorant"
        const val FONT_OPEN_SANS = "opensans"
        const val FONT_PLAYFAIR_DISPLAY = "playfairdisplay"
        const val FONT_JOSEFIN_SANS = "josefinsans"
        const val FONT_RALEWAY = "raleway"
    }

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String = context.getString(R.string.export_social_media_title)

    override fun getLayoutRes() = 0
    override fun getViewOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_help, menu)
    }

    /**
     * Only the help item is handled: it opens BrowserView with a help-article address in the
     * bundle. Any other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_help) {
            val bundle = Bundle()
            bundle.putString(
                "file_type",
                "https://help.bookingsite.example/en/articles/one-tap-shareable-reviews-for-social-media-posts"
            )
            goForward(BrowserView::class.java, bundle)
            true
        } else false
    }

    /**
     * The binding kept here is read by onViewResume and every later handler that touches the UI.
     */
    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewExportReviewBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    protected override fun initArguments() {
        // Reads the parcelable stored under BUNDLE_PARAM_REVIEW_DETAILS; when it is absent,
        // reviewModel stays null.
        val bundleExtra = baseUtils.getParcelable(bundle, "BUNDLE_PARAM_REVIEW_DETAILS")
        if (bundleExtra != null) {
            reviewModel = bundleExtra as ReviewModel
        }
        val url = context.getString(
            R.string.settings_booking_url,
            orgInfoDb.organizationInfo.subdomain,
            "www.bookingsite.example".replace("www.", "")
        )
        // Starts on template a1 with preview false. It carries the review's name, its rating
        // passed through toInt(), its comment and the service provider's name.
        exportReviewTemplateModel = ExportReviewTemplateModel(
            "a1",
            context.getString(R.string.font_open_sans),
            reviewModel?.name,
            reviewModel?.rating?.toInt(),
            reviewModel?.comment,
            orgInfoDb.serviceprovider.name,
            false,
            url.prependIndent("https://")
        )
    }

    override fun onViewResume() {
        super.onViewResume()
        // Clearing first keeps the list at its twenty entries, because initExportTemplateList only
        // appends.
        exportTemplatesList.clear()
        initExportTemplateList()
        viewBinding.templates.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A fresh adapter is built on every resume and given this controller as its
        // ExportTemplateCb.
        exportTemplatesAdapter = ExportTemplatesAdapter(exportTemplatesList)
        exportTemplatesAdapter.exportTemplateCb = this
        viewBinding.templates.adapter = exportTemplatesAdapter
        // The dialog has to exist before the click listener below can show it, and it is rebuilt
        // on every resume.
        initFontSelectionDialog()
        viewBinding.fontSelection.setOnClickListener(View.OnClickListener {
            fontSelectionDialog.show()
        })
        // Styles the label as Open Sans on every resume. This changes only the label; the model's
        // font and the label text stay as they were.
        applyTypeFace(FONT_OPEN_SANS)
        // From Android Q on, a MediaStore insert needs no storage permission, so the full image is
        // requested at once. Before Q the permission is checked; if it is missing it is requested,
        // and a grant continues in onRequestPermissionsResult.
        viewBinding.export.setOnClickListener(View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getUpdatedTemplateImage(false)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    getUpdatedTemplateImage(false)
                } else {
                    requestStoragePermissions()
                }
            }
        })
        // When all settings are available, the first preview waits for the customer-review
        // settings. A null response clears the name, an error response shows the error and loads
        // no preview, and suppresspii clears the name before the preview. Without the settings the
        // name is cleared straight away.
        if (userDb.isAllSettingsAvailable) {
            add2Disp(requestManager.customerReviewsSettings
                .compose( rxHelper.applySchedulers(true) )
                .subscribe { customerReviewsSettingsResponseModel, throwable ->
                    if (customerReviewsSettingsResponseModel == null) {
                        // Without the settings, the name is cleared.
                        exportReviewTemplateModel.customer = null
                        getUpdatedTemplateImage(true)
                    } else if (customerReviewsSettingsResponseModel.isError) {
                        OnErrorConsumer.showNoError(customerReviewsSettingsResponseModel.error)
                    } else {
                        if (customerReviewsSettingsResponseModel.suppresspii) {
                            exportReviewTemplateModel.customer = null
                        }
                        getUpdatedTemplateImage(true)
                    }
                })
        } else {
            exportReviewTemplateModel.customer = null
            getUpdatedTemplateImage(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>?,
        grantResults: IntArray?
    ) {
        // Only this screen's storage request code is handled here.
        if (requestCode != RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // A grant resumes the export that the permission request interrupted.
        if (grantResults!!.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getUpdatedTemplateImage(false)
            return
        }
        // On denial a dialog explains the need. If its callback passes true, the system settings
        // page for this app opens so the user can grant storage access there.
        managerDialogs
            .showContactsPermissionRequired(
                R.string.export_review_write_permissions
            ) { shouldClose ->
                if (shouldClose) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + appHelper.appPackageName)
                        )
                    activityHelper.getActivity().startActivity(intent)
                }
            }
    }

    /**
     * Asks for a new preview only when the id differs, so tapping the selected template again
     * makes no network call. The adapter highlight is refreshed in both cases.
     */
    override fun templateSelected(id: String) {
        val templateChanged = exportReviewTemplateModel.template != id
        exportReviewTemplateModel.template = id
        if (templateChanged) {
            getUpdatedTemplateImage(true)
        }
        exportTemplatesAdapter.selectedTemplate = id
        exportTemplatesAdapter.notifyDataSetChanged()
    }

    private fun getUpdatedTemplateImage(isPreviewNeeded: Boolean) {
        // The flag is written into the shared model before either request, so it goes out with the
        // other fields.
        exportReviewTemplateModel.preview = isPreviewNeeded
        if (isPreviewNeeded) {
            add2Disp(requestManager.getExportReviewPreviewImage(exportReviewTemplateModel)
                    .compose( rxHelper.applySchedulers(true) )
                    .subscribe{ responseBody, throwable ->
                        if (responseBody == null || responseBody.contentType() == null) {
                            displayHelper.showToast(R.string.export_template_download_failed)
                        } else {
                            // Skips the memory cache, so a bitmap held from an earlier preview is
                            // not reused, and signs the load with the current template id.
                            Glide.with(context)
                                .load(responseBody.bytes())
                                .apply(
                                    RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .signature(ObjectKey(exportReviewTemplateModel.template!!))
                                )
                                .into(viewBinding.templateImage)
                        }
                    })
        } else {
            add2Disp(requestManager.getExportReviewImage(exportReviewTemplateModel)
                    .compose(rxHelper.applySchedulers(true) )
                    .subscribe() { responseBody, throwable ->
                        if (responseBody == null || responseBody.contentType() == null) {
                            displayHelper.showToast(R.string.export_template_download_failed)
                        } else {
                            // Decodes the full-size export image and hands the bitmap to
                            // saveExportReviewImage.
                            val bitmap = BitmapFactory.decodeStream(
                                responseBody.byteStream()
                            )
                            saveExportReviewImage(bitmap)
                        }
                    })
        }
    }

    /**
     * Appends twenty entries, a1 to a4 through e1 to e4, each pairing a drawable with a tag. The
     * tags follow the same naming as the model's starting template a1.
     */
    private fun initExportTemplateList() {
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_a1,
                "a1"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_a2,
                "a2"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_a3,
                "a3"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_a4,
                "a4"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_b1,
                "b1"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_b2,
                "b2"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_b3,
                "b3"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_b4,
                "b4"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_c1,
                "c1"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_c2,
                "c2"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_c3,
                "c3"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_c4,
                "c4"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_d1,
                "d1"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_d2,
                "d2"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_d3,
                "d3"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_d4,
                "d4"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_e1,
                "e1"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_e2,
                "e2"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_e3,
                "e3"
            )
        )
        exportTemplatesList.add(
            getExportTemplateBundle(
                R.drawable.insta_e4,
                "e4"
            )
        )
    }

    /**
     * Packs the drawable id under templateRes and the tag under tag into a new Bundle.
     */
    private fun getExportTemplateBundle(templateRes: Int, templateTag: String): Bundle {
        val bundle = Bundle()
        bundle.putInt("templateRes", templateRes)
        bundle.putString("tag", templateTag)
        return bundle
    }

    /**
     * Inflates the font list with no parent and wires six rows. Each row sets the label text and
     * calls updateFontSelection with its key. The key listener dismisses the dialog on back and
     * returns true for every key.
     */
    private fun initFontSelectionDialog() {
        val fontSelectionView =
            LayoutInflater.from(context).inflate(R.layout.font_selection, null)
        (fontSelectionView.findViewById<View>(R.id.openSans) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_open_sans)
            updateFontSelection(FONT_OPEN_SANS)
        }
        (fontSelectionView.findViewById<View>(R.id.calligraffitti) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_calligraffitti)
            updateFontSelection(FONT_CALLIGRAFFITTI)
        }
        (fontSelectionView.findViewById<View>(R.id.cormorant) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_cormorant)
            updateFontSelection(FONT_CORMORANT)
        }
        (fontSelectionView.findViewById<View>(R.id.josefinsans) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_josefinsans)
            updateFontSelection(FONT_JOSEFIN_SANS)
        }
        (fontSelectionView.findViewById<View>(R.id.playfairdisplay) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_playfairdisplay)
            updateFontSelection(FONT_PLAYFAIR_DISPLAY)
        }
        (fontSelectionView.findViewById<View>(R.id.raleway) as TextView).setOnClickListener {
            viewBinding.fontSelection.text = context.getString(R.string.font_Raleway)
            updateFontSelection(FONT_RALEWAY)
        }
        fontSelectionDialog = managerDialogs.createAlertDialog()
        fontSelectionDialog.setView(fontSelectionView)
        fontSelectionDialog.setCancelable(true)
        fontSelectionDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fontSelectionDialog.dismiss()
            }
            true
        }
    }

    /**
     * Defaults to Open Sans at xxlargeTextSize, so an unmatched key keeps that style; cormorant
     * and josefinsans use xxxxlargeTextSize. getDimension returns pixels, which is why setTextSize
     * is given COMPLEX_UNIT_PX.
     */
    private fun applyTypeFace(font: String) {
        var fontTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_regular)
        var fontSize = context.resources.getDimension(R.dimen.xxlargeTextSize)
        when (font) {
            FONT_CALLIGRAFFITTI -> {
                fontTypeFace =
                    ResourcesCompat.getFont(context, R.font.calligraffitti_regular)
                fontSize = context.resources.getDimension(R.dimen.xxlargeTextSize)
            }
            FONT_CORMORANT -> {
                fontTypeFace =
                    ResourcesCompat.getFont(context, R.font.cormorant_lightitalic)
                fontSize = context.resources.getDimension(R.dimen.xxxxlargeTextSize)
            }
            FONT_OPEN_SANS -> {
                fontTypeFace = ResourcesCompat.getFont(context, R.font.opensans_regular)
                fontSize = context.resources.getDimension(R.dimen.xxlargeTextSize)
            }
            FONT_PLAYFAIR_DISPLAY -> {
                fontTypeFace = ResourcesCompat.getFont(context, R.font.playfair_display)
                fontSize = context.resources.getDimension(R.dimen.xxlargeTextSize)
            }
            FONT_JOSEFIN_SANS -> {
                fontTypeFace = ResourcesCompat.getFont(context, R.font.josefinsans)
                fontSize = context.resources.getDimension(R.dimen.xxxxlargeTextSize)
            }
            FONT_RALEWAY -> {
                fontTypeFace = ResourcesCompat.getFont(context, R.font.raleway_light)
                fontSize = context.resources.getDimension(R.dimen.xxlargeTextSize)
            }
        }
        viewBinding.fontSelection.typeface = fontTypeFace
        viewBinding.fontSelection.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    /**
     * Compares before overwriting, so a preview is requested only on a real change. The label is
     * restyled and the dialog closed every time.
     */
    private fun updateFontSelection(font: String) {
        val fontChanged = exportReviewTemplateModel.font != font
        exportReviewTemplateModel.font = font
        if (fontChanged) {
            getUpdatedTemplateImage(true)
        }
        applyTypeFace(font)
        fontSelectionDialog.dismiss()
    }

    /**
     * Passes the request code to the base controller, then asks for write-storage permission with
     * that same code; the answer arrives in onRequestPermissionsResult.
     */
    private fun requestStoragePermissions() {
        registerForActivityResult(RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM)
        requestPermissions(
            REQUIRED_PERMISSIONS,
            RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM
        )
    }

    /**
     * Writes a PNG, where the quality value 100 has no effect because PNG is lossless. Success
     * shows a toast and goes back; failure shows a toast and stays on the screen.
     */
    private fun saveExportReviewImage(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imageName = "Appointments_review"
            val imageType = "image/png"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, imageType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // The lazy block runs once, at the first check below. A null insert result is turned
            // into an IOException that the catch turns into null, so any insert failure ends as a
            // null uri.
            val galleryPhotoUri by lazy {
                try {
                    val resolver = context.contentResolver
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        ?: throw IOException("Failed to create new MediaStore record.")
                } catch (exception: IOException) {
                    null
                }
            }
            // Set only after compress succeeded and use has closed the stream.
            var isSuccess = false
            if (galleryPhotoUri != null) {
                try {
                    context.contentResolver.openOutputStream(galleryPhotoUri!!)!!.use {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                            throw IOException("Failed to save bitmap.")
                        }
                    }
                    isSuccess = true
                } catch (e: IOException) {
                    // reported below as a failed export
                }
            }
            if (isSuccess) {
                displayHelper.showToast(R.string.export_success)
                goBack()
            } else {
                // Deletes the empty record inserted above, so a failed write leaves no blank entry
                // behind.
                if (galleryPhotoUri != null) {
                    context.contentResolver.delete(
                        galleryPhotoUri!!,
                        null,
                        null
                    )
                }
                displayHelper.showToast(R.string.export_failed)
            }
        } else {
            // Before Q the file goes straight into the public Pictures directory, which is created
            // if it is missing.
            val dir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // Finds the first free name: Appointments_review.png, then Appointments_review1.png,
            // Appointments_review2.png and so on. The prefix ++i increments before concatenation,
            // so the first numbered name uses 1.
            var i = 0
            var file = File(dir, "Appointments_review.png")
            while (file.exists()) {
                file = File(dir, "Appointments_review" + ++i + ".png")
            }
            val fileOutputStream =
                FileOutputStream(file)
            val isSaved = bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                fileOutputStream
            )
            // The stream is closed before the result is reported. A successful save leaves the
            // screen; a failed one stays.
            fileOutputStream.close()
            if (isSaved) {
                displayHelper.showToast(R.string.export_success)
                goBack()
            } else {
                displayHelper.showToast(R.string.export_failed)
            }
        }
    }
}
