/*
 * Shows one web page, whose URL arrives in the controller's arguments, inside a WebView.
 * initArguments reads the URL from the bundle. onViewAttached then configures the WebView and
 * loads that URL. getTitle compares the same URL with a fixed help address to pick the toolbar
 * title. The WebViewClient ties the app's progress indicator to page loading: it is shown when a
 * page starts and hidden when the page finishes or an error arrives.
 */
package com.obtarix.android.manager.screens.misc

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R

class HelpView(bundle: Bundle? = null) : BaseController(bundle) {

    /**
     * Set in initArguments. Both getTitle and loadUrl read it, so it must be filled before the
     * view attaches.
     */
    private var helpUrl = ""

    override fun getTitle(): String {
        // Only an exact string match with HELP_FB gets the dedicated title. Every other URL falls
        // back to the app name.
        if (helpUrl == HELP_FB) {
            return context.getString(R.string.settings_connecting_fbig_title)
        }

        return getAppName()
    }

    override fun getLayoutRes(): Int  = R.layout.view_help

    override fun initArguments() {
        helpUrl = bundle.getString(BUNDLE_KEY_FILE_TYPE, "")
    }

    override fun onViewAttached() {
        super.onViewAttached()

        (findViewById(R.id.webView) as WebView).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    appHelper.showProgress()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    appHelper.hideProgress()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Hiding the progress indicator here as well keeps it from staying on screen
                    // after a failed load.
                    appHelper.hideProgress()
                }
            }

            webChromeClient = WebChromeClient()

            // JavaScript is off and caching is disabled, so each visit fetches the page again. DOM
            // storage is still enabled.
            settings.javaScriptEnabled = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.setAppCacheEnabled(false)
            settings.domStorageEnabled = true

            loadUrl(helpUrl)
        }
    }

    private fun getAppName(): String = "Sample Scheduler"

    companion object {
        const val BUNDLE_KEY_FILE_TYPE = "file_type"

        const val HELP_FB = "https://help.example/articles/instagram-gallery"
    }
}
