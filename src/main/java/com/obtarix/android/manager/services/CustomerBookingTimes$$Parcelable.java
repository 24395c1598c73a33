/*
 * Converts a CustomerBookingTimes to and from an Android Parcel for the Parceler library, wrapping
 * one instance so it can travel wherever a Parcelable is accepted. write emits an identity id and
 * then, for each of the three booking lists in turn, a count followed by every element through
 * BookingTimesModel$$Parcelable. read consumes the same ints in the same order and rebuilds the
 * lists. One IdentityCollection is shared across a whole top-level write or read, so an object met
 * twice is written in full once and later only by its id.
 */
package com.obtarix.android.manager.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerBookingTimes$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.services.CustomerBookingTimes> {
  /**
   * The wrapped instance; getParcel returns it unchanged.
   */
  private com.obtarix.android.manager.services.CustomerBookingTimes customerBookingTimes$$0;

  public CustomerBookingTimes$$Parcelable(com.obtarix.android.manager.services.CustomerBookingTimes customerBookingTimes$$2) {
    customerBookingTimes$$0 = customerBookingTimes$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A fresh IdentityCollection per top-level write makes ids start over for each parcel.
    write(customerBookingTimes$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.services.CustomerBookingTimes customerBookingTimes$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
    // A key other than -1 means this instance was already written in this pass, so only its id is
    // emitted and the fields are skipped.
    int _id = identity$$0.getKey(customerBookingTimes$$1);
    if (_id != -1) {
      parcel$$3.writeInt(_id);
    } else {
      // The instance is registered before its lists are written, so nested writes that reach it
      // again emit just this id.
      _id = identity$$0.put(customerBookingTimes$$1);
      parcel$$3.writeInt(_id);
      if (customerBookingTimes$$1.bookingTimesList == null) {
        // -1 marks a null list, which keeps it distinct from an empty list written as a count of
        // 0.
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(customerBookingTimes$$1.bookingTimesList.size());
        for (com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$0 : customerBookingTimes$$1.bookingTimesList) {
          // Elements share the same identity collection. If one model sits in both
          // bookingTimesList and upcomingList, its second write is a single id.
          BookingTimesModel$$Parcelable.write(bookingTimesModel$$0, parcel$$3, flags, identity$$0);
        }
      }
      // Field order is bookingTimesList, previousList, upcomingList, and read must consume them in
      // exactly this order.
      if (customerBookingTimes$$1.previousList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(customerBookingTimes$$1.previousList.size());
        for (com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$1 : customerBookingTimes$$1.previousList) {
          BookingTimesModel$$Parcelable.write(bookingTimesModel$$1, parcel$$3, flags, identity$$0);
        }
      }
      if (customerBookingTimes$$1.upcomingList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(customerBookingTimes$$1.upcomingList.size());
        for (com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$2 : customerBookingTimes$$1.upcomingList) {
          BookingTimesModel$$Parcelable.write(bookingTimesModel$$2, parcel$$3, flags, identity$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.services.CustomerBookingTimes getParcel() {
    return customerBookingTimes$$0;
  }

  public static final Parcelable.Creator<CustomerBookingTimes$$Parcelable> CREATOR = new Parcelable.Creator<CustomerBookingTimes$$Parcelable>() {
    @Override
    public CustomerBookingTimes$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each parcel is read with its own IdentityCollection, matching the fresh one used by
      // writeToParcel.
      return new CustomerBookingTimes$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public CustomerBookingTimes$$Parcelable[] newArray(int size) {
      return new CustomerBookingTimes$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.services.CustomerBookingTimes read(Parcel parcel$$5, IdentityCollection identity$$1) {
    ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel> arrayList;
    ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel> arrayList$$0;
    ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel> arrayList$$1;
    // An id already present means the object was built earlier in this read, and the same instance
    // is returned instead of a copy.
    int _id = parcel$$5.readInt();
    if (identity$$1.containsKey(_id)) {
      // An id that is reserved but not yet resolved is treated as a construction loop and aborts
      // the read.
      if (identity$$1.isReserved(_id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.services.CustomerBookingTimes) identity$$1.get(_id);
    }
    // A slot is reserved and the empty instance stored there before any list is read, so nested
    // reads can resolve back to this object.
    int reservation = identity$$1.reserve();
    com.obtarix.android.manager.services.CustomerBookingTimes customerBookingTimes$$3 = new com.obtarix.android.manager.services.CustomerBookingTimes();
    identity$$1.put(reservation, customerBookingTimes$$3);
    int count$$1 = parcel$$5.readInt();
    // A negative count restores a null list, mirroring the -1 written for null.
    if (count$$1 < 0) {
      arrayList = null;
    } else {
      arrayList = new ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel>(count$$1);
      for (int i = 0; i < count$$1; i++) {
        arrayList.add(BookingTimesModel$$Parcelable.read(parcel$$5, identity$$1));
      }
    }
    customerBookingTimes$$3.bookingTimesList = arrayList;
    int count$$2 = parcel$$5.readInt();
    if (count$$2 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel>(count$$2);
      for (int i = 0; i < count$$2; i++) {
        arrayList$$0.add(BookingTimesModel$$Parcelable.read(parcel$$5, identity$$1));
      }
    }
    customerBookingTimes$$3.previousList = arrayList$$0;
    int count$$3 = parcel$$5.readInt();
    if (count$$3 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<com.obtarix.android.manager.models.bookings.BookingTimesModel>(count$$3);
      for (int i = 0; i < count$$3; i++) {
        arrayList$$1.add(BookingTimesModel$$Parcelable.read(parcel$$5, identity$$1));
      }
    }
    customerBookingTimes$$3.upcomingList = arrayList$$1;
    // The instance is also stored under the id read from the parcel, so later references to that
    // id resolve to it.
    identity$$1.put(_id, customerBookingTimes$$3);
    return customerBookingTimes$$3;
  }
}
