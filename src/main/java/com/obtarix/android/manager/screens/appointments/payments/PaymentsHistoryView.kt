/*
 * Shows a payment history list. Each resume rebuilds the layout manager and the adapter, payment
 * data arrives through the adapter listener's updatePayments callback, and onViewDestroy tells the
 * adapter to exit. The adapter sits in a lateinit field, so updatePayments and onViewDestroy
 * depend on onViewResume having run first.
 */
package com.obtarix.android.manager.screens.appointments.payments

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.payment.PaymentsModel

class PaymentsHistoryView(bundle: Bundle? = null) : BaseController(bundle),
    PaymentsListAdapter.PaymentsListAdapterListener {

    @BindView(R.id.listPaymentsHistory)
    lateinit var listPaymentsHistory: RecyclerView

    override fun updatePayments(paymentsModel: PaymentsModel) {
        paymentsListAdapter.refresh(paymentsModel)
    }

    override fun getTitle(): String =
        context.getString(R.string.title_payment_history)

    override fun onViewResume() {
        super.onViewResume()
        val divider: DividerItemDecoration =
            RecyclerDividerItemDecoration(context)

        // The decoration stays on the same RecyclerView across resumes, so adding it only when
        // none exists stops the spacing from stacking on every resume.
        if (listPaymentsHistory.itemDecorationCount == 0) {
            listPaymentsHistory.addItemDecoration(divider)
        }

        listPaymentsHistory.layoutManager = LinearLayoutManager(context)
        // A fresh adapter replaces the previous one on every resume, so data refreshed into the
        // earlier adapter does not carry over.
        paymentsListAdapter = PaymentsListAdapter(this@PaymentsHistoryView)
        listPaymentsHistory.setAdapter(paymentsListAdapter)
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        paymentsListAdapter.exit()
    }

    private lateinit var paymentsListAdapter: PaymentsListAdapter

    // Divider decoration that draws nothing
    private inner class RecyclerDividerItemDecoration(context: Context) :
        DividerItemDecoration(context, RecyclerView.VERTICAL) {
        /**
         * Item offsets still come from DividerItemDecoration, so rows keep their divider spacing
         * without a drawn line.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
    }

    override fun getLayoutRes(): Int =
        R.layout.view_payments_history
}
