/*
 * Marks a cash-payment subclass for Parceler so a generated wrapper can parcel its fields.
 */
package com.obtarix.android.manager.models.payment;

import org.parceler.Parcel;

@Parcel
public class GiftCertPaymentModel extends CashPaymentModel {
    private static final String TAG = GiftCertPaymentModel.class.getSimpleName();

}
