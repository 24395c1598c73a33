/*
 * Screen for choosing the message type used as a filter. When its view is attached, it reads the
 * types from its bundle, puts an "all messages" entry at the top and passes the list and the
 * current selection to the adapter. A tapped type is returned to the previous screen through
 * goBack.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.comms.CommunicationType
import com.obtarix.android.manager.models.comms.CommunicationTypes

class CommunicationTypesView @JvmOverloads constructor(
    bundle: Bundle? = null
) : BaseController(bundle), ItemListener {

    override fun getTitle(): String {
            return context.getString(R.string.communication_types_title)
        }

    override fun onViewAttached() {
        super.onViewAttached()

        val communicationTypes: CommunicationTypes? = bundle.getParcelable("communicationTypes")
        val typeRecyclerView = findViewById(R.id.communicationTypes) as RecyclerView
        typeRecyclerView.layoutManager = LinearLayoutManager(context)
        typeRecyclerView.addItemDecoration(VerticalSpaceItemDecoration(5))

        val typesList = mutableListOf<CommunicationType>()
        // A "communicationTypes" parcel must be in the bundle, because the !! throws when it is
        // absent.
        typesList.addAll(communicationTypes?.types!!)
        // Inserted at index 0 so the catch-all entry is always the first row.
        typesList.add(0, CommunicationType(context.getString(R.string.all_messages), ""))

        typeRecyclerView.adapter = CommunicationTypeAdapter(typesList, this).also {
            // Falls back to the "all messages" label, so that row is checked when no messageType
            // was passed in.
            it.messageType = bundle.getString("messageType", context.getString(R.string.all_messages))
        }
    }

    /**
     * data is the CommunicationType from the adapter's click, and it is handed back under the
     * "communicationType" key.
     */
    override fun onItemClick(data: Any?) {
        val bundle = Bundle().also {
            it.putParcelable("communicationType", data as CommunicationType)
        }

        goBack(bundle)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_communication_types
    }

}
