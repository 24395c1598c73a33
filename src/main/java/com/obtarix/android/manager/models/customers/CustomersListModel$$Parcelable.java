/*
 * Wraps a CustomersListModel for passing through an Android Parcel. Only the baseCustomerModels
 * list is written: first the identity id, then the list's size and each element as its own
 * Parcelable. Reading mirrors that order, reserving an identity slot before the list is read and
 * storing the finished list model under the id from the parcel. Nothing from the
 * AbstractBaseResponse superclass is written by this wrapper.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomersListModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.customers.CustomersListModel>
{

    private com.obtarix.android.manager.models.customers.CustomersListModel customersListModel$$0;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so ids are only meaningful within
     * one parcel.
     */
    public static final android.os.Parcelable.Creator<CustomersListModel$$Parcelable> CREATOR = new Creator<CustomersListModel$$Parcelable>() {


        @Override
        public CustomersListModel$$Parcelable[] newArray(int size) {
            return new CustomersListModel$$Parcelable[size];
        }

        @Override
        public CustomersListModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CustomersListModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    }
    ;

    public CustomersListModel$$Parcelable(com.obtarix.android.manager.models.customers.CustomersListModel customersListModel$$2) {
        customersListModel$$0 = customersListModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new identity map per top-level write.
        write(customersListModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the identity id, and the list only when this instance has not been written before in
     * this pass.
     */
    public static void write(com.obtarix.android.manager.models.customers.CustomersListModel customersListModel$$3, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(customersListModel$$3);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(customersListModel$$3));
            // -1 marks a null list; an empty list writes 0 and reads back empty, not null.
            if (customersListModel$$3 .baseCustomerModels == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(customersListModel$$3 .baseCustomerModels.size());
                for (com.obtarix.android.manager.models.customers.BaseCustomerModel baseCustomerModel$$2 : customersListModel$$3 .baseCustomerModels) {
                    // Each element is written as a self-describing Parcelable through its own
                    // writeToParcel, so it is not tracked by this identity map; the same element
                    // listed twice is written twice.
                    parcel$$3 .writeParcelable(baseCustomerModel$$2 , flags$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.obtarix.android.manager.models.customers.CustomersListModel getParcel() {
        return customersListModel$$0;
    }

    /**
     * Rebuilds the list model in the same order write used: identity id, count, then the elements.
     */
    public static com.obtarix.android.manager.models.customers.CustomersListModel read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // The id belongs to a slot reserved but not yet filled, which means an instance loop.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.customers.CustomersListModel) identityMap$$2 .get(identity$$2);
        }
        // The new instance is registered before the list is read, so any back-reference to it
        // resolves to this object.
        int reservation$$2 = identityMap$$2 .reserve();
        com.obtarix.android.manager.models.customers.CustomersListModel customersListModel$$4 = new com.obtarix.android.manager.models.customers.CustomersListModel();
        identityMap$$2 .put(reservation$$2, customersListModel$$4);
        java.util.ArrayList<com.obtarix.android.manager.models.customers.BaseCustomerModel> baseCustomerModels$$2 ;
        int count$$9 = parcel$$5 .readInt();
        if (count$$9 < 0) {
            baseCustomerModels$$2 = null;
        } else {
            baseCustomerModels$$2 = new java.util.ArrayList<com.obtarix.android.manager.models.customers.BaseCustomerModel>(count$$9);
            for (int i$$10 = 0; i$$10 < count$$9; i$$10++) {
                // Each element is rebuilt from its own Parcelable data with this class's loader,
                // then cast to BaseCustomerModel.
                baseCustomerModels$$2 .add(((com.obtarix.android.manager.models.customers.BaseCustomerModel) parcel$$5 .readParcelable(CustomersListModel$$Parcelable.class.getClassLoader())));
            }
        }
        customersListModel$$4 .baseCustomerModels = baseCustomerModels$$2;
        // Keys the finished instance by the id read at the start of this call.
        identityMap$$2 .put(identity$$2, customersListModel$$4);
        return customersListModel$$4;
    }

}
