/*
 * Lets the user switch a cancellation fee on or off, enter a lead time in hours and a fee
 * percentage, and save these into a PaymentSettingsModel passed in through the bundle.
 * initArguments reads the model under the key "paymentSettings". onViewResume copies its values
 * into the switch and fields, then attaches listeners, and each edit rebuilds a preview sentence
 * through updateCancellationPolicyMessage. The done action calls updatePayments, which validates
 * the fields, writes them into the model and sends it with requestManager; on success it goes back
 * with the returned model under the same key. Two input filters limit what can be typed.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.obtarix.android.manager.network.RequestManager
import java.util.regex.Pattern
import javax.inject.Inject

class CancellationPolicySettingsView(bundle: Bundle? = null) : BaseController(bundle) {
    @BindView(R.id.enableCancellationFee)
    lateinit var enableCancellationFee: Switch
    @BindView(R.id.cancellationFeeMessage)
    lateinit var cancellationFeeMessage: TextView
    @BindView(R.id.cancellationPolicyTime)
    lateinit var cancellationPolicyTime: AppCompatEditText
    @BindView(R.id.cancellationFee)
    lateinit var cancellationFee: AppCompatEditText
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var managerDialogs: ManagerDialogs

    /**
     * Settings model being edited. When the bundle carries none it stays null, and every ?.
     * assignment below is then skipped.
     */
    private var payments: PaymentSettingsModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_cancellationpolicy_settings
    }

    override fun getTitle(): String {
        return context.getString(R.string.cancellation_policy_title)
    }

    override fun initArguments() {
        super.initArguments()
        // The same key is used by onBackPressed and updatePayments when handing the model back.
        payments = bundle.getParcelable("paymentSettings")
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hides the keyboard and clears focus on both fields before updatePayments reads them.
        // Returns true to consume the done action and false for any other item.
        if (item.itemId == R.id.action_accept) {
            appHelper.hideKeyboard()
            cancellationFee!!.clearFocus()
            cancellationPolicyTime!!.clearFocus()
            updatePayments()
            return true
        }
        return false
    }

    override fun onViewResume() {
        super.onViewResume()

        // The switch is set from the model only when the flag is present; otherwise it keeps its
        // layout default.
        if (payments?.cancellationpolicyenabled != null) {
            enableCancellationFee.isChecked = payments?.cancellationpolicyenabled!!
        }

        // Turning the switch on enables and recolours the fields and refills them from the saved
        // model, not from earlier unsaved typing. Turning it off greys and empties them. Either
        // way the preview is rebuilt from the new field contents.
        enableCancellationFee.setOnClickListener {
            cancellationPolicyTime.isEnabled = enableCancellationFee.isChecked
            cancellationFee.isEnabled = enableCancellationFee.isChecked

            if (enableCancellationFee.isChecked) {
                cancellationPolicyTime.setHintTextColor(ContextCompat.getColor(context, R.color.grey_text_color_hint))
                cancellationPolicyTime.setTextColor(ContextCompat.getColor(context, R.color.purple))
                cancellationFee.setHintTextColor(ContextCompat.getColor(context, R.color.grey_text_color_hint))
                cancellationFee.setTextColor(ContextCompat.getColor(context, R.color.purple))

                // A null value becomes an empty string, so the field shows its hint instead of the
                // text "null".
                val cancellationTime = if (payments?.cancellationpolicyleadtime != null) payments?.cancellationpolicyleadtime.toString() else ""
                val cancellationFeePercentage = if (payments?.cancellationpolicypercentage != null) payments?.cancellationpolicypercentage.toString() else ""

                cancellationPolicyTime!!.setText(cancellationTime)
                cancellationFee.setText(cancellationFeePercentage)

            } else {
                cancellationPolicyTime.setHintTextColor(ContextCompat.getColor(context, R.color.border_color))
                cancellationPolicyTime.setTextColor(ContextCompat.getColor(context, R.color.border_color))
                cancellationFee.setHintTextColor(ContextCompat.getColor(context, R.color.border_color))
                cancellationFee.setTextColor(ContextCompat.getColor(context, R.color.border_color))

                cancellationPolicyTime.text?.clear()
                cancellationFee.text?.clear()
            }

            updateCancellationPolicyMessage()
        }

        // The fields' enabled state follows the saved flag only when that flag is known.
        if (payments?.cancellationpolicyenabled != null) {
            cancellationPolicyTime.isEnabled = payments?.cancellationpolicyenabled!!
            cancellationFee.isEnabled = payments?.cancellationpolicyenabled!!
        }

        // These setText calls run before the watchers and filters are attached below. They
        // therefore neither trigger updateCancellationPolicyMessage nor pass through the range
        // filters.
        if (payments?.cancellationpolicyleadtime != null) {
            cancellationPolicyTime.setText(payments?.cancellationpolicyleadtime.toString())
        }

        if (payments?.cancellationpolicypercentage != null) {
            cancellationFee.setText(payments?.cancellationpolicypercentage.toString())
        }

        // Real values appear in the preview only when both lead time and percentage are saved. If
        // either is missing, both placeholders are shown, even when the other field already has
        // text.
        if (payments?.cancellationpolicyleadtime != null) {
            if (payments?.cancellationpolicypercentage != null) {
                updateCancellationPolicyMessage()
            } else {
                cancellationFeeMessage.text = baseUtils.fromHtml(
                    context.getString(R.string.cancellation_policy_message, "[hours]", "[amount] %")
                )
            }
        } else {
            cancellationFeeMessage.text = baseUtils.fromHtml(
                context.getString(R.string.cancellation_policy_message, "[hours]", "[amount] %")
            )
        }

        // After every accepted edit of the lead time the preview is rebuilt.
        cancellationPolicyTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateCancellationPolicyMessage()
            }
        })

        // Lead time is limited to whole or decimal values from 1 to 100 by
        // CancellationTimeInputFilter.
        cancellationPolicyTime.filters = arrayOf<InputFilter>(CancellationTimeInputFilter())

        cancellationFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateCancellationPolicyMessage()
            }
        })

        // On the Done key the fee field loses focus. Returning false leaves the action unconsumed,
        // so the keyboard's default handling still runs.
        cancellationFee.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter())
        cancellationFee.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                cancellationFee.clearFocus()
            }
            false
        }
    }

    /**
     * Hands back the current model under "paymentSettings", including any response stored by
     * updatePayments, so the previous screen receives it.
     */
    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        bundle.putParcelable("paymentSettings", payments)
        return GoBackResult(false, bundle)
    }

    /**
     * When the switch is on, an empty lead time or fee shows an error dialog and returns without
     * sending. The lead time is written to the model before the fee is checked, so a missing fee
     * still leaves the new lead time in the model. When the switch is off, the stored time and
     * percentage stay as they are and only the flag changes.
     */
    private fun updatePayments() {
        if (enableCancellationFee.isChecked) {
            val length = cancellationPolicyTime.text.toString().length

            if (length == 0) {
                managerDialogs.showCancellationPolicyTimeErrorMsg()
                return
            } else {
                payments?.cancellationpolicyleadtime = Integer.parseInt(cancellationPolicyTime.text.toString())
            }

            if (cancellationFee.text.toString().isEmpty()) {
                managerDialogs.showCancellationFeeErrorMsg()
                return
            } else {
                payments?.cancellationpolicypercentage = java.lang.Float.parseFloat(cancellationFee.text.toString())
            }
        }

        payments?.cancellationpolicyenabled = enableCancellationFee.isChecked
        // Sends the model as mutated above. An error result shows the error and keeps the screen
        // open. Otherwise the response replaces payments and the screen goes back with it.
        disposables.add(requestManager
            .updatePaymentsSettings(payments)
            .compose(rxHelper.applySchedulers<PaymentSettingsModel>(true))
            .subscribe({ payments, throwable ->

                if (payments!!.isError) {
                    OnErrorConsumer.showError(payments.error)
                } else {
                    this.payments = payments

                    // When the saved policy is off, the preview is reset to placeholders and both
                    // fields are emptied before leaving.
                    if (!payments.cancellationpolicyenabled!!) {
                        cancellationFeeMessage.text = baseUtils.fromHtml(
                            context.getString(R.string.cancellation_policy_message, "[hours]", "[amount] %")
                        )
                        cancellationFee.text?.clear()
                        cancellationPolicyTime.text?.clear()
                    }

                    val bundle = Bundle()
                    bundle.putParcelable("paymentSettings", payments)
                    goBack(bundle)
                }
            }))
    }

    /**
     * Builds the preview from the current field text. A lead time of "1" or "1.0" gives "1 hour"
     * or "1.0 hour", while "24" gives "24 hours". A fee of "10" gives "10%". An empty field uses
     * the same placeholders as onViewResume.
     */
    private fun updateCancellationPolicyMessage() {
        val hours = if (cancellationPolicyTime.text.toString().toFloatOrNull() == 1f)
            "hour"
        else
            "hours"
        val time =
            if (cancellationPolicyTime.text.toString().isNotEmpty())
                cancellationPolicyTime.text.toString() + " " + hours
            else
                "[hours]"

        val amount = if (cancellationFee.text.toString().isNotEmpty())
            cancellationFee.text.toString() + "%"
        else
            "[amount] %"
        cancellationFeeMessage.text = baseUtils.fromHtml(
            context.resources.getString(R.string.cancellation_policy_message, time, amount)
        )
    }

    /**
     * Returning null keeps the typed edit and returning "" drops it. Text that cannot be parsed as
     * a number is also dropped.
     */
    inner class CancellationTimeInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            try {
                // The candidate is the text as it would read after the edit, with the insertion
                // placed at dstart..dend. An empty result is kept so the field can be cleared;
                // otherwise it must parse and lie within 1..100 or the edit is refused: with "1",
                // typing "5" at the end checks 15 and is kept, while "10" then "1" at the end
                // checks 101 and is dropped.
                val text = dest?.subSequence(0, dstart).toString() + source?.subSequence(start, end) + dest?.subSequence(dend, dest.length)
                if (text.isEmpty()) {
                    return null
                }
                val input = text.toFloat()

                if (isInRange(input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                return ""
            }

            return ""
        }

        /**
         * Both bounds are inclusive, so 1 and 100 are accepted.
         */
        private fun isInRange(input: Float): Boolean {
            return 1f <= input && input <= 100f
        }
    }

    /**
     * Uses the same keep-or-drop convention as the time filter. The resulting text must first
     * match the pattern and then lie within 0..100. For example, "99.5" is kept, while "100.5"
     * matches the pattern but fails the range check.
     */
    inner class DecimalDigitsInputFilter : InputFilter {

        // Up to three integer digits and two decimal places
        var pattern: Pattern

        init {
            pattern = Pattern.compile("[0-9]{0,3}+((\\.[0-9]{0,2})?)||(\\.)?")
        }

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                val text = dest?.subSequence(0, dstart).toString() + source?.subSequence(start, end) + dest?.subSequence(dend, dest.length)
                val matcher =
                    pattern.matcher(text)
                return when {
                    !matcher.matches() -> ""
                    text.isEmpty() -> null
                    // The range check uses the same resulting text. "150"
                    // passes the pattern but fails here; "12.345" already fails the pattern.
                    !isInRange(text.toFloat()) -> ""
                    else -> null
                }
            } catch (nfe: NumberFormatException) {
                return ""
            }

        }

        /**
         * Both bounds are inclusive, so a fee of 0 or 100 can be entered.
         */
        private fun isInRange(input: Float): Boolean {
            return 0f <= input && input <= 100f
        }
    }
}
