package com.obtarix.android.manager.models.customers;

import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

/**
 * The kind of an email or phone row (for example home, work or mobile), as the server sends it in
 * each row's type. Parcelable through RowDataType$$Parcelable, which reads and writes these
 * protected fields directly from the same package.
 */
@Parcel
public class RowDataType {

    protected long id;
    protected String name;

    public RowDataType() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof RowDataType)) {
            return false;
        }
        RowDataType other = (RowDataType) object;
        return id == other.id && (name != null ? name.equals(other.name) : other.name == null);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("name", name)
                .toString();
    }
}
