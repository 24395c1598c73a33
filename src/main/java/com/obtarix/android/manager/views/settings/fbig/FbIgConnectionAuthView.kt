/*
 * Runs a login page in a WebView and exchanges the redirect's result with the server.
 * initArguments reads authUrl and state from the bundle. onViewAttached wipes cookies and cache,
 * configures the WebView and loads authUrl. shouldOverrideUrlLoading catches the redirect, pulls
 * out code or error, and passes them to authorizeFbIg. authorizeFbIg calls
 * requestManager.authorizeFbe, records the outcome in isConnectionDone and calls goBack.
 * onBackPressed reports that outcome as "success" in the returned bundle. Cookies and cache are
 * cleared again in onViewDestroy, so each visit starts without an earlier login session.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject

class FbIgConnectionAuthView(bundle : Bundle? = null) : BaseController(bundle) {

    /**
     * Stays false until authorizeFbe returns a non-error response, and is what onBackPressed
     * reports as "success".
     */
    private var isConnectionDone = false

    @set:Inject
    lateinit var requestManager: RequestManager

    private lateinit var webview: WebView
    private var authUrl = ""
    /**
     * Null when the bundle has no "state" entry; it is passed unchanged to authorizeFbe along with
     * the code.
     */
    private var state : String? = null

    override fun getLayoutRes(): Int = R.layout.view_payment_partner_signup

    private fun tag(): String = FbIgConnectionAuthView::class.java.simpleName

    override fun initArguments() {
        authUrl = bundle.getString("authUrl","")
        state = bundle.getString("state")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        webview = findViewById(R.id.signUpWebView) as WebView
        webview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // The redirect is matched with contains, so any URL holding this string counts.
                // For example, a URL ending in ?code=X gives code X and error null, while ?error=Y
                // gives code null and error Y.
                val redirectUrl = context.getString(R.string.fbig_redirect_uri,"www.scheduler.example")
                crashData.crumb(tag(), "url:$url")
                // The redirect carries the authorization result back from the login page
                if (url.contains(redirectUrl)) {
                    val uri = Uri.parse(url)
                    val code = uri.getQueryParameter("code")
                    val error = uri.getQueryParameter("error")
                    // Stops the WebView loading the redirect target; returning true marks the URL
                    // as handled by the app.
                    view.stopLoading()
                    authorizeFbIg(code, error)
                    return true
                }

                // Any other URL is left for the WebView to load itself.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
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
                // Progress is also hidden on error, so a failed load does not leave the indicator
                // showing.
                appHelper.hideProgress()
            }
        })

        // Removing cookies before the first load means no stored login session is reused; flush
        // persists the removal.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        webview.setWebChromeClient(WebChromeClient())
        webview.settings.javaScriptEnabled = true

        // With caching disabled and cache and history cleared, no earlier page is served from
        // cache or reachable by going back.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.setAppCacheEnabled(false)
        webview.settings.domStorageEnabled = true
        webview.clearCache(true)
        webview.clearHistory()

        // Loaded last, after the client and settings are in place, so the first navigation already
        // goes through the client.
        webview.loadUrl(authUrl)
    }

    /**
     * webview is lateinit, so this teardown relies on onViewAttached having run. The WebView is
     * paused and its children removed before destroy.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()

        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        webview.clearCache(true)
        webview.clearHistory()
        webview.onPause()
        webview.removeAllViews()
        webview.destroy()
    }

    override fun getTitle(): String = context.getString(R.string.fb_connection_title)

    /**
     * The caller receives the same bundle with "success" set from isConnectionDone.
     */
    override fun onBackPressed(): GoBackResult {
        bundle.putBoolean("success",isConnectionDone)
        return GoBackResult(false,bundle)
    }

    /**
     * Sends the same redirectUrl used for matching, along with state. Both branches call goBack,
     * so the view closes after any response, with isConnectionDone false on error.
     */
    private fun authorizeFbIg(code: String?,error: String?) {
        val redirectUrl = context.getString(R.string.fbig_redirect_uri,"www.scheduler.example")
        add2Disp(
            requestManager.authorizeFbe(code, state, redirectUrl ,error)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response, e ->
                if (response.isError) {
                    OnErrorConsumer.showNoError(response.error)
                    isConnectionDone = false
                } else {
                    isConnectionDone = true
                }
                goBack()
            })
    }
}
