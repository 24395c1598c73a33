package com.obtarix.android.manager.models.misc;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;

import java.util.List;

/**
 * What the notification bucket of this device holds since the last read: the read marker, the
 * notifications (what changed and where) and the changed bookings, customers and business.
 */
public class BucketReadModel extends AbstractBaseResponse {

    private String lastread;
    private int newbookingscount;
    private List<Notification> notifications;
    private List<BookingModel> bookings;
    private List<CustomerModel> customers;
    private ServiceProviderModel serviceprovider;

    public BucketReadModel() {
    }

    public BucketReadModel(Throwable t) {
        super(t);
    }

    public static BucketReadModel createWithError(Throwable t) {
        return new BucketReadModel(t);
    }

    public String getLastread() {
        return lastread;
    }

    public int getNewbookingscount() {
        return newbookingscount;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public List<CustomerModel> getCustomers() {
        return customers;
    }

    public ServiceProviderModel getServiceProvider() {
        return serviceprovider;
    }

    /**
     * One change: its source ("booking", "customer", "serviceprovider", "review", "service",
     * "resource") and its type.
     */
    public static class Notification {
        private String sourcetype;
        private Type type;

        public String getSourcetype() {
            return sourcetype;
        }

        public Type getType() {
            return type;
        }
    }

    public static class Type {
        private long id;
        private String description;

        public long getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }
    }
}
