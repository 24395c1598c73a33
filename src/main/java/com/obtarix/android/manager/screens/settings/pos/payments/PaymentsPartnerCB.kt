/*
 * Callbacks from a payment partner card to its host, keyed by partner type or tab position.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

interface PaymentsPartnerCB {
	fun launchPaymentPartnerSignUp(type: String)
	fun changeTabIndicatorColor(position: Int)
}
