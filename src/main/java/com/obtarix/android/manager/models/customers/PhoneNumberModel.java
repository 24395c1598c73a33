/*
 * Holds one customer phone entry: id, number, a RowDataType, and deleted and primary values kept
 * as strings. As RowData it hands out the number formatted by JavaUtils.formatPhoneNumber and
 * derives the primary flag by parsing the primary string. The no-arg constructor, which
 * PhoneNumberModel$$Parcelable.read also calls, passes the new instance to JavaUtils.inject; the
 * Throwable constructor for error responses does not. equals and hashCode compare the raw strings,
 * not their parsed meaning.
 */
package com.obtarix.android.manager.models.customers;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

@Parcel
public class PhoneNumberModel extends AbstractBaseResponse implements RowData {

    protected long id;
    protected String deleted;
    protected String primary;
    protected String number;
    protected RowDataType type;

    public PhoneNumberModel() {
        JavaUtils.inject(this);
    }

    /**
     * Unlike the no-arg constructor this skips JavaUtils.inject, so error instances never reach
     * it.
     */
    public PhoneNumberModel(final Throwable t) {
        super(t);
    }

    public static PhoneNumberModel createWithError(final Throwable t) {
        return new PhoneNumberModel(t);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public RowDataType getType() {
        return type;
    }

    public void setType(RowDataType type) {
        this.type = type;
    }

    @Override
    public String getData() {
        return JavaUtils.formatPhoneNumber(getNumber());
    }

    @Override
    public boolean isPrimary() {
        // Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" and null
        // all give false.
        return Boolean.parseBoolean(getPrimary());
    }

    @Override
    public boolean equals(Object object) {
        // Equality needs matching hashes, parent's hash included, and matching fields.
        if (!(object instanceof PhoneNumberModel) || this.hashCode() != object.hashCode()) {
            return false;
        }
        PhoneNumberModel other = (PhoneNumberModel) object;
        // Strings compare exactly, so primary "true" and "TRUE" make two models unequal even
        // though isPrimary returns true for both.
        return id == other.id && Objects.equal(deleted, other.deleted) && Objects.equal(primary, other.primary)
                && Objects.equal(number, other.number) && Objects.equal(type, other.type);
    }

    @Override
    public int hashCode() {
        // Start with the parent's hash.
        int result = super.hashCode();

        // Include a hash for each field.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        result = 31 * result + (primary != null ? primary.hashCode() : 0);
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The parent's toString is appended right after the helper's closing brace, with no
        // separator.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("deleted", deleted)
                .add("primary", primary)
                .add("number", number)
                .add("type", type)
                .toString()+super.toString();
    }
}
