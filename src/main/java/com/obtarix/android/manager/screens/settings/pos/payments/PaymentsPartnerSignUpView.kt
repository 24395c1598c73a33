/*
 * Runs a Stripe or Square OAuth connect flow inside a WebView and catches the redirect back to the
 * app's callback URL. The "type" argument picks the provider, and the connect URL is built from
 * the logged-in user's service provider id and the stored organization info. Each navigation goes
 * through shouldOverrideUrlLoading. A denied callback leaves the screen. A callback with an
 * approved code sends that code to the server through RequestManager. On success a check mark is
 * shown, and PaymentsPartnerView opens after a short delay. onViewDestroy cancels that pending
 * step and tears down the WebView.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.helpers.AppHelperImpl
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.network.RequestManager
import java.net.URLEncoder
import javax.inject.Inject

class PaymentsPartnerSignUpView(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject lateinit var appHelperImpl: AppHelperImpl
    @set:Inject lateinit var requestManager: RequestManager
    @set:Inject lateinit var userDb: UserDb
    @set:Inject lateinit var orgInfoDb: OrgInfoDb
    @set:Inject lateinit var managerDialogs: ManagerDialogs

    @BindView(R.id.signUpWebView) lateinit var signUpWebView: WebView
    @BindView(R.id.signUpSuccess) lateinit var signUpSuccess: ImageView

    /**
     * Compared against R.string.payments_square. Any other value, including null when the bundle
     * has no "type", selects the Stripe flow.
     */
    var type: String? = null
    // Opens the payments screen after a sign-up; cancelled when this screen is destroyed.
    private val successHandler = Handler()

    /**
     * Injection runs at construction, so the injected fields are set before any lifecycle callback
     * reads them.
     */
    init { JavaUtils.inject(this) }

    override fun getLayoutRes(): Int = R.layout.view_payment_partner_signup
    override fun getTitle(): String = context.getString(R.string.paymentPartner)

    override fun initArguments() {
        super.initArguments()
        type = bundle.getString("type")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        initWebView()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Cancels a pending delayed navigation, so it cannot run after this screen is gone.
        successHandler.removeCallbacksAndMessages(null)
        signUpWebView.clearCache(true)
        signUpWebView.onPause()
        signUpWebView.removeAllViews()
        // Destroy comes last because the calls above it need a live WebView.
        signUpWebView.destroy()
    }

    // PRIVATE METHODS
    private fun initWebView() {
        signUpWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Both callback URLs are rebuilt on every navigation, but only the one matching
                // the current type is tested below.
                val stripeRedirectUrl = appHelperImpl.baseUrl + "/manager/stripe/oauth_callback"
                val squareRedirectUrl = appHelperImpl.baseUrl + "/manager/square/oauth_callback"
                val redirectUrl = if (type == context.getString(R.string.payments_square)) squareRedirectUrl else stripeRedirectUrl

                // Example: a URL like
                // "<baseUrl>/manager/square/oauth_callback?error=access_denied" contains "square",
                // so a dialog is shown and the screen goes back after it. A denial without
                // "square" in the URL goes back with no dialog.
                if (url.startsWith(redirectUrl) && url.contains("access_denied")) {
                    view.stopLoading()
                    if (url.contains("square")) {
                        managerDialogs.showAccessDeniedError(context.getString(R.string.square_access_denied)) {
                            goBack()
                        }
                    } else {
                        goBack()
                    }
                    return true
                } else if (url.startsWith(redirectUrl) && url.contains("read_write")) {
                    val code = Uri.parse(url).getQueryParameter("code")
                    view.stopLoading()
                    authorizeStripe(code)
                    return true
                } else if (url.contains(redirectUrl)) {
                    val uri = Uri.parse(url)
                    val code = uri.getQueryParameter("code")
                    val state = appHelperImpl.decrypt(uri.getQueryParameter("state"))
                    val serviceProviderId = getServiceProviderId().toString()
                    if (state == serviceProviderId) {
                        view.stopLoading()
                        authorizeSquare(code)
                        return true
                    }
                }
                // Returning false lets the WebView go on handling the URL. Matched callbacks
                // return true above, so the WebView does not load them.
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                appHelper.showProgress()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                appHelper.hideProgress()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                appHelper.hideProgress()
            }
        }
        signUpWebView.webChromeClient = WebChromeClient()
        // JavaScript and DOM storage are turned on for the provider's sign-up pages. All caching
        // is turned off, so every attempt loads fresh pages.
        signUpWebView.settings.javaScriptEnabled = true
        signUpWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        signUpWebView.settings.setAppCacheEnabled(false)
        signUpWebView.settings.domStorageEnabled = true

        if (type == context.getString(R.string.payments_square))
            // The first page loaded depends on type, the same way the callback match in
            // shouldOverrideUrlLoading does.
            signUpWebView.loadUrl(getSquareConnectUrl())
        else
            signUpWebView.loadUrl(getStripeConnectUrl())
    }

    private fun getSquareConnectUrl(): String {
        // The provider id is encrypted and then URL-encoded so it can be sent as the state query
        // parameter. The Square callback branch decrypts it and compares it with
        // getServiceProviderId().
        val encState = URLEncoder.encode(appHelperImpl.encrypt(getServiceProviderId().toString()), "UTF-8")
        return context.getString(R.string.square_oauth_connect_url, encState, getSquareClientId())
    }

    private fun getStripeConnectUrl(): String {
        // Arguments fill the placeholders of stripe_oauth_connect_url by position, so their order
        // must match that string resource.
        return context.getString(R.string.stripe_oauth_connect_url, getServiceProviderId().toString(), getStripeClientId(), appHelperImpl.getBaseUrl(),
                orgInfoDb.serviceprovider.emailaddress, orgInfoDb.serviceprovider.name,
                orgInfoDb.serviceprovider.address.postalcode, orgInfoDb.serviceprovider.contact.firstname,
                orgInfoDb.serviceprovider.contact.lastname, orgInfoDb.serviceprovider.phonenumber,
                orgInfoDb.serviceprovider.address.address1, orgInfoDb.serviceprovider.address.city,
                orgInfoDb.serviceprovider.address.state)
    }

    private fun getServiceProviderId(): Long {
        // Throws when no user is logged in. Building a connect URL or checking a Square callback
        // then fails.
        val loggedInUser = userDb.loggedInUser ?: throw IllegalArgumentException("User.loggedInUser is NULL!")
        return loggedInUser.serviceproviderid
    }

    private fun getStripeClientId(): String {
        // Chooses the production or the test Stripe client id, depending on appHelperImpl.isProd.
        return if (appHelperImpl.isProd)
            context.getString(R.string.clientid_prod)
        else
            context.getString(R.string.clientid_test)
    }

    private fun getSquareClientId(): String {
        return context.getString(R.string.square_application_id)
    }

    private fun authorizeStripe(code: String?) {
        // The subscription is passed to add2Disp. On an error it shows the message and goes back.
        // On success it shows the check mark, then opens PaymentsPartnerView 1200 ms later.
        add2Disp(
            requestManager.authorizeStripe(code, "read_write")
                .compose(rxHelper.applySchedulers(true))
                .subscribe { pair, _ ->
                    if (pair.isError) {
                        OnErrorConsumer.showError(pair.error)
                        goBack()
                    } else {
                        signUpSuccess.visibility = View.VISIBLE
                        successHandler.postDelayed({
                            val bundle = Bundle().apply {
                                putBoolean("isFromSignUp", true)
                                // Passes the response object on as a Parcelable, along with
                                // isFromSignUp, for PaymentsPartnerView to read.
                                putParcelable("paymentSettings", pair as Parcelable)
                            }
                            // finish(true) is set on the navigation to PaymentsPartnerView.
                            flow.create().bundle(bundle)
                                    .clazz(PaymentsPartnerView::class.java)
                                    .finish(true)
                                    .goForward()
                        }, 1200)
                    }
                }
        )
    }

    private fun authorizeSquare(code: String?) {
        add2Disp(
            requestManager.authorizeSquare(code)
                .compose(rxHelper.applySchedulers(false))
                .subscribe { pair, _ ->
                    if (pair.isError) {
                        OnErrorConsumer.showError(pair.error)
                        // On failure the Square connect page is loaded again, so the user can
                        // retry without leaving the screen. The Stripe path goes back instead.
                        signUpWebView.loadUrl(getSquareConnectUrl())
                    } else {
                        signUpSuccess.visibility = View.VISIBLE
                        // Same delayed hand-off as the Stripe path. successHandler holds it, so
                        // onViewDestroy can cancel it.
                        successHandler.postDelayed({
                            val bundle = Bundle().apply {
                                putBoolean("isFromSignUp", true)
                                putParcelable("paymentSettings", pair as Parcelable)
                            }
                            flow.create().bundle(bundle)
                                    .clazz(PaymentsPartnerView::class.java)
                                    .finish(true)
                                    .goForward()
                        }, 1200)
                    }
                }
        )
    }

}
