/*
 * Holds one service provider's profile as a mutable bean. It covers identifiers, contact details,
 * lead-time and scheduling settings, payment and booking flags, numeric limits, and nested locale,
 * timezone, address, business-hours, category, service, resource and location models. Every
 * accessor reads or writes its field directly, with no validation and no copying. toString builds
 * a one-line description from a subset of the fields for logging.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.List;

public class ServiceProviderModel {
    /**
     * Protected rather than private, so subclasses and classes in this package can assign it
     * without going through setId. It stays 0 until assigned.
     */
    protected long id;

    private long organizationid;

    private String name;

    private String emailaddress;

    private String phonenumber;

    /**
     * Both lead times are kept as raw strings. Nothing here parses them or checks maxleadtime
     * against minleadtime, so any format or ordering rule lives with the code that reads them.
     */
    private String maxleadtime;

    private String minleadtime;

    private String schedulingmode;

    private String website;

    private LocaleModel locale;

    private TimezoneModel timezone;

    private AddressModel address;

    /**
     * Null until setBusinesshours is called. The getter hands back this same list, so edits made
     * through it change this model.
     */
    private List<AvailabilityModel> businesshours;

    private ContactModel contact;

    private SpTypeModel sptype;

    private SpStatusModel spstatus;

    private List<CategoryModel> categories;

    private List<ServiceModel> services;

    private List<ResourceModel> resources;

    /**
     * Primitive flags default to false and the ints to 0 when never set. An unset value therefore
     * can't be told apart from an explicit false or 0.
     */
    private boolean paymentsenabled;

    private String paymentsprovider;

    private String stripeaccountid;

    private boolean doublebookingenabled;

    private boolean displaystreetaddressonline;

    /**
     * There is no bounds check, and nothing here compares maxlocations with the size of locations
     * or resourcelimit with the size of resources.
     */
    private int maxlocations;

    private LifeCycleStatus lifecyclestatus;

    private int resourcelimit;

    /**
     * This boxed Boolean starts as false, so its getter returns false rather than null unless a
     * caller passes null to the setter; waitlistoncloseddate behaves the same way.
     */
    private Boolean waitlistenabled = false;

    private Boolean waitlistoncloseddate = false;

    /**
     * Unlike the waitlist flags, displaystaffonline and displaynopreference have no initial value.
     * Their getters return null until set, and unboxing that null to boolean throws
     * NullPointerException.
     */
    private Boolean displaystaffonline;

    private List<LocationViewModel> locations;

    private Boolean displaynopreference;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(long organizationid) {
        this.organizationid = organizationid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMaxleadtime() {
        return maxleadtime;
    }

    public void setMaxleadtime(String maxleadtime) {
        this.maxleadtime = maxleadtime;
    }

    public String getMinleadtime() {
        return minleadtime;
    }

    public void setMinleadtime(String minleadtime) {
        this.minleadtime = minleadtime;
    }

    /**
     * Returns the stored reference, not a copy, and returns null if setLocations was never called.
     */
    public List<LocationViewModel> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationViewModel> locations) {
        this.locations = locations;
    }

    public String getSchedulingmode() {
        return schedulingmode;
    }

    public void setSchedulingmode(String schedulingmode) {
        this.schedulingmode = schedulingmode;
    }

    public TimezoneModel getTimezone() {
        return timezone;
    }

    public void setTimezone(TimezoneModel timezone) {
        this.timezone = timezone;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public LocaleModel getLocale() {
        return locale;
    }

    public void setLocale(LocaleModel locale) {
        this.locale = locale;
    }

    public List<AvailabilityModel> getBusinesshours() {
        return businesshours;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up in this model.
     */
    public void setBusinesshours(List<AvailabilityModel> businesshours) {
        this.businesshours = businesshours;
    }

    public ContactModel getContact() {
        return contact;
    }

    public void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public SpTypeModel getSptype() {
        return sptype;
    }

    public void setSptype(SpTypeModel sptype) {
        this.sptype = sptype;
    }

    public SpStatusModel getSpstatus() {
        return spstatus;
    }

    public void setSpstatus(SpStatusModel spstatus) {
        this.spstatus = spstatus;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }

    public List<ServiceModel> getServices() {
        return services;
    }

    public void setServices(List<ServiceModel> services) {
        this.services = services;
    }

    public List<ResourceModel> getResources() {
        return resources;
    }

    public void setResources(List<ResourceModel> resources) {
        this.resources = resources;
    }

    public boolean isPaymentsenabled() {
        return paymentsenabled;
    }

    public void setPaymentsenabled(boolean paymentsenabled) {
        this.paymentsenabled = paymentsenabled;
    }

    public String getPaymentsprovider() {
        return paymentsprovider;
    }

    public void setPaymentsprovider(String paymentsprovider) {
        this.paymentsprovider = paymentsprovider;
    }

    public boolean isDoublebookingenabled() {
        return doublebookingenabled;
    }

    public void setDoublebookingenabled(boolean doublebookingenabled) {
        this.doublebookingenabled = doublebookingenabled;
    }

    public boolean isDisplaystreetaddressonline() {
        return displaystreetaddressonline;
    }

    public void setDisplaystreetaddressonline(boolean displaystreetaddressonline) {
        this.displaystreetaddressonline = displaystreetaddressonline;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getMaxlocations() {
        return maxlocations;
    }

    public void setMaxlocations(int maxlocations) {
        this.maxlocations = maxlocations;
    }

    public LifeCycleStatus getLifecyclestatus() {
        return lifecyclestatus;
    }

    public void setLifecyclestatus(LifeCycleStatus lifecyclestatus) {
        this.lifecyclestatus = lifecyclestatus;
    }

    public int getResourcelimit() {
        return resourcelimit;
    }

    public void setResourcelimit(int resourcelimit) {
        this.resourcelimit = resourcelimit;
    }

    public String getStripeaccountid() {
        return stripeaccountid;
    }

    public void setStripeaccountid(String stripeaccountid) {
        this.stripeaccountid = stripeaccountid;
    }

    /**
     * Given the false default, this returns null only after setWaitlistenabled(null).
     */
    public Boolean getWaitlistenabled() {
        return waitlistenabled;
    }

    public void setWaitlistenabled(Boolean waitlistenabled) {
        this.waitlistenabled = waitlistenabled;
    }

    public Boolean getWaitlistoncloseddate() {
        return waitlistoncloseddate;
    }

    public void setWaitlistoncloseddate(Boolean waitlistoncloseddate) {
        this.waitlistoncloseddate = waitlistoncloseddate;
    }

    /**
     * May return null on a model whose flag was never set; check for null before treating it as a
     * boolean.
     */
    public Boolean getDisplaystaffonline() {
        return displaystaffonline;
    }

    public void setDisplaystaffonline(Boolean displaystaffonline) {
        this.displaystaffonline = displaystaffonline;
    }

    public Boolean getDisplaynopreference() {
        return displaynopreference;
    }

    public void setDisplaynopreference(Boolean displaynopreference) {
        this.displaynopreference = displaynopreference;
    }

    @Override
    public String toString() {
        // Unset strings and nested models print as "null", and nested models use their own
        // toString. paymentsenabled, paymentsprovider, doublebookingenabled, maxlocations,
        // lifecyclestatus, waitlistoncloseddate, locations and displaynopreference are not in this
        // string, so read those through their getters when debugging.
        return "ServiceProviderModel{" +
                "id=" + id +
                "\', organizationid=" + organizationid +
                "\', name=\'" + name + '\'' +
                ", emailaddress=\'" + emailaddress + '\'' +
                ", phonenumber=\'" + phonenumber + '\'' +
                ", maxleadtime=\'" + maxleadtime + '\'' +
                ", minleadtime=\'" + minleadtime + '\'' +
                ", schedulingmode=\'" + schedulingmode + '\'' +
                ", locale=" + locale +
                "\', timezone=" + timezone +
                "\', address=" + address +
                "\', businesshours=" + businesshours +
                "\', contact=" + contact +
                "\', sptype=" + sptype +
                "\', spstatus=" + spstatus +
                "\', categories=" + categories +
                "\', services=" + services +
                "\', resources=" + resources +
                "\', displaystreetaddressonline=" + displaystreetaddressonline +
                "\', resourcelimit=" + resourcelimit +
                "\', stripeaccountid=" + stripeaccountid +
                "\', waitlistenabled=" + waitlistenabled + 
                "\', displaystaffonline=" + displaystaffonline +
                "\', website=" + website +
                '}';
    }
}
