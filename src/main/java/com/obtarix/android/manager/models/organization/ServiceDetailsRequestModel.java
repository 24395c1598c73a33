/*
 * Collects the fields of a service for a create or update call: name, description, duration
 * settings, price, display and address flags, a category id and the ids of assigned resources. It
 * has only the implicit no-argument constructor, so every field keeps its Java default until a
 * setter runs. It implements IDurationModel. Durations and price are held as strings rather than
 * numbers, and no conversion happens in this class.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.manager.models.bookings.IDurationModel;

/**
 * Model to create Service PUT/POST Request call
 *
 */
public class ServiceDetailsRequestModel implements IDurationModel {
    private String name;
    private String description;
    /**
     * A free-form string, and nothing in this class checks it against a fixed set of values.
     */
    private String durationtype;
    /**
     * Stored exactly as given, so "30" stays the string "30". This class never parses it.
     */
    private String duration;
    private String availableduration;
    private String secondduration;
    private String bufferpostduration;
    /**
     * Each boolean flag stays false unless its setter is called with true.
     */
    private boolean showserviceprice;
    private boolean addresscapture;
    private boolean usecustomeraddress;
    /**
     * A primitive long, so an unset category id is 0, not null.
     */
    private long categoryid;
    private String price;
    private String colorcode;
    /**
     * A boxed Long array, so single entries may be null. The array itself stays null until
     * setResources is called with one.
     */
    private Long[] resources;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDurationtype() {
        return durationtype;
    }

    public void setDurationtype(String durationtype) {
        this.durationtype = durationtype;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAvailableduration() {
        return availableduration;
    }

    public void setAvailableduration(String availableduration) {
        this.availableduration = availableduration;
    }

    public String getSecondduration() {
        return secondduration;
    }

    public void setSecondduration(String secondduration) {
        this.secondduration = secondduration;
    }

    public String getBufferpostduration() {
        return bufferpostduration;
    }

    public void setBufferpostduration(String bufferpostduration) {
        this.bufferpostduration = bufferpostduration;
    }

    public boolean isShowserviceprice() {
        return showserviceprice;
    }

    public void setShowserviceprice(boolean showserviceprice) {
        this.showserviceprice = showserviceprice;
    }

    public boolean isAddresscapture() {
        return addresscapture;
    }

    public void setAddresscapture(boolean addresscapture) {
        this.addresscapture = addresscapture;
    }

    public boolean isUsecustomeraddress() {
        return usecustomeraddress;
    }

    public void setUsecustomeraddress(boolean usecustomeraddress) {
        this.usecustomeraddress = usecustomeraddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(long categoryid) {
        this.categoryid = categoryid;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this request.
     */
    public Long[] getResources() {
        return resources;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes show up here.
     */
    public void setResources(Long[] resources) {
        this.resources = resources;
    }

    /**
     * Lists every field, each value followed by an apostrophe, and unset strings print as null.
     */
    @Override
    public String toString() {
        return "ResourceDetailsRequestModel ["
               + "name = "
               + name
               + "'"
               + "[description = "
               + description
               + "'"
               + "[String durationtype = "
               + durationtype
               + "'"
               + "[int duration = "
               + duration
               + "'"
               + "[int availableduration = "
               + availableduration
               + "'"
               + "[int secondduration = "
               + secondduration
               + "'"
               + "[int bufferpostduration = "
               + bufferpostduration
               + "'"
               + "[boolean showserviceprice = "
               + showserviceprice
               + "'"
               + "[boolean addresscapture = "
               + addresscapture
               + "'"
               + "[boolean usecustomeraddress = "
               + usecustomeraddress
               + "'"
               + "[long categoryid = "
               + categoryid
               + "'"
               + "[String price = "
               + price
               + "'"
               + "[String colorcode = "
               + colorcode
               + "'"

               + "[resources = "
               + resources
               + "]";
    }
}
