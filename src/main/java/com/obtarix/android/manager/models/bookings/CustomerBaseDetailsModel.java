/*
 * Holds a customer's contact details (title, names, email, phone, marketing and address) plus an
 * update-customer flag. It extends AbstractBaseResponse, so it can also stand for an empty or
 * failed result. The fields are protected so that the Parceler serialiser classes in this package
 * and the subclass can read them directly, while Room stores marketing and address as embedded
 * columns. The getters for names, email and phone turn null into an empty string, and every
 * constructor calls init.
 */
package com.obtarix.android.manager.models.bookings;

import androidx.room.Embedded;
import android.util.Log;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.MarketingModel;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

@Parcel
public class CustomerBaseDetailsModel extends AbstractBaseResponse {

    private static final String TAG = CustomerBaseDetailsModel.class.getSimpleName();

    public CustomerBaseDetailsModel() {
        super();
        init();
    }

    public CustomerBaseDetailsModel(boolean isNull) {
        super(isNull);
        init();
    }

    public CustomerBaseDetailsModel(Throwable throwable) {
        super(throwable);
        init();
    }

    public static CustomerBaseDetailsModel createWithError(Throwable error) {
        return new CustomerBaseDetailsModel(error);
    }

    /**
     * A null source yields an instance with only init applied. Marketing is shared by reference.
     * The address is rebuilt through the AddressModel(AddressModel) constructor only when
     * JavaUtils.isNotEmpty accepts it; otherwise address keeps whatever init left.
     */
    public CustomerBaseDetailsModel(final CustomerBaseDetailsModel rhs) {
        init();
        if (rhs == null) {
            return;
        }
        title = rhs.title;
        firstname = rhs.firstname;
        lastname = rhs.lastname;
        email = rhs.email;
        phone = rhs.phone;
        marketing = rhs.marketing;

        if (JavaUtils.isNotEmpty(rhs.address)) {
            address = new AddressModel(rhs.address);
        }

        updatecustomer = rhs.updatecustomer;
    }

    private void init() {
        JavaUtils.inject(this);
    }

    protected String title;
    protected String firstname;
    protected String lastname;
    protected String email;
    protected String phone;
    /**
     * Room flattens MarketingModel into this entity's columns with the prefix marketing_, while
     * the address columns are embedded without a prefix.
     */
    @Embedded(prefix = "marketing_")
    protected MarketingModel marketing;
    @Embedded
    protected AddressModel address;
    protected Boolean updatecustomer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    /**
     * A null argument is ignored and the previous value is kept; otherwise surrounding whitespace
     * is stripped, so "  Ann " is stored as "Ann".
     */
    public void setFirstname(String firstname) {
        // trim whitespaces around first name.
        if (firstname != null) {
            this.firstname = firstname.trim();
        }
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public void setLastname(String lastname) {
        // trim whitespaces around last name.
        if (lastname != null) {
            this.lastname = lastname.trim();
        }
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MarketingModel getMarketing() {
        return marketing;
    }

    public void setMarketing(MarketingModel marketing) {
        this.marketing = marketing;
    }

    public AddressModel getAddress() {
        return address;
    }

    /**
     * Stores a new AddressModel built from the argument instead of the argument itself.
     */
    public void setAddress(AddressModel address) {
        this.address = new AddressModel(address);
    }

    /**
     * An unset flag reads as false.
     */
    public Boolean getUpdatecustomer() {
        return updatecustomer == null ? false : updatecustomer;
    }

    public void setUpdatecustomer(Boolean updatecustomer) {
        this.updatecustomer = updatecustomer;
    }

    /**
     * Combines the raw fields, which may be null; CustomerDetails overrides this to return its own
     * stored name.
     */
    public String getName() {
        return JavaUtils.getName(firstname, lastname);
    }

    @Override
    public boolean equals(Object object) {
        // Unequal hash codes end the comparison early. Because hashCode mixes in super.hashCode(),
        // base-class state also has to match. updatecustomer takes part in neither equals nor
        // hashCode.
        if (!(object instanceof CustomerBaseDetailsModel) || this.hashCode() != object.hashCode()) {
            return false;
        }
        CustomerBaseDetailsModel other = (CustomerBaseDetailsModel) object;
        return Objects.equal(title, other.title) && Objects.equal(firstname, other.firstname)
                && Objects.equal(lastname, other.lastname) && Objects.equal(email, other.email)
                && Objects.equal(phone, other.phone) && Objects.equal(marketing, other.marketing)
                && Objects.equal(address, other.address);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (firstname != null ? firstname.hashCode() : 0);
        result = 31 * result + (lastname != null ? lastname.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (marketing != null ? marketing.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        // Every call logs the result at info level.
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() {
        return super.toString() +
                MoreObjects.toStringHelper(this)
                        .add("title", title)
                        .add("firstname", firstname)
                        .add("lastname", lastname)
                        .add("email", email)
                        .add("phone", phone)
                        .add("marketing", marketing)
                        .add("address", address)
                        .add("updatecustomer", updatecustomer)
                        .toString();
    }

}
