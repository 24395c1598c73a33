package com.obtarix.android.manager.models.user;

import org.parceler.Parcel;

/**
 * The person behind a login user or a staff member. PersonModel$$Parcelable reads and writes these
 * fields directly, so they stay non-private.
 */
@Parcel
public class PersonModel {
    protected long id;
    protected String firstname = "";
    protected String lastname = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    @Override
    public String toString() {
        return "PersonModel{" +
                " id=" + id +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                '}';
    }
}
