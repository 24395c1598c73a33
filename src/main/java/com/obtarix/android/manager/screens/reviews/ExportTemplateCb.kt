/*
 * Callback through which the template list reports the id of a tapped template.
 */
package com.obtarix.android.manager.screens.reviews

interface ExportTemplateCb {

    fun templateSelected(id: String)
}
