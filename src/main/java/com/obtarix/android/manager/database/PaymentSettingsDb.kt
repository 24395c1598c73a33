/*
 * Keeps payment settings in a file-backed store. Reads return the held model. The no-argument
 * refresh fetches settings on the IO scheduler, saves them only when they are valid, and then
 * emits them.
 */
package com.obtarix.android.manager.database

import com.obtarix.android.manager.database.base.FileDb
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Singleton
class PaymentSettingsDb constructor(filename: String = "ndjlqx") : FileDb<PaymentSettingsModel>(filename) {

    override fun getDbModelClass(): Class<PaymentSettingsModel> = PaymentSettingsModel::class.java

    fun getPaymentSettingsInfo(): PaymentSettingsModel = dbModel

    fun updatePaymentSettings(paymentSettingsModel: PaymentSettingsModel) = updateDbModel(paymentSettingsModel)

    /**
     * This overload fetches instead of saving; nothing is stored until the chain is subscribed.
     */
    fun updatePaymentSettings(): Single<PaymentSettingsModel> =
        requestManager
            .paymentsSettings
            .subscribeOn(Schedulers.io())
            .flatMap { paymentSettings -> processPaymentSettings(paymentSettings) }

    private fun processPaymentSettings(paymentSettingsModel: PaymentSettingsModel) : Single<PaymentSettingsModel> {
        // Invalid settings still reach the caller, but the stored copy stays unchanged.
        if(paymentSettingsModel.isValid) {
            updatePaymentSettings(paymentSettingsModel)
        }

        return Single.just(paymentSettingsModel)
    }
}
