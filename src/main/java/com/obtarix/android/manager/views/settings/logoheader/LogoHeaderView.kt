/*
 * Lets the user pick, crop and attach a logo or a header image, using the adapter's current page
 * to choose which one. A page's viewer calls launchImagePicker, which asks for write-storage
 * permission on Android 9 and lower before opening the picker. onActivityResult sends the picked
 * image to UCrop and, when the crop returns, checks its size before handing it to the current
 * page. Viewers report changes through imageUpdated, which sets isImageSet and rebuilds the menu
 * so the remove action shows only while the visible page has an image.
 */
package com.obtarix.android.manager.views.settings.logoheader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.util.FileUriUtils
import com.obtarix.android.manager.util.FileUtil
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCrop
import java.io.File
import javax.inject.Inject

class LogoHeaderView(bundle: Bundle? = null) : BaseController(bundle), ImageViewerCb {

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    private lateinit var logoHeaderAdapter: LogoHeaderPagerAdapter
    /**
     * Set only through imageUpdated for the page on screen. onCreateOptionsMenu reads it to decide
     * whether the remove action appears.
     */
    private var isImageSet = false
    private val mimeTypes =
        arrayOf("image/png", "image/jpg", "image/jpeg")
    /**
     * Output of the latest crop. It is created in the picker branch of onActivityResult, read in
     * the crop branch, and deleted in onViewDestroy.
     */
    private var mCropImageFile: File? = null

    override fun getTitle(): String {
        return context.getString(R.string.settings_logo_header_images)
    }

    override fun getViewOrientation(): Int? {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_logo_header_image
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // When no image is set, no menu is inflated, so action_remove can't be chosen.
        if (isImageSet)
            menuInflater.inflate(R.menu.menu_remove, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_remove -> {
                // The removal goes to whichever page is selected at this moment.
                logoHeaderAdapter.page?.removeImage()
                true
            }
            else -> false
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewPager = rootView.findViewById(R.id.viewPager)
        tabLayout = rootView.findViewById(R.id.tabLayout)
        // The adapter is also registered as the page-change listener, so its currentPage follows
        // swipes, and the crop logic reads it later.
        logoHeaderAdapter = LogoHeaderPagerAdapter(context, this)
        viewPager.adapter = logoHeaderAdapter
        viewPager.addOnPageChangeListener(logoHeaderAdapter)
        // setupWithViewPager creates one tab per adapter page, and setupTabs then labels them by
        // index 0 and 1.
        tabLayout.setupWithViewPager(viewPager)
        setupTabs()
    }

    private fun setupTabs() {
        tabLayout.getTabAt(0)?.text = context.getString(R.string.logo)
        tabLayout.getTabAt(1)?.text = context.getString(R.string.header)
        tabLayout.setTabTextColors(
            ContextCompat.getColor(context, R.color.purple),
            ContextCompat.getColor(context, R.color.ebony_black)
        )
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.purple))
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        mCropImageFile?.delete()
        // Empties the adapter's page map.
        logoHeaderAdapter.exit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result: the content Uri is turned into a file path because the crop source is
        // built from a File. A null or empty path ends handling without any message.
        if (requestCode == IMAGE_PICKER_RESULT) {
            val uri = data?.data
            if (uri != null && resultCode == Activity.RESULT_OK) {
                val path = FileUriUtils.getRealPath(activity, uri)
                if (!path.isNullOrEmpty()) {
                    val sourceUri = Uri.fromFile(File(path))
                    val ext = FileUriUtils.getImageExtension(uri)
                    val imagePath = File(context.filesDir, "images")
                    // A new output file under filesDir/images, named by the picked image's
                    // extension. The same extension chooses the compression format.
                    mCropImageFile = FileUtil.getImageFile(imagePath, ext)
                    val options = UCrop.Options().apply {
                        setCompressionFormat(FileUtil.getCompressFormat(ext))
                        setToolbarColor(ContextCompat.getColor(context, R.color.white_alpha))
                        setStatusBarColor(ContextCompat.getColor(context, R.color.ebony_black))
                        setActiveControlsWidgetColor(
                            ContextCompat.getColor(
                                context,
                                R.color.purple
                            )
                        )
                        // Quality 100 leaves acceptance to the file-size check after cropping.
                        setCompressionQuality(100)
                    }
                    // Logo is cropped square, header at 4:1
                    if (logoHeaderAdapter.currentPage == 0)
                        // The maximum sizes match the aspect ratios: 384×384 for the logo, and
                        // 2400×600 for the header, since 2400/600 = 4.
                        UCrop.of(sourceUri, Uri.fromFile(mCropImageFile))
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(384, 384)
                            .withOptions(options).start(activity)
                    else
                        UCrop.of(sourceUri, Uri.fromFile(mCropImageFile))
                            .withAspectRatio(4f, 1f)
                            .withMaxResultSize(2400, 600)
                            .withOptions(options).start(activity)
                }
            }
        }

        // Crop result: currentPage is read again here, so the size limit and the target page come
        // from the page selected when the crop returns.
        if (resultCode == Activity.RESULT_OK
            && requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP
        ) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            if (resultUri != null) {
                if (logoHeaderAdapter.currentPage == 0) {
                    // The cropped logo is attached only when getSizeDiff against the 1 MiB limit
                    // is negative. Otherwise an error dialog is shown and the image isn't passed
                    // to the viewer.
                    if (FileUtil.getSizeDiff(mCropImageFile!!, LOGO_IMAGE_FILE_SIZE)
                        < 0
                    ) {
                        logoHeaderAdapter.updateImage(mCropImageFile)
                    } else {
                        managerDialogs.displayDialog(
                            R.string.something_wrong,
                            R.string.image_upload_error,
                            false
                        )
                    }
                } else {
                    // Same check for the header, against 2 MiB and with its own error text.
                    if (FileUtil.getSizeDiff(mCropImageFile!!, HEADER_IMAGE_FILE_SIZE)
                        < 0
                    ) {
                        logoHeaderAdapter.updateImage(mCropImageFile)
                    } else {
                        managerDialogs.displayDialog(
                            R.string.something_wrong,
                            R.string.header_image_upload_error,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        // Results for any other request code go to the base class unchanged.
        if (requestCode != RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // If permission is granted, the picker opens at once, since the user already asked for it.
        if (grantResults!!.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchImagePickerActivity()
            return
        }
        // If permission is denied, the callback may open this app's system details page. goBack
        // runs in both cases and leaves this screen.
        managerDialogs.showContactsPermissionRequired(R.string.no_write_permissions) { goToSettings ->
            if (goToSettings) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + (appHelper.getAppPackageName()))
                )
                activityHelper.activity.startActivity(intent)
            }
            goBack()
        }
    }

    private fun launchImagePickerActivity() {
        val intent = getGalleryDocumentIntent(mimeTypes)
        activityHelper.activity.startActivityForResult(intent, IMAGE_PICKER_RESULT)
    }

    private fun getGalleryDocumentIntent(mimeTypes: Array<String>): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).applyImageTypes(mimeTypes)
            .apply { setPackage("com.google.android.apps.photos") }
    }

    private fun Intent.applyImageTypes(mimeTypes: Array<String>): Intent {
        type = "image/*"
        if (mimeTypes.isNotEmpty()) {
            putExtra(EXTRA_MIME_TYPES, mimeTypes)
        }
        return this
    }

    private fun requestStoragePermissions() {
        registerForActivityResult(RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM)
        requestPermissions(REQUIRED_PERMISSIONS, RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM)
    }

    // Storage permission is only needed up to Android 9
    override fun launchImagePicker() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val writePermission = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Without a grant, the answer arrives in onRequestPermissionsResult, which opens the
            // picker if the user grants it.
            if (writePermission == PackageManager.PERMISSION_GRANTED) launchImagePickerActivity() else requestStoragePermissions()
        } else
            launchImagePickerActivity()
    }

    override fun imageUpdated(isAdded: Boolean, imageType: Int) {
        // Updates that arrive while the screen isn't visible are ignored.
        if (!isScreenVisible) return
        val page = logoHeaderAdapter.page!!
        // Only the viewer on the current page changes isImageSet, so the menu reflects the visible
        // page. invalidateOptionsMenu makes onCreateOptionsMenu run again.
        if (page.imageViewerType == imageType) {
            isImageSet = isAdded
            activityHelper.invalidateOptionsMenu()
        }
    }

    companion object {
        /**
         * These codes are told apart from each other and from UCrop.REQUEST_CROP inside the single
         * onActivityResult.
         */
        const val RC_HANDLE_WRITE_EXTERNAL_STORAGE_PERM = 252
        const val IMAGE_PICKER_RESULT = 254
        private val REQUIRED_PERMISSIONS =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private const val EXTRA_MIME_TYPES = Intent.EXTRA_MIME_TYPES
        /**
         * 1 * 1024 * 1024 = 1,048,576 bytes for logos. Headers get 2 * 1024 * 1024 = 2,097,152
         * bytes.
         */
        private val LOGO_IMAGE_FILE_SIZE = 1 * 1024 * 1024L
        private val HEADER_IMAGE_FILE_SIZE = 2 * 1024 * 1024L
    }
}
