/*
 * Gathers a staff member's names, alias, email, mobile number, two notification flags and the ids
 * of the services and locations assigned to them, for the request body. Each setter stores its
 * argument as given, and toString prints every field.
 */
package com.obtarix.android.manager.models.organization;

import java.util.Arrays;

/**
 * Model to create Resource (staff) PUT/POST Request call
 */
public class ResourceDetailsRequestModel {
    private String firstname;
    private String lastname;
    private String alias;
    private String email;
    private String mobile;
    /**
     * Both notification flags are primitives, so they default to false when their setters are not
     * called.
     */
    private boolean sendemailnotification;
    private boolean sendtextnotification;
    /**
     * services is a boxed Long array, which can hold null entries. locations is a primitive long
     * array, which cannot. Either array itself is null until it is set.
     */
    private Long[] services;
    private long[] locations;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSendemailnotification() {
        return sendemailnotification;
    }

    public void setSendemailnotification(boolean sendemailnotification) {
        this.sendemailnotification = sendemailnotification;
    }

    public boolean isSendtextnotification() {
        return sendtextnotification;
    }

    public void setSendtextnotification(boolean sendtextnotification) {
        this.sendtextnotification = sendtextnotification;
    }

    public Long[] getServices() {
        return services;
    }

    public void setServices(Long[] services) {
        this.services = services;
    }

    public long[] getLocations() {
        return locations;
    }

    public void setLocations(long[] locations) {
        this.locations = locations;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, for example [3, 7], and prints null for an
        // unset array instead of throwing.
        return "ResourceDetailsRequestModel [firstname=" + firstname + ", lastname=" + lastname + ", alias=" + alias
                + ", email=" + email + ", mobile=" + mobile + ", sendemailnotification=" + sendemailnotification
                + ", sendtextnotification=" + sendtextnotification + ", services=" + Arrays.toString(services)
                + ", locations=" + Arrays.toString(locations) + "]";
    }
}
