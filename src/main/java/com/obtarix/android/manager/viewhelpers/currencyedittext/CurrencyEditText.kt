package com.obtarix.android.manager.viewhelpers.currencyedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.obtarix.android.manager.util.CurrencyEditTextLogic
import com.obtarix.android.manager.viewhelpers.BackKeyListener

/**
 * Edit text for money amounts. Each edit goes through CurrencyEditTextLogic.process: a rejected
 * value puts the last accepted text back, an accepted one is shown as processed (a leading "$" is
 * kept), and currencyEditTextCallBack hears of it. convertToOrdinaryEditText turns that off.
 * The back key released while the keyboard is up goes to backKeyListener.
 */
class CurrencyEditText(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet) {
    @JvmField
    var backKeyListener: BackKeyListener? = null
    @JvmField
    var currencyEditTextCallBack: CurrencyEditTextCallBack? = null

    private var lastAccepted: String = ""
    private var selfChange = false

    private val currencyWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (selfChange) return
            val text = s?.toString() ?: ""
            val prefix = if (text.startsWith("$")) "$" else ""
            val value = text.substring(prefix.length)
            if (value.isEmpty()) {
                lastAccepted = text
                currencyEditTextCallBack?.onTextChanged()
                return
            }
            val processed = CurrencyEditTextLogic.process(value)
            val shown = if (processed == null) lastAccepted else prefix + processed
            if (shown != text) {
                selfChange = true
                setText(shown)
                setSelection(shown.length)
                selfChange = false
            }
            if (processed != null) {
                lastAccepted = shown
                currencyEditTextCallBack?.onTextChanged()
            }
        }
    }

    init {
        addTextChangedListener(currencyWatcher)
    }

    /**
     * Stops checking the text as an amount; it is then a plain edit text.
     */
    fun convertToOrdinaryEditText() {
        removeTextChangedListener(currencyWatcher)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backKeyListener?.onBackKeyPressed()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
