/*
 * Extends the customer contact details with an id, a display name and a blocked state, and moves
 * them between a BookingModel and a BookingRequestModel. initDataFromBooking fills the object from
 * a booking, and saveToBooking writes it into a request. When the customer is blocked, the id and
 * name are cleared and the request receives nulls for the contact fields.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.utils.JavaUtils;

import org.parceler.Parcel;

@Parcel
public class CustomerDetails extends CustomerBaseDetailsModel {
    protected long customerId;
    protected String name;
    boolean blocked;

    /**
     * Resets only the fields declared here; the inherited contact fields are left as they are.
     */
    public void clear() {
        internalClearAll();
        blocked = false;
    }

    private void internalClearAll() {
        customerId = 0;
        name = null;
    }

    public CustomerDetails() {
        super();
        clear();
    }

    /**
     * super(rhs) copies the inherited fields, clear resets the local ones, and then the local
     * fields are copied from rhs; a null rhs gives an instance with defaults.
     */
    public CustomerDetails(final CustomerDetails rhs) {
        super(rhs);
        clear();
        if (rhs == null) {
            return;
        }
        this.customerId = rhs.customerId;
        this.name = rhs.name;
        this.blocked = rhs.blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Blocking wipes the id and name but not the inherited contact fields; unblocking restores
     * nothing.
     */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
        if (blocked) {
            internalClearAll();
        }
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long id) {
        this.customerId = id;
    }

    /**
     * Returns the stored name, possibly null, instead of combining first and last name as the base
     * class does; setName() fills it.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName() {
        this.name = JavaUtils.getConcatenatedName(firstname, lastname);
    }
    public String getConcatenatedName() {
        return JavaUtils.getConcatenatedName(firstname, lastname);
    }

    public void initDataFromBooking(BookingModel rhs) {

        if (rhs == null) {
            return;
        }
        // A blocked booking copies nothing else, so contact fields from earlier calls remain.
        if (rhs.isBlocked()) {
            this.setBlocked(true);
        } else {
            this.setBlocked(false);
            this.setCustomerId(rhs.getCustomerid());
            this.setFirstname(rhs.getFirstname());
            this.setLastname(rhs.getLastname());
            this.setEmail(rhs.getEmail());
            this.setPhone(rhs.getPhone());
            this.setAddress(rhs.getAddress());
            // Runs last so the name is built from the first and last names just set.
            this.setName();
        }
    }

    public void saveToBooking(BookingRequestModel bookingRequestModel) {
        if (this.isBlocked()) {
            bookingRequestModel.setFirstname(null);
            bookingRequestModel.setLastname(null);
            bookingRequestModel.setEmail(null);
            bookingRequestModel.setPhone(null);
            bookingRequestModel.setAddress(null);
            bookingRequestModel.setUpdatecustomer(false);
        } else {
            // The getters turn null into "" and false, so the request gets empty strings rather
            // than nulls.
            bookingRequestModel.setUpdatecustomer(this.getUpdatecustomer());
            bookingRequestModel.setFirstname(this.getFirstname());
            bookingRequestModel.setLastname(this.getLastname());
            bookingRequestModel.setEmail(this.getEmail());
            bookingRequestModel.setPhone(this.getPhone());

            // Without an address, the request keeps whatever address it already had.
            if (this.getAddress() != null) {
                bookingRequestModel.setAddress(this.getAddress());
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                " {" +
                super.toString() +
                ", id='" + customerId + '\'' +
                ", name='" + name + '\'' +
                ", blocked='" + blocked +
                '}';
    }
}
