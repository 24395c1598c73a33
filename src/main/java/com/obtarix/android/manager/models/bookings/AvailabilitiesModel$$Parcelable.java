/*
 * Carries an AvailabilitiesModel through an Android Parcel by writing its availability list and
 * then its paging values in one fixed order, which read consumes in the same order. write and read
 * share an IdentityCollection for one pass, so a model already handled in that pass travels as its
 * identity number only and reads back as the same instance. writeToParcel and CREATOR each start a
 * pass with a fresh collection. The paging values live on PaginatedResponse and are reached
 * through PaginatedResponse$$PackageHelper accessors.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailabilitiesModel$$Parcelable implements Parcelable, ParcelWrapper<AvailabilitiesModel> {

    public static final Parcelable.Creator<AvailabilitiesModel$$Parcelable> CREATOR = new Parcelable.Creator<AvailabilitiesModel$$Parcelable>() {
        @Override
        public AvailabilitiesModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AvailabilitiesModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AvailabilitiesModel$$Parcelable[] newArray(int size) {
            return new AvailabilitiesModel$$Parcelable[size];
        }
    };
    private AvailabilitiesModel availabilitiesModel;

    public AvailabilitiesModel$$Parcelable(AvailabilitiesModel availabilitiesModel) {
        this.availabilitiesModel = availabilitiesModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(availabilitiesModel, parcel, flags, new IdentityCollection());
    }

    public static void write(AvailabilitiesModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 when this model has not been written yet in this pass; otherwise only
        // its earlier identity number goes out, and read hands back the instance it already built
        // for that number.
        int identity = identityCollection.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the model and returns its new identity, written first so read can
            // register the rebuilt instance under the same number.
            parcel.writeInt(identityCollection.put(model));
            // A null list is written as a size of -1, which read turns back into null; an empty
            // list writes 0 and reads back as an empty list.
            if (model.availabilities == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.availabilities.size());
                for (AvailabilityModel availabilityModel : model.availabilities) {
                    // Each element goes through writeParcelable, so AvailabilityModel's own
                    // Parcelable code writes it, preceded by its class name.
                    parcel.writeParcelable(availabilityModel, flags);
                }
            }
            // The paging values follow as total, pages, size, more and page; read must take them
            // in exactly this order. The boolean more is stored as 1 or 0.
            parcel.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(model));
            parcel.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(model));
            parcel.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(model));
            parcel.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(model) ? 1 : 0);
            parcel.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(model));
        }
    }

    @Override
    public AvailabilitiesModel getParcel() {
        return availabilitiesModel;
    }

    public static AvailabilitiesModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved identity signals an instance loop, and reading stops with the exception
            // below.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AvailabilitiesModel) identityCollection.get(identity);
        }
        // The new model is registered under a reserved key before its fields are read.
        int key = identityCollection.reserve();
        AvailabilitiesModel model = new AvailabilitiesModel();
        identityCollection.put(key, model);
        ArrayList<AvailabilityModel> arrayList;
        int size = parcel.readInt();
        // A negative size is the -1 that write uses for a null list.
        if (size < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<AvailabilityModel>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add((AvailabilityModel) parcel.readParcelable(AvailabilitiesModel$$Parcelable.class.getClassLoader()));
            }
        }
        model.availabilities = arrayList;
        PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(model, parcel.readInt());
        PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(model, parcel.readInt());
        PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(model, parcel.readInt());
        // Any stored value other than 1 reads back as false.
        PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(model, parcel.readInt() == 1);
        PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(model, parcel.readInt());
        // Mapping the identity taken from the parcel to the finished model lets later
        // back-references in the same parcel resolve to this instance.
        identityCollection.put(identity, model);
        return model;
    }
}
