/*
 * Holds the contact person's first and last name as two independent strings, both null until set.
 * toString quotes each one, so an unset name shows as 'null'.
 */
package com.obtarix.android.manager.models.organization;

/**
 * The service provider's contact person.
 */
public class ContactModel {
    private String firstname;
    private String lastname;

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
        return "ContactModel{firstname='" + firstname + "', lastname='" + lastname + "'}";
    }
}
