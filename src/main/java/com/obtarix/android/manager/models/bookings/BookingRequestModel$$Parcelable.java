/*
 * Carries a BookingRequestModel through an Android Parcel by writing its fields in one fixed order
 * and reading them back in exactly that order. The static write and read methods share an
 * IdentityCollection, so an object met twice in one pass is written once and afterwards referenced
 * only by its integer key. The nested recurrence and address objects go through their own
 * wrappers' static write and read with the same collection, while marketing is handed to the
 * Parcel as an ordinary Parcelable. writeToParcel and CREATOR each start a new collection, so
 * shared references are only kept within one top-level write or read.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BookingRequestModel>
{

    /**
     * Model held by this wrapper; writeToParcel serializes this reference and getParcel returns
     * the same reference, not a copy.
     */
    private com.obtarix.android.manager.models.bookings.BookingRequestModel bookingRequestModel$$0;
    /**
     * Android looks up this static CREATOR to rebuild the wrapper; it reads the model with a fresh
     * IdentityCollection, so no identities carry over from earlier reads.
     */
    public final static Parcelable.Creator<BookingRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<BookingRequestModel$$Parcelable>() {


        public BookingRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new BookingRequestModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }


        public BookingRequestModel$$Parcelable[] newArray(int size) {
            return new BookingRequestModel$$Parcelable[(size)] ;
        }

    }
    ;

    public BookingRequestModel$$Parcelable(com.obtarix.android.manager.models.bookings.BookingRequestModel bookingRequestModel$$2) {
        bookingRequestModel$$0 = bookingRequestModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(bookingRequestModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The first int written is always an identity key. If the model is already in the collection,
     * only that existing key is written and nothing else. Otherwise the model is registered, its
     * new key is written, and every field follows. The field order here must match read field for
     * field: reordering or adding a field on one side only shifts every later value and corrupts
     * the rest of the read.
     */
    public static void write(com.obtarix.android.manager.models.bookings.BookingRequestModel bookingRequestModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1 .getKey(bookingRequestModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(bookingRequestModel$$1));
            parcel$$1 .writeString(bookingRequestModel$$1 .splitfrom);
            parcel$$1 .writeString(bookingRequestModel$$1 .payerid);
            parcel$$1 .writeString(bookingRequestModel$$1 .squarecustomerid);
            parcel$$1 .writeString(bookingRequestModel$$1 .stripecustomerid);
            parcel$$1 .writeString(bookingRequestModel$$1 .token);
            // The nested recurrence goes through its own wrapper with the same collection, so a
            // recurrence seen earlier in this pass is written as a key only.
            com.obtarix.android.manager.models.bookings.RecurrenceRequestModel$$Parcelable.write(bookingRequestModel$$1 .recurrence, parcel$$1 , flags$$0, identityMap$$1);
            parcel$$1 .writeString(bookingRequestModel$$1 .applyto);
            parcel$$1 .writeString(bookingRequestModel$$1 .stripepaymentintentid);
            parcel$$1 .writeString(bookingRequestModel$$1 .chargeid);
            parcel$$1 .writeString(bookingRequestModel$$1 .clientchargeid);
            // Lists are encoded as -1 for null, otherwise the size followed by each string. An
            // empty list writes 0 and reads back as an empty list rather than null.
            if (bookingRequestModel$$1 .doublebookingdates == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(bookingRequestModel$$1 .doublebookingdates.size());
                for (java.lang.String string$$2 : bookingRequestModel$$1 .doublebookingdates) {
                    parcel$$1 .writeString(string$$2);
                }
            }
            parcel$$1 .writeString(bookingRequestModel$$1 .sendemail);
            parcel$$1 .writeString(bookingRequestModel$$1 .chargeamount);
            parcel$$1 .writeString(bookingRequestModel$$1 .duration);
            parcel$$1 .writeString(bookingRequestModel$$1 .bufferpostduration);
            parcel$$1 .writeString(bookingRequestModel$$1 .revenue);
            // Nullable Long: a -1 marker alone for null, otherwise marker 1 followed by the value.
            // For example, resourceid 42 writes int 1 then long 42, and a null resourceid writes
            // only -1.
            if (bookingRequestModel$$1 .resourceid == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(bookingRequestModel$$1 .resourceid);
            }
            // Nullable Boolean: a -1 marker for null, otherwise marker 1 followed by 1 for true or
            // 0 for false, so it takes two ints when set.
            if (bookingRequestModel$$1 .split == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((bookingRequestModel$$1 .split)?1 :0));
            }
            parcel$$1 .writeString(bookingRequestModel$$1 .secondduration);
            if (bookingRequestModel$$1 .locationid == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(bookingRequestModel$$1 .locationid);
            }
            parcel$$1 .writeString(bookingRequestModel$$1 .endtime);
            parcel$$1 .writeString(bookingRequestModel$$1 .availableduration);
            parcel$$1 .writeString(bookingRequestModel$$1 .starttime);
            parcel$$1 .writeString(bookingRequestModel$$1 .serviceid);
            parcel$$1 .writeString(bookingRequestModel$$1 .spmemo);
            // Marketing is written as a standard Parcelable and bypasses the identity collection,
            // so it is always written in full.
            parcel$$1 .writeParcelable((bookingRequestModel$$1 .marketing), flags$$0);
            parcel$$1 .writeString(bookingRequestModel$$1 .firstname);
            com.obtarix.android.manager.models.organization.AddressModel$$Parcelable.write(bookingRequestModel$$1 .address, parcel$$1 , flags$$0, identityMap$$1);
            if (bookingRequestModel$$1 .updatecustomer == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((bookingRequestModel$$1 .updatecustomer)?1 :0));
            }
            parcel$$1 .writeString(bookingRequestModel$$1 .phone);
            parcel$$1 .writeString(bookingRequestModel$$1 .title);
            parcel$$1 .writeString(bookingRequestModel$$1 .email);
            parcel$$1 .writeString(bookingRequestModel$$1 .lastname);
        }
    }

    public com.obtarix.android.manager.models.bookings.BookingRequestModel getParcel() {
        return bookingRequestModel$$0;
    }

    /**
     * Reads the first int as an identity key. A key that is already fully built returns the same
     * instance, so objects shared within one parcel stay shared after reading. A key that is still
     * reserved means the object is only partly built, so reading stops with an exception.
     */
    public static com.obtarix.android.manager.models.bookings.BookingRequestModel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$1)) {
            if (identityMap$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BookingRequestModel) identityMap$$2 .get(identity$$1));
        } else {
            // A key is reserved and the empty instance is stored under it before any field is
            // read. The instance is stored again under the parcel's key once every field has been
            // set.
            int key$$18 = identityMap$$2 .reserve();
            // Uses the model's public no-argument constructor; every field is then assigned
            // directly, so no setter logic runs.
            com.obtarix.android.manager.models.bookings.BookingRequestModel bookingRequestModel$$4 = new com.obtarix.android.manager.models.bookings.BookingRequestModel();
            identityMap$$2 .put(key$$18, bookingRequestModel$$4);
            bookingRequestModel$$4 .splitfrom = parcel$$3 .readString();
            bookingRequestModel$$4 .payerid = parcel$$3 .readString();
            bookingRequestModel$$4 .squarecustomerid = parcel$$3 .readString();
            bookingRequestModel$$4 .stripecustomerid = parcel$$3 .readString();
            bookingRequestModel$$4 .token = parcel$$3 .readString();
            bookingRequestModel$$4 .recurrence = com.obtarix.android.manager.models.bookings.RecurrenceRequestModel$$Parcelable.read(parcel$$3, identityMap$$2);
            bookingRequestModel$$4 .applyto = parcel$$3 .readString();
            bookingRequestModel$$4 .stripepaymentintentid = parcel$$3 .readString();
            bookingRequestModel$$4 .chargeid = parcel$$3 .readString();
            bookingRequestModel$$4 .clientchargeid = parcel$$3 .readString();
            // The count written by write decides the list: a negative count gives null, and n >= 0
            // gives an ArrayList of n strings read in order. For example, 2 followed by "a" and
            // "b" yields ["a", "b"].
            int int$$4 = parcel$$3 .readInt();
            java.util.ArrayList<java.lang.String> list$$4;
            if (int$$4 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new java.util.ArrayList<java.lang.String>(int$$4);
                for ( int int$$3 = 0;int$$3 < int$$4; int$$3++) {
                    java.lang.String string$$4;
                    string$$4 = parcel$$3 .readString();
                    list$$4 .add(string$$4);
                }
            }
            bookingRequestModel$$4 .doublebookingdates = list$$4;
            bookingRequestModel$$4 .sendemail = parcel$$3 .readString();
            bookingRequestModel$$4 .chargeamount = parcel$$3 .readString();
            bookingRequestModel$$4 .duration = parcel$$3 .readString();
            bookingRequestModel$$4 .bufferpostduration = parcel$$3 .readString();
            bookingRequestModel$$4 .revenue = parcel$$3 .readString();
            // The marker int is read first and the long only when the marker is non-negative; this
            // mirrors the -1 or 1-plus-value encoding in write.
            bookingRequestModel$$4 .resourceid = (parcel$$3 .readInt()<0?null:parcel$$3 .readLong());
            // After a non-negative marker, only the value 1 becomes true; any other int becomes
            // false.
            bookingRequestModel$$4 .split = (parcel$$3 .readInt()<0?null:parcel$$3 .readInt()==1);
            bookingRequestModel$$4 .secondduration = parcel$$3 .readString();
            bookingRequestModel$$4 .locationid = (parcel$$3 .readInt()<0?null:parcel$$3 .readLong());
            bookingRequestModel$$4 .endtime = parcel$$3 .readString();
            bookingRequestModel$$4 .availableduration = parcel$$3 .readString();
            bookingRequestModel$$4 .starttime = parcel$$3 .readString();
            bookingRequestModel$$4 .serviceid = parcel$$3 .readString();
            bookingRequestModel$$4 .spmemo = parcel$$3 .readString();
            com.obtarix.android.manager.models.organization.MarketingModel marketing$$4;
            // The class loader of this wrapper class is passed so the Parcel can resolve the
            // MarketingModel type when unmarshalling.
            marketing$$4 = ((com.obtarix.android.manager.models.organization.MarketingModel) parcel$$3 .readParcelable(BookingRequestModel$$Parcelable.class.getClassLoader()));
            bookingRequestModel$$4 .marketing = marketing$$4;
            bookingRequestModel$$4 .firstname = parcel$$3 .readString();
            // The address is read with the same collection, so an address key seen earlier in this
            // read resolves to the instance already built.
            bookingRequestModel$$4 .address = com.obtarix.android.manager.models.organization.AddressModel$$Parcelable.read(parcel$$3, identityMap$$2);
            bookingRequestModel$$4 .updatecustomer = (parcel$$3 .readInt()<0?null:parcel$$3 .readInt()==1);
            bookingRequestModel$$4 .phone = parcel$$3 .readString();
            bookingRequestModel$$4 .title = parcel$$3 .readString();
            bookingRequestModel$$4 .email = parcel$$3 .readString();
            bookingRequestModel$$4 .lastname = parcel$$3 .readString();
            com.obtarix.android.manager.models.bookings.BookingRequestModel bookingRequestModel$$3 = bookingRequestModel$$4;
            identityMap$$2 .put(identity$$1, bookingRequestModel$$3);
            return bookingRequestModel$$3;
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    public int describeContents() {
        return 0;
    }

}
