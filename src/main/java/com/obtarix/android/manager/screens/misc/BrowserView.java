/*
 * Shows a bundled asset page or a help web page inside a WebView. For the business-terms asset it
 * adds an accept button that calls a shared static callback. initArguments reads the page address
 * and up to three Parcelables from the bundle. onViewAttached loads that address, falling back to
 * the terms-of-use asset when none was given. PPWebClient routes each tapped link through
 * checkForLinkClicks, which opens a mail composer, swaps between the two legal assets, or leaves
 * the link to the help-center pages or an external browser. While the business terms are open and
 * not yet accepted, onBackPressed keeps the screen and the up caret is hidden.
 */
package com.obtarix.android.manager.screens.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;

import io.reactivex.Single;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class BrowserView extends BaseController implements View.OnClickListener {
    private static final String TAG = "BrowserView";

    /**
     * Support mail subject and recipient used by openEmailClient; they are public and mutable, and
     * onViewAttached rewrites them each time so the subject is built around getAppName().
     */
    public static String SUPPORT_EMAIL_SUBJECT = "Acme Consumer (Android) Feedback";
    public static String SUPPORT_EMAIL_ID = "android.support@acme.example";
    public static final String HELP_COMMS = "https://help.acme.example/en/articles/4436784";
    public static final String HELP_CENTER = "https://help.acme.example";
    public static final String HELP_CENTER_RAF = "https://help.acme.example/settings-and-features/referring-a-friend/refer-a-friend";
    public static final String HELP_EXPORT_REVIEW = "https://help.acme.example/en/articles/5144694-one-tap-shareable-reviews-for-instagram-facebook-social-media-posts";

    /**
     * Substrings matched against tapped URLs in checkForLinkClicks; a link containing one of them
     * is redirected to the matching local asset instead of the web page.
     */
    public static final String INTERNAL_LINK_TERMSOFUSE = "acme.example/legal/index.html";
    public static final String INTERNAL_LINK_PRIVACYPOLICY = "acme.example/legal/privacy.html";
    /**
     * Any tapped URL containing this word anywhere opens the mail composer, and this check runs
     * before the two legal-link checks.
     */
    public static final String CONTACT_US_KEYWORD = "contact";

    /**
     * TERMS_FILE and BUS_TERMS_FILE name the same asset and differ only by the trailing "?", which
     * is how getTitle, the button row, onBackPressed and the up caret tell the plain terms from
     * the business-terms flow.
     */
    public static final String TERMS_FILE = "file:///android_asset/TermsOfUse.htm?";
    public static final String BUS_TERMS_FILE = "file:///android_asset/TermsOfUse.htm";
    public static final String PRIVACY_FILE = "file:///android_asset/PrivacyPolicy.htm";


    /**
     * Bundle keys read in initArguments: the page address, then three Parcelables that are handed
     * back to TnCViewCb on acceptance.
     */
    public static final String BUNDLE_KEY_FILE_TYPE = "file_type";
    public static final String BUNDLE_KEY_BUS_TERMS_OBJ1 = "bundle_key_bus_terms_obj1";
    public static final String BUNDLE_KEY_BUS_TERMS_OBJ2 = "bundle_key_bus_terms_obj2";
    public static final String BUNDLE_KEY_BUS_TERMS_OBJ3 = "bundle_key_bus_terms_obj3";

    private WebView webView;
    @Inject protected UserDb userDb;

    /**
     * Callback for the business-terms accept button: acceptTerms performs the acceptance with the
     * first Parcelable, then onAccepted receives all three; when onAccepted returns false this
     * view goes back on its own.
     */
    public interface TnCViewCb {
        Single<EmptyResponse> acceptTerms(Parcelable obj1);
        boolean onAccepted(Parcelable obj1, Parcelable obj2, Parcelable obj3);
    }

    private String fileType;
    /**
     * Set only after acceptTerms succeeds; until then onBackPressed keeps the business-terms page
     * open.
     */
    private boolean busTermsAccepted;
    private Parcelable obj1, obj2, obj3;
    /**
     * Static, so one callback is shared by every BrowserView and stays until setTnCViewCb replaces
     * it; while it is null the accept button does nothing.
     */
    private static TnCViewCb tnCViewCb;

    public BrowserView() {
        this(null);
    }

    public BrowserView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_tnc;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        // An absent or empty address falls back to the plain terms-of-use asset.
        if (JavaUtils.isEmpty(fileType)) {
            fileType = TERMS_FILE;
        }

        SUPPORT_EMAIL_ID = "android.support@acme.example";
        SUPPORT_EMAIL_SUBJECT = "Acme " + getAppName() + " (Android) Feedback";

        webView = rootView.findViewById(R.id.webView);

        webView.setWebViewClient(new PPWebClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webView.loadUrl(fileType);
        webView.setWebChromeClient(new WebChromeClient());

        // Software layer: the WebView content is drawn without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load skip the cache, so help pages are fetched fresh each
        // time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);


        LinearLayout linearLayout = rootView.findViewById(R.id.layoutButton);
        // The accept row shows only for the exact business-terms address without the "?"; every
        // other page hides it.
        linearLayout.setVisibility(fileType.equals(BUS_TERMS_FILE) ? View.VISIBLE : View.GONE);

        Button buttonAcceptTnC = rootView.findViewById(R.id.button);
        buttonAcceptTnC.setOnClickListener(this);

    }

    @Override
    protected ViewGroup inflateView(final ViewGroup parent) {
        // Custom layout class gives access to keypresses that there is no
        // other way to get hold of in this scenario
        return new RelativeLayoutExt(getContext());
    }

    @Override
    public void onClick(View v) {
        // Only the accept button is handled; it starts the accept flow with the bundle's
        // Parcelables, and only when a callback is registered.
        switch (v.getId()) {
            case R.id.button:
                if(tnCViewCb != null) {
                    onAcceptClick(obj1, obj2, obj3);
                }
                break;
        }
    }

    @Override
    protected void initArguments() {
        final Bundle bundle = getBundle();

        // A key missing from the bundle leaves the matching field null; onViewAttached replaces an
        // empty fileType.
        this.fileType  = bundle.getString(BUNDLE_KEY_FILE_TYPE);
        this.obj1  = bundle.getParcelable(BUNDLE_KEY_BUS_TERMS_OBJ1);
        this.obj2  = bundle.getParcelable(BUNDLE_KEY_BUS_TERMS_OBJ2);
        this.obj3  = bundle.getParcelable(BUNDLE_KEY_BUS_TERMS_OBJ3);
    }

    @Override
    public String getTitle() {
        // Titles are matched by exact string, so an address that merely starts with a help URL
        // falls to the default app name. HELP_COMMS takes its title from the bundle's "title"
        // entry, or an empty string.
        switch (fileType) {
            case TERMS_FILE:
                return getContext().getString(R.string.settings_terms_of_use);
            case PRIVACY_FILE:
                return getContext().getString(R.string.settings_privacy_policy);
            case BUS_TERMS_FILE:
                return getContext().getString(R.string.accept_terms_dlg_btu);
            case HELP_COMMS:
                return getBundle().getString("title", "");
            case HELP_CENTER:
                return getContext().getString(R.string.settings_help_support_center);
            case HELP_CENTER_RAF:
                return getContext().getString(R.string.raf_summary_title);
            case HELP_EXPORT_REVIEW:
                return getContext().getString(R.string.export_social_media_title);
            default:
                return getAppName();
        }
    }

    private String getAppName() {
        return "Acme Manager";
    }

    @Override
    public GoBackResult onBackPressed() {
        // WebView history is used first; the business-terms guard and the base behaviour apply
        // only when there is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return new GoBackResult(true);
        }

        // Unaccepted business terms return the same handled result used after a WebView step back,
        // so the press does not leave the screen.
        if (fileType.equals(BUS_TERMS_FILE) &&
            !busTermsAccepted) {
            return new GoBackResult(true);
        }

        return super.onBackPressed();
    }

    @Override
    public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
        // For business terms with an action bar, the home and up affordances are switched off and
        // true is returned; every other case returns false.
        if (fileType.equals(BUS_TERMS_FILE)) {
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
                return true;
            }

        }

        return false;
    }

    /**
     * Must be called before the accept button is tapped; the value is kept in the static field
     * across instances.
     */
    public static void setTnCViewCb(final TnCViewCb tnCViewCb) {
        BrowserView.tnCViewCb = tnCViewCb;
    }

    private void onAcceptClick(final Parcelable obj1, final Parcelable obj2, final Parcelable obj3) {
        // The result is observed on the UI scheduler and the subscription is tracked through
        // add2Disp. On success busTermsAccepted is set before onAccepted runs, so a later back
        // press is no longer held, and a false return from onAccepted calls goBack. Errors go to
        // showError and leave the flag unset.
        add2Disp(tnCViewCb.acceptTerms(obj1)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(dto -> {
                    busTermsAccepted = true;

                    if (!tnCViewCb.onAccepted(obj1, obj2, obj3)) {
                        goBack();
                    }
                }, OnErrorConsumer::showError));
    }

    private class PPWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating itself. A link handled by
            // checkForLinkClicks, or any other link outside the two help-center pages, stays out
            // of the WebView. On HELP_CENTER or HELP_CENTER_RAF, compared ignoring case, other
            // links return false and load in place.
            if (!checkForLinkClicks(url)) {
                if (fileType.equalsIgnoreCase(HELP_CENTER) ||
                    fileType.equalsIgnoreCase(HELP_CENTER_RAF)) {
                    return false;
                }

                openExternalBrowser(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url,
                                  final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The progress indicator shown here is hidden in onPageFinished or onReceivedError.
            appHelper.showProgress();
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            appHelper.hideProgress();
        }

        @Override
        public void onReceivedError(final WebView view,
                                    final WebResourceRequest request,
                                    final WebResourceError error) {
            super.onReceivedError(view, request, error);
            appHelper.hideProgress();
        }
    }

    /**
     * Returns true when the URL was handled here. Checks run in order: the contact keyword opens
     * mail, then the terms link, then the privacy link. Each legal link is swapped only when
     * fileType, the starting address, is not already that asset. For example, a privacy link
     * tapped while TERMS_FILE is shown loads PRIVACY_FILE. The same tap while PRIVACY_FILE is
     * shown returns false, and the help-center or browser rule applies. A null URL returns false.
     */
    private boolean checkForLinkClicks(final String url) {
        if (url == null) {
            return false;
        }

        if (url.contains(CONTACT_US_KEYWORD)) {
            openEmailClient(url);
        } else if (url.contains(INTERNAL_LINK_TERMSOFUSE) && !fileType.equals(TERMS_FILE)) {
            webView.loadUrl(TERMS_FILE);
        } else if (url.contains(INTERNAL_LINK_PRIVACYPOLICY) && !fileType.equals(PRIVACY_FILE)) {
            webView.loadUrl(PRIVACY_FILE);
        } else {
            return false;
        }

        return true;
    }

    private void openExternalBrowser(final String url) {
        // Nothing is opened when baseUtils returns no intent for the URL.
        Intent intent = baseUtils.getBrowserIntent(url);
        if (intent != null) {
            activityHelper.startActivityWithIntent(this, intent);
        }
    }

    private void openEmailClient(final String url) {
        // ACTION_SENDTO with a mailto URI addresses only SUPPORT_EMAIL_ID, prefilled with the
        // subject and the device-info body.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", SUPPORT_EMAIL_ID, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, SUPPORT_EMAIL_SUBJECT);
        intent.putExtra(Intent.EXTRA_TEXT, getEmailBody());

        // A chooser is shown when some app can handle the mailto intent; otherwise the tapped URL
        // goes to an external browser instead.
        if (intent.resolveActivity(activityHelper.getActivity().getPackageManager()) != null) {
            activityHelper.startActivityWithIntent(this, Intent.createChooser(intent, "Send email..."));
        } else {
            openExternalBrowser(url);
        }
    }

    private String getEmailBody() {
        // Relies on a logged-in user being present in userDb.
        final String username = userDb.getLoggedInUser().getEmail();
        final String line2 = "\n";
        // Layout: a header line, username, hardware as brand, manufacturer and model, OS, app
        // version, a blank line, then a message header followed by two newlines so the user types
        // below it.
        return "------------ Device and App Info ------------" +
                line2 +
                "Username: " +
                username +
                line2 +
                "Hardware: " +
                Build.BRAND +
                " " +
                Build.MANUFACTURER +
                " " +
                Build.MODEL +
                line2 +
                "OS: " +
                getOsInfo() +
                line2 +
                getAppName() +
                ": Version " +
                getAppVersionInfo() +
                line2 +
                line2 +
                "------------ Your message ------------" +
                line2 +
                line2;
    }

    private String getAppVersionInfo() {
        // Formats as "name (code)"; for example, version name 5.2 and code 120 give "5.2 (120)".
        return appHelper.getVersionName() +
                " (" +
                appHelper.getVersionCode() +
                ")";
    }

    private String getOsInfo() {
        final StringBuilder strBuilder = new StringBuilder();

        strBuilder.append("android : ").append(
                Build.VERSION.RELEASE);

        // Finds the name of the running SDK level by reading every public field of
        // Build.VERSION_CODES reflectively, and appends each one whose value equals SDK_INT. For
        // example, on SDK 30 the result reads "android : 11 R sdk=30".
        final Field[] fields = Build.VERSION_CODES.class.getFields();

        for (final Field field : fields) {
            final String fieldName = field.getName();

            int fieldValue = -1;

            try {
                // The fields are static, so the instance argument is ignored. A field that cannot
                // be read as an int is logged and stays -1, which never matches SDK_INT.
                fieldValue = field.getInt(new Object());
            } catch (final Exception exception) {
                Log.e(TAG, "getOsInfo", exception);
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                strBuilder.append(" ").append(fieldName).append(" ")
                        .append("sdk=").append(fieldValue);
            }
        }

        return strBuilder.toString();
    }

    private class RelativeLayoutExt extends RelativeLayout {
        public RelativeLayoutExt(final Context context) {
            super(context);

            // The controller's layout is inflated straight into this RelativeLayout, which becomes
            // the root that inflateView returns.
            LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        }

        // Let the WebView navigate back on the back key
        @Override
        public boolean onKeyDown(final int keyCode, final KeyEvent event) {
            // Repeats onBackPressed's first step at key-event level; other keys, and a back press
            // with no history, get the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }

            return super.onKeyDown(keyCode, event);
        }
    }
}
