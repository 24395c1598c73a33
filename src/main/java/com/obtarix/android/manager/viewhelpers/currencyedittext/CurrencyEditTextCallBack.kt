package com.obtarix.android.manager.viewhelpers.currencyedittext

/**
 * Implemented by code that must react to each edit of the currency field.
 */
interface CurrencyEditTextCallBack {
    /**
     * callback when text is changed
     */

    fun onTextChanged()
}
