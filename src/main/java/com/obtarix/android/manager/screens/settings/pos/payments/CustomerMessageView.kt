/*
 * Edits the message shown to customers, which is stored in the description of the
 * PaymentSettingsModel passed in under "paymentSettings". A text watcher keeps a
 * remaining-characters badge current against a 250-character budget, and the Done menu action
 * saves the text through requestManager.updatePaymentsSettings. Only a successful save navigates
 * back, carrying the server's copy of the model. Pressing back instead returns the current model,
 * which holds typed text only if a save was attempted.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

class CustomerMessageView(bundle: Bundle? = null):BaseController(bundle) {

    /**
     * Character budget the counter subtracts from; a 240-character message leaves 10.
     */
    private val messageCharCount = 250

    @BindView(R.id.note)
    lateinit var note:TextView

    @BindView(R.id.customerMessage)
    lateinit var customerMessage: EditText

    @BindView(R.id.charCount)
    lateinit var charCount: TextView

    @set:Inject
    lateinit var requestManager: RequestManager

    private var payments: PaymentSettingsModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.message_tocustomers)
    }

    override fun initArguments() {
        super.initArguments()
        payments = bundle.getParcelable("paymentSettings")
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_message_tocustomers
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onViewResume() {
        super.onViewResume()
        // Every edit recomputes the remaining count from the full text, so pasted or deleted runs
        // are counted correctly.
        customerMessage.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                val length = messageCharCount - p0.toString().length
                updateCharCountMessage(length)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // A null description leaves the field empty, which gives the full 250 remaining.
        customerMessage.setText(payments?.description)
        updateCharCountMessage(messageCharCount - customerMessage.text.toString().length)
        note.text = baseUtils.fromHtml(context.getString(R.string.note))
    }


    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_accept){
            customerMessage.clearFocus()
            saveCustomerMessage()
            return true
        }
        return false
    }

    private fun saveCustomerMessage(){

        // The model is updated before the request, so after a failed save it still holds the typed
        // text and back returns it.
        payments?.description = customerMessage.text.toString()

        disposables.add(requestManager.updatePaymentsSettings(payments)
                .compose(rxHelper.applySchedulers(true))
                .subscribe{ it, _ ->
                    if(it.isError){
                        OnErrorConsumer.showError(it.error)
                    }
                    else{
                        payments = it
                        val bundle = Bundle()
                        bundle.putParcelable("paymentSettings", payments)
                        goBack(bundle)
                    }
                }
        )
    }

    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        bundle.putParcelable("paymentSettings", payments)
        return GoBackResult(false, bundle)
    }

  // Shows the remaining characters, highlighted in red once 10 or fewer remain
  private fun updateCharCountMessage(length:Int){

      // The count both selects the plural form and is filled in as the number.
      val charCountString = context.resources.getQuantityString(R.plurals.char_count, length, length)

      val spannable = SpannableString(charCountString)
      // The bold and color spans cover as many leading characters as the number has digits: 120
      // remaining spans 3, 5 spans 1, and -3 spans 2 including the sign.
      spannable.setSpan(
              StyleSpan(Typeface.BOLD), 0,
              length.toString().length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      when {
          // Ten or fewer, including negative counts once the text passes 250 characters, switches
          // to the red badge; 11 or more stays green.
          length <= 10 -> {

              charCount.background = ContextCompat.getDrawable(context, R.drawable.red_oval_border)
              spannable.setSpan(
                      ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_dull_btn)), 0,
                      length.toString().length,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
              )
          }
          else -> {
              charCount.background = ContextCompat.getDrawable(context, R.drawable.green_border_oval_white_bg)
              spannable.setSpan(
                      ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_checkout)), 0,
                      length.toString().length,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
              )
          }
      }
      charCount.text = spannable
    }
}
