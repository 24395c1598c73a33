/*
 * Carries a BaseBookingModel through an Android Parcel, writing each field in one fixed order that
 * read consumes position by position. The same identity scheme applies: a model already handled in
 * the pass travels as its number only. The address is written inline through
 * AddressModel$$Parcelable with the same IdentityCollection, while marketing goes through its own
 * Parcelable form. Nullable Long and Boolean fields are preceded by a marker int so null survives
 * the trip.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.organization.MarketingModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseBookingModel$$Parcelable implements Parcelable, ParcelWrapper<BaseBookingModel> {

    public static final Parcelable.Creator<BaseBookingModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseBookingModel$$Parcelable>() {
        @Override
        public BaseBookingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseBookingModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseBookingModel$$Parcelable[] newArray(int size) {
            return new BaseBookingModel$$Parcelable[size];
        }
    };
    private BaseBookingModel baseBookingModel;

    public BaseBookingModel$$Parcelable(BaseBookingModel baseBookingModel) {
        this.baseBookingModel = baseBookingModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(baseBookingModel, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseBookingModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this model has not been written in this pass; any other key is written alone as
        // a back-reference.
        int identity = identityCollection.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(model));
            // writeString accepts null, and readString returns null for it, so String fields need
            // no marker.
            parcel.writeString(model.duration);
            parcel.writeString(model.bufferpostduration);
            parcel.writeString(model.revenue);
            // A null id writes only -1; a value writes 1 and then the long, for example 42 becomes
            // 1 followed by 42.
            if (model.resourceid == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(model.resourceid.longValue());
            }
            // The Boolean becomes a marker and a value: true writes 1 then 1, false writes 1 then
            // 0, and null writes just -1.
            if (model.split == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.split ? 1 : 0);
            }
            parcel.writeString(model.secondduration);
            if (model.locationid == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(model.locationid.longValue());
            }
            parcel.writeString(model.endtime);
            parcel.writeString(model.availableduration);
            parcel.writeString(model.starttime);
            parcel.writeString(model.serviceid);
            parcel.writeString(model.spmemo);
            // writeParcelable stores the class name before the data, and read must call
            // readParcelable at the same position.
            parcel.writeParcelable(model.marketing, flags);
            parcel.writeString(model.firstname);
            // Passing the same collection keeps address identities in one numbering with the
            // booking model for this pass.
            AddressModel$$Parcelable.write(model.address, parcel, flags, identityCollection);
            if (model.updatecustomer == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.updatecustomer ? 1 : 0);
            }
            parcel.writeString(model.phone);
            parcel.writeString(model.title);
            parcel.writeString(model.email);
            parcel.writeString(model.lastname);
        }
    }

    @Override
    public BaseBookingModel getParcel() {
        return baseBookingModel;
    }

    public static BaseBookingModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference to a model already read or being read in this pass.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseBookingModel) identityCollection.get(identity);
        }
        // The model is registered under a reserved key before any field is read.
        int key = identityCollection.reserve();
        BaseBookingModel model = new BaseBookingModel();
        identityCollection.put(key, model);
        model.duration = parcel.readString();
        model.bufferpostduration = parcel.readString();
        model.revenue = parcel.readString();
        // The marker is read first, and the long is read only when the marker is non-negative,
        // mirroring write.
        model.resourceid = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        // Two ints are read for a present value: the marker, then 1 for true or anything else for
        // false.
        model.split = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        model.secondduration = parcel.readString();
        model.locationid = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        model.endtime = parcel.readString();
        model.availableduration = parcel.readString();
        model.starttime = parcel.readString();
        model.serviceid = parcel.readString();
        model.spmemo = parcel.readString();
        // The cast requires the stored object to be a MarketingModel; it is loaded with this
        // wrapper's class loader.
        model.marketing = (MarketingModel) parcel.readParcelable(BaseBookingModel$$Parcelable.class.getClassLoader());
        model.firstname = parcel.readString();
        // The address is read at the same position write put it, using the shared collection.
        model.address = AddressModel$$Parcelable.read(parcel, identityCollection);
        model.updatecustomer = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        model.phone = parcel.readString();
        model.title = parcel.readString();
        model.email = parcel.readString();
        model.lastname = parcel.readString();
        // Binding the parcel's identity to the finished model lets later back-references in this
        // parcel return it.
        identityCollection.put(identity, model);
        return model;
    }
}
