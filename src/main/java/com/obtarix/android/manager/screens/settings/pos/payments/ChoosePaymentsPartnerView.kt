/*
 * Presents the payment partner picker: on attach it pops an informational dialog, then wires a
 * PaymentsPartnersAdapter into the ViewPager, links the TabLayout to it and fills the tabs with
 * partner logos. The service provider's country code read from orgInfoDb chooses both the dialog
 * text and the tab set, so the two agree for the same account. The adapter receives this
 * controller as a PaymentsPartnerCB, which offers indicator recoloring and navigation to the
 * sign-up screen. orgInfoDb is injected in the initializer, so it is set before any lifecycle
 * callback reads it.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class ChoosePaymentsPartnerView(bundle: Bundle? = null):BaseController(bundle), PaymentsPartnerCB {


    /**
     * Injected through its setter in the initializer; its service provider's country code decides
     * which partners are offered.
     */
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @BindView(R.id.tabLayout)
    lateinit var tabLayout:TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    /**
     * Read from the "paymentSettings" argument in initArguments; it is not passed on to the
     * sign-up screen.
     */
    private var paymentSettingsModel: PaymentSettingsModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.payments_partners_title)
    }


    override fun initArguments() {
        super.initArguments()
        paymentSettingsModel = bundle.getParcelable("paymentSettings")
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_payments
    }


    override fun onViewAttached() {
        super.onViewAttached()

        showPaymentsDialog()

        // The same adapter instance serves as both pager adapter and page change listener, and
        // gets this controller as its callback target.
        val paymentsPartnersAdapter = PaymentsPartnersAdapter(context, this@ChoosePaymentsPartnerView)
        viewPager.adapter = paymentsPartnersAdapter
        viewPager.addOnPageChangeListener(paymentsPartnersAdapter)
        // setupWithViewPager creates the tabs from the adapter's pages, so setupTabs must run
        // after it; run earlier, getTabAt would return null and the logos would be skipped.
        tabLayout.setupWithViewPager(viewPager)
        setupTabs()

    }

    // Canadian accounts get a single Stripe tab; others get Square and Stripe tabs
    private fun setupTabs(){
        if(orgInfoDb.serviceprovider.address.countrycode == "CA"){
            val tabOne = LayoutInflater.from(context).inflate(R.layout.payment_partner_custom_tab, null) as ImageView
            tabOne.setImageDrawable(context.getDrawable(R.drawable.stripelogo))
            tabLayout.getTabAt(0)?.customView = tabOne

            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.stripe_settings))
        }
        else{
            val tabOne = LayoutInflater.from(context).inflate(R.layout.payment_partner_custom_tab, null) as ImageView
            tabOne.setImageDrawable(context.getDrawable(R.drawable.squarelogo))
            tabLayout.getTabAt(0)?.customView = tabOne

            val tabTwo = LayoutInflater.from(context).inflate(R.layout.payment_partner_custom_tab, null) as ImageView
            tabTwo.setImageDrawable(context.getDrawable(R.drawable.stripelogo))
            tabLayout.getTabAt(1)?.customView = tabTwo
        }
    }


    @SuppressLint("InflateParams")
    private fun showPaymentsDialog(){
        val builder = AlertDialog.Builder(context)
        // Inflated with no parent because the AlertDialog supplies the container; the lint warning
        // for that is suppressed above.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.payments_dialog, null, false)
        builder.setView(dialogView)

        val paymentsDialog = builder.create()
        // The dialog is shown before its body text is filled in, but the TextView belongs to
        // dialogView, so setting the text afterwards still updates the visible dialog.
        paymentsDialog.show()

        val body = dialogView.findViewById<TextView>(R.id.body)

        if(orgInfoDb.serviceprovider.address.countrycode == "CA"){
            body.text = context.getString(R.string.payments_dialog_body_ca)
        }
        else{
            body.text = context.getString(R.string.payments_dialog_body)
        }

        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        okButton.setOnClickListener{
            paymentsDialog.dismiss()
        }
    }

    /**
     * Position 0 gets a black indicator and every other position the Stripe color, matching the
     * non-Canadian order of Square then Stripe.
     */
    override fun changeTabIndicatorColor(position: Int) {
        if(position == 0){
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.black))
        }
        else{
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.stripe_settings))
        }
    }

    /**
     * type is forwarded unchanged under the "type" key for PaymentsPartnerSignUpView to read.
     */
    override fun launchPaymentPartnerSignUp(type: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        goForward(PaymentsPartnerSignUpView::class.java, bundle)
    }

}
