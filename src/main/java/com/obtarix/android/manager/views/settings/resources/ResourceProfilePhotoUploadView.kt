/*
 * Lets the user pick, crop and upload a profile photo for the resource given by the "resourceId"
 * argument, or remove the current one. Tapping the photo or the upload button checks the storage
 * permission, asks for it if missing, then opens an image picker. The picked image is cropped to a
 * square into a file under the app's images directory, and the crop result is uploaded only if it
 * passes the size check. photoUrl tracks the remote photo: it decides whether the remove menu item
 * appears, is changed by upload and removal, and is returned to the caller on back navigation.
 */
package com.obtarix.android.manager.views.settings.resources

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewProfilePhotoUploadBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.util.FileUriUtils
import com.obtarix.android.manager.util.FileUtil
import com.yalantis.ucrop.UCrop

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ResourceProfilePhotoUploadView(bundle: Bundle? = null) : BaseController(bundle) {

    companion object {
        /**
         * The two request codes tell the permission callback and the picker result apart from
         * other results that reach this controller.
         */
        const val RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM = 252
        const val IMAGE_PICKER_RESULT = 254
        private const val PHOTO_FILE_SIZE = (1048576).toLong()
        private const val EXTRA_MIME_TYPES = Intent.EXTRA_MIME_TYPES
        private val REQUIRED_PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Set when the picker result arrives and read again when the crop result comes back, so it
     * must keep its value between those two callbacks.
     */
    private var mCropImageFile: File? = null

    private var resourceId: Long = 0L

    private var photoUrl: String? = ""
    private val mimeTypes = arrayOf(
            "image/png",
            "image/jpg",
            "image/jpeg",
            )

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var requestManager: RequestManager

    lateinit var viewBinding: ViewProfilePhotoUploadBinding

    /**
     * A missing "resourceId" gives 0, and a missing "photourl" leaves photoUrl null, which hides
     * the remove action.
     */
    override fun initArguments() {
        resourceId = bundle.getLong("resourceId")
        photoUrl = bundle.getString("photourl")
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewProfilePhotoUploadBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun getLayoutRes() = 0

    override fun getTitle() = context.getString(R.string.upload)

    override fun hasOptionsMenu() = true

    /**
     * The remove item is inflated only while a photo URL is present; after photoUrl changes,
     * invalidateOptionsMenu is called so this runs again.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (JavaUtils.isNotEmpty(photoUrl)) {
            menuInflater.inflate(R.menu.menu_remove, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_remove -> {
                removeStaffPhoto()
                true
            }
            else -> false
        }
    }

    /**
     * With memory caching and disk caching turned off, the photo is fetched again on every attach
     * instead of coming from a cached copy.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        if (JavaUtils.isNotEmpty(photoUrl)) {
            Glide.with(context).load(photoUrl)
                    .apply(RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ).into(viewBinding.profilePhoto)
        }
        activityHelper.invalidateOptionsMenu()

        viewBinding.profilePhoto.setOnClickListener { launchImagePicker() }
        viewBinding.upload.setOnClickListener { launchImagePicker() }
    }

    /**
     * Deletes the local crop file if one was made, so an upload that never finished does not leave
     * it in the app's files directory.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()
        if (mCropImageFile != null) {
            mCropImageFile!!.delete()
        }
    }

    /**
     * Hands the current photoUrl back under "photourl", so the caller gets the uploaded URL, or
     * null after a removal.
     */
    override fun onBackPressed(): GoBackResult {
        val returnBundle = Bundle();
        returnBundle.putString("photourl", photoUrl)
        return GoBackResult(false, returnBundle)
    }

    /**
     * Results for other request codes go to the base class. When the permission was denied, a
     * dialog offers the app's system settings page; the controller goes back whether or not the
     * user accepts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        if (requestCode != RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        if (grantResults!!.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchImagePickerActivity()
            return
        }
        managerDialogs.showContactsPermissionRequired(R.string.no_write_permissions) { accepted ->
            if (accepted) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + appHelper.appPackageName))
                activityHelper.activity.startActivity(intent)
            }
            goBack()
        }
    }

    /**
     * Runs in two rounds: the picker result starts the crop, and the crop result starts the
     * upload. Crop output is written to a new file whose name carries the picked image's
     * extension, and it is saved with the matching compression format at quality 100. The crop is
     * locked to a 1:1 ratio and capped at 384 by 384 pixels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IMAGE_PICKER_RESULT) {
            val resultUri = data?.data

            if (resultUri != null && resultCode == Activity.RESULT_OK) {
                val filePath = FileUriUtils.getRealPath(activity, resultUri)
                // A URI that cannot be resolved to a file path ends the flow here, without
                // cropping or uploading.
                if (filePath == null || filePath.isEmpty()) {
                    return
                }

                val sourceUri = Uri.fromFile(File(filePath))
                val extension = FileUriUtils.getImageExtension(resultUri)
                mCropImageFile = FileUtil.getImageFile(File(context.filesDir, "images"), extension)

                val options = UCrop.Options()
                options.setCompressionFormat(FileUtil.getCompressFormat(extension))
                options.setToolbarColor(ContextCompat.getColor(context, R.color.white_alpha))
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ebony_black))
                options.setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.purple))
                options.setCompressionQuality(100)

                UCrop.of(sourceUri, Uri.fromFile(mCropImageFile))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(384, 384)
                        .withOptions(options)
                        .start(activity)
            }
        }
        // mCropImageFile was set in the picker branch of an earlier call; this branch relies on
        // that order.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null && UCrop.getOutput(data) != null) {
            // Only upload the cropped photo if it stays below the size limit
            if (FileUtil.getSizeDiff(mCropImageFile!!, PHOTO_FILE_SIZE) < 0) {
                postStaffPhoto(mCropImageFile)
            } else {
                managerDialogs.displayDialog(R.string.something_wrong, R.string.settings_staff_photo_error, false)
            }
        }
    }

    /**
     * The picker opens at once when write storage is already granted; otherwise the permission
     * request runs first, and onRequestPermissionsResult opens the picker after a grant.
     */
    private fun launchImagePicker() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchImagePickerActivity()
        } else {
            requestStoragePermissions()
        }
    }

    private fun launchImagePickerActivity() {
        val intent = getGalleryDocumentIntent(mimeTypes)
        activityHelper.activity.startActivityForResult(intent, IMAGE_PICKER_RESULT)
    }

    private fun getGalleryDocumentIntent(mimeTypes: Array<String>): Intent {
        val intent = applyImageTypes(Intent(Intent.ACTION_GET_CONTENT),
                mimeTypes)
        intent.setPackage("com.google.android.apps.photos")
        return intent
    }

    private fun applyImageTypes(intent: Intent, mimeTypes: Array<String>): Intent {
        intent.type = "image/*"
        if (mimeTypes.isNotEmpty()) {
            intent.putExtra(EXTRA_MIME_TYPES, mimeTypes)
        }
        return intent
    }

    /**
     * The request code is registered first and then used for the permission request, so the result
     * comes back to onRequestPermissionsResult under that same code.
     */
    private fun requestStoragePermissions() {
        registerForActivityResult(RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM)
        requestPermissions(REQUIRED_PERMISSIONS, RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM)
    }

    /**
     * The MIME type comes from the file extension, for example "png" gives "image/png", and
     * unknown extensions fall back to "image/jpeg". The file is sent as multipart form field
     * "file" under its own name. On success the new URL is shown and stored, the local file is
     * deleted and the menu is refreshed; a response with no error and no URL changes nothing.
     */
    private fun postStaffPhoto(photo: File?) {
        if (photo == null) {
            return
        }
        val type = when (photo.extension) {
            "jpg" -> mimeTypes[2]
            "png" -> mimeTypes[0]
            "gif" -> mimeTypes[1]
            "jpeg" -> mimeTypes[2]
            else -> mimeTypes[2]
        }
        val body = photo.asRequestBody(type.toMediaType())
        val part = MultipartBody.Part.createFormData("file", photo.name, body)

        disposables.add(requestManager.postStaffPhoto(resourceId, part)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model, _ ->
                    if (model.isError) {
                        OnErrorConsumer.showError(model.error)
                    } else if (model.url != null) {
                        Glide.with(context)
                                .load(model.url)
                                .apply(RequestOptions()
                                        .placeholder(R.drawable.staff_photo_placeholder)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                ).into(viewBinding.profilePhoto)

                        photoUrl = model.url
                        photo.delete()

                        activityHelper.invalidateOptionsMenu()
                    }
                }
        )
    }

    /**
     * On success the view shows the placeholder and photoUrl is cleared, so the next menu refresh
     * hides the remove item.
     */
    private fun removeStaffPhoto() {
        disposables.add(requestManager.removeStaffPhoto(resourceId)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, _ ->
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        viewBinding.profilePhoto.setImageResource(R.drawable.logo_placeholder)
                        photoUrl = null
                        activityHelper.invalidateOptionsMenu()
                    }
                }
        )
    }
}
