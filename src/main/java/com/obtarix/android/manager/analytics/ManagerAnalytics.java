/*
 * Records app events in Mixpanel. Each public track method packs its arguments into a JSONObject
 * under keys from AnalyticsDefs and hands it to the MixpanelAnalytics owned by this singleton.
 * Failures inside each try block are caught and logged through crashData rather than thrown, and
 * the event is dropped. Sales and refunds both go through trackPayment, which adds an invoice
 * status derived from the PaymentsModel. exit() flushes the Mixpanel client and drops it, and the
 * next track call rebuilds it.
 */
package com.obtarix.android.manager.analytics;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.user.LoginUserModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class ManagerAnalytics {

    private static final String TAG = "ManagerAnalytics";

    @Inject
    protected CrashData crashData;
    @Inject
    protected AppHelper appHelper;
    /**
     * The constructor builds this object directly instead of having it injected. Its Mixpanel
     * client is created lazily on first use.
     */
    private MixpanelAnalytics mixpanel;


    public ManagerAnalytics() {
        mixpanel = new MixpanelAnalytics();
    }

    /**
     * Does nothing if no client has been built since the last exit. Otherwise it flushes pending
     * events before discarding the client.
     */
    public void exit() {
        mixpanel.exitMixpanel();
    }

    public void trackBookingStatus(String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_TYPE, type);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_BOOKINGSTATUS, properties);
        } catch (Exception e) {
            // The failure is only logged and the event is lost.
            crashData.e(TAG, "trackBookingStatus", e);
        }
    }

    public void trackSignin(LoginUserModel loginUserModel, String userName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_SIGNIN_USERNAME, userName);
            // A null loginUserModel throws here, inside the try block, so neither the event is
            // sent nor identify is called.
            properties.put(AnalyticsDefs.MIXP_PROPERTY_SIGNIN_PRINCIPAL, loginUserModel.isPrincipal());
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_SIGNIN, properties);
            // Identifies the Mixpanel user by the typed user name, after the sign-in event has
            // been tracked.
            mixpanel.identify(userName);
        } catch (Exception e) {
            crashData.e(TAG, "trackSignin", e);
        }
    }

    public void trackCheckoutButtonClick(String btnText, String enterScreen) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_BTN_TEXT, btnText);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_ENTER_SCREEN, enterScreen);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_SCREEN_TO_ENTER, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackCheckoutButtonClick", e);
        }
    }

    /**
     * oldAmount is boxed and may be null, in which case JSONObject drops the Old amount key.
     * newAmount is a primitive and is always present. A NaN or infinite value makes put throw, and
     * the catch logs it.
     */
    public void trackCheckoutItemEdited(Float oldAmount, float newAmount) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_CHECKOUT_ITEM_EDITED_OLD_AMOUNT, oldAmount);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_CHECKOUT_ITEM_EDITED_NEW_AMOUNT, newAmount);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_ITEM_EDITED, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackCheckoutItemEdited", e);
        }
    }

    public void trackCheckoutNextButtonClick(String enterScreen) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_ENTER_SCREEN, enterScreen);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_MAIN_SCREEN_TO, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackCheckoutNextButtonClick", e);
        }
    }

    public void trackCheckoutSubItemClick(String sectionType, String sectionItemText) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_CHECKOUT_MAIN_SUBITEM_CLICK_TYPE, sectionType);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_CHECKOUT_MAIN_SUBITEM_CLICK_TEXT, sectionItemText);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_MAIN_SUBITEM_CLICK, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackCheckoutSubItemClick", e);
        }
    }

    /**
     * The tip arrives as text and is stored as given, without being parsed as a number.
     */
    public void trackCheckoutTips(String tipsAmount) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_CHECKOUT_TIPS_AMOUNT, tipsAmount);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_TIPS, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackCheckoutTips", e);
        }
    }

    /**
     * mixpanelParams must not be null, because its fields are read before any try block. btnText
     * becomes the Type property and paymentMode the Mode property. For example, new
     * MixpanelParams("Card", "Online", "x") gives Mode "Online", Type "Card" and Info "x".
     */
    public void trackSale(PaymentsModel invoiceMdl, MixpanelParams mixpanelParams) {
        String source = mixpanelParams.paymentMode;
        String provider = mixpanelParams.btnText;
        String info = mixpanelParams.addlInfo;
        trackPayment(invoiceMdl, source, provider, info);
    }

    public void trackRefund(PaymentsModel invoiceMdl, String source, String info) {
        // Refunds reuse the Payment event and are marked with Type "Refund".
        String provider = "Refund";
        trackPayment(invoiceMdl, source, provider, info);
    }

    private void trackPayment(PaymentsModel paymentsModel, String source, String provider, String info) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_MODE, source);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_TYPE, provider);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_STATUS, getInvoiceStatus(paymentsModel));
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_INFO, info);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_PAYMENT, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackPayment", e);
        }
    }

    private String getInvoiceStatus(PaymentsModel paymentsModel) {
        // A null model, or a model without an invoice, yields an empty status.
        String status = (paymentsModel != null && paymentsModel.getInvoice() != null) ?
                paymentsModel.getInvoice().getStatus() : "";
        // For example, "REFUNDED" becomes "OPEN". Any other value, including a lower-case
        // "refunded", passes through unchanged.
        if (JavaUtils.isNotEmpty(status) && status.equals("REFUNDED")) {
            //refunded invoices are reported as OPEN
            status = "OPEN";
        }
        return status;
    }

    public void trackInvoiceDocUsage(String mode, String invoiceUsage, String email) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_MODE, mode);
            properties.put(AnalyticsDefs.MIXP_PROPERTY_KEY_TYPE, invoiceUsage);
            // The email goes under the Send To key, while mode and invoiceUsage fill Mode and
            // Type.
            properties.put(AnalyticsDefs.MIXP_EVENT_CHECKOUT_INVOICE_EMAIL, email);
            mixpanel.trackEvent(AnalyticsDefs.MIXP_EVENT_CHECKOUT_INVOICE_USAGE, properties);
        } catch (Exception e) {
            crashData.e(TAG, "trackInvoiceDocUsage", e);
        }
    }
}
