/*
 * Request body for a customer: date-of-birth parts, Boolean flags and lists of emails, phone
 * numbers and notes, layered on the inherited contact details. The @Parcel annotation pairs it
 * with CustomerRequestModel$$Parcelable, which reads and writes these protected fields directly,
 * not through the setters.
 */
package com.obtarix.android.manager.models.customers;

import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CustomerRequestModel extends CustomerBaseDetailsModel {
    /**
     * Date of birth kept as three separate strings; null means the part is not set.
     */
    protected String dobyear;
    protected String dobmonth;
    protected String dobday;
    /**
     * Boolean rather than boolean, so null stands for "not given" and survives a parcel round trip
     * as null.
     */
    protected Boolean capturecreditcard;
    protected Boolean blocked;

    protected List<EmailRequestModel> emails;
    protected List<PhoneNumberRequestModel> phonenumbers;
    protected List<NoteModel> notes;

    public CustomerRequestModel() {
    }

    public String getDobyear() {
        return dobyear;
    }

    public void setDobyear(String dobyear) {
        // The argument must be non-null since isEmpty is called on it; an empty string is stored
        // as null, e.g. setDobyear("") leaves dobyear null.
        if (dobyear.isEmpty())
            this.dobyear = null;
        else
            this.dobyear = dobyear;
    }

    public String getDobmonth() {
        return dobmonth;
    }

    public void setDobmonth(String dobmonth) {
        if (dobmonth.isEmpty())
            this.dobmonth = null;
        else
            this.dobmonth = dobmonth;
    }

    public String getDobday() {
        return dobday;
    }

    public void setDobday(String dobday) {
        if (dobday.isEmpty())
            this.dobday = null;
        else
            this.dobday = dobday;
    }

    public Boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public Boolean isCapturecreditcard() {
        return capturecreditcard;
    }

    public void setCapturecreditcard(Boolean capturecreditcard) {
        this.capturecreditcard = capturecreditcard;
    }

    public List<EmailRequestModel> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailRequestModel> emails) {
        this.emails = emails;
    }

    public List<PhoneNumberRequestModel> getPhonenumbers() {
        return phonenumbers;
    }

    public void setPhonenumbers(List<PhoneNumberRequestModel> phonenumbers) {
        this.phonenumbers = phonenumbers;
    }

    public List<NoteModel> getNotes() {
        return notes;
    }

    public void setNotes(List<NoteModel> notes) {
        this.notes = notes;
    }

    @Override
    public String toString() {
        // address must be non-null here, because its getters are called directly; only city, state
        // and postal code are shown from it.
        return getClass().getSimpleName() + " {" + super.toString() +
            ", dobyear='" + dobyear + '\'' +
            ", dobmonth='" + dobmonth + '\'' +
            ", dobday='" + dobday + '\'' +
            ", capturecreditcard=" + capturecreditcard +
            ", blocked=" + blocked +
            ", city=" + address.getCity() +
            ", state=" + address.getState() +
            ", zip=" + address.getPostalcode() +
            ", \nemails=" + emails +
            ", \nphonenumbers=" + phonenumbers +
            ", \nnotes=" + notes +
            '}';
    }
}
