/*
 * Callback that receives the PdfFile a user picks from a list.
 */
package com.obtarix.android.manager.screens.settings.services

/**
 * Callback
 */

interface CallbackPdfFile {
    fun done(pdfFile: PdfFile?)

}
