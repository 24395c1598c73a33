/*
 * Custom RelativeLayout that fills itself as a Square or Stripe partner card each time it is
 * attached to a window. The init block injects baseUtils. The host must set type before attachment
 * and paymentsPartnerCB before the connect button is tapped. On attach, the view looks up its
 * children, picks strings, drawables and a highlight list by type, and wires the button to report
 * that type back through the callback.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R

import javax.inject.Inject

class PaymentsPartnerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
	lateinit var paymentPartner: RelativeLayout
	lateinit var title: TextView
	private lateinit var logo: ImageView
	private lateinit var paymentPartnerHighlights: LinearLayout
	private lateinit var connectButton: Button

	lateinit var baseUtils: BaseUtils
		@Inject set

	/**
	 * Read only inside the connect button's click listener, so it must be assigned before the
	 * first tap.
	 */
	lateinit var paymentsPartnerCB: PaymentsPartnerCB

	/**
	 * Read on every attach, so leaving it unset makes onAttachedToWindow throw.
	 */
	lateinit var type: String

	init {
		JavaUtils.inject(this)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// Children are looked up on each attach, so the layout must already contain these ids when
		// the view is attached.
		paymentPartner = findViewById(R.id.paymentPartner)
		title = findViewById(R.id.title)
		logo = findViewById(R.id.logo)
		paymentPartnerHighlights = findViewById(R.id.paymentPartnerHighlights)
		// Clearing first means a detach and reattach rebuilds the highlight rows instead of
		// appending a second copy.
		paymentPartnerHighlights.removeAllViews()
		connectButton = findViewById(R.id.connectButton)

		// Compared with a string resource. Any other value, including an empty string, falls
		// through to the Stripe card.
		if(type == context.getString(R.string.payments_square)) {
			paymentPartner.background = context.getDrawable(R.drawable.bg_square_payment_partner)
			title.text = baseUtils.fromHtml(context.getString(R.string.square_payment_recommendation))
			logo.setImageDrawable(context.getDrawable(R.drawable.squarereader))
			val paymentHighlights = context.resources.getTextArray(R.array.square_payments_highlights)
			for (highlight in paymentHighlights) {
				// One row is inflated per array entry. For example, a three-item array adds three
				// rows.
				val view = LayoutInflater.from(context).inflate(R.layout.custom_textview, null)
				val textview = view.findViewById<TextView>(R.id.text)
				textview.text = highlight
				paymentPartnerHighlights.addView(view)
			}
			// Only the Stripe branch sets a button background color, so the Square card keeps the
			// layout's own button background.
			connectButton.text = context.getString(R.string.connect_with_square)
		} else {
			paymentPartner.background = context.getDrawable(R.drawable.bg_stripe_payment_partner)
			title.text = baseUtils.fromHtml(context.getString(R.string.stripe_payments_recommendation))
			logo.setImageDrawable(context.getDrawable(R.drawable.stripeterminal))
			val paymentHighlights = context.resources.getTextArray(R.array.stripe_payments_highlights)
			for (highlight in paymentHighlights) {
				val view = LayoutInflater.from(context).inflate(R.layout.custom_textview, null)
				val textview = view.findViewById<TextView>(R.id.text)
				textview.text = highlight
				paymentPartnerHighlights.addView(view)
			}
			connectButton.text = context.getString(R.string.connect_with_stripe)
			connectButton.setBackgroundColor(ContextCompat.getColor(context, R.color.stripe_settings))
		}

		// The callback gets the type value held when the button is tapped.
		connectButton.setOnClickListener { paymentsPartnerCB.launchPaymentPartnerSignUp(type) }
	}
}
