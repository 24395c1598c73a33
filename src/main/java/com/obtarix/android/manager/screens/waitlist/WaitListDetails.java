package com.obtarix.android.manager.screens.waitlist;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.bookings.CustomerDetails;

/**
 * The answer to creating a waitlist entry, and the customer chosen for the entry on the waitlist
 * screen. An instance holds either these values or a Throwable passed to AbstractBaseResponse
 * through the error constructor.
 */
public class WaitListDetails extends AbstractBaseResponse {

    protected CustomerDetails customerDetails = new CustomerDetails();

    public WaitListDetails() {
    }

    public WaitListDetails(Throwable error) {
        super(error);
    }

    public static WaitListDetails createWithError(Throwable error) {
        return new WaitListDetails(error);
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }
}
