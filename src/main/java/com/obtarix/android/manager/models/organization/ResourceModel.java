/*
 * Holds one resource read from a server response, or an error result built through the Throwable
 * constructor and createWithError. Besides plain getters and setters, it crosses Android component
 * boundaries as a Parcelable. The Parcel path carries only id, name, order, the deleted and hidden
 * flags and the services list. staff, locations and categories are never written, so a copy
 * rebuilt through CREATOR has them null even when the source held values.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for Resource (staff member) response.
 */
public class ResourceModel extends AbstractBaseResponse implements IAssignedItem, Parcelable {

    /**
     * Implements IAssignedItem through getId, getName, isDeleted, isHidden, getCategories and
     * getItemsIds (the ids of the services this resource performs).
     */
    private long id;
    private String name;
    private int order;
    private boolean deleted;
    private boolean hidden;
    private StaffModel staff;
    //Services this resource performs
    private List<Long> services;
    private List<LocationViewModel> locations;
    private List<CategoryModel> categories;

    public ResourceModel() {
    }

    public ResourceModel(Throwable error) {
        super(error);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, name, order, two flag
     * bytes, the services list.
     */
    protected ResourceModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        order = in.readInt();
        // Each flag arrives as one byte, and any non-zero byte reads as true.
        deleted = in.readByte() != 0;
        hidden = in.readByte() != 0;
        // readList adds items into the list it is given, so an empty list has to exist before the
        // call.
        services = new ArrayList<>();
        in.readList(services, Long.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild a ResourceModel from a Parcel. It simply hands the Parcel to
     * the protected constructor.
     */
    public static final Creator<ResourceModel> CREATOR = new Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel in) {
            return new ResourceModel(in);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };

    /**
     * Wraps a failure in a ResourceModel so that callers expecting a resource get the error in the
     * same type. Its fields keep their defaults, such as id 0 and name null.
     */
    public static ResourceModel createWithError(Throwable error) {
        return new ResourceModel(error);
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public StaffModel getStaff() {
        return staff;
    }

    public void setStaff(StaffModel staff) {
        this.staff = staff;
    }

    public List<Long> getServices() {
        return services;
    }

    public void setServices(List<Long> services) {
        this.services = services;
    }

    public List<LocationViewModel> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationViewModel> locations) {
        this.locations = locations;
    }

    @Override
    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }

    /**
     * For IAssignedItem, the assigned items are the service ids.
     */
    @Override
    public List<Long> getItemsIds() {
        // Returns the same list object as getServices, so a change made through either getter is
        // seen by both.
        return getServices();
    }

    @Override
    public String toString() {
        return "ResourceModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", order=" + order +
                ", deleted=" + deleted +
                ", hidden=" + hidden +
                ", services=" + services +
                ", categories=" + categories +
                '}';
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, field for field and type for type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(order);
        // Each boolean becomes a single byte, 1 for true and 0 for false. For example, deleted
        // true and hidden false are written as 1 and then 0.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeList(services);
    }
}
