/*
 * Copies a CustomerModel into an Android Parcel and rebuilds it from one, through the Parceler
 * library's ParcelWrapper contract. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read methods. Nested writers such as
 * EmailModel$$Parcelable and AddressModel$$Parcelable receive the same collection, so an object
 * reached twice is written once and later referred to by key. read must consume values in exactly
 * the order write produces them. Inherited fields are reached through
 * CustomerBaseDetailsModel$$PackageHelper accessors rather than directly.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel$$PackageHelper;
import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.organization.MarketingModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CustomerModel: either the one handed in for sending, or the one rebuilt by CREATOR on
 * the receiving side.
 */
public class CustomerModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.customers.CustomerModel> {

    private com.obtarix.android.manager.models.customers.CustomerModel customerModel$$2;

    public CustomerModel$$Parcelable(com.obtarix.android.manager.models.customers.CustomerModel customerModel$$2) {
        this.customerModel$$2 = customerModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys are only meaningful within
        // this one parcel.
        write(customerModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the customer's own key, then every field in a fixed order that read mirrors. Adding,
     * removing or reordering a field here without the same change in read shifts every later value
     * and corrupts the result.
     */
    public static void write(com.obtarix.android.manager.models.customers.CustomerModel customerModel$$1, Parcel parcel$$1, int parcelableFlags$$1, IdentityCollection identity$$1) {
        // getKey returns -1 for an object not yet written in this parcel. Any other value means
        // the instance was already written, so only its key goes out and the reader returns the
        // instance it already built.
        int key$$2 = identity$$1.getKey(customerModel$$1);
        if (key$$2 != -1) {
            parcel$$1.writeInt(key$$2);
            return;
        }
        // put registers the model and returns a new key, which is written first; read's opening
        // readInt consumes it.
        parcel$$1.writeInt(identity$$1.put(customerModel$$1));
        // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
        parcel$$1.writeInt(customerModel$$1.capturecreditcard ? 1 : 0);
        // A list is written as its size followed by its elements, or as -1 when null. An empty
        // list writes 0 and comes back as an empty list, while a null list comes back as null.
        if (customerModel$$1.emails == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(customerModel$$1.emails.size());
            Iterator<com.obtarix.android.manager.models.customers.EmailModel> iterator$$14 = customerModel$$1.emails.iterator();
            while (iterator$$14.hasNext()) {
                // Elements are written with the shared identity collection, so an EmailModel
                // already present elsewhere in this parcel is written as a key only.
                EmailModel$$Parcelable.write(iterator$$14.next(), parcel$$1, parcelableFlags$$1, identity$$1);
            }
        }
        parcel$$1.writeString(customerModel$$1.dobmonth);
        parcel$$1.writeInt(customerModel$$1.detailedinfo ? 1 : 0);
        parcel$$1.writeString(customerModel$$1.dobyear);
        parcel$$1.writeString(customerModel$$1.lastfeedbackrequest);
        if (customerModel$$1.notes == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(customerModel$$1.notes.size());
            Iterator<com.obtarix.android.manager.models.customers.NoteModel> iterator$$21 = customerModel$$1.notes.iterator();
            while (iterator$$21.hasNext()) {
                NoteModel$$Parcelable.write(iterator$$21.next(), parcel$$1, parcelableFlags$$1, identity$$1);
            }
        }
        parcel$$1.writeInt(customerModel$$1.blocked ? 1 : 0);
        if (customerModel$$1.phonenumbers == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(customerModel$$1.phonenumbers.size());
            Iterator<com.obtarix.android.manager.models.customers.PhoneNumberModel> iterator$$30 = customerModel$$1.phonenumbers.iterator();
            while (iterator$$30.hasNext()) {
                PhoneNumberModel$$Parcelable.write(iterator$$30.next(), parcel$$1, parcelableFlags$$1, identity$$1);
            }
        }
        parcel$$1.writeString(customerModel$$1.created);
        parcel$$1.writeString(customerModel$$1.modified);
        parcel$$1.writeString(customerModel$$1.dobday);
        parcel$$1.writeString(customerModel$$1.appusage);
        parcel$$1.writeInt(customerModel$$1.deleted ? 1 : 0);
        parcel$$1.writeInt(customerModel$$1.noshow);
        parcel$$1.writeLong(customerModel$$1.id);
        parcel$$1.writeString(customerModel$$1.fullname);
        parcel$$1.writeString(customerModel$$1.alphabet);
        // marketing goes through the platform's writeParcelable with its own Parcelable support,
        // so it does not take part in this identity collection.
        parcel$$1.writeParcelable(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$marketing(customerModel$$1), parcelableFlags$$1);
        parcel$$1.writeString(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$firstname(customerModel$$1));
        // The address is written inline with the shared identity collection, like the list
        // elements.
        AddressModel$$Parcelable.write(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$address(customerModel$$1), parcel$$1, parcelableFlags$$1, identity$$1);
        // A nullable Boolean needs two states plus null: -1 for null, otherwise 1 followed by 1 or
        // 0. For example, Boolean.FALSE writes 1 then 0.
        if (CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(customerModel$$1) == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$updatecustomer(customerModel$$1).booleanValue() ? 1 : 0);
        }
        parcel$$1.writeString(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$phone(customerModel$$1));
        parcel$$1.writeString(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$title(customerModel$$1));
        parcel$$1.writeString(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$email(customerModel$$1));
        parcel$$1.writeString(CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FG$lastname(customerModel$$1));
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.obtarix.android.manager.models.customers.CustomerModel getParcel() {
        return customerModel$$2;
    }

    /**
     * Rebuilds a customer by reading the values write produced, in the same order. The identity
     * collection must be the one used for the rest of this parcel, so keys written as
     * back-references resolve.
     */
    public static com.obtarix.android.manager.models.customers.CustomerModel read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int key$$3 = parcel$$2.readInt();
        // A key already in the collection means this customer was read earlier in the parcel, or
        // is being read now.
        boolean isReserved$$0 = identity$$2.containsKey(key$$3);
        if (isReserved$$0) {
            // When IdentityCollection still lists the key as reserved, reading ends with
            // ParcelerRuntimeException rather than returning the instance.
            if (identity$$2.isReserved(key$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the instance built earlier, so two references that were shared when written
            // stay shared after reading.
            return (com.obtarix.android.manager.models.customers.CustomerModel)identity$$2.get(key$$3);
        } else {
            // The empty model is registered before any field is read, so nested reads that point
            // back to this customer find it in the collection.
            int key$$4 = identity$$2.reserve();
            com.obtarix.android.manager.models.customers.CustomerModel customerModel$$0 = new com.obtarix.android.manager.models.customers.CustomerModel();
            identity$$2.put(key$$4, customerModel$$0);
            customerModel$$0.capturecreditcard = parcel$$2.readInt() == 1;
            // A negative size stands for the -1 that write uses for a null list.
            int size$$8 = parcel$$2.readInt();
            ArrayList<com.obtarix.android.manager.models.customers.EmailModel> arrayList$$0;
            if (size$$8 < 0) {
                arrayList$$0 = null;
            } else {
                // The list is presized to the count written, then filled by reading that many
                // EmailModel entries.
                arrayList$$0 = new ArrayList<com.obtarix.android.manager.models.customers.EmailModel>(size$$8);
                int i$$15 = 0;
                while (true) {
                    if (i$$15 >= size$$8) {
                        break;
                    }
                    arrayList$$0.add(EmailModel$$Parcelable.read(parcel$$2, identity$$2));
                    i$$15++;
                }
            }
            customerModel$$0.emails = arrayList$$0;
            customerModel$$0.dobmonth = parcel$$2.readString();
            customerModel$$0.detailedinfo = parcel$$2.readInt() == 1;
            customerModel$$0.dobyear = parcel$$2.readString();
            customerModel$$0.lastfeedbackrequest = parcel$$2.readString();
            int size$$9 = parcel$$2.readInt();
            ArrayList<com.obtarix.android.manager.models.customers.NoteModel> arrayList$$1;
            if (size$$9 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<com.obtarix.android.manager.models.customers.NoteModel>(size$$9);
                int i$$16 = 0;
                while (true) {
                    if (i$$16 >= size$$9) {
                        break;
                    }
                    arrayList$$1.add(NoteModel$$Parcelable.read(parcel$$2, identity$$2));
                    i$$16++;
                }
            }
            customerModel$$0.notes = arrayList$$1;
            customerModel$$0.blocked = parcel$$2.readInt() == 1;
            int size$$10 = parcel$$2.readInt();
            ArrayList<com.obtarix.android.manager.models.customers.PhoneNumberModel> arrayList$$2;
            if (size$$10 < 0) {
                arrayList$$2 = null;
            } else {
                arrayList$$2 = new ArrayList<com.obtarix.android.manager.models.customers.PhoneNumberModel>(size$$10);
                int i$$17 = 0;
                while (true) {
                    if (i$$17 >= size$$10) {
                        break;
                    }
                    arrayList$$2.add(PhoneNumberModel$$Parcelable.read(parcel$$2, identity$$2));
                    i$$17++;
                }
            }
            customerModel$$0.phonenumbers = arrayList$$2;
            customerModel$$0.created = parcel$$2.readString();
            customerModel$$0.modified = parcel$$2.readString();
            customerModel$$0.dobday = parcel$$2.readString();
            customerModel$$0.appusage = parcel$$2.readString();
            customerModel$$0.deleted = parcel$$2.readInt() == 1;
            customerModel$$0.noshow = parcel$$2.readInt();
            customerModel$$0.id = parcel$$2.readLong();
            customerModel$$0.fullname = parcel$$2.readString();
            customerModel$$0.alphabet = parcel$$2.readString();
            // marketing is read with this class's class loader, so the platform can locate
            // MarketingModel's Parcelable creator.
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$marketing(customerModel$$0, (MarketingModel)parcel$$2.readParcelable(CustomerModel$$Parcelable.class.getClassLoader()));
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$firstname(customerModel$$0, parcel$$2.readString());
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$address(customerModel$$0, AddressModel$$Parcelable.read(parcel$$2, identity$$2));
            Boolean boolean$$0;
            // The first int is the null marker. Only when it is non-negative is a second int read
            // for the value, matching the two ints write emits.
            if (parcel$$2.readInt() < 0) {
                boolean$$0 = null;
            } else {
                boolean$$0 = parcel$$2.readInt() == 1;
            }
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$updatecustomer(customerModel$$0, boolean$$0);
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$phone(customerModel$$0, parcel$$2.readString());
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$title(customerModel$$0, parcel$$2.readString());
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$email(customerModel$$0, parcel$$2.readString());
            CustomerBaseDetailsModel$$PackageHelper.accessCustomerBaseDetailsModel$FS$lastname(customerModel$$0, parcel$$2.readString());
            // The finished model is also stored under the key read from the parcel, so later
            // back-references to that key return it.
            identity$$2.put(key$$3, customerModel$$0);
            return customerModel$$0;
        }
    }

    /**
     * The platform looks up this static CREATOR by name to rebuild the wrapper from a parcel.
     */
    public static final Parcelable.Creator<com.obtarix.android.manager.models.customers.CustomerModel$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.customers.CustomerModel$$Parcelable>() {


        @Override
        public CustomerModel$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the platform to fill.
            return new CustomerModel$$Parcelable[size];
        }

        @Override
        public CustomerModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Reading starts with a fresh collection, just as writeToParcel does for writing.
            return new CustomerModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
