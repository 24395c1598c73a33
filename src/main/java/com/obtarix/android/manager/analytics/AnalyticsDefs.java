/*
 * Holds the Mixpanel event names and property keys as constants. ManagerAnalytics passes them to
 * MixpanelAnalytics, which records the strings as given, so changing a value changes the name
 * stored with every later event.
 */
package com.obtarix.android.manager.analytics;

public class AnalyticsDefs {

    /*
     * ############### MIXPANEL  ################
     */

    //MIXPANEL: KEYS - COMMON
    public static final String MIXP_PROPERTY_KEY_TYPE = "Type";
    /**
     * trackPayment fills this key with the free-text detail of a payment, taken from
     * MixpanelParams.addlInfo or from the refund's info argument.
     */
    public static final String MIXP_PROPERTY_KEY_INFO = "Info";
    public static final String MIXP_PROPERTY_BTN_TEXT = "Button Text";
    /**
     * Payment events and invoice usage events both fill the Mode and Type keys, with a different
     * meaning in each event.
     */
    public static final String MIXP_PROPERTY_KEY_MODE = "Mode";
    public static final String MIXP_PROPERTY_KEY_STATUS = "Status";
    /**
     * trackBookingStatus uses this event name and sets only the Type key.
     */
    public static final String MIXP_EVENT_BOOKINGSTATUS = "Booking Status";

    //MIXPANEL: Sign In
    public static final String MIXP_EVENT_SIGNIN = "Sign In";
    public static final String MIXP_PROPERTY_SIGNIN_USERNAME = "Username";
    /**
     * Holds LoginUserModel.isPrincipal() as a boolean, next to the string user name.
     */
    public static final String MIXP_PROPERTY_SIGNIN_PRINCIPAL = "Principal";

    //MIXPANEL: Payment
    public static final String MIXP_EVENT_CHECKOUT_PAYMENT = "Payment";

    //MIXPANEL: CHECKOUT KEYS
    public static final String MIXP_EVENT_CHECKOUT_SCREEN_TO_ENTER = "Checkout";
    public static final String MIXP_PROPERTY_CHECKOUT_NO_TIPS = "No tips";
    public static final String MIXP_PROPERTY_CHECKOUT_TIPS_AMOUNT = "Tips Amount";
    /**
     * Both the Checkout event and the Checkout Next event carry this key, holding the screen being
     * entered.
     */
    public static final String MIXP_PROPERTY_ENTER_SCREEN = "Enter Screen";

    //MIXPANEL: Checkout Item EDITED KEYS
    public static final String MIXP_EVENT_CHECKOUT_ITEM_EDITED = "Checkout Amount Edited";
    /**
     * The old amount may arrive as a null Float, and JSONObject then leaves this key out of the
     * event.
     */
    public static final String MIXP_PROPERTY_CHECKOUT_ITEM_EDITED_OLD_AMOUNT = "Old amount";
    public static final String MIXP_PROPERTY_CHECKOUT_ITEM_EDITED_NEW_AMOUNT = "New amount";

    //MIXPANEL: Checkout Screen to Checkout Screen 2
    public static final String MIXP_EVENT_CHECKOUT_MAIN_SCREEN_TO = "Checkout Next";

    //MIXPANEL: Checkout SubItem Click
    public static final String MIXP_EVENT_CHECKOUT_MAIN_SUBITEM_CLICK = "Checkout SubItem Click";
    /**
     * This is the same string as MIXP_PROPERTY_KEY_TYPE, so both write the same JSON key.
     */
    public static final String MIXP_PROPERTY_CHECKOUT_MAIN_SUBITEM_CLICK_TYPE = "Type";
    public static final String MIXP_PROPERTY_CHECKOUT_MAIN_SUBITEM_CLICK_TEXT = "Text";

    //MIXPANEL: Checkout Screen 1 - 2 Screen Tracking and Checkout
    public static final String MIXP_EVENT_CHECKOUT_TIPS_SCREEN = "Tips Screen";
    public static final String MIXP_EVENT_CHECKOUT_TIPS = "Tips";
    public static final String MIXP_EVENT_CHECKOUT_DISCOUNT = "Discount";
    public static final String MIXP_EVENT_CHECKOUT_TAX = "Tax";
    public static final String MIXP_EVENT_CHECKOUT_PAYMENT_SCREEN = "Payments Screen";

    //MIXPANEL: Send Invoice / share
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_EMAIL = "Send To";
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_USAGE = "Invoice Usage";
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_USAGE_MODE_BTN = "Button";
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_USAGE_MODE_MENU = "Menu";
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_USAGE_ACTION_VIEW = "View";
    public static final String MIXP_EVENT_CHECKOUT_INVOICE_USAGE_ACTION_SHARE = "Share";

}
