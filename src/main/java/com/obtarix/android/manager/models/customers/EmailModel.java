/*
 * Holds one customer email entry: an id, deleted and primary flags, the address and a RowDataType.
 * It sits inside a response type whose Throwable constructor carries an error instead. Through
 * RowData it offers the raw address as its data, along with the primary flag.
 * EmailModel$$Parcelable reads and writes the protected fields directly, and equals and hashCode
 * both fold in the parent's hash.
 */
package com.obtarix.android.manager.models.customers;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

@Parcel
public class EmailModel extends AbstractBaseResponse implements RowData {

    protected long id;
    protected boolean deleted;
    protected boolean primary;
    protected String email;
    protected RowDataType type;

    /**
     * Needed by EmailModel$$Parcelable.read, which builds an empty instance and then sets its
     * fields.
     */
    public EmailModel() {
    }

    public EmailModel(final Throwable t) {
        super(t);
    }

    /**
     * The result keeps default fields: id 0, both flags false, email and type null.
     */
    public static EmailModel createWithError(final Throwable t) {
        return new EmailModel(t);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    @Override
    public boolean isPrimary() {
        return primary;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public RowDataType getType() {
        return type;
    }

    public void setType(RowDataType type) {
        this.type = type;
    }

    @Override
    public String getData() {
        // Returned as stored, with no formatting, unlike the phone number model.
        return getEmail();
    }

    @Override
    public boolean equals(Object object) {
        // Equality needs equal fields and an equal hash, so the parent's hash also takes part
        // in equals.
        if (!(object instanceof EmailModel) || this.hashCode() != object.hashCode()) {
            return false;
        }
        final EmailModel other = (EmailModel) object;
        // Objects.equal treats two null emails or two null types as equal; type relies on its own
        // equals.
        return id == other.id && deleted == other.deleted && primary == other.primary
                && Objects.equal(email, other.email) && Objects.equal(type, other.type);
    }

    @Override
    public int hashCode() {
        // Start with the parent's hash.
        int result = super.hashCode();

        // Include a hash for each field.
        result = 31 * result + (int) (id ^ (id >>> 32));
        // The id above is folded to 32 bits by XOR of its halves, so id 4294967297 (2^32 + 1)
        // gives 1 ^ 1 = 0; each flag then adds 1 for true and 0 for false.
        result = 31 * result + (deleted ? 1 : 0);
        result = 31 * result + (primary ? 1 : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Lists only this class's fields, not the parent's state.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("deleted", deleted)
                .add("primary", primary)
                .add("email", email)
                .add("type", type)
                .toString();
    }
}
