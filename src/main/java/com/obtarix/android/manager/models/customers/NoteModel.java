package com.obtarix.android.manager.models.customers;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

/**
 * One note on a customer, as the server returns it: its id, text and creation time (UTC).
 * Parcelable through NoteModel$$Parcelable, which reads and writes these protected fields directly
 * from the same package.
 */
@Parcel
public class NoteModel extends AbstractBaseResponse {

    protected long id;
    protected String note;
    protected String created;

    public NoteModel() {
    }

    public NoteModel(final Throwable t) {
        super(t);
    }

    public static NoteModel createWithError(final Throwable t) {
        return new NoteModel(t);
    }

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getCreated() {
        return created;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("note", note)
                .add("created", created)
                .toString();
    }
}
