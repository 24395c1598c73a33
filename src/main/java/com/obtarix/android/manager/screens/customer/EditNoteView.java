/*
 * Screen for writing a customer note: it creates a new note when no note id comes in the
 * arguments, and otherwise edits or deletes the note with that id. initArguments reads the id, and
 * the options menu offers save plus, for an existing note, delete, but only to users with edit
 * access to all customers. Save and delete send a request through CustomerService for the current
 * customer and show a toast based on the Boolean result. On success the screen goes back with a
 * true flag in the returned bundle.
 */
package com.obtarix.android.manager.screens.customer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.customers.NoteRequestModel;
import com.obtarix.android.manager.services.CustomerService;

import javax.inject.Inject;

public class EditNoteView extends BaseNoteView {

    private static final String TAG = "EditNoteView";

    @Inject
    protected UserDb userDb;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected CustomerService customerService;

    /**
     * Zero means a new note; set from the arguments in initArguments.
     */
    private long noteId;

    public EditNoteView() {
        // Chains to the bundle constructor with null arguments; the Toothpick factory uses this
        // form.
        this(null);
    }

    public EditNoteView(Bundle args) {
        super(args);

        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        crashData.crumb(TAG, "onCreate");

        super.onViewAttached();
    }

    @Override
    protected void initArguments() {
        super.initArguments();

        // Bundle.getLong returns 0 when the key is absent, so a missing id makes isNewNote true.
        noteId = getBundle().getLong("BUNDLE_PARAM_NOTE_ID");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_edit_note;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Users without that access get no menu items, so this screen offers them no way to save
        // or delete.
        if (!userDb.hasEditAccessToAllCustomers()) {
            return;
        }
        // A new note gets only the done action; an existing note also gets delete.
        if (isNewNote()) {
            inflater.inflate(R.menu.menu_done, menu);
        } else {
            inflater.inflate(R.menu.menu_done_delete, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_accept:
                onSave();
                return true;
            case R.id.action_delete:
                onDelete();
                return true;
        }

        // Any other item is reported as unhandled.
        return false;
    }

    private void onSave() {
        // Only an empty string is rejected; text made of spaces counts as non-empty and is sent.
        if (noteText.getText().toString().isEmpty()) {
            displayHelper.displayDialog(this, R.string.empty_note_save_error);
            return;
        }
        if (isNewNote()) {
            addNote(noteText.getText().toString());
        } else {
            editNote(noteId, noteText.getText().toString());
        }

        // The keyboard is hidden as soon as the request starts, not when it completes.
        appHelper.hideKeyboard();
    }

    private void onDelete() {
        if (isNewNote()) {
            // Nothing is stored yet, so the screen just leaves with the flag false and makes no
            // request.
            goBack(false);
        } else {
            deleteNoteMsg();
        }
    }

    //region Network

    private void addNote(String noteString) {
        // The note is attached to the id of the customer held by the base view.
        long clientId = customer.getId();
        NoteRequestModel noteRequest = new NoteRequestModel();
        noteRequest.setNote(noteString);

        // A false result shows a generic error toast and keeps the user on the screen; stream
        // errors go to OnErrorConsumer.showError instead.
        add2Disp(customerService.addNote(clientId, noteRequest)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(result -> {
                    if (result) {
                        displayHelper.showToast(R.string.note_created_successfully);
                        goBack(true);
                    } else {
                        displayHelper.showToast(R.string.unknown_error);
                    }
                }, OnErrorConsumer::showError));
    }

    private void editNote(long noteId, String noteString) {
        long clientId = customer.getId();
        NoteRequestModel noteRequest = new NoteRequestModel();
        noteRequest.setNote(noteString);

        add2Disp(customerService.editNote(clientId, noteId, noteRequest)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(result -> {
                    if (result) {
                        displayHelper.showToast(R.string.changes_saved_successfully);
                        goBack(true);
                    } else {
                        displayHelper.showToast(R.string.unknown_error);
                    }
                }, OnErrorConsumer::showError));
    }

    private void deleteNote(long noteId) {
        long clientId = customer.getId();
        add2Disp(customerService.deleteNote(clientId, noteId)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(result -> {
                    if (result) {
                        displayHelper.showToast(R.string.note_deleted_successfully);
                        goBack(true);
                    } else {
                        displayHelper.showToast(R.string.unknown_error);
                    }
                }, OnErrorConsumer::showError));
    }

    private void deleteNoteMsg() {
        // Deletion runs only after the user confirms in the dialog, and it uses the noteId field
        // as it stands at that moment.
        managerDialogs.showDeleteNote(() -> deleteNote(noteId));
    }

    //endregion

    protected void goBack(boolean updateCustomer) {
        Bundle bundle = new Bundle();
        // True after a successful add, edit or delete; false when leaving without any server
        // change.
        bundle.putBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB", updateCustomer);
        goBack(bundle);
    }

    private boolean isNewNote() {
        // Any id of 0, including one missing from the arguments, is treated as a new note.
        return noteId == 0;
    }

}
