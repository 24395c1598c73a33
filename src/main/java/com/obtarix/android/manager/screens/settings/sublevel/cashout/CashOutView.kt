/*
 * Shows a web page inside this controller. The page URL is built from the stored organization's
 * service-provider details and loaded into a WebView with JavaScript and DOM storage turned on.
 * Injection in init fills orgInfoDb before onViewAttached calls initWebView. A progress indicator
 * shows while a page loads and hides when it finishes or fails, and a page closing its window
 * sends the user back.
 */
package com.obtarix.android.manager.screens.settings.sublevel.cashout

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.BuildConfig
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb

import javax.inject.Inject

/**
 * This is Referrals's cashout view controller
 */

class CashOutView(bundle: Bundle? = null) : BaseController(bundle) {

    override fun getLayoutRes(): Int {
        return R.layout.view_cashout
    }

    /**
     * Filled by JavaUtils.inject in init, so it is set before initWebView reads the organization
     * info.
     */
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @BindView(R.id.cashOutWebView)
    lateinit var cashOutWebView: WebView

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.raf_summary_title)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        initWebView()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Clears the cache, pauses, removes child views and then destroys the WebView; once
        // destroyed it must not be used again.
        cashOutWebView.apply {
            clearCache(true)
            onPause()
            removeAllViews()
            destroy()
        }
    }

    private fun initWebView() {
        // Fills the string resource's arguments in this order: base URL, provider id, email, first
        // name, last name and provider name. The text values go through Uri.encode so spaces or
        // '&' cannot split the query, for example "Ann Lee" becomes "Ann%20Lee".
        val cashOutUrl:String =
            context.resources.getString(
                R.string.raf_cashout_from_url,
                appHelper.baseUrl,
                orgInfoDb.organizationInfo.serviceprovider.id.toString(),
                Uri.encode(orgInfoDb.organizationInfo.serviceprovider.emailaddress),
                Uri.encode(orgInfoDb.organizationInfo.serviceprovider.contact.firstname),
                Uri.encode(orgInfoDb.organizationInfo.serviceprovider.contact.lastname),
                Uri.encode(orgInfoDb.organizationInfo.serviceprovider.name)
            )
        cashOutWebView.apply {

            webViewClient = object : WebViewClient() {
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
                    // Hides progress on error too, so the indicator does not stay up when a load
                    // fails.
                    appHelper.hideProgress()
                }
            }

            webChromeClient = object : WebChromeClient() {
                // Runs when page script closes its window, and navigates back out of this
                // controller.
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    this@CashOutView.goBack()
                }
            }

            settings.apply {
                javaScriptEnabled = true
                // Turns off caching so every open fetches the page from the server.
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                setAppCacheEnabled(false)

                /** Enable use of WebStorage APIs. */
                domStorageEnabled = true
            }

            loadUrl(cashOutUrl)
        }
    }


}
