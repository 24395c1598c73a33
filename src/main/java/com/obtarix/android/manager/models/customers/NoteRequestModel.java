package com.obtarix.android.manager.models.customers;

/**
 * Body of the add-note and edit-note requests: the note text.
 */
public class NoteRequestModel {

    protected String note;

    public NoteRequestModel() {
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {note='" + note + '\'' + '}';
    }
}
