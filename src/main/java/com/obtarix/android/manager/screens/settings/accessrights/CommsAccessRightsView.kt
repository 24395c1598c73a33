/*
 * Shows one switch for comms access and saves the resulting rights through AccessRightsViewLogic
 * when the done action is tapped. The switch starts checked when the logic reports that view
 * rights are present. On accept, the switch state goes to getSpecificRightsList, and the list is
 * saved with goBack as the callback.
 */
package com.obtarix.android.manager.screens.settings.accessrights

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Switch

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.viewlogic.settings.accessrights.AccessRightsViewLogic

import javax.inject.Inject

class CommsAccessRightsView(bundle: Bundle? = null) : BaseController(bundle){
    @set:Inject
    lateinit var accessRightsViewLogic: AccessRightsViewLogic

    private lateinit var commsAccess: Switch

    init {
        accessRightsViewLogic.setSpecificAccessStrings("accessallcomms", "accessallcomms")
    }

    override fun getTitle() = context.getString(R.string.comms_access)

    override fun getLayoutRes() = R.layout.view_comms_access_rights

    override fun hasOptionsMenu() = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_done, menu)

    override fun initArguments() = accessRightsViewLogic.initArguments(bundle)

    override fun onViewAttached() {
        super.onViewAttached()
        commsAccess = findViewById(R.id.commsAccess) as Switch
        // The switch is only ever turned on here, so when no view rights are present it keeps
        // whatever state the layout gives it.
        if(accessRightsViewLogic.containsViewRights()) {
            commsAccess.isChecked = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items leaves them unconsumed, so other menu handlers can still
        // act on them.
        return if (item.itemId == R.id.action_accept) {
            // goBack is passed as a method reference, so the screen closes only when
            // saveAccessRights invokes it.
            accessRightsViewLogic.saveAccessRights(accessRightsViewLogic.emailAddress, getRightsList(), this::goBack)
            true
        } else {
            false
        }
    }

    private fun getRightsList(): List<String> {
        // Only the first argument follows the switch; the two trailing flags are always passed as
        // true.
        return accessRightsViewLogic.getSpecificRightsList(commsAccess.isChecked, true, true)
    }
}
