/*
 * Pages the payment-partner choices in a ViewPager, with one inflated PaymentsPartnerContainer per
 * page. The page count and each page's type come from the stored service provider's country code:
 * "CA" gives a single stripe page, and any other code gives square at position 0 and stripe at
 * position 1. As the page-change listener, the adapter forwards each selected position to
 * paymentsPartnerCB, which is also handed to every page.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import javax.inject.Inject

class PaymentsPartnersAdapter(val context: Context, private val paymentsPartnerCB: PaymentsPartnerCB) : PagerAdapter(), ViewPager.OnPageChangeListener {

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    init {
        JavaUtils.inject(this@PaymentsPartnersAdapter)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are their own key objects, because instantiateItem returns the view it added.
        return view == obj
    }

    override fun getCount(): Int {
        // The count must match the branches in instantiateItem; both read the country code from
        // orgInfoDb on every call.
        return if (orgInfoDb.serviceprovider.address.countrycode == "CA") {
            1
        } else {
            2
        }
    }

    override fun onPageSelected(position: Int) {
        paymentsPartnerCB.changeTabIndicatorColor(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(positionIndex: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(containerIn: ViewGroup, position: Int): Any {
        // The view is inflated with no parent and added to containerIn below; the cast needs the
        // layout's root to be a PaymentsPartnerContainer.
        val view = LayoutInflater.from(context).inflate(R.layout.view_payments_partners, null)
        val container = view as PaymentsPartnerContainer
        if (orgInfoDb.serviceprovider.address.countrycode == "CA") {
            container.type = context.getString(R.string.payments_stripe)
        } else {
            if (position == 0) {
                container.type = context.getString(R.string.payments_square)
            } else {
                container.type = context.getString(R.string.payments_stripe)
            }
        }

        container.paymentsPartnerCB = paymentsPartnerCB
        containerIn.addView(container)
        return container
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
