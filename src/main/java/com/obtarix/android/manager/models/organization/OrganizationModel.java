/*
 * Holds an organization's id, name, contact details, subdomain and referral link, plus nested
 * locale, timezone, address and service-provider models, as an AbstractBaseResponse. The
 * no-argument constructor and the setters fill it in. The error constructor and createWithError
 * instead build one that carries only a Throwable and no organization data. Unlike several sibling
 * models, it is not Parcelable.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;

/**
 * Model for the Organization data API response.
 *
 */
public class OrganizationModel extends AbstractBaseResponse {

    /**
     * A primitive, so it reads 0 rather than null until it is set.
     */
    private long id;
    private String name;
    private String emailaddress;
    private String phonenumber;
    private String subdomain;
    private String referralurl;
    /**
     * The four nested models start out null, and their getters return the same instances, so edits
     * made through them change this model.
     */
    private LocaleModel locale;
    private TimezoneModel timezone;
    private AddressModel address;
    private ServiceProviderModel serviceprovider;

    public OrganizationModel() {
    }

    public OrganizationModel(Throwable error) {
        super(error);
    }

    /**
     * Gives the same result as the Throwable constructor. As a static method that takes a
     * Throwable, it can serve as a method reference wherever a function from Throwable to this
     * model is expected.
     */
    public static OrganizationModel createWithError(Throwable error) {
        return new OrganizationModel(error);
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public String getReferralurl() {
        return referralurl;
    }

    public void setReferralurl(String referralurl) {
        this.referralurl = referralurl;
    }

    public LocaleModel getLocale() {
        return locale;
    }

    public void setLocale(LocaleModel locale) {
        this.locale = locale;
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

    public ServiceProviderModel getServiceprovider() {
        return serviceprovider;
    }

    public void setServiceprovider(ServiceProviderModel serviceprovider) {
        this.serviceprovider = serviceprovider;
    }

    /**
     * Shows nested models through their own toString, and any unset reference field prints as
     * null.
     */
    @Override
    public String toString() {
        return "OrganizationModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", emailaddress='" + emailaddress + '\'' +
                ", phonenumber='" + phonenumber + '\'' +
                ", subdomain='" + subdomain + '\'' +
                ", referralurl='" + referralurl + '\'' +
                ", locale=" + locale + '\'' +
                ", timezone=" + timezone + '\'' +
                ", address=" + address + '\'' +
                ", serviceprovider=" + serviceprovider +
                '}';
    }
}
