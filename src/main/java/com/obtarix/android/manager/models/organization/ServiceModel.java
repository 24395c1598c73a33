/*
 * Represents one service from a response, with scheduling durations, price, display flags, the ids
 * of resources that perform it and its categories. It extends AbstractBaseResponse, exposes id,
 * name, deleted and hidden state, categories and resource ids through IAssignedItem, and
 * implements Parcelable by hand. The parcel constructor and writeToParcel share one fixed field
 * order. atcustomeraddress is encoded as a three-state byte, and categories travel as JSON text
 * through JavaUtils.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedItem;

import java.util.List;

/**
 * Model for Service response
 *
 */

public class ServiceModel extends AbstractBaseResponse implements IAssignedItem, Parcelable {

    private long id;
    private String name;
    private String description;
    private String duration;
    private String availableduration;
    private String secondduration;
    private String bufferpostduration;
    private String price;
    private String colorcode;
    private boolean deleted;
    private boolean hidden;
    private boolean offline;
    /**
     * type and order are plain ints with no range checks here. Both are written with writeInt and
     * read back unchanged.
     */
    private int type;
    private int order;
    //Resources who perform this service
    private List<Long> resources;

    /**
     * Held as CategoryModel objects in memory but parcelled as one string, so the JSON conversion
     * in JavaUtils has to round-trip every CategoryModel field.
     */
    private List<CategoryModel> categories;
    private boolean publishcost;
    private boolean requireaddress;
    private Boolean atcustomeraddress; // null when unset; the getter treats null as false

    /**
     * Leaves atcustomeraddress null, so isAtcustomeraddress reports false and writeToParcel stores
     * 0 for it.
     */
    public ServiceModel() {
    }

    /**
     * Passes the Throwable to AbstractBaseResponse and sets no service field, so id is 0 and every
     * string is null.
     */
    public ServiceModel(Throwable error) {
        super(error);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, five strings, type, order,
     * four flag bytes, the atcustomeraddress byte, price, colorcode, the offline byte, resources,
     * categories as JSON text. Adding or moving a field on one side without the other shifts every
     * later read.
     */
    protected ServiceModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        duration = in.readString();
        availableduration = in.readString();
        secondduration = in.readString();
        bufferpostduration = in.readString();
        type = in.readInt();
        order = in.readInt();
        deleted = in.readByte() != 0;
        hidden = in.readByte() != 0;
        publishcost = in.readByte() != 0;
        requireaddress = in.readByte() != 0;
        // 0 = null, 1 = true, 2 = false
        byte atcustomeraddressByte = in.readByte();
        // 1 gives true and 2 gives false, and any other non-zero byte also gives false rather than
        // null.
        atcustomeraddress = atcustomeraddressByte == 0 ? null : atcustomeraddressByte == 1;
        price = in.readString();
        colorcode = in.readString();
        offline = in.readByte() != 0;
        // A list written with writeList comes back as an ArrayList of Long, or as null if null was
        // written.
        resources = in.readArrayList(Long.class.getClassLoader());
        categories = JavaUtils.stringToList(in.readString(), CategoryModel.class);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ServiceModel> CREATOR = new Creator<ServiceModel>() {
        @Override
        public ServiceModel createFromParcel(Parcel in) {
            return new ServiceModel(in);
        }

        @Override
        public ServiceModel[] newArray(int size) {
            return new ServiceModel[size];
        }
    };

    public static ServiceModel createWithError(Throwable error) {
        return new ServiceModel(error);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isPublishcost() {
        return publishcost;
    }

    public void setPublishcost(boolean publishcost) {
        this.publishcost = publishcost;
    }

    public boolean isRequireaddress() {
        return requireaddress;
    }

    public void setRequireaddress(boolean requireaddress) {
        this.requireaddress = requireaddress;
    }

    /**
     * Returns false both when the value is false and when it was never set, so callers cannot tell
     * the two apart. The parcel still keeps them apart, as 0 versus 2.
     */
    public boolean isAtcustomeraddress() {
        return atcustomeraddress == null ? false : atcustomeraddress;
    }

    /**
     * Takes a primitive, so once the field is set it can no longer return to null through this
     * setter.
     */
    public void setAtcustomeraddress(boolean atcustomeraddress) {
        this.atcustomeraddress = atcustomeraddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    /**
     * Returns the live list, so adding or removing ids through it changes this model.
     */
    public List<Long> getResources() {
        return resources;
    }

    public void setResources(List<Long> resources) {
        this.resources = resources;
    }

    @Override
    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }

    /**
     * Gives IAssignedItem the service's resource ids: a service with resources [3, 7] reports
     * items [3, 7], as the very same list object.
     */
    @Override
    public List<Long> getItemsIds() {
        return getResources();
    }

    /**
     * Leaves offline and resources out of the string, and prints categories through the list's own
     * toString.
     */
    @Override
    public String toString() {
        return "ServiceModel{" +
                "id=" + id +
                "', name='" + name + '\'' +
                ", order=" + order +
                "', duration='" + duration + '\'' +
                ", availableduration='" + availableduration + '\'' +
                ", secondduration='" + secondduration + '\'' +
                ", bufferpostduration='" + bufferpostduration + '\'' +
                ", price='" + price + '\'' +
                ", deleted=" + deleted +
                "', description='" + description + '\'' +
                ", hidden=" + hidden +
                "', type=" + type +
                "', publishcost='" + publishcost +
                "', requireaddress='" + requireaddress +
                "', atcustomeraddress='" + atcustomeraddress +
                "', categories='" + categories +
                "', colorcode='" + colorcode +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as one byte, 1 for true and 0 for false, and the parcel constructor
     * treats any non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(availableduration);
        dest.writeString(secondduration);
        dest.writeString(bufferpostduration);
        dest.writeInt(type);
        dest.writeInt(order);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (publishcost ? 1 : 0));
        dest.writeByte((byte) (requireaddress ? 1 : 0));
        // The nested ternary tests for null first. Unboxing a null atcustomeraddress in the inner
        // test would throw, so the order of the two tests matters.
        dest.writeByte((byte) (atcustomeraddress == null ? 0 : atcustomeraddress ? 1 : 2));
        dest.writeString(price);
        dest.writeString(colorcode);
        dest.writeByte((byte) (offline ? 1 : 0));
        // writeList stores each Long with a type tag, which readArrayList in the parcel
        // constructor uses to rebuild the values.
        dest.writeList(resources);
        // CategoryModel is not Parcelable, so the list travels as its JSON text.
        dest.writeString(JavaUtils.listToString(categories));
    }
}
