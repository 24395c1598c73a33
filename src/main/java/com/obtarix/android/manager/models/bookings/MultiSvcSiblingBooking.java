/*
 * Holds one booking among several services booked together, on top of the base response it
 * extends. It carries its id, its start and end time strings, its index and the total count, its
 * status, and the Service and Resource it uses. The copy constructor deep-copies the nested
 * objects, so changing a copy's Service or Resource does not touch the source. The parcel wrappers
 * in this package read and write the protected fields directly. equals and hashCode cover every
 * field, and toString prints them after the base response's own text.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class MultiSvcSiblingBooking extends AbstractBaseResponse {

    private static final String TAG = MultiSvcSiblingBooking.class.getSimpleName();

    protected long id;
    protected String starttime;
    protected String endtime;
    /**
     * This field is nullable. The parcel wrappers write a presence flag ahead of it, and a null
     * value gives -1 from getMultisvcindexZeroBased.
     */
    protected Integer multisvcindex;
    protected Integer multisvctotal;
    protected BookingWithoutTimesModel.Status status;
    protected Service service;
    protected Resource resource;

    public MultiSvcSiblingBooking() {
        // Delegating with a null source gives a new booking empty Status, Service and Resource
        // objects instead of nulls. The parcel reader uses this constructor and then overwrites
        // all three.
        this((MultiSvcSiblingBooking)null);
    }

    /**
     * This constructor and the Throwable one leave status, service and resource null, unlike the
     * no-argument constructor.
     */
    public MultiSvcSiblingBooking(boolean isNull) {
        super(isNull);
    }

    public MultiSvcSiblingBooking(Throwable cause) {
        super(cause);
    }

    /**
     * A null source gives empty nested objects and leaves the scalars at their defaults, such as
     * id 0. Otherwise strings and Integers are shared because they are immutable, and the nested
     * objects are copied through their own copy constructors.
     */
    public MultiSvcSiblingBooking(MultiSvcSiblingBooking toClone) {
        if (toClone == null) {
            this.status = new BookingWithoutTimesModel.Status();
            this.service = new Service();
            this.resource = new Resource();
            return;
        }

        this.id = toClone.id;
        this.starttime = toClone.starttime;
        this.endtime = toClone.endtime;
        this.multisvcindex = toClone.multisvcindex;
        this.multisvctotal = toClone.multisvctotal;
        // A null nested object in the source stays null here rather than becoming an empty one.
        if (null != toClone.status) { this.status = new BookingWithoutTimesModel.Status(toClone.status); }
        if (null != toClone.service) {this.service = new Service(toClone.service); }
        if (null != toClone.resource) { this.resource = new Resource(toClone.resource); }

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    @Transient
    public int getMultisvcindexZeroBased() {
        return null != multisvcindex
                ? multisvcindex - 1
                : -1;
    }
    public Integer getMultisvcindex() {
        return multisvcindex;
    }

    public void setMultisvcindex(Integer multisvcindex) {
        this.multisvcindex = multisvcindex;
    }

    public Integer getMultisvctotal() {
        return multisvctotal;
    }

    public void setMultisvctotal(Integer multisvctotal) {
        this.multisvctotal = multisvctotal;
    }

    public BookingWithoutTimesModel.Status getStatus() {
        return status;
    }

    public void setStatus(BookingWithoutTimesModel.Status status) {
        this.status = status;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * equals compares id and description, so two instances with the same id and description are
     * equal.
     */
    @Parcel
    public static class Service {
        protected long id;

        protected String description;

        public Service() {
        }

        /**
         * Copying from null leaves id at 0 and description at null.
         */
        public Service (Service toClone) {
            if (toClone == null) { return; }
            this.id = toClone.id;
            this.description = toClone.description;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Service)) { return false; }
            Service other = (Service) obj;
            return id == other.id && Objects.equal(description, other.description);
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int by XORing its two halves, so id 5 gives 5 and id
            // 2^32 gives 1. The description is then mixed in with factor 31, which covers the same
            // two fields that equals compares.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints id and description, and the booking's toString embeds this text when it
            // prints its service.
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("description", description)
                    .toString();
        }
    }

    /**
     * equals compares fields, so it is decided by id, name and order together.
     */
    @Parcel
    public static class Resource {
        protected long id;
        protected String name;
        protected Integer order;

        public Resource() {
        }

        /**
         * Copying from null leaves id at 0 and name and order at null.
         */
        public Resource (Resource toClone) {
            if (toClone == null) { return; }
            this.id = toClone.id;
            this.name = toClone.name;
            this.order = toClone.order;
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

        public Integer getOrder() {
            return order;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Resource)) { return false; }
            Resource other = (Resource) obj;
            return id == other.id && Objects.equal(name, other.name) && Objects.equal(order, other.order);
        }

        @Override
        public int hashCode() {
            // Uses the same id fold as Service and then mixes in name and order, so equal
            // Resources share a hash. A null name or order adds 0.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (order != null ? order.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("name", name)
                    .add("order", order)
                    .toString();
        }
    }

    /**
     * Equality compares every field and the nested objects, and also requires equal hashCode, which
     * covers the base response.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MultiSvcSiblingBooking)) { return false; }
        MultiSvcSiblingBooking other = (MultiSvcSiblingBooking) obj;
        return this.hashCode() == other.hashCode() && id == other.id
                && Objects.equal(starttime, other.starttime) && Objects.equal(endtime, other.endtime)
                && Objects.equal(multisvcindex, other.multisvcindex) && Objects.equal(multisvctotal, other.multisvctotal)
                && Objects.equal(status, other.status) && Objects.equal(service, other.service)
                && Objects.equal(resource, other.resource);
    }

    @Override
    public int hashCode() {
        // Starts from the base response's hash so that its state takes part, then mixes in each
        // field in declared order with factor 31, and null references add 0. A field added to
        // equals must also be added here, or equal objects could get different hashes.
        int result = super.hashCode();
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (starttime != null ? starttime.hashCode() : 0);
        result = 31 * result + (endtime != null ? endtime.hashCode() : 0);
        result = 31 * result + (multisvcindex != null ? multisvcindex.hashCode() : 0);
        result = 31 * result + (multisvctotal != null ? multisvctotal.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (service != null ? service.hashCode() : 0);
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() {
        // Builds an id section, appends the base response's own string, then adds a second section
        // with the remaining fields. The nested objects are printed through their own toString.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .toString() + super.toString() + MoreObjects.toStringHelper(this)
                .add("starttime", starttime)
                .add("starttime", starttime)
                .add("endtime", endtime)
                .add("multisvcindex", multisvcindex)
                .add("multisvctotal", multisvctotal)
                .add("status", status)
                .add("service", service)
                .add("resource", resource)
                .toString();
    }
}
