/*
 * Marks a cash payment subtype for Parceler and adds no fields of its own.
 */
package com.obtarix.android.manager.models.payment

import org.parceler.Parcel

@Parcel
class MiscPaymentModel: CashPaymentModel() {
}
