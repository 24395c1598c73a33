/*
 * Lists one customer's notes and opens a note screen when a row is tapped. initArguments reads the
 * customer id from the bundle. getCustomerDetails loads the customer through CustomerService,
 * keeps it in customer and hands its notes to notesAdapter. It reloads on each resume, and on
 * restore only when the bundle flag asks. That flag is passed back once on back press.
 */
package com.obtarix.android.manager.screens.customer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.adapters.CustomerNotesListAdapter;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.NoteModel;
import com.obtarix.android.manager.services.CustomerService;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CustomerNotesView extends BaseController implements AdapterView.OnItemClickListener {

    @Inject
    protected UserDb userDb;
    @Inject
    protected CustomerService customerService;
    @Inject
    protected CustomerNotesListAdapter notesAdapter;
    @BindView(R.id.listView)
    protected ListView listView;
    /**
     * Read from the bundle in initArguments. Bundle.getLong returns 0 when the key is absent, and
     * getCustomerDetails treats 0 as no customer.
     */
    private long customerId;
    /**
     * Set from the bundle on restore and cleared by onBackPressed after being forwarded once.
     */
    private boolean updateCustomerFromDb;
    private static final String TAG = CustomerNotesView.class.getSimpleName();

    public CustomerNotesView() {
        this(null);
    }

    public CustomerNotesView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    /**
     * Stays null until the first load succeeds, so getTitle returns null before then.
     */
    private CustomerModel customer;

    @Override
    public int getLayoutRes() {
        return R.layout.list_view;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        listView.setAdapter(notesAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Resume always triggers a reload, so notes changed in another screen show up when this
        // one returns.
        getCustomerDetails();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // On restore the flag is re-read from the bundle, and a reload happens only if it is true.
        checkReturnResult();
        if (updateCustomerFromDb) {
            getCustomerDetails();
        }
    }

    @Override
    protected void initArguments() {
        customerId = getBundle().getLong("BUNDLE_PARAM_CUSTOMER_ID");
    }

    private void checkReturnResult() {
        updateCustomerFromDb  = getBundle().getBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB");
    }

    @Override
    public String getTitle() {
        return customer != null ? customer.getFullname() : null;
    }

    @Override
    public GoBackResult onBackPressed() {
        // The result carries the flag once. For example, with updateCustomerFromDb true the bundle
        // holds true and the field becomes false; with it false the bundle stays null.
        Bundle intentData = null;
        if(updateCustomerFromDb) {
            updateCustomerFromDb = false;
            intentData = new Bundle();
            intentData.putBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB", true);
        }
        return new GoBackResult(false, intentData);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add action is inflated only for users with edit access to all customers; for others
        // onOptionsItemSelected never sees action_add.
        if (userDb.hasEditAccessToAllCustomers()) {
            inflater.inflate(R.menu.menu_add, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_PARAM_CUSTOMER", Parcels.wrap(customer));
                goForward(EditNoteView.class, bundle);
                return true;
        }
        return false;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // pos indexes straight into customer.getNotes(), the same list getCustomerDetails passes
        // to notesAdapter.init, so row order and list order match.
        NoteModel note = customer.getNotes().get(pos);

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PARAM_NOTE", note.getNote());
        bundle.putString("BUNDLE_PARAM_NOTE_DATE", note.getCreated());
        bundle.putParcelable("BUNDLE_PARAM_CUSTOMER", Parcels.wrap(customer));

        // Edit access opens EditNoteView with the note id. View-only access opens ShowNoteView
        // without the id. With neither permission the tap does nothing.
        if (userDb.hasEditAccessToAllCustomers()) {
            bundle.putLong("BUNDLE_PARAM_NOTE_ID", note.getId());
            goForward(EditNoteView.class, bundle);
        } else if (userDb.hasViewAccessToAllCustomers()) {
            goForward(ShowNoteView.class, bundle);
        }
    }

    private void getCustomerDetails() {
        // With no customer id there is nothing to load, so no progress indicator is shown either.
        if (customerId == 0) {
            return;
        }

        appHelper.showProgress();

        // The fetch runs on the io scheduler and its result arrives on the UI scheduler. doFinally
        // hides the progress indicator after success or error alike.
        add2Disp(customerService.getCustomerFromId(customerId,false)
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .doFinally(() -> appHelper.hideProgress())
            .subscribe(customer -> {
                this.customer = customer;
                // The adapter is re-initialised with the fresh notes before notifyDataSetChanged,
                // so the list redraws from the new data.
                notesAdapter.init(customer.getNotes());
                notesAdapter.notifyDataSetChanged();
            }, OnErrorConsumer::showError));
    }
}
