/*
 * Shows a web page for connecting a Facebook account, starting at the URL passed in the bundle
 * under "authUrl". Before loading, it clears all cookies, the cache and the history so that no
 * earlier session carries over. It does the same cleanup on destroy and then shuts the WebView
 * down. A progress indicator shows while each page loads and hides when the page finishes or
 * fails. When the page closes its own window, the screen is left through goBack.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R

class ManageFacebookConnectionView(bundle: Bundle? = null) : BaseController(bundle) {

    /**
     * Read from the "authUrl" bundle key in initArguments and loaded once in onViewAttached.
     */
    private var authUrl = ""
    /**
     * Assigned in onViewAttached; onViewDestroy reads it, so a destroy that comes before any
     * attach would throw UninitializedPropertyAccessException.
     */
    private lateinit var webview: WebView

    override fun getLayoutRes(): Int {
        // The layout has to contain the WebView with id signUpWebView that onViewAttached looks
        // up.
        return R.layout.view_payment_partner_signup
    }

    override fun getTitle(): String {
        return context.getString(R.string.fb_connection)
    }

    override fun initArguments() {
        authUrl = bundle.getString("authUrl", "")
    }

    override fun onViewAttached() {
        super.onViewAttached()

        webview = findViewById(R.id.signUpWebView) as WebView
        webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Progress is shown each time a page starts loading, including redirects, and is
                // hidden by onPageFinished or onReceivedError.
                appHelper.showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                appHelper.hideProgress()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                appHelper.hideProgress()
            }
        }
        webview.webChromeClient = object : WebChromeClient() {
            // This runs when the page closes its window through script, and it leaves this screen
            // by calling goBack.
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                goBack()
            }
        }

        // Start the connection flow without any previous session state
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        // Script and DOM storage are turned on for the page, while the cache is turned off, so
        // every resource is fetched from the network.
        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.setAppCacheEnabled(false)
        webview.settings.domStorageEnabled = true
        webview.clearCache(true)
        webview.clearHistory()

        webview.loadUrl(authUrl)
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Cookies are cleared again on exit so that the sign-in session does not remain in the
        // app-wide CookieManager.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        webview.let {
            it.clearCache(true)
            it.clearHistory()
            // The WebView is paused and emptied, and destroy() is called last; it must not be used
            // after this.
            it.onPause()
            it.removeAllViews()
            it.destroy()
        }
    }
}
