/*
 * Converts a ChangedBookingModel to and from an Android Parcel, writing the booking-times list,
 * then booking, then originalbooking, and reading them back in that same order. Booking times go
 * through BookingTimesModel$$Parcelable with the shared IdentityCollection, so a times instance
 * that repeats within one pass is stored once and restored as one object. The two BookingModel
 * fields instead use their own Parcelable code without this pass's identity tracking.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChangedBookingModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager
        .models.bookings.ChangedBookingModel> {

  private com.obtarix.android.manager.models.bookings.ChangedBookingModel changedBookingModel$$0;

  public ChangedBookingModel$$Parcelable(com.obtarix.android.manager.models.bookings.ChangedBookingModel changedBookingModel$$2) {
    changedBookingModel$$0 = changedBookingModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(changedBookingModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.models.bookings.ChangedBookingModel changedBookingModel$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    // A known instance is written as its key alone; -1 means first sight, so the key from put is
    // written followed by the fields.
    int identity = identity$$0.getKey(changedBookingModel$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identity$$0.put(changedBookingModel$$1));
      // Null is written as -1 and read back as null; an empty list writes 0 and comes back as an
      // empty ArrayList.
      if (changedBookingModel$$1.bookingtimes == null) {
        parcel$$1.writeInt(-1);
      }
      else {
        parcel$$1.writeInt(changedBookingModel$$1.bookingtimes.size());
        Iterator<com.obtarix.android.manager.models.bookings.BookingTimesModel> iterator$$0 = changedBookingModel$$1.bookingtimes.iterator();
        while (iterator$$0.hasNext()) {
          // Passing identity$$0 keeps every nested times model in the same identity pass as this
          // model.
          com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable.write(iterator$$0.next(), parcel$$1, flags, identity$$0);
        }
      }
      // writeParcelable accepts null, and readParcelable below returns null for it.
      parcel$$1.writeParcelable(changedBookingModel$$1.booking, flags);
      parcel$$1.writeParcelable(changedBookingModel$$1.originalbooking, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.bookings.ChangedBookingModel getParcel() {
    return changedBookingModel$$0;
  }

  public static final Creator<com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.bookings.ChangedBookingModel read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3.readInt();
    // A key already present means this model was rebuilt earlier in the pass and is returned as
    // is; a key that is only reserved is still under construction and ends the read with an
    // exception.
    if (identity$$1.containsKey(identity$$2)) {
      if (identity$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.bookings.ChangedBookingModel) identity$$1.get(identity$$2);
    }

    // Reserving the key and storing the empty model before reading fields lets nested reads that
    // refer back to it resolve.
    int key$$6 = identity$$1.reserve();

    com.obtarix.android.manager.models.bookings.ChangedBookingModel changedBookingModel$$3;
    changedBookingModel$$3 = new com.obtarix.android.manager.models.bookings.ChangedBookingModel();
    identity$$1.put(key$$6, changedBookingModel$$3);
    int int$$0 = parcel$$3.readInt();
    java.util.ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel> list$$1;
    if (int$$0 < 0) {
      list$$1 = null;
    }
    else {
      list$$1 = new java.util.ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // The nested read consumes the same parcel and identity collection, so its data must sit
        // exactly where the matching write put it.
        list$$1.add((com.obtarix.android.manager.models.bookings.BookingTimesModel) com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable.read(parcel$$3, identity$$1));
      }
    }
    changedBookingModel$$3.bookingtimes = list$$1;
    changedBookingModel$$3.booking = (com.obtarix.android.manager.models.bookings.BookingModel) parcel$$3.readParcelable(com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable.class.getClassLoader());
    changedBookingModel$$3.originalbooking = (com.obtarix.android.manager.models.bookings.BookingModel) parcel$$3.readParcelable(com.obtarix.android.manager.models.bookings.ChangedBookingModel$$Parcelable.class.getClassLoader());
    // Stores the finished model under the key taken from the parcel so later back-references
    // return this instance.
    identity$$1.put(identity$$2, changedBookingModel$$3);
    return changedBookingModel$$3;
  }

}
