/*
 * Holds the six editable business detail strings: business name, website, the contact's first and
 * last name, phone and email. Each getter and setter passes its value through unchanged, with no
 * checks or trimming, and every field is null until its setter is called.
 */
package com.obtarix.android.manager.models.organization;

/**
 * Model to save the business details (PUT request body).
 */
public class BusinessDetailsRequestModel {
    /**
     * Each field keeps exactly what its setter received, so both an empty string and null are
     * possible values.
     */
    private String name;
    private String website;
    private String firstname;
    private String lastname;
    private String phone;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so an unset field shows as the word null, for
        // example name=null.
        return "BusinessDetailsRequestModel [name=" + name + ", website=" + website + ", firstname=" + firstname
                + ", lastname=" + lastname + ", phone=" + phone + ", email=" + email + "]";
    }
}
