/*
 * A ConstraintLayout that shows, uploads and removes either the logo image or the header image,
 * depending on imageViewerType, and keeps that image in step with the server through
 * RequestManager. On attach it binds its child views and shows only the parts that match its type.
 * It also sends every tap to imageViewerCb.launchImagePicker and fetches the current image. The
 * host passes the picked file back through updateImage, which uploads it as multipart data and
 * shows the returned URL with Glide. Every result updates isImageSet and is reported through
 * imageViewerCb.imageUpdated. imageViewerType and imageViewerCb must be set before the view is
 * attached.
 */
package com.obtarix.android.manager.views.settings.logoheader

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.network.RxHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.logoheader.ImageModel
import com.obtarix.android.manager.network.RequestManager

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Must be assigned before attach, because the click listeners and every request result call
     * it.
     */
    lateinit var imageViewerCb: ImageViewerCb

    /**
     * Holds LOGO or HEADER. Visibility is set only at attach, but updateImage, removeImage and
     * isImageSet read the current value on each call.
     */
    var imageViewerType = LOGO

    lateinit var logoImage: ImageView

    lateinit var headerImage: ImageView

    private lateinit var upload: Button

    /**
     * Index order matters: 0 is png, 1 is gif and 2 is jpeg, and both upload methods pick by these
     * indexes.
     */
    private val mimeTypes = arrayOf("image/png", "image/gif", "image/jpeg")

    /**
     * Holds every request in flight. It is cleared on detach so that late results do not touch the
     * view, and clear() leaves it usable for a later attach.
     */
    private var disposables = CompositeDisposable()

    lateinit var headerNote: TextView
    lateinit var logoNote: TextView

    /**
     * Setter injection, filled by JavaUtils.inject in init before any request is made.
     */
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var rxHelper: RxHelper
    @set:Inject
    lateinit var activityHelper: ActivityHelper

    /**
     * Records whether the server last reported an image for this type; fetch, upload and remove
     * results set it.
     */
    private var isImageSet = false

    init {
        JavaUtils.inject(this)
        View.inflate(context, R.layout.view_image, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are bound on each attach rather than in init, so every reattach also fetches the
        // image again.
        logoImage = findViewById(R.id.logoImage)
        headerImage = findViewById(R.id.headerImage)
        upload = findViewById(R.id.upload)
        logoNote = findViewById(R.id.logoNote)
        headerNote = findViewById(R.id.headerNote)

        // A type other than LOGO or HEADER changes no visibility and sets no note text, and
        // getImage then takes its header branch.
        if (imageViewerType == LOGO) {
            logoImage.visibility = View.VISIBLE
            headerImage.visibility = View.GONE
            headerNote.visibility = View.GONE

            val spannable = SpannableString(
                context.getString(
                    R.string.image_upload_note,
                    "logo"
                )
            )
            // The bold range uses fixed character offsets in the formatted note, so it depends on
            // the wording of image_upload_note and does not follow changes to it.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            logoNote.text = spannable
        } else if (imageViewerType == HEADER) {
            logoImage.visibility = View.GONE
            logoNote.visibility = View.GONE
            headerImage.visibility = View.VISIBLE

            val spannable = SpannableString(
                context.getString(
                    R.string.image_upload_note,
                    "header image"
                )
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), 3, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headerNote.text = spannable
        }

        // All three targets only ask the host to open a picker; the chosen file comes back through
        // updateImage.
        upload.setOnClickListener { imageViewerCb.launchImagePicker() }
        logoImage.setOnClickListener { imageViewerCb.launchImagePicker() }
        headerImage.setOnClickListener { imageViewerCb.launchImagePicker() }
        getImage()
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Sends the picked file to the endpoint for the current type; a null file is ignored by both
     * post methods, and any other type does nothing.
     */
    fun updateImage(file: File?) {
        when (imageViewerType) {
            LOGO -> {
                postLogoImage(file)
            }
            HEADER -> {
                postCoverPhoto(file)
            }
        }
    }

    /**
     * Reports the stored flag without a request; any type other than LOGO is reported as HEADER.
     */
    fun isImageSet() {
        if (imageViewerType == LOGO) {
            imageViewerCb.imageUpdated(isImageSet, LOGO)
        } else {
            imageViewerCb.imageUpdated(isImageSet, HEADER)
        }
    }

    /**
     * Deletes the image on the server. On success it resets the flag, shows the placeholder and
     * notifies the host; on an error response it shows the error and leaves the flag and the image
     * unchanged.
     */
    fun removeImage() {
        if (imageViewerType == LOGO) {
            disposables.add(requestManager.removeLogoImage()
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, error ->
                    if (response.isError()) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        isImageSet = false
                        logoImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.logo_placeholder
                            )
                        )
                        imageViewerCb.imageUpdated(isImageSet, imageViewerType)
                    }
                })
        } else {
            disposables.add(requestManager.removeCoverPhoto()
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, error ->
                    if (response.isError()) {
                        OnErrorConsumer.showError(response.error)
                    } else {
                        isImageSet = false
                        headerImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.header_placeholder
                            )
                        )
                        imageViewerCb.imageUpdated(isImageSet, imageViewerType)
                    }
                })
        }
    }

    /**
     * Fetches the current image, with three outcomes: an error response shows a message; a URL
     * loads the image and notifies the host with true; a null URL sets the flag to false without
     * notifying the host.
     */
    private fun getImage() {
        if (imageViewerType == LOGO) {
            disposables.add(requestManager.getLogoImage()
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model: ImageModel, error: Throwable? ->
                    if (model.isError()) {
                        OnErrorConsumer.showError(model.error)
                    } else if (model.url != null) {
                        isImageSet = true
                        // Memory and disk caching are both off, so each load downloads from the
                        // URL again instead of reusing an earlier copy.
                        Glide.with(this).load(model.url)
                            .apply(
                                RequestOptions().placeholder(R.drawable.logo_placeholder)
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            )
                            .into(logoImage)
                        imageViewerCb.imageUpdated(isImageSet, LOGO)
                    } else {
                        isImageSet = false
                    }
                })
        } else {
            disposables.add(requestManager.getCoverPhoto()
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model: ImageModel, error: Throwable? ->
                    if (model.isError()) {
                        OnErrorConsumer.showError(model.error)
                    } else if (model.url != null) {
                        isImageSet = true
                        Glide.with(this).load(model.url)
                            .apply(
                                RequestOptions().placeholder(R.drawable.header_placeholder)
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            )
                            .into(headerImage)
                        imageViewerCb.imageUpdated(isImageSet, HEADER)
                    } else {
                        isImageSet = false
                    }
                })
        }

    }

    /**
     * The MIME type comes from the extension, which is case-sensitive. For example, "a.PNG" or
     * "a.webp" falls to the else branch and is sent as image/jpeg.
     */
    private fun postLogoImage(logo: File?) {
        if (logo == null) return
        val mimeType = when (logo.extension) {
            "png" -> mimeTypes[0]
            "gif" -> mimeTypes[1]
            "jpg" -> mimeTypes[2]
            "jpeg" -> mimeTypes[2]
            else -> mimeTypes[2]
        }

        val requestBody: RequestBody = logo.asRequestBody(mimeType.toMediaType())
        // The part is sent under the form field "file" with the local file name.
        val body = MultipartBody.Part.createFormData("file", logo.name, requestBody)

        disposables.add(requestManager.postLogoImage(body)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { model: ImageModel, error: Throwable? ->
                if (model.isError()) {
                    OnErrorConsumer.showError(model.error)
                } else if (model.url != null) {
                    isImageSet = true
                    Glide.with(this).load(model.url)
                        .apply(
                            RequestOptions().placeholder(R.drawable.logo_placeholder)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        )
                        .into(logoImage)
                    imageViewerCb.imageUpdated(isImageSet, imageViewerType)
                    // The local file is deleted only after a successful response that carries a
                    // URL; on an error it stays on disk.
                    logo.delete()
                } else {
                    isImageSet = false
                }
            })
    }

    /**
     * Mirrors postLogoImage, but it uses the cover photo endpoint, the header placeholder and
     * headerImage.
     */
    private fun postCoverPhoto(coverPhoto: File?) {
        if (coverPhoto == null) return
        val mimeType = when (coverPhoto.extension) {
            "png" -> mimeTypes[0]
            "gif" -> mimeTypes[1]
            "jpg" -> mimeTypes[2]
            "jpeg" -> mimeTypes[2]
            else -> mimeTypes[2]
        }

        val requestBody: RequestBody = coverPhoto.asRequestBody(mimeType.toMediaType())
        val body = MultipartBody.Part.createFormData("file", coverPhoto.name, requestBody)

        disposables.add(requestManager.postCoverPhoto(body)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { model: ImageModel, error: Throwable? ->
                if (model.isError()) {
                    OnErrorConsumer.showError(model.error)
                } else if (model.url != null) {
                    isImageSet = true
                    Glide.with(this).load(model.url)
                        .apply(
                            RequestOptions().placeholder(R.drawable.header_placeholder)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        )
                        .into(headerImage)
                    imageViewerCb.imageUpdated(isImageSet, imageViewerType)
                    coverPhoto.delete()
                } else {
                    isImageSet = false
                }
            })
    }

    /**
     * These values are also passed to imageUpdated as imageType.
     */
    companion object {
        const val LOGO = 0
        const val HEADER = 1
    }
}
