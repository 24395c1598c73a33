/*
 * Models a customer as a Room entity in the table "Customers" that Parceler can also pass between
 * Android components. On top of BaseCustomerModel it holds birth-date parts, timestamps, flags and
 * lists of emails, phone numbers and notes. After data is loaded, postProcess normalises phone
 * numbers and fills the inherited single email and phone from the lists' primary entries. equals,
 * hashCode and toString extend the base versions with the same set of fields, so list contents
 * compare element by element and in order.
 */
package com.obtarix.android.manager.models.customers;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
@Entity(tableName = "Customers")
public class CustomerModel extends BaseCustomerModel {

    /**
     * Log tag used by print.
     */
    private static final String TAG = "CustomerModel";

    protected String created;
    protected String modified;
    /**
     * The birth date is kept as three separate strings; their getters return "" instead of null,
     * while the fields themselves may stay null.
     */
    protected String dobyear;
    protected String dobmonth;
    protected String dobday;
    protected String lastfeedbackrequest;
    protected boolean blocked;
    protected boolean capturecreditcard;
    protected List<EmailModel> emails;
    /**
     * Stored under the column name "phone_numbers" instead of the field name.
     */
    @ColumnInfo(name = "phone_numbers")
    protected List<PhoneNumberModel> phonenumbers;
    protected List<NoteModel> notes;

    /**
     * Set through postProcess from its isDetailedInfo argument, and included in equality and
     * hashing.
     */
    protected boolean detailedinfo;

    public CustomerModel() {
        super();
    }

    /**
     * The flag is passed straight to BaseCustomerModel's constructor.
     */
    public CustomerModel(boolean isNull) {
        super(isNull);
    }

    public CustomerModel(Throwable t) {
        super(t);
    }

    /**
     * Builds a model that carries the given Throwable, through the base class constructor that
     * takes one.
     */
    public static CustomerModel createWithError(Throwable t) {
        return new CustomerModel(t);
    }

    /**
     * Copies both base fields and this class's fields. Lists are copied into new ArrayLists, so
     * adding to or removing from a copy leaves the original's lists alone, but the EmailModel,
     * PhoneNumberModel and NoteModel objects inside are shared.
     */
    public CustomerModel(CustomerModel other) {
        super(other);
        created = other.created;
        modified = other.modified;
        dobyear = other.dobyear;
        dobmonth = other.dobmonth;
        dobday = other.dobday;
        lastfeedbackrequest = other.lastfeedbackrequest;
        blocked = other.blocked;
        capturecreditcard = other.capturecreditcard;
        emails = other.emails == null ? null : new ArrayList<>(other.emails);
        phonenumbers = other.phonenumbers == null ? null : new ArrayList<>(other.phonenumbers);
        notes = other.notes == null ? null : new ArrayList<>(other.notes);
        detailedinfo = other.detailedinfo;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * A null year is reported as "", for example when the birth date was never filled in.
     */
    public String getDobyear() {
        return dobyear == null ? "" : dobyear;
    }

    public void setDobyear(String dobyear) {
        this.dobyear = dobyear;
    }

    public String getDobmonth() {
        return dobmonth == null ? "" : dobmonth;
    }

    public void setDobmonth(String dobmonth) {
        this.dobmonth = dobmonth;
    }

    public String getDobday() {
        return dobday == null ? "" : dobday;
    }

    public void setDobday(String dobday) {
        this.dobday = dobday;
    }

    public String getLastfeedbackrequest() {
        return lastfeedbackrequest == null ? "" : lastfeedbackrequest;
    }

    public void setLastfeedbackrequest(String lastfeedbackrequest) {
        this.lastfeedbackrequest = lastfeedbackrequest;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isCapturecreditcard() {
        return capturecreditcard;
    }

    public void setCapturecreditcard(boolean capturecreditcard) {
        this.capturecreditcard = capturecreditcard;
    }

    public List<EmailModel> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailModel> emails) {
        this.emails = emails;
    }

    public List<PhoneNumberModel> getPhonenumbers() {
        return phonenumbers;
    }

    public void setPhonenumbers(List<PhoneNumberModel> phonenumbers) {
        this.phonenumbers = phonenumbers;
    }

    /**
     * Creates and stores an empty list on first call when notes is null. After that, equals and
     * hashCode see an empty list rather than null, and the parcel writes size 0 rather than -1.
     */
    public List<NoteModel> getNotes() {
        if (notes == null) {
            notes = new ArrayList<>();
        }

        return notes;
    }

    public void setNotes(List<NoteModel> notes) {
        this.notes = notes;
    }

    /**
     * Finishes a model after loading: runs the base step, strips dots from phone numbers, then
     * fills the single email and phone fields.
     */
    public void postProcess(boolean isDetailedInfo) {
        super.postProcess();

        // Phone numbers are cleaned before the primary phone is chosen, so the value copied into
        // phone is already dot-free whether it came from phone or from a list entry.
        processPhoneNumbers();

        email = getPrimaryEmailAsString();
        phone = getPrimaryPhoneAsString();

        setDetailedinfo(isDetailedInfo);
    }

    /**
     * Returns the first list entry marked primary, or null when there is none or the list is
     * empty.
     */
    @Transient
    public EmailModel getPrimaryEmail() {
        if (JavaUtils.isNotEmpty(emails)) {
            for (EmailModel email : emails) {
                if (email.isPrimary()) {
                    return email;
                }
            }
        }

        return null;
    }

    @Transient
    public String getPrimaryEmailAsString() {
        if (JavaUtils.isNotEmpty(email))
            return email; //primary email!

        // With no email already set, the primary list entry's address is used, or null when no
        // entry is primary.
        EmailModel primaryEmail = getPrimaryEmail();
        return primaryEmail == null ? null : primaryEmail.getEmail();
    }

    @Transient
    public PhoneNumberModel getPrimaryPhone() {
        // Returns the first phone entry marked primary, or null when none is marked or the list is
        // empty.
        if (JavaUtils.isNotEmpty(phonenumbers)) {
            for (PhoneNumberModel phone : phonenumbers) {
                if (phone.isPrimary()) {
                    return phone;
                }
            }
        }

        return null;
    }

    @Transient
    public String getPrimaryPhoneAsString() {
        // An existing phone value takes priority over the list.
        if (JavaUtils.isNotEmpty(phone))
            return phone; //primary phone!

        PhoneNumberModel primaryPhone = getPrimaryPhone();
        return primaryPhone == null ? null : primaryPhone.getNumber();
    }

    /**
     * Removes every dot from the single phone field and from each non-empty list entry's number,
     * changing the model in place. For example, "555.123.4567" becomes "5551234567".
     */
    private void processPhoneNumbers() {
        // The pattern "\\." matches a literal dot; an unescaped "." would match and remove every
        // character.
        if (JavaUtils.isNotEmpty(phone))
            phone = phone.replaceAll("\\.", "");

        if (JavaUtils.isNotEmpty(phonenumbers)) {
            for (PhoneNumberModel phoneEntry : phonenumbers) {
                if (JavaUtils.isNotEmpty(phoneEntry.number))
                    phoneEntry.number = phoneEntry.number.replaceAll("\\.", "");
            }
        }
    }

    public boolean isDetailedinfo() {
        return detailedinfo;
    }

    public void setDetailedinfo(boolean detailedinfo) {
        this.detailedinfo = detailedinfo;
    }

    /**
     * Logs each customer's toString at info level, one entry per customer.
     */
    public static void print(List<CustomerModel> customers) {
        for (BaseCustomerModel customer : customers) {
            Log.i(TAG, customer.toString());
        }
    }

    /**
     * Joins the list's addresses for toString, or returns "<NA>" when JavaUtils.isEmpty reports no
     * emails. For example, two addresses a and b give "Emails {a  //  \nb  //  \n}".
     */
    private String getEmailsAsString() {
        if(JavaUtils.isEmpty(emails)) {
            return "<NA>";
        }

        String ret = "Emails {";
        for(EmailModel email: emails) {
            ret += email.getEmail() + "  //  " + "\n";
        }
        ret += "}";

        return ret;
    }

    /**
     * Builds the same format from phone numbers, with "<NA>" when JavaUtils.isEmpty reports the
     * list empty.
     */
    private String getPhonesAsString() {
        if(JavaUtils.isEmpty(phonenumbers)) {
            return "<NA>";
        }

        String ret = "Phones {";
        for(PhoneNumberModel phone: phonenumbers) {
            ret += phone.getNumber() + "  //  " + "\n";
        }
        ret += "}";

        return ret;
    }

    /**
     * Builds the same format from note texts, with "<NA>" when JavaUtils.isEmpty reports the list
     * empty.
     */
    private String getNotesAsString() {
        if(JavaUtils.isEmpty(notes)) {
            return "<NA>";
        }

        String ret = "Notes {";
        for(NoteModel note: notes) {
            ret += note.getNote() + "  //  " + "\n";
        }
        ret += "}";

        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        // Two models are equal when the base class finds them equal and this class's fields are
        // equal.
        if (!(obj instanceof CustomerModel) || !super.equals(obj)) {
            return false;
        }
        CustomerModel other = (CustomerModel) obj;
        return detailedinfo == other.detailedinfo
                && blocked == other.blocked
                && capturecreditcard == other.capturecreditcard
                && Objects.equal(created, other.created)
                && Objects.equal(modified, other.modified)
                && Objects.equal(dobyear, other.dobyear)
                && Objects.equal(dobmonth, other.dobmonth)
                && Objects.equal(dobday, other.dobday)
                && Objects.equal(lastfeedbackrequest, other.lastfeedbackrequest)
                && Objects.equal(emails, other.emails)
                && Objects.equal(phonenumbers, other.phonenumbers)
                && Objects.equal(notes, other.notes);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in every field that equals compares, multiplying by
        // 31 at each step. Booleans count as 1 or 0 and null fields count as 0, so models that are
        // equal always hash the same.
        int result = super.hashCode();
        result = 31 * result + (detailedinfo ? 1 : 0);
        result = 31 * result + (blocked ? 1 : 0);
        result = 31 * result + (capturecreditcard ? 1 : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (modified != null ? modified.hashCode() : 0);
        result = 31 * result + (dobyear != null ? dobyear.hashCode() : 0);
        result = 31 * result + (dobmonth != null ? dobmonth.hashCode() : 0);
        result = 31 * result + (dobday != null ? dobday.hashCode() : 0);
        result = 31 * result + (lastfeedbackrequest != null ? lastfeedbackrequest.hashCode() : 0);
        result = 31 * result + (emails != null ? emails.hashCode() : 0);
        result = 31 * result + (phonenumbers != null ? phonenumbers.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        // The base class's text comes first and this class's fields are appended after it; the
        // lists appear through the helper methods rather than as raw list contents.
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(
                MoreObjects.toStringHelper(this)
                           .add("detailedinfo", detailedinfo)
                           .add("blocked", blocked)
                           .add("capturecreditcard", capturecreditcard)
                           .add("created", created)
                           .add("modified", modified)
                           .add("dobyear", dobyear)
                           .add("dobmonth", dobmonth)
                           .add("dobday", dobday)
                           .add("lastfeedbackrequest", lastfeedbackrequest)
                           .add("emails", getEmailsAsString())
                           .add("phonenumbers", getPhonesAsString())
                           .add("notes", getNotesAsString())
                           .toString()
        );
        return sb.toString();
    }
}
