/*
 * Shows the device contacts in a paged list once READ_CONTACTS is granted, lets the user tick
 * contacts, and sends the ticked ones as customers in one invite request. onViewAttached builds
 * the list right away when the permission is held; otherwise it asks, and
 * onRequestPermissionsResult either builds the list or shows a dialog that may open app settings
 * before leaving. Each tick reads that contact's phone and email rows and stores them in
 * inviteContacts, and each untick removes an entry. That list drives the button's enabled state,
 * selectedContactsId and the request payload, and a successful request shows a toast and goes
 * back.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.Settings
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.invitecustomers.ContactId
import com.obtarix.android.manager.models.invitecustomers.Customer
import com.obtarix.android.manager.models.invitecustomers.Email
import com.obtarix.android.manager.models.invitecustomers.Phone
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.connecting.ContactsAdapter
import javax.inject.Inject

/**
 * Passes itself to ContactsAdapter as the ContactsCb, so tick changes arrive in
 * updateContactSelection; selectedContactsId is also part of that callback contract.
 */
class InviteCustomersView(bundle: Bundle? = null) : BaseController(bundle), ContactsCb {

    @BindView(R.id.contacts)
    lateinit var contacts: RecyclerView
    @BindView(R.id.inviteCustomers)
    lateinit var inviteCustomers: Button
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    private lateinit var viewModel: ContactsViewModel
    private var observer: Observer<PagedList<Contact>>? = null
    /**
     * The same code is given to registerForActivityResult and requestPermissions, and
     * onRequestPermissionsResult uses it to pass any other request code on to super.
     */
    private val RC_HANDLE_CONTACTS_READ_PERM = 165
    /**
     * Selected contacts in tick order, each pairing the contact id with the Customer built from
     * its data rows.
     */
    private val inviteContacts = arrayListOf<ContactId>()

    override fun getTitle(): String {
        return context.getString(R.string.settings_invite_customers_title)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Checked on every attach, so a permission granted or revoked in settings is picked up
        // when the view returns.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            initUI()
        } else {
            requestContactsReadPermission()
        }
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Set only once initUI has run, which a denied permission skips.
        observer?.let { viewModel.contactsList.removeObserver(it) }
    }

    private fun requestContactsReadPermission() {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        registerForActivityResult(RC_HANDLE_CONTACTS_READ_PERM)
        requestPermissions(permissions, RC_HANDLE_CONTACTS_READ_PERM)
    }

    private fun initUI() {
        // The view model is scoped to the hosting activity rather than to this controller, so it
        // outlives this controller's view.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(ContactsViewModel::class.java)
        viewModel.initContentResolver(context)
        contacts.setLayoutManager(LinearLayoutManager(context))
        val adapter = ContactsAdapter(this)
        contacts.adapter = adapter
        viewModel.loadContacts()
        // The observer follows the activity lifecycle, so onViewDestroy removes it or it outlives
        // this controller's view.
        observer = Observer {
            adapter.submitList(it)
        }
        viewModel.contactsList.observe(activity as LifecycleOwner, observer!!)
        inviteCustomers.setOnClickListener {
            // The message shows the count at click time, and the request goes out only from the
            // confirmation callback.
            managerDialogs.showCustomerInviteConfirmation(context.getString(R.string.send_invite_confirmation_body,
                inviteContacts.size)) {
                inviteCustomers()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        if (requestCode != RC_HANDLE_CONTACTS_READ_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // An empty grantResults counts as a denial and takes the dialog branch.
        if (grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initUI()
        } else {
            // The screen cannot work without contacts, so goBack runs whatever the answer; a true
            // answer first opens this app's details page in system settings.
            managerDialogs.showContactsPermissionRequired(R.string.no_contacts_read_permission) {
                if (it) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"
                                                                    + appHelper.getAppPackageName()))
                    activityHelper.getActivity().startActivity(intent)
                }
                goBack()
            }
        }
    }

    override fun updateContactSelection(isSelected: Boolean, contact: Contact) {
        if (isSelected) {
            val phones = ArrayList<Phone>()
            val emails = ArrayList<Email>()
            //getting phone numbers and email
            val cursor = context.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                PROJECTION,
                ContactsContract.Data.CONTACT_ID + " = " + contact.id, null, null)
            cursor!!.moveToFirst()
            while (!cursor.isAfterLast) {
                var phoneNumber: String
                // For both kinds the address or number is in DATA1 and the type code in DATA2, and
                // any code not listed maps to TYPE_HOME; for example, a phone of TYPE_MOBILE
                // becomes "mobile", while a phone of TYPE_MAIN becomes "home".
                val mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE))
                if (mimeType == ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1))
                    val dataType = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.DATA2))
                    val type = when(dataType) {
                        CommonDataKinds.Email.TYPE_CUSTOM -> TYPE_CUSTOM
                        CommonDataKinds.Email.TYPE_HOME -> TYPE_HOME
                        CommonDataKinds.Email.TYPE_MOBILE -> TYPE_MOBILE
                        CommonDataKinds.Email.TYPE_OTHER -> TYPE_OTHER
                        CommonDataKinds.Email.TYPE_WORK -> TYPE_WORK
                        else -> TYPE_HOME
                    }
                    // Every Email and Phone built here gets false as its third argument.
                    emails.add(Email(phoneNumber, type, false))
                } else if (mimeType == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1))
                    val dataType = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.DATA2))
                    val type = when (dataType) {
                        CommonDataKinds.Phone.TYPE_HOME -> TYPE_HOME
                        CommonDataKinds.Phone.TYPE_MOBILE -> TYPE_MOBILE
                        CommonDataKinds.Phone.TYPE_WORK -> TYPE_WORK
                        CommonDataKinds.Phone.TYPE_CUSTOM -> TYPE_CUSTOM
                        CommonDataKinds.Phone.TYPE_OTHER -> TYPE_OTHER
                        else -> TYPE_HOME
                    }
                    phones.add(Phone(phoneNumber, type, false))
                }
                cursor.moveToNext()
            }
            cursor.close()
            var firstName = ""
            val lastName = StringBuilder()
            // The name is split on single spaces, with the first token as the first name and the
            // rest as the last name: "Ana Maria Lopez" gives "Ana" and "Maria Lopez", and trim
            // drops the trailing space added by the loop.
            contact.name.split(" ").forEachIndexed { index, s ->
                if (index == 0) {
                    firstName = s
                } else {
                    lastName.append(s + " ")
                }
            }
            inviteContacts.add(ContactId(contact.id, Customer(firstName,
                lastName.toString().trim(), phones, emails)))
        } else {
            var index = 0
            // The scan keeps the index of the last entry whose id matches the unticked contact.
            inviteContacts.forEachIndexed { ind, contactId ->
                if (contactId.id == contact.id) {
                    index = ind
                }
            }
            inviteContacts.removeAt(index)
        }
        // The button is enabled only while at least one contact is selected, so a confirmation is
        // never offered for an empty invite.
        inviteCustomers.isEnabled = inviteContacts.size > 0
    }

    /**
     * Builds a fresh list of ids in selection order on every access, so callers never hold a view
     * into inviteContacts.
     */
    override val selectedContactsId: ArrayList<Long> get() {
        val contactsId = arrayListOf<Long>()
        inviteContacts.forEach {
            contactsId.add(it.id)
        }
        return contactsId
    }

    private fun inviteCustomers() {
        val customers = arrayListOf<Customer>()
        inviteContacts.forEach {
            customers.add(it.customer)
        }
        // The subscription is registered through add2Disp. An error response is shown and the
        // screen stays open with the selection intact; success shows a toast and leaves.
        add2Disp(requestManager.inviteCustomers(customers)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response ->
                if (response.isError) {
                    OnErrorConsumer.showError(response.error)
                } else {
                    displayHelper.showToast(context.getString(R.string.invite_sent_successfully))
                    goBack()
                }
            })
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_invite_customers
    }


    companion object {
        /**
         * Phone.NUMBER and Email.DATA are both the DATA1 column, and Phone.TYPE and Email.TYPE are
         * both DATA2, so the cursor reads these two columns by their generic Data names.
         */
        private val PROJECTION = arrayOf(
            ContactsContract.Data._ID, ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Email.TYPE
        )
        /**
         * These labels go into every Phone and Email sent to the server, and TYPE_HOME is also the
         * fallback for unlisted type codes.
         */
        val TYPE_HOME = "home"
        val TYPE_WORK = "work"
        val TYPE_MOBILE = "mobile"
        val TYPE_OTHER = "other"
        val TYPE_CUSTOM = "custom"
    }
}
