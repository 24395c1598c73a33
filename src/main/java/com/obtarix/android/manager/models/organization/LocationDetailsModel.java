/*
 * Collects the fields of one location for the request body: name and code, four display and
 * booking flags, phone, email, an AddressModel, and id lists for the linked services and
 * resources. Each setter stores the reference it receives, so later changes a caller makes to a
 * passed list also show up here.
 */
package com.obtarix.android.manager.models.organization;

import java.util.List;

/**
 * Model to add or edit a location (POST/PUT request body).
 */
public class LocationDetailsModel {
    private String name;
    private String code;
    /**
     * The four booleans are primitives that default to false, so a model whose flag setters are
     * never called has all four off.
     */
    private boolean bookable;
    private boolean displaystreet;
    private boolean primary;
    private boolean displayphone;
    private String phonenumber;
    private String emailaddress;
    private AddressModel address;
    /**
     * Services and resources are given by id, not as full models. Both lists are null until set,
     * which is not the same as an empty list.
     */
    private List<Long> services;
    private List<Long> resources;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public boolean isDisplaystreet() {
        return displaystreet;
    }

    public void setDisplaystreet(boolean displaystreet) {
        this.displaystreet = displaystreet;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isDisplayphone() {
        return displayphone;
    }

    public void setDisplayphone(boolean displayphone) {
        this.displayphone = displayphone;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public List<Long> getServices() {
        return services;
    }

    public void setServices(List<Long> services) {
        this.services = services;
    }

    public List<Long> getResources() {
        return resources;
    }

    public void setResources(List<Long> resources) {
        this.resources = resources;
    }

    @Override
    public String toString() {
        // Shows only name, code, bookable, primary and resources. The street and phone flags,
        // phone number, email, address and services are left out, so this text is not a full
        // picture of the body.
        return "LocationDetailsModel [name=" + name + ", code=" + code + ", bookable=" + bookable
                + ", primary=" + primary + ", resources=" + resources + "]";
    }
}
