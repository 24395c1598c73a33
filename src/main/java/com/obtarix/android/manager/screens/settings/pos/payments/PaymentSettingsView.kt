/*
 * Settings screen whose three rows each open a sub-screen, forwarding the screen's own bundle. On
 * resume, a deep link path naming the cancellation policy opens that screen directly, and the row
 * listeners are not wired. On restore, the listeners are always wired.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R

class PaymentSettingsView(bundle: Bundle? = null) : BaseController(bundle) {
	@BindView(R.id.creditCardCapture) lateinit var creditCardCapture: LinearLayout
	@BindView(R.id.cancellationPolicy) lateinit var cancellationPolicy: LinearLayout
	@BindView(R.id.customerMessage) lateinit var customerMessage: TextView

	init {
		JavaUtils.inject(this)
	}

	override fun getLayoutRes(): Int =
		R.layout.view_payment_settings

	override fun getTitle(): String =
		context.getString(R.string.payment_settings)

	override fun onViewResume() {
		super.onViewResume()
		// Listeners are set only when no deep link navigated away. Returning through onViewRestore
		// wires them without re-checking the path.
		if(!checkDeepLinks())
			populateUI()
	}

	override fun onViewRestore() {
		super.onViewRestore()
		populateUI()
	}

	/**
	 * Hands the screen's bundle back unchanged with a false flag.
	 */
	override fun onBackPressed(): GoBackResult { return GoBackResult(false, bundle) }

	private fun populateUI() {
		// Each sub-screen receives the same bundle, including any "path" entry it carries.
		creditCardCapture.setOnClickListener { goForward(CreditCardCaptureSettingsView::class.java, bundle) }
		cancellationPolicy.setOnClickListener { goForward(CancellationPolicySettingsView::class.java, bundle) }
		customerMessage.setOnClickListener { goForward(CustomerMessageView::class.java, bundle) }
	}

	// Opens the cancellation policy screen directly when the deep link path points to it
	private fun checkDeepLinks() : Boolean {
		// The safe call plus "== true" treats a missing "path" as no match. Because contains is a
		// substring test, any path with the label anywhere in it matches.
		if (bundle.getString("path")?.contains(JavaUtils.DeepLinks.CANCELLATION_POLICY.label) == true) {
			goForward(CancellationPolicySettingsView::class.java, bundle)
			return true
		}
		return false
	}
}
