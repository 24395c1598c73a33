/*
 * Wraps a CustomersModel, a page of customers, for an Android Parcel. write emits the identity id,
 * then the customers list, then the paging fields total, pages, size, more and page taken from
 * PaginatedResponse through its package helper getters. read consumes the same values in the same
 * order and sets them back through the matching helper setters. An IdentityCollection shared
 * within one write or read pass keeps a repeated instance as a single object.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomersModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.customers.CustomersModel>
{

    private com.obtarix.android.manager.models.customers.CustomersModel customersModel$$0;

    /**
     * Each createFromParcel starts a new IdentityCollection, so ids are scoped to one parcel.
     */
    public static final android.os.Parcelable.Creator<CustomersModel$$Parcelable> CREATOR = new Creator<CustomersModel$$Parcelable>() {


        @Override
        public CustomersModel$$Parcelable[] newArray(int size) {
            return new CustomersModel$$Parcelable[size];
        }

        @Override
        public CustomersModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CustomersModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    }
    ;

    public CustomersModel$$Parcelable(com.obtarix.android.manager.models.customers.CustomersModel customersModel$$2) {
        customersModel$$0 = customersModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Fresh identity map for this top-level write.
        write(customersModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes only the identity id when the model is already in this parcel; otherwise the id
     * followed by the list and the five paging values.
     */
    public static void write(com.obtarix.android.manager.models.customers.CustomersModel customersModel$$3, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(customersModel$$3);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(customersModel$$3));
            // -1 marks a null list; otherwise the size then each element, so an empty list writes
            // just 0.
            if (customersModel$$3 .customers == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(customersModel$$3 .customers.size());
                for (com.obtarix.android.manager.models.customers.CustomerModel customerModel$$2 : customersModel$$3 .customers) {
                    // Each customer is written through its own Parcelable implementation and is
                    // not tracked by this identity map.
                    parcel$$3 .writeParcelable(customerModel$$2 , flags$$0);
                }
            }
            // Paging fields follow the list in a fixed order that read must match; changing either
            // side alone would swap values such as total and pages.
            parcel$$3 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(customersModel$$3 ));
            parcel$$3 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(customersModel$$3 ));
            parcel$$3 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(customersModel$$3 ));
            // more is written as a bare 1 or 0 with no null marker, unlike the nullable Booleans
            // in the customer request wrapper.
            parcel$$3 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(customersModel$$3 )?1:0);
            parcel$$3 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(customersModel$$3 ));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.obtarix.android.manager.models.customers.CustomersModel getParcel() {
        return customersModel$$0;
    }

    /**
     * Rebuilds the page in write's order: identity id, customers, then total, pages, size, more
     * and page.
     */
    public static com.obtarix.android.manager.models.customers.CustomersModel read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                // The id refers to a slot still reserved, which means an instance loop during
                // building.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.customers.CustomersModel) identityMap$$2 .get(identity$$2);
        }
        // Registers the empty instance before any field is read, so references back to it resolve
        // to this object.
        int reservation$$2 = identityMap$$2 .reserve();
        com.obtarix.android.manager.models.customers.CustomersModel customersModel$$4 = new com.obtarix.android.manager.models.customers.CustomersModel();
        identityMap$$2 .put(reservation$$2, customersModel$$4);
        java.util.ArrayList<com.obtarix.android.manager.models.customers.CustomerModel> customers$$2 ;
        int count$$9 = parcel$$5 .readInt();
        if (count$$9 < 0) {
            customers$$2 = null;
        } else {
            customers$$2 = new java.util.ArrayList<com.obtarix.android.manager.models.customers.CustomerModel>(count$$9);
            for (int i$$10 = 0; i$$10 < count$$9; i$$10++) {
                // Each customer is rebuilt through its own Parcelable data with this class's
                // loader and cast to CustomerModel.
                customers$$2 .add(((com.obtarix.android.manager.models.customers.CustomerModel) parcel$$5 .readParcelable(CustomersModel$$Parcelable.class.getClassLoader())));
            }
        }
        customersModel$$4 .customers = customers$$2;
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(customersModel$$4 , parcel$$5 .readInt());
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(customersModel$$4 , parcel$$5 .readInt());
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(customersModel$$4 , parcel$$5 .readInt());
        // Only 1 reads as true; any other int, including 0, gives false.
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(customersModel$$4 , parcel$$5 .readInt() == 1?true:false);
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(customersModel$$4 , parcel$$5 .readInt());
        // Stores the finished page under the id read at the start.
        identityMap$$2 .put(identity$$2, customersModel$$4);
        return customersModel$$4;
    }

}
