/*
 * Screen identifiers; GotoView stores one and compares it in equals.
 */
package com.obtarix.android.manager.flow;

public enum EScreen{
    INVALID, LOGIN, BACKTO_LOGIN, INBOX, ONBOARDING, CALENDARVIEW, CHECKOUT_PAYMENTS_VIEW,
    TIPS_VIEW, TAXES_VIEW, DISCOUNTS_LIST_VIEW, READER_MANUAL_ADJUST_VIEW,
}
