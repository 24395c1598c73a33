/*
 * Moves a BaseCustomerModel across an Android Parcel as an identity key followed by a fixed
 * sequence of its own fields and the fields it inherits from CustomerBaseDetailsModel, which are
 * reached through that class's package helper. The nested address goes through
 * AddressModel$$Parcelable with the same IdentityCollection, so shared references stay shared,
 * while marketing uses the Parcel's own Parcelable mechanism. This layout is separate from the one
 * BaseCustomerModel writes in its own writeToParcel, so a parcel must be read by the same path
 * that wrote it. emailOrPhone is never written and comes back null.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.organization.MarketingModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseCustomerModel$$Parcelable
    implements Parcelable, ParcelWrapper<BaseCustomerModel>
{

    /**
     * The wrapped customer, returned as-is by getParcel.
     */
    private BaseCustomerModel baseCustomerModel$$0;

    /**
     * Each createFromParcel uses a new IdentityCollection, so identity keys only tie objects
     * together within one parcel.
     */
    public final static Parcelable.Creator<BaseCustomerModel$$Parcelable> CREATOR = new Creator<BaseCustomerModel$$Parcelable>() {


        @Override
        public BaseCustomerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseCustomerModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseCustomerModel$$Parcelable[] newArray(int size) {
            return new BaseCustomerModel$$Parcelable[size] ;
        }

    }
    ;

    public BaseCustomerModel$$Parcelable(BaseCustomerModel baseCustomerModel$$2) {
        baseCustomerModel$$0 = baseCustomerModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseCustomerModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * On a repeat visit within the same collection, only the existing key is written. Otherwise
     * the key is followed by the fields in exactly the order read consumes them, so any change
     * here must be mirrored there.
     */
    public static void write(BaseCustomerModel baseCustomerModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(baseCustomerModel$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            identity$$0 = identityCollection$$0 .put(baseCustomerModel$$1);
            parcel$$2 .writeInt(identity$$0);
            parcel$$2 .writeString(baseCustomerModel$$1 .appusage);
            // deleted is stored as the int 1 or 0 and restored as true only for 1.
            parcel$$2 .writeInt(baseCustomerModel$$1 .deleted ?1 : 0);
            parcel$$2 .writeInt(baseCustomerModel$$1 .noshow);
            parcel$$2 .writeLong(baseCustomerModel$$1 .id);
            parcel$$2 .writeString(baseCustomerModel$$1 .fullname);
            parcel$$2 .writeString(baseCustomerModel$$1 .alphabet);
            parcel$$2 .writeParcelable(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$marketing(baseCustomerModel$$1), flags);
            parcel$$2 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$firstname(baseCustomerModel$$1));
            AddressModel$$Parcelable.write(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$address(baseCustomerModel$$1), parcel$$2, flags, identityCollection$$0);
            // The nullable updatecustomer takes one or two ints: -1 for null, or 1 followed by 1
            // or 0. For Boolean.FALSE the parcel gets 1 then 0.
            if (com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(baseCustomerModel$$1) == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(baseCustomerModel$$1) ?1 : 0);
            }
            parcel$$2 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$phone(baseCustomerModel$$1));
            parcel$$2 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$title(baseCustomerModel$$1));
            parcel$$2 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$email(baseCustomerModel$$1));
            parcel$$2 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$lastname(baseCustomerModel$$1));
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public BaseCustomerModel getParcel() {
        return baseCustomerModel$$0;
    }

    /**
     * Returns the already-built instance for a known key, or builds a new one field by field in
     * write's order.
     */
    public static BaseCustomerModel read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityCollection$$2 .containsKey(identity$$1)) {
            // A present but reserved key means this customer is referenced from inside its own
            // unfinished construction, which cannot be resolved, so reading stops with an
            // exception.
            if (identityCollection$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BaseCustomerModel) identityCollection$$2 .get(identity$$1));
        }
        // Registered under a reserved key before nested reads such as the address, and under the
        // stream's key after all fields are set.
        int realIdentity$$0 = identityCollection$$2 .reserve();
        BaseCustomerModel baseCustomerModel$$3 = new BaseCustomerModel();
        identityCollection$$2 .put(realIdentity$$0, baseCustomerModel$$3);
        baseCustomerModel$$3 .appusage = parcel$$3 .readString();
        baseCustomerModel$$3 .deleted = (parcel$$3 .readInt() == 1);
        baseCustomerModel$$3 .noshow = parcel$$3 .readInt();
        baseCustomerModel$$3 .id = parcel$$3 .readLong();
        baseCustomerModel$$3 .fullname = parcel$$3 .readString();
        baseCustomerModel$$3 .alphabet = parcel$$3 .readString();
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$marketing(baseCustomerModel$$3, ((MarketingModel) parcel$$3 .readParcelable((com.obtarix.android.manager.models.customers.BaseCustomerModel$$Parcelable.class.getClassLoader()))));
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$firstname(baseCustomerModel$$3, parcel$$3 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$address(baseCustomerModel$$3, AddressModel$$Parcelable.read(parcel$$3, identityCollection$$2));
        // The second int is read only when the first is not negative, matching write. A -1 gives
        // null and consumes one int, while 1 then 0 gives false and consumes two.
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$updatecustomer(baseCustomerModel$$3, ((parcel$$3 .readInt() < 0)
            ? null
            : (parcel$$3 .readInt() == 1)));
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$phone(baseCustomerModel$$3, parcel$$3 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$title(baseCustomerModel$$3, parcel$$3 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$email(baseCustomerModel$$3, parcel$$3 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$lastname(baseCustomerModel$$3, parcel$$3 .readString());
        identityCollection$$2 .put(identity$$1, baseCustomerModel$$3);
        return baseCustomerModel$$3;
    }

}
