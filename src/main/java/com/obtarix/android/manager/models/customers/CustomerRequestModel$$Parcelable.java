/*
 * Wraps a CustomerRequestModel so it can travel inside an Android Parcel, and rebuilds it on the
 * other side. The static write and read methods walk the model's fields in one fixed order, and
 * each must mirror the other exactly. Nested address, email, note and phone models go through
 * their own wrappers' static write and read, sharing the same IdentityCollection. That collection
 * gives each instance one integer id, so an object met twice is written once and read back as a
 * single shared instance. Fields inherited from CustomerBaseDetailsModel are reached through its
 * package helper accessors.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.customers.CustomerRequestModel>
{

    /**
     * The wrapped model: set by the constructor, serialized by writeToParcel and handed back by
     * getParcel.
     */
    private com.obtarix.android.manager.models.customers.CustomerRequestModel customerRequestModel$$0;

    /**
     * Android calls this to rebuild wrappers from a parcel; each createFromParcel starts a fresh
     * IdentityCollection, so ids never carry over between separate parcels.
     */
    public static final android.os.Parcelable.Creator<CustomerRequestModel$$Parcelable> CREATOR = new Creator<CustomerRequestModel$$Parcelable>() {


        @Override
        public CustomerRequestModel$$Parcelable[] newArray(int size) {
            return new CustomerRequestModel$$Parcelable[size];
        }

        @Override
        public CustomerRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CustomerRequestModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    }
    ;

    public CustomerRequestModel$$Parcelable(com.obtarix.android.manager.models.customers.CustomerRequestModel customerRequestModel$$2) {
        customerRequestModel$$0 = customerRequestModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new identity map per top-level write; the nested static writes share it, so ids are
        // unique only within this one parcel.
        write(customerRequestModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Appends the model to the parcel in the order read expects: identity id, then each field in
     * turn, with nested models written inline through their wrappers' static write and the same
     * identity map.
     */
    public static void write(com.obtarix.android.manager.models.customers.CustomerRequestModel customerRequestModel$$3, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // A key of -1 means this instance has not yet been written during the current pass.
        int identity$$0 = identityMap$$0 .getKey(customerRequestModel$$3);
        if (identity$$0 != -1) {
            // An instance already in this parcel is written as its id alone, and read maps that id
            // back to the instance it already built.
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new id; the id goes first so read can key
            // the rebuilt object by it.
            parcel$$3 .writeInt(identityMap$$0 .put(customerRequestModel$$3));
            // Nullable Booleans take one or two ints: null writes -1 alone, otherwise a 1 marker
            // then 1 or 0, so false becomes 1,0 and true becomes 1,1.
            if (customerRequestModel$$3 .capturecreditcard == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(customerRequestModel$$3 .capturecreditcard?1:0);
            }
            // Lists write -1 for null, otherwise their size and then each element; an empty list
            // writes 0 and reads back as an empty list, not null.
            if (customerRequestModel$$3 .emails == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(customerRequestModel$$3 .emails.size());
                for (com.obtarix.android.manager.models.customers.EmailRequestModel email$$2 : customerRequestModel$$3 .emails) {
                    EmailRequestModel$$Parcelable.write(email$$2, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            // writeString accepts null, so the string fields need no marker of their own.
            parcel$$3 .writeString(customerRequestModel$$3 .dobmonth);
            parcel$$3 .writeString(customerRequestModel$$3 .dobyear);
            if (customerRequestModel$$3 .notes == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(customerRequestModel$$3 .notes.size());
                for (com.obtarix.android.manager.models.customers.NoteModel note$$2 : customerRequestModel$$3 .notes) {
                    NoteModel$$Parcelable.write(note$$2, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            if (customerRequestModel$$3 .blocked == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(customerRequestModel$$3 .blocked?1:0);
            }
            if (customerRequestModel$$3 .phonenumbers == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(customerRequestModel$$3 .phonenumbers.size());
                for (com.obtarix.android.manager.models.customers.PhoneNumberRequestModel phoneNumberRequestModel$$2 : customerRequestModel$$3 .phonenumbers) {
                    PhoneNumberRequestModel$$Parcelable.write(phoneNumberRequestModel$$2, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            parcel$$3 .writeString(customerRequestModel$$3 .dobday);
            // From here on the fields belong to CustomerBaseDetailsModel and are fetched through
            // package helper getters; their order must stay in step with the setters in read.
            parcel$$3 .writeParcelable(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$marketing(((com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel) customerRequestModel$$3 )), flags$$0);
            parcel$$3 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$firstname(customerRequestModel$$3 ));
            // The address shares the identity map, so an address object referenced twice is
            // written only once.
            AddressModel$$Parcelable.write(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$address(customerRequestModel$$3 ), parcel$$3 , flags$$0, identityMap$$0);
            if (com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(customerRequestModel$$3 ) == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(customerRequestModel$$3 )?1:0);
            }
            parcel$$3 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$phone(customerRequestModel$$3 ));
            parcel$$3 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$title(customerRequestModel$$3 ));
            parcel$$3 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$email(customerRequestModel$$3 ));
            parcel$$3 .writeString(com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$lastname(customerRequestModel$$3 ));
        }
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.obtarix.android.manager.models.customers.CustomerRequestModel getParcel() {
        return customerRequestModel$$0;
    }

    /**
     * Rebuilds a model from the parcel, reading fields in exactly the order write produced them; a
     * mismatch in order would shift every value after it.
     */
    public static com.obtarix.android.manager.models.customers.CustomerRequestModel read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$5 .readInt();
        // The id was already seen in this parcel, so the existing instance is returned instead of
        // a new one being built.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                // The id points at a slot reserved but not yet filled, meaning an object refers
                // back to itself while still being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.customers.CustomerRequestModel) identityMap$$2 .get(identity$$2);
        }
        // A slot is reserved and filled with the new empty instance before any field is read, so
        // nested reads that refer back to it find an object rather than recursing.
        int reservation$$2 = identityMap$$2 .reserve();
        com.obtarix.android.manager.models.customers.CustomerRequestModel customerRequestModel$$4 = new com.obtarix.android.manager.models.customers.CustomerRequestModel();
        identityMap$$2 .put(reservation$$2, customerRequestModel$$4);
        // Reads the marker first: below zero means null and no second int is read; otherwise the
        // next int is compared to 1, e.g. 1,0 gives false.
        customerRequestModel$$4 .capturecreditcard = ((parcel$$5 .readInt())<0?null:parcel$$5 .readInt() == 1?true:false);
        java.util.ArrayList<com.obtarix.android.manager.models.customers.EmailRequestModel> emails$$2 ;
        // A negative count gives a null list; a count of 0 gives an empty list.
        int count$$9 = parcel$$5 .readInt();
        if (count$$9 < 0) {
            emails$$2 = null;
        } else {
            emails$$2 = new java.util.ArrayList<com.obtarix.android.manager.models.customers.EmailRequestModel>(count$$9);
            for (int i$$10 = 0; i$$10 < count$$9; i$$10++) {
                emails$$2 .add(EmailRequestModel$$Parcelable.read(parcel$$5, identityMap$$2));
            }
        }
        customerRequestModel$$4 .emails = emails$$2;
        customerRequestModel$$4 .dobmonth = parcel$$5 .readString();
        customerRequestModel$$4 .dobyear = parcel$$5 .readString();
        java.util.ArrayList<com.obtarix.android.manager.models.customers.NoteModel> notes$$2 ;
        int count$$10 = parcel$$5 .readInt();
        if (count$$10 < 0) {
            notes$$2 = null;
        } else {
            notes$$2 = new java.util.ArrayList<com.obtarix.android.manager.models.customers.NoteModel>(count$$10);
            for (int i$$11 = 0; i$$11 < count$$10; i$$11++) {
                notes$$2 .add(NoteModel$$Parcelable.read(parcel$$5, identityMap$$2));
            }
        }
        customerRequestModel$$4 .notes = notes$$2;
        customerRequestModel$$4 .blocked = ((parcel$$5 .readInt())<0?null:parcel$$5 .readInt() == 1?true:false);
        java.util.ArrayList<com.obtarix.android.manager.models.customers.PhoneNumberRequestModel> phonenumbers$$2 ;
        int count$$11 = parcel$$5 .readInt();
        if (count$$11 < 0) {
            phonenumbers$$2 = null;
        } else {
            phonenumbers$$2 = new java.util.ArrayList<com.obtarix.android.manager.models.customers.PhoneNumberRequestModel>(count$$11);
            for (int i$$12 = 0; i$$12 < count$$11; i$$12++) {
                phonenumbers$$2 .add(PhoneNumberRequestModel$$Parcelable.read(parcel$$5, identityMap$$2));
            }
        }
        customerRequestModel$$4 .phonenumbers = phonenumbers$$2;
        customerRequestModel$$4 .dobday = parcel$$5 .readString();
        // Marketing is read as a full Parcelable using this class's loader and cast to
        // MarketingModel, matching the writeParcelable call in write.
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$marketing(customerRequestModel$$4 , ((com.obtarix.android.manager.models.organization.MarketingModel) parcel$$5 .readParcelable(CustomerRequestModel$$Parcelable.class.getClassLoader())));
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$firstname(customerRequestModel$$4 , parcel$$5 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$address(customerRequestModel$$4 , AddressModel$$Parcelable.read(parcel$$5, identityMap$$2));
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$updatecustomer(customerRequestModel$$4 , ((parcel$$5 .readInt())<0?null:parcel$$5 .readInt() == 1?true:false));
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$phone(customerRequestModel$$4 , parcel$$5 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$title(customerRequestModel$$4 , parcel$$5 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$email(customerRequestModel$$4 , parcel$$5 .readString());
        com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$lastname(customerRequestModel$$4 , parcel$$5 .readString());
        // Stores the finished instance under the id read at the start, so later references with
        // that id resolve to it.
        identityMap$$2 .put(identity$$2, customerRequestModel$$4);
        return customerRequestModel$$4;
    }

}
