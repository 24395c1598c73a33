/*
 * Shows an HTML email preview, passed in the bundle under "emailPreview", in a WebView with
 * JavaScript and DOM storage on and caching off. The view is looked up, configured and loaded when
 * the controller attaches, and torn down when the view is destroyed.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.manager.R

class EmailPreviewView(bundle: Bundle? = null) : BaseController(bundle) {

    private lateinit var emailPreview: WebView

    override fun getTitle(): String {
        return context.getString(R.string.email_preview_title)
    }

    override fun getLayoutRes(): Int = R.layout.view_emailpreview

    override fun onViewAttached() {
        super.onViewAttached()

        emailPreview = findViewById(R.id.emailPreview) as WebView
        emailPreview.settings.javaScriptEnabled = false
        emailPreview.webChromeClient = WebChromeClient()
        emailPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val wvSettings = emailPreview.settings
        // This is the same settings object as above, so this later assignment is the one that
        // takes effect and scripts in the loaded HTML can run.
        wvSettings.javaScriptEnabled = true
        wvSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvSettings.setAppCacheEnabled(false)
        wvSettings.domStorageEnabled = true
        // The string is encoded to UTF-8 bytes, matching the declared charset, and then to base64,
        // so characters such as # or % in the HTML are not read as data-URL syntax. A missing
        // "emailPreview" key throws on the non-null assertion.
        emailPreview.loadData(Base64.encodeToString(bundle.getString("emailPreview")!!.toByteArray(), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
    }

    override fun onBackPressed(): GoBackResult {
        return GoBackResult(false, bundle)
    }

    /**
     * Relies on onViewAttached having set the lateinit emailPreview. destroy comes last because
     * the WebView must not be used after it.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()

        emailPreview.clearCache(true)
        emailPreview.onPause()
        emailPreview.removeAllViews()
        emailPreview.destroy()
    }
}
